/*
 * Click handler for the rename dialog's cancel button. It closes the dialog and hides the
 * activity's progress indicator without starting any extraction.
 */
package app.rar.extract;

import android.app.Dialog;
import android.view.View;

import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

public class CancelRenameListener implements View.OnClickListener {
    public final Dialog dialog;
    public final rar7z_Activity activity;

    public CancelRenameListener(rar7z_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.hideProgress();
    }
}
