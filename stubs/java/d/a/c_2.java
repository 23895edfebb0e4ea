// Stand-in for a shrunk Rx-like library's emitter.
package d.a;

public interface c_2<T> {
    void b(T value);
}
