package app.zipfiles.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.melrora.files.zipper.compressor.activity.DisplayAllFilesActivity;
import com.melrora.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;

/**
 * Runnable run after an unzip in ZipFileFragment completes. It hides the loading indicator and
 * builds a message holding the path of the zip item at the fragment's itemCount index. The message
 * is shown through c.e.a.a.c_2 with an "OK" label. Afterwards it restores the list's opacity,
 * hides dialogLayout, shows a success toast and rebuilds the RecyclerView.
 */
public class ShowSuccessRunnable implements Runnable {
    public final ZipFileFragment.ExtractTask holder;

    public ShowSuccessRunnable(ZipFileFragment.ExtractTask holder){
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.fragment.loadingIndicator.hide();

        // Callback assigned to the dialog's h field. When invoked, it dismisses through the
        // dialog's a field and increments the static DisplayAllFilesActivity.unzipCount, a counter
        // shared by all instances.
        c.e.a.b.a_2 confListener = new c.e.a.b.a_2() {
            @Override
            public void a(c.e.a.a.c_2 alertDialog) {
                alertDialog.a.dismiss();
                DisplayAllFilesActivity.unzipCount++;
            }
        };


        Activity activity = holder.fragment.getActivity();
        StringBuilder builder = new StringBuilder("Please Check Folder With App name In Internal Storage \n\n");
        // itemCount must be a valid index into zipItems; ZipStartListener sets it to the clicked
        // row's position.
        builder.append(holder.fragment.zipItems.get(holder.fragment.itemCount).path);
        String message = builder.toString();

        c.e.a.a.c_2 confDialog = new c.e.a.a.c_2(activity, "Successfully UnZipped", message, null, null, true, true);
        confDialog.h = confListener;
        confDialog.a.dismiss();
        confDialog.d.setText("OK");
        confDialog.a();
        holder.fragment.recyclerView.setAlpha(1f);
        holder.fragment.dialogLayout.setVisibility(View.GONE);
        Toast.makeText(holder.fragment.getActivity(), "Successfull Unziped", Toast.LENGTH_LONG).show();
        ZipFileFragment.setupRecyclerView(holder.fragment);
    }
}
