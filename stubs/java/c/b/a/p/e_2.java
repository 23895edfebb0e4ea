// Stand-in for Glide's RequestOptions (shrunk name): carries the centre-crop flag.
package c.b.a.p;

public class e_2 {

    public boolean centerCrop;

    public e_2 b() {
        centerCrop = true;
        return this;
    }
}
