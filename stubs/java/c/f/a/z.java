// Stand-in for Picasso's Stats (shrunk name): the synchronous stand-in keeps no statistics.
package c.f.a;

public class z {

    public z(n cache) {
    }
}
