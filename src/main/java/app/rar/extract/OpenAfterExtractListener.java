/*
 * Dialog button handler that launches a prepared Intent with the extra "choice" set to 4, then
 * dismisses the dialog.
 */
package app.rar.extract;

import android.content.DialogInterface;
import android.content.Intent;

import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

public class OpenAfterExtractListener implements  DialogInterface.OnClickListener {
    public final Intent intent;
    public final rar7z_Activity activity;

    public OpenAfterExtractListener(rar7z_Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The extra is added just before launch, so it overwrites any "choice" value already in
        // the same Intent.
        intent.putExtra("choice", 4);
        activity.startActivity(intent);
        dialog.dismiss();
    }


}
