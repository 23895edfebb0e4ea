// Stand-in for a shrunk Rx-like library's source: pushes values into an emitter.
package d.a;

public interface d_2<T> {
    void a(c_2<T> emitter);
}
