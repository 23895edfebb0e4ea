/*
 * Consumer run after an archive operation finishes. It hides progress, reloads the archive list
 * from the activity's rootDir and starts a LoadArchivesTask. It then rebuilds the RecyclerView
 * with a fresh RarFileAdapter bound to the reloaded list.
 */
package app.rar.extract;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

import io.reactivex.functions.Consumer;

public class ExtractListCallback implements Consumer {

    public final rar7z_Activity activity;

    public ExtractListCallback(rar7z_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        activity.hideProgress();
        activity.archiveItems.clear();
        // loadArchives returns a list that replaces the field, so the adapter created below has to
        // be pointed at this new reference.
        activity.archiveItems = activity.loadArchives(activity.rootDir);
        activity.new LoadArchivesTask(null).execute();
        activity.adapter.notifyDataSetChanged();
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The new adapter is stored on the activity and set on the view in one step. The item
        // animator is disabled before the list is attached and refreshed.
        activity.recyclerView.setAdapter(activity.adapter = new RarFileAdapter(activity, activity));
        activity.recyclerView.setItemAnimator(null);
        activity.adapter.items = activity.archiveItems;
        activity.adapter.notifyDataSetChanged();
    }
}
