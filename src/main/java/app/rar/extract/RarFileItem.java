/*
 * Plain data holder for one archive row: display name, file path and icon.
 */
package app.rar.extract;

import android.graphics.drawable.Drawable;

public class RarFileItem {
    public String name;
    public String path;
    public Drawable icon;
}
