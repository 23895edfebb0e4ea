// Stand-in for AndroidX Activity's ActivityResultCallback.
package b.a.e;

public interface b_2<O> {
    void a(O result);
}
