/*
 * Shows the contents of the Extractor/Extract folder on external storage as a vertical list, and
 * lets back presses climb toward that folder. onCreate fixes the root, sets currentPath to it and
 * fills fileItems through loadFiles before the adapter is built over that list. loadFiles rebuilds
 * fileItems from one directory and picks an icon by file type. onBackPressed trims the last
 * segment off currentPath, reloads that parent and tells the adapter the data changed. currentPath
 * and fileItems are the state these steps share.
 */
package com.melrora.files.zipper.compressor.extractedFilesModule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrora.files.zipper.compressor.R;

import app.zipper.ui.FileItem;
import app.zipper.ui.FileListAdapter;

import java.io.File;
import java.util.ArrayList;

public class AllFiles extends AppCompatActivity implements FileListAdapter.FileItemListener {
    public View bottomSheetLayout;
    public RecyclerView recyclerView;
    public static int fileCount;
    public FileListAdapter fileAdapter;
    public ArrayList<FileItem> fileItems;
    /**
     * Absolute path of the directory on screen. It starts at the root's absolute path, and each
     * back press in onBackPressed drops one trailing segment.
     */
    public String currentPath;
    /**
     * This root is where going up stops. A back press at this path goes to onBackPressedDispatcher.onBackPressed() instead.
     */
    public File extractDirectory;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_storage);

        Intent intent = getIntent();
        intent.getStringExtra("loc");
        intent.getStringExtra("category");

        recyclerView = findViewById(R.id.all_files_RecyclerView);
        bottomSheetLayout = findViewById(R.id.bottom_sheet_layout);
        // The bottom sheet starts hidden, and nothing in this class shows it again.
        bottomSheetLayout.setVisibility(View.GONE);

        fileItems = new ArrayList<FileItem>();
        // The trailing slash does not survive, because File drops it. getAbsolutePath therefore
        // gives .../Extractor/Extract, the exact form that onBackPressed compares against.
        extractDirectory = new File(Environment
                .getExternalStorageDirectory()
                .getAbsolutePath()+"/Extractor/Extract/");

        currentPath = extractDirectory.getAbsolutePath();
        // Runs before the adapter exists, so the adapter is created over a list that is already
        // filled.
        loadFiles(extractDirectory);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        fileAdapter = new FileListAdapter(fileItems, AllFiles.this, this);
        recyclerView.setAdapter(fileAdapter);

    }


    /**
     * Replaces fileItems with one entry for each directory or recognised file in directory, in
     * listFiles order. Files are matched by case-sensitive name suffix, so names like PHOTO.JPG
     * and files with unlisted extensions are skipped. If listFiles returns null, for example for a
     * path that is not a directory or cannot be read, the list is not cleared and the old items
     * stay. The method does not notify the adapter, so callers must do that.
     */
    public void loadFiles(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            fileItems.clear();
            for (File file : files) {
                FileItem item;
                // Directories are tested first, so a folder named backup.zip still gets the folder
                // icon.
                if (file.isDirectory()) {
                    item = new FileItem();
                    item.name = file.getName();
                    item.path = file.getAbsolutePath();
                    MimeTypeMap.getFileExtensionFromUrl(getContentResolver().getType(Uri.fromFile(file)));
                    Drawable drawable = getDrawable(R.drawable.foldericon);
                    item.icon = drawable;

                }
                else if (file.getName().endsWith(".pdf")) {
                    item = new FileItem();
                    item.name = file.getName();
                    item.path = file.getAbsolutePath();

                    Drawable drawable = getDrawable(R.drawable.pdfimageicon);
                    item.icon = drawable;

                }
                else if(file.getName().endsWith(".docx"))
                {
                    item = new FileItem();
                    item.name = file.getName();
                    Drawable drawable = getDrawable(R.drawable.wordimageicon);
                    item.icon = drawable;
                    item.path = file.getAbsolutePath();
                }
                 else if(file.getName().endsWith(".txt"))
                {
                    item = new FileItem();
                    Drawable drawable = getDrawable(R.drawable.txtimageicon);
                    item.icon = drawable;
                    item.name = file.getName();
                    item.path = file.getAbsolutePath();

                }
                else if(file.getName().endsWith(".mp4")||file.getName().endsWith(".mkv"))
                {
                    // Video entries get a name and a path, but no icon is assigned here. Image
                    // entries below are handled the same way.
                    item = new FileItem();
                    item.name = file.getName();
                    item.path = file.getAbsolutePath();


                }
                else if(file.getName().endsWith(".mp3"))
                {
                    item = new FileItem();
                    item.name = file.getName();
                    Drawable drawable = getDrawable(R.drawable.mp3icon);
                    item.icon = drawable;
                    item.path = file.getAbsolutePath();
                }
                else if(file.getName().endsWith(".apk"))
                {
                    item = new FileItem();
                    Drawable drawable = getDrawable(R.drawable.apkimageicon);
                    item.icon = drawable;
                    item.name = file.getName();
                    item.path = file.getAbsolutePath();

                }
                else if(file.getName().endsWith(".jpg")||file.getName().endsWith(".jpeg")||file.getName().endsWith(".png"))
                {
                    item = new FileItem();
                    item.name = file.getName();
                    item.path = file.getAbsolutePath();

                }
                else if(file.getName().endsWith(".pptx")||file.getName().endsWith(".ppt"))
                {
                    item = new FileItem();
                    Drawable drawable = getDrawable(R.drawable.pptimageicon);
                    item.icon = drawable;
                    item.name = file.getName();
                    item.path = file.getAbsolutePath();

                }
                else if(file.getName().endsWith(".rar"))
                {
                    item = new FileItem();
                    Drawable drawable = getDrawable(R.drawable.rarimageicon);
                    item.icon = drawable;
                    item.name = file.getName();
                    item.path = file.getAbsolutePath();

                }
                else if(file.getName().endsWith(".zip"))
                {
                    item = new FileItem();
                    Drawable drawable = getDrawable(R.drawable.zipimageicon);
                    item.icon = drawable;
                    item.name = file.getName();
                    item.path = file.getAbsolutePath();

                }
                else if(file.getName().endsWith(".7z"))
                {
                    // .7z archives reuse the rar icon.
                    item = new FileItem();
                    Drawable drawable = getDrawable(R.drawable.rarimageicon);
                    item.icon = drawable;
                    item.name = file.getName();
                    item.path = file.getAbsolutePath();

                } else{
                    // Unmatched files skip the add below, so item is always assigned when
                    // fileItems.add runs.
                    continue;
                }
                fileItems.add(item);
            }
        }
    }



    @SuppressLint("SetTextI18n")
    @Override
    public void onBackPressed() {
        if (currentPath.equals(extractDirectory.getAbsolutePath())) {
            onBackPressedDispatcher.onBackPressed();
        } else {
            // Cuts off the last segment. For example, /storage/emulated/0/Extractor/Extract/photos
            // becomes /storage/emulated/0/Extractor/Extract, which matches the root check on the
            // next press.
            currentPath = currentPath.substring(0, currentPath.lastIndexOf("/"));
            File dir = new File(currentPath);
            String name = dir.getName();
            String strNew ="Extract";
            if(name.equals(strNew))
            {
                loadFiles(dir);
            }
            else {
                loadFiles(dir);

            }
            // loadFiles does not notify, so this full refresh is what makes the list redraw from
            // the reloaded items.
            fileAdapter.notifyDataSetChanged();
        }
    }
}
