// Stand-in for Picasso's LruCache (shrunk name): the synchronous stand-in caches nothing.
package c.f.a;

import android.content.Context;

public class n {

    public n(Context context) {
    }
}
