// Stand-in for Glide's shrunk RequestBuilder name: the same builder.
package c.b.a;

import com.bumptech.glide.RequestBuilder;

public class g_2 extends RequestBuilder {
}
