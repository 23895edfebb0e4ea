/*
 * Plain data holder pairing a title with an icon drawable.
 */
package app.filedata;

import android.graphics.drawable.Drawable;

public class IconLabel {
    public String title;
    public Drawable icon;
}
