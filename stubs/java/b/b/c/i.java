// Stand-in for AndroidX's AppCompatActivity.
package b.b.c;

public class i extends b.m.b.p {
}
