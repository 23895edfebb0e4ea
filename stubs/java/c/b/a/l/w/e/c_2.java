// Stand-in for Glide's shrunk DrawableTransitionOptions: b() is withCrossFade().
package c.b.a.l.w.e;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class c_2 extends DrawableTransitionOptions {

    public static c_2 b() {
        return new c_2();
    }
}
