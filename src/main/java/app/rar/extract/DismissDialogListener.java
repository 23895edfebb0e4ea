/*
 * Dialog button handler that dismisses the dialog whose button was pressed and does nothing else.
 */
package app.rar.extract;

import android.content.DialogInterface;

import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(rar7z_Activity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
