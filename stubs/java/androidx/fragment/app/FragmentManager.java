// Stand-in for AndroidX's FragmentManager, on the framework's FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    public final FragmentActivity activity;
    /**
     * Wraps the framework manager, whereas AndroidX's FragmentManager is separate.
     */
    public final android.app.FragmentManager manager;
    public final FragmentFactory factory = new FragmentFactory();

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
        this.manager = activity.getFragmentManager();
    }
}
