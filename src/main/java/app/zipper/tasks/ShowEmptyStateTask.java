/*
 * Runs after LoadFilesTask to hide the progress view and show the list. It also shows the text
 * view and the button only when fileItems is empty, and hides both otherwise.
 */
package app.zipper.tasks;

import android.view.View;

import com.melrora.files.zipper.compressor.activity.Compressed_File_Acitivity;

public class ShowEmptyStateTask implements Runnable {
    public final Compressed_File_Acitivity.LoadFilesTask owner;
    public ShowEmptyStateTask(Compressed_File_Acitivity.LoadFilesTask owner) { this.owner = owner; }

    @Override
    public void run() {
        owner.activity.file_successfully_comressed_progress.hide();
        owner.activity.recyclerView.setVisibility(View.VISIBLE);
        // Starts as GONE and becomes VISIBLE on the empty branch, so the button always follows the
        // text view.
        int visibility = View.GONE;
        if (owner.activity.fileItems.size() == 0) {
            owner.activity.file_successfully_comressed_progress.hide();
            owner.activity.textView.setVisibility(visibility = View.VISIBLE);
        } else {
            owner.activity.textView.setVisibility(visibility);
        }
        owner.activity.button.setVisibility(visibility);
    }
}
