// Stand-in for AndroidX Activity's ActivityResultLauncher: starts its activity for a result.
package b.a.e;

import android.app.Activity;
import android.os.Bundle;

public class c_2<I> {
    public final Activity activity;
    public final int requestCode;

    public c_2(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void a(I input, Bundle options) {
        activity.startActivityForResult((android.content.Intent) input, requestCode, options);
    }
}
