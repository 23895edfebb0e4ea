// Stand-in for Glide's RequestManager: hands out request builders.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {

    public RequestManager(Context context) {
    }

    public RequestBuilder asDrawable() {
        return new RequestBuilder();
    }

    public RequestBuilder load(Object model) {
        return asDrawable().load(model);
    }
}
