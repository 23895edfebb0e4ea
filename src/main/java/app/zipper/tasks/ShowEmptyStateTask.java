package app.zipper.tasks;

import android.view.View;

import com.melrora.files.zipper.compressor.activity.Compressed_File_Acitivity;

/**
 * Runs after the file list has loaded. The status text and the select button always get the same
 * visibility.
 */
public class ShowEmptyStateTask implements Runnable {
    public final Compressed_File_Acitivity.LoadFilesTask owner;
    public ShowEmptyStateTask(Compressed_File_Acitivity.LoadFilesTask owner) { this.owner = owner; }

    @Override
    public void run() {
        owner.activity.loadingIndicator.a();
        owner.activity.recyclerView.setVisibility(View.VISIBLE);
        // Stays GONE unless the list is empty, so the select button appears only when there are no
        // items.
        int visibility = View.GONE;
        if (owner.activity.fileItems.size() == 0) {
            owner.activity.loadingIndicator.a();
            owner.activity.statusText.setVisibility(visibility = View.VISIBLE);
        } else {
            owner.activity.statusText.setVisibility(visibility);
        }
        owner.activity.selectButton.setVisibility(visibility);
    }
}
