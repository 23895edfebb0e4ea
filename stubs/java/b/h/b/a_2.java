// Stand-in for AndroidX's ActivityCompat: the runtime permission request.
package b.h.b;

import android.app.Activity;

public class a_2 {
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
