// Stand-in for Picasso's Request (shrunk name): holds the request builder's settings.
package c.f.a;

public class v {

    public static class b_2 {
        public boolean e;
        public int f;
        int width;
        int height;

        public void a(int w, int h) {
            width = w;
            height = h;
        }
    }
}
