package app.filedata;

import android.graphics.drawable.Drawable;

public class IconLabel {
    public String name;
    public Drawable icon;
}
