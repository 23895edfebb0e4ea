/*
 * Lists the files in the app-specific FileCompressor folder, newest first, as ArchiveItems in a
 * vertical RecyclerView, with a banner ad set up once in onCreate. The list is rebuilt from disk
 * in every onStart, so files added while the screen was hidden appear on return. Back leaves for
 * OpeningActivity.
 */
package com.melrora.files.zipper.compressor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.zipper.ui.ArchiveItem;
import app.zipper.ui.CompressedListAdapter;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.melrora.files.zipper.compressor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class MyCompressedFiles extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ArrayList<ArchiveItem> arrayListCompressedFiles;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_compressed);
        AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.fbbannerad)).addView(adView);
        adView.loadAd();
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
        // After the dispatcher handles Back, OpeningActivity is started and this screen is
        // finished.
        startActivity(new Intent(MyCompressedFiles.this, OpeningActivity.class));
        finish();
    }


    @Override
    public void onStart() {
        super.onStart();

        // Resolves to the FileCompressor folder inside this app's external files directory,
        // creating it if absent.
        File file = getExternalFilesDir("FileCompressor");

        recyclerView = findViewById(R.id.idCourseRV);

        arrayListCompressedFiles = new ArrayList<>();


        File[] array = file.listFiles();

        if (array != null) {
            if (array.length > 1) {
                // Newest files first
                Arrays.sort(array, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        // Putting o2 before o1 gives descending lastModified order: a file
                        // modified at 2000 ms sorts ahead of one modified at 1000 ms.
                        return Long.compare(((File) o2).lastModified(), ((File) o1).lastModified());
                    }
                });
            }
        }
        // A null listing returns without touching the RecyclerView. An empty array also leaves it
        // as it was, because the adapter is set only inside the loop.
        if (array == null) {
            return;
        }
        for (File value : array) {
            arrayListCompressedFiles.add(new ArchiveItem(value.getPath()));
            CompressedListAdapter adapter = new CompressedListAdapter(arrayListCompressedFiles, this);
            LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        }

    }
}
