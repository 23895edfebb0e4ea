/*
 * Writes a JPEG copy of the image at owner.imagePath into owner.outputDirectory under the same
 * file name. It first makes sure an ImageConverter directory exists on external storage and goes
 * on only if it does. It then passes the file with bounds 640 and 480 to c.d.a.b.a_2.d for a
 * Bitmap and compresses that Bitmap at the spinner's quality. Success opens
 * Compressed_File_Acitivity and finishes the owner. It shows Toasts and touches views, so it has
 * to run on the main thread.
 */
package app.zipper.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import com.melrora.files.zipper.compressor.activity.Compressed_File_Acitivity;
import com.melrora.files.zipper.compressor.activity.Resize_Image_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressTask implements Runnable {
    final public Resize_Image_Activity owner;
    public ImageCompressTask(Resize_Image_Activity owner) {this.owner = owner; }

    @Override
    public void run() {
        File filesBase = new File(Environment.getExternalStorageDirectory()
                .getPath(), "/ImageConverter/");
        if (!filesBase.exists()) {
            filesBase.mkdirs();
        }
        owner.progressDialog.show();
        File compressed_file= new File(Environment
                .getExternalStorageDirectory() + File.separator + "ImageConverter");
        boolean doSave = true;
        // doSave stays true when the directory already exists; otherwise it takes the result of
        // mkdirs.
        if (!compressed_file.exists())
            doSave = compressed_file.mkdirs();

        if (doSave)
        {

            try {
                Context context = owner;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String destinationDirectoryPath =context.getCacheDir().getPath() + File.separator + "images";

                // Quality is the spinner item's text parsed as an int, for example "80" gives 80;
                // Bitmap.compress takes 0 to 100.
                int selectedQuality=Integer.parseInt(String.valueOf(owner.qualitySpinner.getSelectedItem()));

                Bitmap.CompressFormat compressFormat1 =Bitmap.CompressFormat.JPEG;
                int maxWidth = 0;
                int maxHeight = 0;
                String saveDirectory = owner.outputDirectory;
                File file = new File(owner.imagePath);
                String fileName = file.getName();
                // The source name is kept, so photo.png is written as JPEG data to
                // outputDirectory/photo.png.
                String destinationPath = saveDirectory + File.separator + fileName;
                File outputFile = new File(destinationPath);
                File parentFile = outputFile.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(destinationPath);

                    maxWidth = 640;
                    maxHeight = 480;
                    Bitmap bitmap = c.d.a.b.a_2.d(file, maxWidth, maxHeight);

                    bitmap.compress(compressFormat1, selectedQuality, fileOutputStream);
                } finally {
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                }

            } catch (java.io.IOException e) {
                e.printStackTrace();
                Toast.makeText(owner, "File Compression Failed", Toast.LENGTH_SHORT).show();
                owner.progressDialog.dismiss();
                owner.resizeButton.setEnabled(true);
                return;
            }
            Toast.makeText(owner, "File Compressed Successfully", Toast.LENGTH_SHORT).show();
            owner.startActivity(new Intent(owner, Compressed_File_Acitivity.class));
            owner.finish();
            owner.progressDialog.dismiss();
        }
    }

}
