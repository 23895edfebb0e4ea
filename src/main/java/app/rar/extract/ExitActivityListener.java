/*
 * Dialog button handler tied to a LoadArchivesTask. It dismisses the dialog, then finishes the
 * activity the task holds, which closes the archive screen.
 */
package app.rar.extract;

import android.content.DialogInterface;

import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

public class ExitActivityListener implements DialogInterface.OnClickListener {
    public final rar7z_Activity.LoadArchivesTask activityRef;
    public ExitActivityListener(rar7z_Activity.LoadArchivesTask activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activityRef.activity.finish();
    }
}
