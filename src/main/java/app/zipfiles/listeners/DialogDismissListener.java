/*
 * Click handler that dismisses the given dialog and sets the fragment's RecyclerView back to full
 * opacity (alpha 1).
 */
package app.zipfiles.listeners;

import android.view.View;

import com.melrora.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;

public class DialogDismissListener implements View.OnClickListener {

    public final c.c.a.a.a_2 dialog;
    public final ZipFileFragment zipFragment;

    public DialogDismissListener(ZipFileFragment zipfrag, c.c.a.a.a_2 dialog) {
        this.zipFragment = zipfrag ;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        zipFragment.recyclerView.setAlpha(1f);
    }
}
