/*
 * Compresses activity.selectedFiles into activity.zipName through compressFiles, then opens
 * MyCompressedFiles and finishes the activity. An IOException shows a "Zip Failed" toast and
 * leaves the activity open. With nothing selected, it builds a c.e.a.a.c_2 with "Zip Failed" and
 * "Please Select File " whose handler only calls dismiss.
 */
package app.zipper.tasks;

import android.content.Intent;
import android.widget.Toast;

import com.melrora.files.zipper.compressor.activity.DisplayAllFilesActivity;
import com.melrora.files.zipper.compressor.activity.MyCompressedFiles;

import java.io.IOException;

public class ZipFilesTask implements Runnable {
    public final DisplayAllFilesActivity.ZipTask owner;
    public ZipFilesTask(DisplayAllFilesActivity.ZipTask owner) { this.owner = owner; }

    @Override
    public void run() {
        if (owner.activity.selectedFiles.size()>0) {
            try {
                DisplayAllFilesActivity activity = owner.activity;
                activity.compressFiles(activity.selectedFiles, activity.zipName);
                // Reached only when compressFiles returns without throwing.
                owner.activity.startActivity(new Intent(owner.activity, MyCompressedFiles.class));
                owner.activity.finish();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(owner.activity, "Zip Failed", Toast.LENGTH_SHORT).show();
            }
        }else{
            c.e.a.b.a_2 negativeClick = new c.e.a.b.a_2() {

                @Override
                public void a(c.e.a.a.c_2 dialog) {
                    dialog.a.dismiss();
                }
            };
            c.e.a.a.c_2 alertDialog = new c.e.a.a.c_2(owner.activity, "Zip Failed", "Please Select File ", null, null, false, true);
            alertDialog.h =  negativeClick;
            alertDialog.a.dismiss();
            alertDialog.d.setText("OK");
            alertDialog.a();
        }
    }
}
