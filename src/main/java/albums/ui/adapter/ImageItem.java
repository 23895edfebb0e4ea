/*
 * Plain holder for one image's file path, shown by ImageAdapter.
 */
package albums.ui.adapter;

public class ImageItem {
    public String path;
}
