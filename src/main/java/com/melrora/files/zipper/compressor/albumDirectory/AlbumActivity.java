/*
 * Lists every folder that holds images on external storage, with a count and a thumbnail for each.
 * One MediaStore query returns all images; each row's folder path is derived from its file path
 * and bucket name, and rows are grouped into `FolderInfo` entries keyed by that path. The list
 * goes to `AlbumFolderAdapter` with this activity as the click listener, or the empty view is
 * shown when no folder was found.
 */
package com.melrora.files.zipper.compressor.albumDirectory;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import albums.ui.adapter.AlbumClickListener;
import albums.ui.adapter.AlbumFolderAdapter;
import albums.ui.adapter.FolderInfo;
import albums.ui.adapter.SpacingItemDecoration;

import androidx.appcompat.app.AppCompatActivity;

import com.melrora.files.zipper.compressor.R;

import java.util.ArrayList;

public class AlbumActivity extends AppCompatActivity implements AlbumClickListener {

    public RecyclerView folderRecyclerView;
    public TextView emptyView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        emptyView = findViewById(R.id.empty);
        folderRecyclerView = findViewById(R.id.folderRecycler);
        folderRecyclerView.addItemDecoration(new SpacingItemDecoration(this));
        folderRecyclerView.hasFixedSize();

        ArrayList<FolderInfo> folders = new ArrayList<>();

        ArrayList<String> folderList = new ArrayList<>();

        Uri uri;

        Cursor cursor;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID};

        // With no selection and no sort order, every image row comes back in the provider's
        // default order.
        cursor = getContentResolver().query(uri, projection, null, null, null);




        try {

            // A null cursor, or one with no rows, makes the first `getString` below throw; the
            // catch absorbs it, `folders` stays empty and the empty view appears.
            if (cursor != null) {
                cursor.moveToFirst();
            }

            do {

                FolderInfo folderInfo = new FolderInfo();

                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                String folder = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                String datapath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                // Example: DATA "/storage/emulated/0/DCIM/Camera/a.jpg" with bucket "Camera" gives
                // "/storage/emulated/0/DCIM/Camera/". lastIndexOf takes the deepest match when the
                // name appears twice in the path. A bucket name that is null or not in the path
                // gives the image's own folder.
                int folderIndex = datapath.lastIndexOf(folder + "/");
                // Example: DATA `/storage/emulated/0/Pictures/a.png` with bucket `Pictures` yields
                // `/storage/emulated/0/Pictures/`.
                String folderPath = folderIndex < 0 ? datapath.substring(0, datapath.lastIndexOf("/") + 1) : datapath.substring(0, folderIndex) + folder + "/";


                // The first image of a folder creates an entry with count 1; each later image adds
                // 1 and replaces the thumbnail, so the thumbnail ends up as the last image the
                // cursor returned for that folder. Example: three images in Camera give count 3.
                if (!folderList.contains(folderPath)) {
                    folderList.add(folderPath);
                    folderInfo.path = folderPath;
                    folderInfo.name = folder;
                    folderInfo.thumbnailPath = datapath;
                    folderInfo.count += 1;
                    folders.add(folderInfo);

                } else {
                    for (int i = 0; i < folders.size(); i++) {
                        if (folders.get(i).path.equals(folderPath)) {
                            folders.get(i).thumbnailPath = datapath;
                            folders.get(i).count += 1;
                        }
                    }


                }


            } while (cursor.moveToNext());
        } catch (Exception e) {
            // Any exception ends the scan early, but the folders collected up to that point are
            // kept and displayed.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        for (int i = 0; i < folders.size(); i++) {
            Log.d("picture folders", folders.get(i).name + " and path = " + folders.get(i).path + " " + folders.get(i).count);
        }

        if (folders.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            AlbumFolderAdapter adapter = new AlbumFolderAdapter(folders, this, this);
            folderRecyclerView.setAdapter(adapter);
        }


    }

}
