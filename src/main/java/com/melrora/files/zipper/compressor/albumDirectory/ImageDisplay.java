/*
 * Shows the images of one folder, given as the "folderPath" extra, in a grid with this activity as
 * the adapter's listener. `getImages` queries MediaStore for image paths that contain the folder
 * path and returns them in reverse cursor order, and `onCreate` hands that list to `ImageAdapter`
 * in the same pass, with the loader shown around the call.
 */
package com.melrora.files.zipper.compressor.albumDirectory;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import albums.ui.adapter.ImageAdapter;
import albums.ui.adapter.ImageItem;

import androidx.appcompat.app.AppCompatActivity;

import com.melrora.files.zipper.compressor.R;

import java.util.ArrayList;

public class ImageDisplay extends AppCompatActivity  implements ImageAdapter.ImageDisplayListener {
    public ArrayList<ImageItem> images;
    public RecyclerView recyclerView;
    public ProgressBar loader;
    public String folderPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        folderPath = getIntent().getStringExtra("folderPath");
        images = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler);
        recyclerView.addItemDecoration(new albums.ui.adapter.SpacingItemDecoration(this));
        recyclerView.hasFixedSize();
        loader = findViewById(R.id.loader);

        // `images` was just set to a new empty list, so this branch runs on every create.
        if (images.isEmpty()) {
            loader.setVisibility(View.VISIBLE);
            images = getImages(folderPath);
            ImageAdapter imageAdapter = new ImageAdapter(images, this, this);
            recyclerView.setAdapter(imageAdapter);
            loader.setVisibility(View.GONE);
        }


    }

    ArrayList<ImageItem> getImages(String path)


    {


        ArrayList<ImageItem> imageFileList = new ArrayList<>();
        Uri uri;
        Cursor cursor;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE};

        // LIKE with `%` on both sides matches the path anywhere in DATA, so images in subfolders
        // match too; for example `/DCIM/Camera/` also matches `/DCIM/Camera/Old/x.jpg`. A `%` or
        // `_` inside the path acts as a wildcard.
        String selection = MediaStore.Images.Media.DATA + " like ? ";
        String[] selectionArgs = {"%" + path + "%"};
        cursor = getContentResolver().query(uri, projection, selection, selectionArgs, null);


        try {
            // When there are no rows, or the cursor is null, the first read throws, the catch
            // absorbs it and an empty list is returned.
            cursor.moveToFirst();
            do {
                ImageItem imageItem = new ImageItem();

                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                // Only the path is stored on each item.
                imageItem.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                String size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                imageFileList.add(imageItem);
            } while (cursor.moveToNext());
            ArrayList<ImageItem> reverseList = new ArrayList<>();

            // Copies the list back to front, so the row the cursor returned last is shown first.
            for (int i = imageFileList.size() - 1; i > -1; i--) {
                reverseList.add(imageFileList.get(i));


            }
            imageFileList = reverseList;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imageFileList;
    }

}
