/*
 * Click handler that opens DisplayAllFilesActivity in its "Internal Storage" category at the
 * fragment's sourcePath. It then dismisses the dialog and restores the RecyclerView's full
 * opacity.
 */
package app.zipfiles.listeners;

import android.content.Intent;
import android.view.View;

import com.melrora.files.zipper.compressor.activity.DisplayAllFilesActivity;
import com.melrora.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;

public class OpenInternalStorageListener implements View.OnClickListener {

    public final c.c.a.a.a_2 dialog;
    public final ZipFileFragment zipFragment;

    public OpenInternalStorageListener(ZipFileFragment fragment, c.c.a.a.a_2 dialog) {
        this.zipFragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // getActivity() returns null once the fragment is detached, so this relies on the fragment
        // still being attached.
        Intent i = new Intent(zipFragment.getActivity(), DisplayAllFilesActivity.class);
        i.putExtra("category", "Internal Storage");
        // The "loc" extra carries the folder the opened activity should show.
        i.putExtra("loc", zipFragment.sourcePath);
        zipFragment.startActivity(i);
        dialog.dismiss();
        zipFragment.recyclerView.setAlpha(1f);
    }
}
