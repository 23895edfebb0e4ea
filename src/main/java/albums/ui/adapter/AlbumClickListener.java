/*
 * Empty marker type; folder taps cast it to the hosting album activity.
 */
package albums.ui.adapter;

public interface AlbumClickListener {
}
