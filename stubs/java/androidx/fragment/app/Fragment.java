// Stand-in for AndroidX's Fragment: the framework Fragment (so a layout <fragment> inflates it).
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
