/*
 * Lists the unencrypted .zip archives found under external storage and extracts a tapped one into
 * a folder beside it. Creating the view starts ScanTask: its onPreExecute makes a fresh zipItems
 * list and sets scanning, then doInBackground walks the storage tree with findZipFiles.
 * setupRecyclerView binds zipItems to the recycler view through ZipFileListAdapter, and taps on
 * the list come back to onZipItemClick. That callback stores sourcePath and destinationPath in
 * fields, and ExtractTask then passes them to a_2.a. Two buttons open rar7z_Activity with an
 * extension and a title as extras, and onDestroy cancels a scan that is still running.
 */
package com.melrora.files.zipper.compressor.fragments.zipfiles;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zipper.adapters.ZipFileListAdapter;
import app.zipfiles.listeners.HideProgressRunnable;
import app.zipfiles.listeners.ShowSuccessRunnable;
import app.filedata.FileItem;
import com.melrora.files.zipper.compressor.R;
import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;
import com.wang.avi.AVLoadingIndicatorView;

import e.a.a.a.a_2;
import net.lingala.zip4j.ZipFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class ZipFileFragment extends Fragment implements ZipFileListAdapter.ZipFileClickListener {

    public View dialogLayout;
    public File parentDir;
    public ZipFileListAdapter adapter;
    public boolean scanning = false;
    public int itemCount = 0;
    public AVLoadingIndicatorView loadingIndicator;
    public ScanTask scanTask;
    public String destinationPath;
    public String sourcePath;
    public File selectedFile;
    public String selectedFileParent;

    public RecyclerView recyclerView;
    public AVLoadingIndicatorView progressBar;
    public ArrayList<FileItem> zipItems;

    /**
     * The adapter gets the list that zipItems holds at the time of the call, with this fragment as
     * its click listener.
     */
    public static void setupRecyclerView(ZipFileFragment fragment) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        fragment.recyclerView.setLayoutManager(linearLayoutManager);
        fragment.adapter = new ZipFileListAdapter(fragment.zipItems, fragment.getContext(), fragment);
        fragment.recyclerView.setAdapter(fragment.adapter);
    }

    @Override
    public void onDestroy() {
        // Only a running scan is cancelled. cancel(true) also interrupts the worker, and
        // findZipFiles stops once isCancelled() turns true.
        if (scanTask != null && scanTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.scanTask.cancel(true);
        }
        super.onDestroy();
    }

    // Recursively collects the .zip files below the given directory.
    public void findZipFiles(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            // The cancel check is in the loop condition at every level of the recursion. After
            // onDestroy, each level stops at its next entry and the walk unwinds instead of
            // finishing the tree.
            for (int i = 0; i < listFiles.length && !scanTask.isCancelled(); i++) {
                if (listFiles[i].isDirectory()) {
                    findZipFiles(listFiles[i]);
                } else if (listFiles[i].getName().endsWith(".zip")) {
                    boolean include;
                    String absolutePath = listFiles[i].getAbsolutePath();
                    try {
                        // A file is listed when isEncrypted() returns false; if the check throws, the
                        // file is still listed.
                        include = !new ZipFile(absolutePath).isEncrypted();
                    } catch (Exception e) {
                        e.printStackTrace();
                        include = true;
                    }
                    if (include) {
                        FileItem fileItem = new FileItem();
                        fileItem.name = listFiles[i].getName();
                        fileItem.path = listFiles[i].getAbsolutePath();
                        Activity activity = getActivity();
                        // Fails here with NullPointerException when getActivity() returns null, rather than
                        // later inside getDrawable.
                        Objects.requireNonNull(activity);
                        fileItem.icon = activity.getDrawable(R.drawable.zipimageicon);
                        this.zipItems.add(fileItem);
                    }
                }
            }
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_zipfiles, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.zipfiles_RecyclerView);
        this.progressBar = inflate.findViewById(R.id.progressbarrzipfiles);

        dialogLayout = inflate.findViewById(R.id.layoutDialog);
        Button btnCancel = inflate.findViewById(R.id.btncancel);
        Button btnExtractHere = inflate.findViewById(R.id.btnextracthere);
        Button btnExtractTo = inflate.findViewById(R.id.btnextractto);
        Button open_rar_extractionBtn = inflate.findViewById(R.id.btnRarExtract);
        Button open_7z_extractionBtn = inflate.findViewById(R.id.btn7zExtract);

        open_rar_extractionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), rar7z_Activity.class);
                // The rar and 7z buttons open the same activity and differ only in the EXT and
                // Title extras they pass.
                intent.putExtra("EXT", ".rar");
                intent.putExtra("Title", "WinRar Files");
                startActivity(intent);
            }
        });

        open_7z_extractionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), rar7z_Activity.class);
                intent.putExtra("EXT", ".7z");
                intent.putExtra("Title", "7z Files");
                startActivity(intent);
            }
        });


        loadingIndicator = inflate.findViewById(R.id.avi);
        loadingIndicator.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // The indicator starts hidden, and ExtractTask.onPreExecute shows it when an extraction
        // begins.
        loadingIndicator.hide();
        // The task is stored before execute, so findZipFiles can read scanTask.isCancelled() from
        // the first file on.
        scanTask = new ScanTask();
        scanTask.execute();

        return inflate;
    }

    @Override
    public void onZipItemClick(String path) {
        this.sourcePath = path;
        File parentFile = new File(this.sourcePath).getParentFile();
        this.parentDir = parentFile;

        // For "/sdcard/Download/a.zip", parentDir is "/sdcard/Download" and the output folder is
        // "/sdcard/Download/Extracted Files". The folder is created once and reused by later
        // extractions from that directory.
        File extractedDir = new File(this.parentDir.toString() + "/" + "Extracted Files");
        if (!extractedDir.exists()) {
            extractedDir.mkdir();
        }
        this.destinationPath = extractedDir.toString();

        // A new task is made for each tap because an AsyncTask instance can run only once. It
        // reads the sourcePath and destinationPath fields set above.
        new ZipFileFragment.ExtractTask().execute();
    }

    public class ExtractTask extends AsyncTask {
        public ZipFileFragment fragment = ZipFileFragment.this;

        @Override
        public Object doInBackground(Object[] objArr) {
            a_2.a(sourcePath, destinationPath, "");
            return null;
        }

        @Override
        public void onPreExecute() {
            loadingIndicator.show();
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object obj) {
            // onPostExecute runs on the main thread, so the no-argument Handler binds to it, and
            // ShowSuccessRunnable runs 500 ms later.
            new Handler().postDelayed(new ShowSuccessRunnable(this), 500);
            super.onPostExecute((String) obj);
        }
    }

    public class ScanTask extends AsyncTask {
        public ZipFileFragment fragment = ZipFileFragment.this;

        @Override
        public Object doInBackground(Object[] objArr) {
            // onPreExecute set scanning to true, and AsyncTask runs it before doInBackground, so
            // this check passes for the scan started in onCreateView.
            if (ZipFileFragment.this.scanning) {
                findZipFiles(Environment.getExternalStorageDirectory());
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            // Each scan starts from a new empty list, so results from an earlier scan are not kept
            // in it.
            zipItems = new ArrayList<>();
            progressBar.setVisibility(View.VISIBLE);
            scanning = true;
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object obj) {
            // HideProgressRunnable is posted to the main thread 500 ms after the scan ends, with
            // this task as its argument.
            new Handler().postDelayed(new HideProgressRunnable(this), 500);
            super.onPostExecute((String) obj);
        }
    }


}
