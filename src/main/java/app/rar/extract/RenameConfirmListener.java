/*
 * Click handler for the rename dialog's OK button. It builds an output folder from the typed name
 * and refuses it with a toast if that folder already exists. Otherwise it extracts the selected
 * archive into the new folder and cancels the dialog.
 */
package app.rar.extract;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

import java.io.File;
import java.util.Objects;

public class RenameConfirmListener implements View.OnClickListener {
    public final rar7z_Activity activity;
    public final Dialog dialog;

    public RenameConfirmListener(rar7z_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String temp = activity.renameInput.getText().toString();
        // The typed text becomes the folder name with "-ext" appended. For example, input "docs"
        // with outputDir "/x" gives "/x/docs-ext".
        String target = activity.outputDir + "/" + temp + "-ext";
        Activity context = activity;
        Objects.requireNonNull(context);
        boolean exists;
        if (!new File(target).exists()) {
            exists = false;
        } else {
            Toast.makeText(context.getApplicationContext(), "This File Name Already Exist", Toast.LENGTH_SHORT).show();
            exists = true;
        }
        if (exists) {
            Toast.makeText(activity, "This File Name Already Exist", Toast.LENGTH_SHORT).show();
        } else {
            // selectedItem was set when the row was tapped; only its path is reused, while the
            // folder name comes from the input.
            String sourcePath = activity.selectedItem.path;
            activity.runCommand(c.d.a.b.a_2.l(sourcePath, (activity.outputDir + "/" + temp) + "-ext"));
            dialog.cancel();
        }
    }
}
