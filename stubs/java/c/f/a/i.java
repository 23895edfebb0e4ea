// Stand-in for Picasso's Dispatcher (shrunk name): the synchronous stand-in dispatches nothing.
package c.f.a;

import android.content.Context;
import android.os.Handler;

public class i {

    public i(Context context, u service, Handler mainHandler, r downloader, n cache, z stats) {
    }
}
