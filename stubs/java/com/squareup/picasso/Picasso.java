// Stand-in for Picasso: the singleton the app builds; loading itself happens in RequestCreator.
package com.squareup.picasso;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * All arguments are ignored here, unlike Picasso, whose constructor keeps them to run loads.
 */
public class Picasso {
    public static volatile Picasso singleton;
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public Picasso(Context context, Dispatcher dispatcher, LruCache cache, Object listener, RequestTransformer transformer, Object handlers,
            Stats stats, Object config, boolean indicators, boolean logging) {
    }

    public static class RequestTransformer {
        public static final RequestTransformer IDENTITY = new RequestTransformer();
    }
}
