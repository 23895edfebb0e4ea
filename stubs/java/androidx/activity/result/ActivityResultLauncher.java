// Stand-in for AndroidX Activity's ActivityResultLauncher: starts its activity for a result.
package androidx.activity.result;

import android.app.Activity;
import android.os.Bundle;

public class ActivityResultLauncher<I> {
    public final Activity activity;
    public final int requestCode;

    public ActivityResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(I input, Bundle options) {
        activity.startActivityForResult((android.content.Intent) input, requestCode, options);
    }
}
