// Stand-in for Glide's DrawableTransitionOptions: a synchronous load shows at once, so it carries nothing.
package com.bumptech.glide.load.resource.drawable;

public class DrawableTransitionOptions {

    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions();
    }
}
