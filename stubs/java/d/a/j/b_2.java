// Stand-in for a shrunk Rx-like library's consumer.
package d.a.j;

public interface b_2<T> {
    void a(T value);
}
