/*
 * Handler for the Replace choice. It extracts the selected archive again into the same outputDir +
 * "/" + name + "-ext" folder that a first extraction uses. It then dismisses the dialog and hides
 * progress.
 */
package app.rar.extract;

import android.content.DialogInterface;

import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

public class ReplaceFileListener implements DialogInterface.OnClickListener {
    public final rar7z_Activity activity;

    public ReplaceFileListener(rar7z_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String sourcePath = activity.selectedItem.path;
        activity.runCommand(c.d.a.b.a_2.l(sourcePath, (activity.outputDir + "/" + activity.selectedItem.name) + "-ext"));
        dialogInterface.dismiss();
        activity.hideProgress();
    }
}
