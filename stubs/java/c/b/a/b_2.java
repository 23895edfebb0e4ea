// Stand-in for Glide's entry class (shrunk name): gives request managers for a context or activity.
package c.b.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {

    public final Retriever i = new Retriever();

    public static h_2 d(Context context) {
        return new h_2(context);
    }

    public static b_2 b(Context context) {
        return new b_2();
    }

    public static class Retriever {
        public h_2 c(Activity activity) {
            return new h_2(activity);
        }
    }
}
