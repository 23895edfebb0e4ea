/*
 * A Runnable that hides the loading view and attaches activity.fileAdapter to the recycler view,
 * both reached through the owning ListFilesTask; fileAdapter must be assigned before it runs.
 */
package app.zipper.tasks;

import android.view.View;

import com.melrora.files.zipper.compressor.activity.DisplayAllFilesActivity;

public class SetAdapterTask  implements Runnable {
        public final DisplayAllFilesActivity.ListFilesTask owner;
        public SetAdapterTask(DisplayAllFilesActivity.ListFilesTask owner) { this.owner = owner; }

        @Override
        public void run() {
            owner.activity.loadingView.setVisibility(View.GONE);
            owner.activity.recyclerView.setAdapter(owner.activity.fileAdapter);

        }
}
