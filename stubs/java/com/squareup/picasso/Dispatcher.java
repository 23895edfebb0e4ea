// Stand-in for Picasso's Dispatcher: the synchronous stand-in dispatches nothing.
package com.squareup.picasso;

import android.content.Context;
import android.os.Handler;

public class Dispatcher {
    public Dispatcher(Context context, PicassoExecutorService service, Handler mainHandler, OkHttp3Downloader downloader, LruCache cache, Stats stats) {
    }
}
