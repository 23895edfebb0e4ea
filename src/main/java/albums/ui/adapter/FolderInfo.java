/*
 * Plain holder for one album folder's name, path, thumbnail and image count.
 */
package albums.ui.adapter;

public class FolderInfo {
    public String name, path, thumbnailPath;
    public int count = 0;
}
