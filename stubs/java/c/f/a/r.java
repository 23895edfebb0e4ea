// Stand-in for Picasso's OkHttp3Downloader (shrunk name): the synchronous stand-in downloads nothing.
package c.f.a;

import android.content.Context;

public class r {

    public r(Context context) {
    }
}
