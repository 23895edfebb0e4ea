/*
 * A Runnable that hides the loadingView of the activity reached through the owning LoadingTask.
 */
package app.zipper.tasks;

import com.melrora.files.zipper.compressor.activity.DisplayAllFilesActivity;

public class DismissLoadingTask implements Runnable {
    public final DisplayAllFilesActivity.LoadingTask owner;
    public DismissLoadingTask(DisplayAllFilesActivity.LoadingTask owner) { this.owner = owner; }

    @Override
    public void run() {
        owner.activity.loadingView.hide();
    }
}
