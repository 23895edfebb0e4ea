/*
 * Runnable for a ZipFileFragment scan task. It hides the fragment's progress bar, then rebuilds
 * the list through setupRecyclerView. It touches views, so it must run on the main thread.
 */
package app.zipfiles.listeners;

import android.view.View;

import com.melrora.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;

public class HideProgressRunnable implements Runnable {

    public final ZipFileFragment.ScanTask holder;

    public HideProgressRunnable(ZipFileFragment.ScanTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.fragment.progressBar.setVisibility(View.GONE);
        ZipFileFragment.setupRecyclerView(holder.fragment);
    }
}
