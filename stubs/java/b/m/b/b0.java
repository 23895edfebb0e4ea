// Stand-in for AndroidX's FragmentManager, on the framework's FragmentManager.
package b.m.b;

import android.app.FragmentManager;

public class b0 {
    public final p activity;
    public final FragmentManager manager;
    public final x factory = new x();

    public b0(p activity) {
        this.activity = activity;
        this.manager = activity.getFragmentManager();
    }
}
