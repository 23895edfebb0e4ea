/*
 * Handler for the Rename choice in the already-extracted dialog. It hides progress, closes that
 * dialog and opens a title-less, non-cancelable dialog built from R.layout.existfiledialog. The
 * dialog's text field is prefilled with the selected item's name. Its cancel and OK buttons get
 * CancelRenameListener and RenameConfirmListener, which close the dialog or extract into the typed
 * folder name.
 */
package app.rar.extract;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.melrora.files.zipper.compressor.R;
import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

import java.util.Objects;

public class RenameDialogListener implements DialogInterface.OnClickListener {
    public final rar7z_Activity activity;

    public RenameDialogListener(rar7z_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.hideProgress();
        dialogInterface.dismiss();
        rar7z_Activity owner = activity;
        Objects.requireNonNull(owner);
        Dialog dialog = new Dialog(owner);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.existfiledialog);
        // The window background is transparent, so only the layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The field is stored on the activity because RenameConfirmListener reads renameInput when
        // OK is tapped.
        owner.renameInput = dialog.findViewById(R.id.speed);
        owner.renameInput.setText(owner.selectedItem.name);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new CancelRenameListener(owner, dialog));
        dialog.findViewById(R.id.btn_okay).setOnClickListener(new RenameConfirmListener(owner, dialog));
        dialog.show();
    }
}
