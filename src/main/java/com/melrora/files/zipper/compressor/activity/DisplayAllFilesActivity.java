/*
 * Drives one file-list screen in two modes chosen by the "category" extra. For "Internal Storage",
 * openDirectory fills fileList on the main thread and FileListAdapter2 shows it, while the bottom
 * button starts UnzipTask with loc and currentDir. For the other categories, ListFilesTask walks
 * external storage in the background into allFiles and then builds a FileListAdapter; the Zip
 * button asks for a name, and ZipTask gathers the checked entries into selectedFiles. Each task
 * shows the indicator first and hands itself to a helper posted 500 ms later on the main thread.
 */
package com.melrora.files.zipper.compressor.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.filedata.AppItem;
import app.filedata.FileItem;
import app.zipper.adapters.FileListAdapter;
import app.zipper.adapters.FileListAdapter2;
import app.zipper.tasks.DismissLoadingTask;
import app.zipper.tasks.SetAdapterTask;
import app.zipper.tasks.UnzipSuccessTask;
import app.zipper.tasks.ZipFilesTask;

import com.melrora.files.zipper.compressor.R;
import com.wang.avi.AVLoadingIndicatorView;

import net.lingala.zip4j.ZipFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists files for zipping or browsing. A category ("Images", "Videos", "Audio", "Documents") lists
 * the matching files found under external storage, and the selected ones are zipped into the
 * app's FileCompressor folder. "Internal Storage" browses folders; opened with an archive in "loc",
 * it extracts that archive into the folder shown.
 */
public class DisplayAllFilesActivity extends AppCompatActivity implements FileListAdapter.FileClickListener, FileListAdapter2.FileItemListener {
    public static int unzipCount;
    public String category;
    public String loc;
    /**
     * Appended to by findFiles; only ListFilesTask fills it, once per screen from onCreate, and
     * ZipTask later reads the selection flags of its entries.
     */
    public ArrayList<FileItem> allFiles = new ArrayList<>();
    /**
     * Rows of the folder shown in Internal Storage mode; openDirectory clears and refills this
     * same list object, the one the adapter was given.
     */
    public ArrayList<AppItem> fileList = new ArrayList<>();
    /**
     * Rebuilt by ZipTask from the checked entries of allFiles before each zip.
     */
    public ArrayList<File> selectedFiles = new ArrayList<>();
    public String selectedPath;
    /**
     * Folder last passed to openDirectory; UnzipTask passes its absolute path on.
     */
    public File currentDir;
    public String zipName;
    public FileListAdapter2 adapter;
    public FileListAdapter fileAdapter;
    public RecyclerView recyclerView;
    public AVLoadingIndicatorView loadingView;
    public AVLoadingIndicatorView loadingDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_internal_storage);
        category = getIntent().getStringExtra("category");
        loc = getIntent().getStringExtra("loc");
        setTitle(category);
        recyclerView = findViewById(R.id.all_files_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both fields name the same indicator view, so a show from one task and a hide from
        // another act on one widget.
        loadingView = loadingDialog = findViewById(R.id.avi);
        Button actionButton = findViewById(R.id.bottom_sheet_button);
        if ("Internal Storage".equals(category)) {
            // The list is filled before the adapter is created, so the adapter starts with the
            // storage root's rows.
            openDirectory(Environment.getExternalStorageDirectory());
            adapter = new FileListAdapter2(fileList, this, this);
            recyclerView.setAdapter(adapter);
            // Only a screen opened to pick where an archive goes offers to extract it.
            if (loc == null || loc.isEmpty()) {
                findViewById(R.id.bottom_sheet_layout).setVisibility(View.GONE);
            }
            actionButton.setText("Extract Here");
            actionButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new UnzipTask().execute();
                }
            });
        } else {
            // Scanning all of storage can be slow, so it runs in the background; the adapter is
            // built in onPostExecute once the scan finishes.
            new ListFilesTask().execute();
            actionButton.setText("Zip");
            actionButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    askZipName();
                }
            });
        }
    }

    /**
     * Lists the folder's entries, sorted by name, into fileList and makes it the current folder.
     */
    public void openDirectory(File directory) {
        // LoadingTask only shows the indicator and schedules the follow-up step; the listing below
        // runs on the calling thread, the main thread when called from onCreate.
        new LoadingTask().execute();
        currentDir = directory;
        fileList.clear();
        // listFiles gives null for a path that is not a readable folder, which leaves fileList
        // empty.
        File[] files = directory.listFiles();
        if (files != null) {
            // File's natural order compares the path strings, which share the folder prefix here,
            // so rows sort by name; on Android the comparison is case-sensitive, putting "Zeta"
            // before "alpha".
            Arrays.sort(files);
            for (File file : files) {
                AppItem item = new AppItem();
                item.name = file.getName();
                item.path = file.getAbsolutePath();
                item.icon = getDrawable(iconFor(file));
                fileList.add(item);
            }
        }
    }

    /**
     * Folders are tested first, so a folder named "old.zip" gets the folder icon; names are
     * lower-cased, so "A.PDF" gets the PDF icon, and anything unmatched, such as "clip.mp4", falls
     * back to the text icon.
     */
    public int iconFor(File file) {
        String name = file.getName().toLowerCase();
        if (file.isDirectory()) {
            return R.drawable.foldericon;
        } else if (name.endsWith(".pdf")) {
            return R.drawable.pdfimageicon;
        } else if (name.endsWith(".doc") || name.endsWith(".docx")) {
            return R.drawable.wordimageicon;
        } else if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
            return R.drawable.pptimageicon;
        } else if (name.endsWith(".mp3")) {
            return R.drawable.mp3icon;
        } else if (name.endsWith(".apk")) {
            return R.drawable.apkimageicon;
        } else if (name.endsWith(".zip")) {
            return R.drawable.zipimageicon;
        } else if (name.endsWith(".rar") || name.endsWith(".7z")) {
            return R.drawable.rarimageicon;
        }
        return R.drawable.txtimageicon;
    }

    /**
     * Whether a file name has one of the extensions of this screen's category.
     */
    public boolean inCategory(String name) {
        // Matching is case-insensitive, so "Photo.JPG" counts as an image. category must be
        // non-null, as a switch on a null String throws NullPointerException; any other string
        // reaches default and matches nothing.
        String lower = name.toLowerCase();
        switch (category) {
            case "Images":
                return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
            case "Videos":
                return lower.endsWith(".mp4") || lower.endsWith(".mkv");
            case "Audio":
                return lower.endsWith(".mp3");
            case "Documents":
                return lower.endsWith(".pdf") || lower.endsWith(".doc") || lower.endsWith(".docx") || lower.endsWith(".txt")
                        || lower.endsWith(".ppt") || lower.endsWith(".pptx");
            default:
                return false;
        }
    }

    // Recursively adds the files of this category below the given folder to allFiles.
    public void findFiles(File directory) {
        // Unreadable folders give null and are skipped. Runs on ListFilesTask's background thread
        // and descends depth first, so matches are added folder by folder.
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findFiles(file);
            } else if (inCategory(file.getName())) {
                FileItem item = new FileItem();
                item.name = file.getName();
                item.path = file.getAbsolutePath();
                item.icon = getDrawable(iconFor(file));
                allFiles.add(item);
            }
        }
    }

    /**
     * Confirming stores the trimmed result in zipName, then dismisses and starts ZipTask; the
     * button labelled Cancel only dismisses.
     */
    public void askZipName() {
        final c.c.a.a.a_2 dialog = new c.c.a.a.a_2(this);
        dialog.b.setVisibility(View.VISIBLE);
        dialog.b.setText("Zip File Name");
        dialog.input.setVisibility(View.VISIBLE);
        dialog.d.setVisibility(View.VISIBLE);
        dialog.d.setText("Zip");
        dialog.d.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                zipName = dialog.b().trim();
                dialog.dismiss();
                new ZipTask().execute();
            }
        });
        dialog.f.setVisibility(View.VISIBLE);
        dialog.f.setText("Cancel");
        dialog.f.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Writes the files into FileCompressor/<name>.zip in the app's external files folder.
     */
    public void compressFiles(ArrayList<File> files, String name) throws IOException {
        // With name "photos" this writes FileCompressor/photos.zip under the app's external files
        // folder; try-with-resources closes the zip4j handle even when addFiles throws, and the
        // IOException goes to the caller.
        try (ZipFile zipFile = new ZipFile(new File(getExternalFilesDir("FileCompressor"), name + ".zip"))) {
            zipFile.addFiles(files);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadingTask extends AsyncTask<Void, Void, Void> {
        /**
         * Public so the object this task is handed to can reach the screen; the other tasks below
         * keep the same field.
         */
        public DisplayAllFilesActivity activity = DisplayAllFilesActivity.this;

        public void onPreExecute() {
            loadingView.show();
        }

        /**
         * No background work; the task exists for its pre- and post-execute steps on the main
         * thread.
         */
        public Void doInBackground(Void... voids) {
            return null;
        }

        public void onPostExecute(Void result) {
            // Posts the follow-up step 500 ms later on a Handler of the main thread, where
            // onPostExecute runs.
            new Handler().postDelayed(new DismissLoadingTask(this), 500);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class ListFilesTask extends AsyncTask<Void, Void, Void> {
        public DisplayAllFilesActivity activity = DisplayAllFilesActivity.this;

        public void onPreExecute() {
            loadingView.show();
        }

        public Void doInBackground(Void... voids) {
            // Starts at the external storage root, so every readable folder below it is searched.
            findFiles(Environment.getExternalStorageDirectory());
            return null;
        }

        public void onPostExecute(Void result) {
            // Images and videos show thumbnails, the other categories their icons.
            String mode = "Images".equals(category) || "Videos".equals(category) ? "image" : "icon";
            fileAdapter = new FileListAdapter(allFiles, activity, activity, mode);
            new Handler().postDelayed(new SetAdapterTask(this), 500);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class ZipTask extends AsyncTask<Void, Void, Void> {
        public DisplayAllFilesActivity activity = DisplayAllFilesActivity.this;

        public void onPreExecute() {
            loadingView.show();
        }

        public Void doInBackground(Void... voids) {
            // Cleared first so a second Zip press does not repeat files from the previous run.
            selectedFiles.clear();
            for (FileItem item : allFiles) {
                if (item.selected) {
                    selectedFiles.add(new File(item.path));
                }
            }
            return null;
        }

        public void onPostExecute(Void result) {
            // The selection is complete at this point, so the step posted 500 ms later sees the
            // final selectedFiles.
            loadingView.hide();
            new Handler().postDelayed(new ZipFilesTask(this), 500);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class UnzipTask extends AsyncTask<Void, Void, Void> {
        public DisplayAllFilesActivity activity = DisplayAllFilesActivity.this;

        public void onPreExecute() {
            // Dims the list to 10% opacity while the background step runs.
            recyclerView.setAlpha(0.1f);
            loadingDialog.show();
        }

        public Void doInBackground(Void... voids) {
            // Runs on the background thread with loc, the archive path from the intent, and the
            // path of the folder currently shown.
            e.a.a.a.a_2.a(loc, currentDir.getAbsolutePath(), "");
            return null;
        }

        public void onPostExecute(Void result) {
            new Handler().postDelayed(new UnzipSuccessTask(this), 500);
        }
    }
}
