/*
 * Handles a long press on a CompressedFilesAdapter row by opening a cancelable dialog that offers
 * share or delete for the file at the captured position. Share sends a chooser for an ACTION_SEND
 * intent carrying a file Uri typed image/jpeg, and does so only if the file still exists. Delete
 * removes the file from disk and the item from the adapter's list, then refreshes the whole list.
 */
package app.zipper.adapters;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melrora.files.zipper.compressor.R;

import java.io.File;

public class FileLongClickListener implements View.OnLongClickListener {
    final public CompressedFilesAdapter adapter;
    final public int position;
    public FileLongClickListener(CompressedFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public boolean onLongClick(View v) {
        // The File is built once, when the press happens, and both button handlers capture it.
        File file = new File(adapter.items.get(position).path);
        AlertDialog.Builder db= new AlertDialog.Builder(adapter.context);
        db.setTitle("Action").setMessage("Share or Delete");
        db.setCancelable(true);
        db.setPositiveButton(R.string.share, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent("android.intent.action.SEND");
                if (file.exists()) {
                    intent.setType("image/jpeg");
                    intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
                    intent.putExtra("android.intent.extra.SUBJECT", "Sharing Image...");
                    adapter.context.startActivity(Intent.createChooser(intent, "Share Image"));
                }
            }

        });
        db.setNegativeButton(R.string.Delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                file.delete();
                // Removing by index shifts every later item down by one, so notifyDataSetChanged
                // rebinds all rows rather than a single one.
                adapter.items.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        db.create().show();
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
