// Stand-in for AndroidX's BackStackRecord (a fragment transaction), on the framework's.
package b.m.b;

import android.app.FragmentTransaction;

public class a_2 {
    public final x a;
    public final ClassLoader b_4;
    public boolean r;
    public final FragmentTransaction transaction;

    public a_2(b0 manager) {
        this.a = manager.factory;
        this.b_4 = manager.activity.getClassLoader();
        this.transaction = manager.manager.beginTransaction();
    }

    // Adds the fragment into the container; op is the transaction's command (1 = add).
    public void f(int containerId, m fragment, String tag, int op) {
        transaction.add(containerId, fragment, tag);
    }

    public int c() {
        transaction.setReorderingAllowed(r);
        return transaction.commit();
    }
}
