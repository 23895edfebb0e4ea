/*
 * Opens the image grid for one tapped album folder, passing the folder's path and name as extras,
 * and then closes the hosting activity.
 */
package albums.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrora.files.zipper.compressor.albumDirectory.AlbumActivity;
import com.melrora.files.zipper.compressor.albumDirectory.ImageDisplay;

public class AlbumFolderClickListener implements View.OnClickListener {
    public final FolderInfo info;
    public final AlbumFolderAdapter adapter;

    public AlbumFolderClickListener(AlbumFolderAdapter adapter, FolderInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The listener is read from the adapter at tap time, so a listener replaced after binding
        // is the one used.
        AlbumClickListener listener = adapter.listener;
        FolderInfo folderInfo = info;
        String path = folderInfo.path;
        String folderName = folderInfo.name;
        // the listener is the hosting activity
        Activity activity = (AlbumActivity) listener;
        Intent intent = new Intent(activity, ImageDisplay.class);
        intent.putExtra("folderPath", path);
        intent.putExtra("folderName", folderName);
        activity.startActivity(intent);
        // finish() removes the album list from the back stack once the image screen has started.
        activity.finish();
    }

}
