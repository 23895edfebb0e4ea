/*
 * Click handler for a zip row's confirmation. It calls onZipItemClick with the fragment's
 * sourcePath, records the row position in itemCount, then dismisses the dialog.
 */
package app.zipfiles.listeners;

import android.view.View;

import com.melrora.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;

public class ZipStartListener implements View.OnClickListener {

    public final int position;
    public final c.c.a.a.a_2 confDialog;
    public final ZipFileFragment zipFragment;

    public ZipStartListener(ZipFileFragment fragment, int position, c.c.a.a.a_2 confDialog) {
        this.zipFragment = fragment;
        this.position = position;
        this.confDialog = confDialog;
    }

    @Override
    public void onClick(View view) {
        zipFragment.onZipItemClick(zipFragment.sourcePath);
        // ShowSuccessRunnable later reads itemCount to pick the zip item path for its success
        // message.
        zipFragment.itemCount = position;
        confDialog.dismiss();
    }
}
