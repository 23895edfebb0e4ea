// Stand-in for AndroidX Activity's ActivityResult: the result code a launched screen returned.
package b.a.e;

public class a_2 {
    public final int b;

    public a_2(int resultCode) {
        this.b = resultCode;
    }
}
