/*
 * Lists every file found under ImageConverter/Compressed on external storage, including files in
 * subfolders, in a three-column grid, and offers a button that leads to AlbumActivity. onCreate
 * creates the empty fileItems list, passes that same list object to the grid adapter, and starts
 * LoadFilesTask. The task's background step fills the list through collectFiles. Its pre and post
 * steps run on the main thread: they show the progress indicator and hide the grid, and afterwards
 * post a ShowEmptyStateTask to run 500 ms later.
 */
package com.melrora.files.zipper.compressor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.zipper.adapters.CompressedFilesAdapter;
import app.zipper.files.compressor.common.model.FileItem;
import app.prefs.PrefsHolder;
import app.zipper.tasks.ShowEmptyStateTask;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.melrora.files.zipper.compressor.R;
import com.melrora.files.zipper.compressor.albumDirectory.AlbumActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;

public class Compressed_File_Acitivity extends AppCompatActivity implements CompressedFilesAdapter.ImageItemListener {
    public ArrayList<FileItem> fileItems;
    public AdView adView;
    public Button button;

    public AVLoadingIndicatorView file_successfully_comressed_progress;
    public PrefsHolder prefsHolder;
    public RecyclerView recyclerView;
    public TextView textView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_compressed__file__acitivity);
        this.adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.fbbannerad)).addView(this.adView);
        this.adView.loadAd();
        this.recyclerView = findViewById(R.id.CompressedFile_RCV);
        this.file_successfully_comressed_progress = findViewById(R.id.CompressedFile_Progressbar);
        this.textView = findViewById(R.id.txt1);
        this.button = findViewById(R.id.btn_select_to_compress);
        this.prefsHolder = new PrefsHolder(this);
        this.fileItems = new ArrayList<>();
        // The task starts before the adapter is set below, but the adapter receives the same list
        // object that the task fills.
        new LoadFilesTask().execute(new String[0]);

        this.button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Compressed_File_Acitivity.this, AlbumActivity.class);
                // Stores "RESIZE" under the "check" key before leaving. Finishing this activity
                // removes it from the back stack, so Back from the album does not return here.
                Compressed_File_Acitivity.this.prefsHolder.prefs.edit().putString("check", "RESIZE").apply();
                Compressed_File_Acitivity.this.startActivity(intent);
                Compressed_File_Acitivity.this.finish();
            }
        });
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.recyclerView.setAdapter(new CompressedFilesAdapter(this.fileItems, this, this));
    }

    /**
     * Walks the tree depth first: directories recurse, and every other entry becomes a FileItem
     * appended to fileItems in listing order. A null listing, which occurs for a missing path, a
     * non-directory or an I/O error, ends that branch silently, so a missing root leaves the list
     * empty.
     */
    public void collectFiles(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return;
        }
        if (listFiles.length > 0) {
            for (int i = 0; i < listFiles.length; i++) {
                File child = listFiles[i];
                if (child.isDirectory()) {
                    collectFiles(child);
                } else {
                    FileItem fileItem = new FileItem();
                    fileItem.name = child.getName();
                    fileItem.path = child.getAbsolutePath();
                    // size in kilobytes
                    fileItem.size = String.valueOf(child.length() / 1024);
                    this.fileItems.add(fileItem);
                }
            }
        }
    }


    @SuppressLint("StaticFieldLeak")
    public class LoadFilesTask extends AsyncTask<String, Object, String> {
        /**
         * Exposes the enclosing activity as a field on the task object, which onPostExecute passes
         * to ShowEmptyStateTask.
         */
        public Compressed_File_Acitivity activity = Compressed_File_Acitivity.this;

        public LoadFilesTask() {
        }

        public void onPreExecute() {
            Compressed_File_Acitivity.this.file_successfully_comressed_progress.show();
            Compressed_File_Acitivity.this.recyclerView.setVisibility(View.GONE);
            super.onPreExecute();
        }

        /**
         * Runs off the main thread and returns nothing useful, so onPostExecute always receives
         * null.
         */
        public String doInBackground(String... strArr) {
            collectFiles(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ImageConverter" + File.separator + "Compressed"));
            return null;
        }

        public void onPostExecute(String result) {
            // onPostExecute runs on the main thread, so this Handler uses the main looper, and
            // ShowEmptyStateTask runs there 500 ms after loading ends.
            new Handler().postDelayed(new ShowEmptyStateTask(this), 500);
            super.onPostExecute(result);
        }
    }
}
