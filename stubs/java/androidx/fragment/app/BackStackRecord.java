// Stand-in for AndroidX's BackStackRecord (a fragment transaction), on the framework's.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class BackStackRecord {
    public final FragmentFactory fragmentFactory;
    public final ClassLoader classLoader;
    public boolean reorderingAllowed;
    public final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        this.fragmentFactory = manager.factory;
        this.classLoader = manager.activity.getClassLoader();
        this.transaction = manager.manager.beginTransaction();
    }

    // Adds the fragment into the container; op is the transaction's command (1 = add).
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        transaction.add(containerId, fragment, tag);
    }

    public int commit() {
        transaction.setReorderingAllowed(reorderingAllowed);
        return transaction.commit();
    }
}
