package app.zipper.tasks;

import android.view.View;
import android.widget.Toast;

import com.melrora.files.zipper.compressor.activity.DisplayAllFilesActivity;

/**
 * Runs after an unzip finishes. It restores the list's opacity, hides the loading view, shows a
 * toast, and the dialog's OK closes the activity.
 */
public class UnzipSuccessTask implements Runnable {
    public final DisplayAllFilesActivity.UnzipTask owner;
    public UnzipSuccessTask(DisplayAllFilesActivity.UnzipTask owner) { this.owner = owner; }

    @Override
    public void run() {
        owner.activity.loadingDialog.hide();
        // The dialog's button handler dismisses the dialog and closes the activity.
        c.e.a.b.a_2 negativeClick = new c.e.a.b.a_2() {

            @Override
            public void a(c.e.a.a.c_2 dialog) {
                dialog.a.dismiss();
                owner.activity.finish();
            }
        };
        c.e.a.a.c_2 alertDialog = new c.e.a.a.c_2(owner.activity, "Successfully UnZipped", null, null, null, true, true);
        alertDialog.h =  negativeClick;
        alertDialog.a.dismiss();
        alertDialog.d.setText("OK");
        alertDialog.a();
        owner.activity.recyclerView.setAlpha(1f);
        owner.activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(owner.activity, "Successfull Unziped", Toast.LENGTH_LONG).show();
    }
}
