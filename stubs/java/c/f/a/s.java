// Stand-in for Picasso (shrunk name): the singleton the app builds; loading itself happens in w.
package c.f.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class s {

    public static volatile s b_4;
    public static final Handler a = new Handler(Looper.getMainLooper());

    public s(Context context, i dispatcher, n cache, Object listener, e_2 transformer, Object handlers,
             z stats, Object config, boolean indicators, boolean logging) {
    }

    public static class e_2 {
        public static final e_2 a = new e_2();
    }
}
