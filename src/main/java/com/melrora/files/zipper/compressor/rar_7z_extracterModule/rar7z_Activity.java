/*
 * Shows the archives of one type found under external storage and extracts or deletes them.
 * LoadArchivesTask scans the storage tree in the background and fills adapter.items; extraction
 * runs as an RxJava command on the io scheduler, and its result code reaches onExtractResult on
 * the main thread. A long press goes through confirmDelete, which deletes on the io scheduler and
 * reports to ExtractListCallback. Progress is shown before each background job and hidden when the
 * list has loaded.
 */
package com.melrora.files.zipper.compressor.rar_7z_extracterModule;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.rar.extract.DeleteFileOnSubscribe;
import app.rar.extract.DismissDialogListener;
import app.rar.extract.ExitActivityListener;
import app.rar.extract.ExtractCommandOnSubscribe;
import app.rar.extract.ExtractDoneConsumer;
import app.rar.extract.ExtractListCallback;
import app.rar.extract.OpenAfterExtractListener;
import app.rar.extract.RarFileAdapter;
import app.rar.extract.RarFileItem;

import com.melrora.files.zipper.compressor.R;
import com.melrora.files.zipper.compressor.extractedFilesModule.AllFiles;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the archives with the "EXT" extension (.7z or .rar) found under external storage. A tap
 * extracts one into Extractor/Extract/<name>-ext, and a long press offers to delete it.
 */
public class rar7z_Activity extends AppCompatActivity implements RarFileAdapter.ItemClickListener {
    /**
     * Taken from the "EXT" extra and matched with a case-sensitive endsWith, so with ".rar" a file
     * named "A.RAR" is not listed, and a missing extra makes endsWith throw NullPointerException.
     */
    public String extension;
    public List<RarFileItem> archiveItems = new ArrayList<>();
    public File rootDir;
    /**
     * Fixed to Extractor/Extract under the storage root and quoted in the success message.
     */
    public String outputDir;
    public RarFileAdapter adapter;
    public RecyclerView recyclerView;
    public AVLoadingIndicatorView progress;
    /**
     * Must be set before a failed extraction is reported, since the failure message reads its
     * name.
     */
    public RarFileItem selectedItem;
    public EditText renameInput;
    // Hands a background result back to the main thread, as RxAndroid's main-thread scheduler does.
    public final Scheduler mainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rar7z);
        extension = getIntent().getStringExtra("EXT");
        setTitle(getIntent().getStringExtra("Title"));
        rootDir = Environment.getExternalStorageDirectory();
        outputDir = rootDir.getAbsolutePath() + "/Extractor/Extract";
        progress = findViewById(R.id.avi);
        recyclerView = findViewById(R.id.rar_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new RarFileAdapter(this, this);
        recyclerView.setAdapter(adapter);
        // Each row holds its RarFileItem as its tag; a long press asks to delete that archive.
        recyclerView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            // Called when the list adds a row view; returning true from onLongClick consumes the
            // press, so no click follows it.
            public void onChildViewAdded(View parent, View row) {
                row.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view) {
                        confirmDelete((RarFileItem) view.getTag());
                        return true;
                    }
                });
            }

            public void onChildViewRemoved(View parent, View row) {
            }
        });
        // The null argument only matches the constructor's unused Void parameter.
        new LoadArchivesTask(null).execute();
    }

    // Recursively collects the archives with this screen's extension below the folder.
    public List<RarFileItem> loadArchives(File directory) {
        // Depth first: a subfolder's archives are inserted where the folder comes in listFiles
        // order, which File does not promise to be sorted.
        List<RarFileItem> items = new ArrayList<>();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    items.addAll(loadArchives(file));
                } else if (file.getName().endsWith(extension)) {
                    RarFileItem item = new RarFileItem();
                    item.name = file.getName();
                    item.path = file.getAbsolutePath();
                    item.icon = getDrawable(R.drawable.rarimageicon);
                    items.add(item);
                }
            }
        }
        return items;
    }

    public void showProgress() {
        progress.show();
    }

    public void hideProgress() {
        progress.hide();
    }

    // Runs the extract command off the main thread; the result code comes back to onExtractResult.
    public void runCommand(String command) {
        showProgress();
        // Observing on mainThread lets the consumer touch views and show dialogs.
        Observable.create(new ExtractCommandOnSubscribe(this, command)).subscribeOn(Schedulers.io()).observeOn(mainThread)
                .subscribe(new ExtractDoneConsumer(this));
    }

    public void onExtractResult(int resultCode) {
        // Both outcomes get the Close button; only success adds Open, which starts AllFiles.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setNegativeButton("Close", new DismissDialogListener(this));
        // Zero is success; any other code, such as 1 or -1, gives the failure dialog.
        if (resultCode == 0) {
            builder.setTitle("Extracted Successfully")
                    .setMessage("Extracted into " + outputDir)
                    .setPositiveButton("Open", new OpenAfterExtractListener(this, new Intent(this, AllFiles.class)));
        } else {
            builder.setTitle("Extraction Failed").setMessage(selectedItem.name + " could not be extracted");
        }
        builder.show();
    }

    public void confirmDelete(final RarFileItem item) {
        new AlertDialog.Builder(this)
                .setTitle("Delete")
                .setMessage("Delete " + item.name + "?")
                .setNegativeButton("Cancel", new DismissDialogListener(this))
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        showProgress();
                        // item was captured when the dialog was built, so the deletion targets the
                        // long-pressed archive whatever selectedItem holds.
                        Observable.create(new DeleteFileOnSubscribe(rar7z_Activity.this, item)).subscribeOn(Schedulers.io()).observeOn(mainThread)
                                .subscribe(new ExtractListCallback(rar7z_Activity.this));
                    }
                })
                .show();
    }

    public void deleteArchive(File file) {
        file.delete();
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadArchivesTask extends AsyncTask<Void, Void, List<RarFileItem>> {
        public rar7z_Activity activity = rar7z_Activity.this;

        public LoadArchivesTask(Void unused) {
        }

        public void onPreExecute() {
            showProgress();
        }

        public List<RarFileItem> doInBackground(Void... voids) {
            // Runs off the main thread; the whole tree below the storage root is scanned on each
            // load.
            return loadArchives(rootDir);
        }

        public void onPostExecute(List<RarFileItem> items) {
            hideProgress();
            // The list is replaced rather than merged, so each load shows exactly what the latest
            // scan found.
            archiveItems = items;
            adapter.items = items;
            adapter.notifyDataSetChanged();
            // isFinishing keeps a dialog off a closing screen, where Android rejects adding its
            // window; the dialog cannot be cancelled, so OK is the only way out.
            if (items.isEmpty() && !isFinishing()) {
                new AlertDialog.Builder(activity)
                        .setTitle("No Files Found")
                        .setMessage("There are no " + extension + " files on this device.")
                        .setCancelable(false)
                        .setPositiveButton("OK", new ExitActivityListener(this))
                        .show();
            }
        }
    }
}
