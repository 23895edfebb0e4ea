/*
 * Mutable record of one entry's icon, shown name and path.
 */
package app.zipper.ui;

import android.graphics.drawable.Drawable;

public class FileItem {
	public Drawable icon;
	public String name;
	public String path;

	public FileItem() {
	}

}
