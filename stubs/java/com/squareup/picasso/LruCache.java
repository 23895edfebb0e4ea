// Stand-in for Picasso's LruCache: the synchronous stand-in caches nothing.
package com.squareup.picasso;

import android.content.Context;

public class LruCache {

    public LruCache(Context context) {
    }
}
