/*
 * Plain data holder pairing an app's display name, path and icon.
 */
package app.filedata;

import android.graphics.drawable.Drawable;

public class AppItem {
    public String name;
    public String path;
    public Drawable icon;
}
