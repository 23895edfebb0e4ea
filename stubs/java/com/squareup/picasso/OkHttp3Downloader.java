// Stand-in for Picasso's OkHttp3Downloader: the synchronous stand-in downloads nothing.
package com.squareup.picasso;

import android.content.Context;

public class OkHttp3Downloader {

    public OkHttp3Downloader(Context context) {
    }
}
