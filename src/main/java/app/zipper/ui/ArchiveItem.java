/*
 * Mutable holder for one archive's path, which CompressedListAdapter renders.
 */
package app.zipper.ui;

public class ArchiveItem {
	public String path;

	public ArchiveItem(String path) {
		this.path = path;
	}
}
