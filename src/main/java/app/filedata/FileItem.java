/*
 * Plain data holder for a listed file, with a selection flag that starts false.
 */
package app.filedata;

import android.graphics.drawable.Drawable;

public class FileItem {

    public String name;
    public String path;
    public boolean selected = false;
    public Drawable icon;
    
}
