// Stand-in for Picasso's PicassoExecutorService (shrunk name): the synchronous stand-in runs no threads.
package c.f.a;

public class u {

    public u() {
    }
}
