// Stand-in for Glide's entry class: gives a request manager for a context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static c.b.a.h_2 with(Context context) {
        return new c.b.a.h_2(context);
    }
}
