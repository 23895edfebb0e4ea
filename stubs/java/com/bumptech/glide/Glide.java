// Stand-in for Glide's entry class: gives request managers for a context or activity.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {
    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static Glide get(Context context) {
        return new Glide();
    }

    public static class RequestManagerRetriever {
        public RequestManager get(Activity activity) {
            return new RequestManager(activity);
        }
    }
}
