// Stand-in for AndroidX Activity's StartActivityForResult contract: the intent goes out as it is,
// and the result comes back as an a_2.
package b.a.e.h;

public class c_2 {
}
