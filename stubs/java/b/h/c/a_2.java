// Stand-in for AndroidX's ContextCompat: whether one permission is granted (0) or not (-1).
package b.h.c;

import android.content.Context;
import android.os.Process;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
