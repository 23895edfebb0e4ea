// Stand-in for Glide's RequestManager (shrunk name): hands out request builders.
package c.b.a;

import android.content.Context;
import android.net.Uri;

public class h_2 {

    public h_2(Context context) {
    }

    public g_2 i() {
        return new g_2();
    }

    public g_2 asDrawable() {
        return i();
    }

    public g_2 load(Object model) {
        g_2 builder = i();
        builder.load(model);
        return builder;
    }

    public g_2 k(Uri uri) {
        return load(uri);
    }
}
