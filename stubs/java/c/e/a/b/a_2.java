// Stand-in for a shrunk dialog library's button listener.
package c.e.a.b;

public interface a_2 {
    void a(c.e.a.a.c_2 dialog);
}
