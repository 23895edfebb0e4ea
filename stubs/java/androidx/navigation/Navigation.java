// Stand-in for AndroidX Navigation's findViewNavController: the controller held by the view or a parent.
package androidx.navigation;

import android.view.View;

public class Navigation {
    public static NavController findViewNavController(View view) {
        Object node = view;
        while (node instanceof View) {
            Object tag = ((View) node).getTag();
            if (tag instanceof NavController) {
                return (NavController) tag;
            }
            node = ((View) node).getParent();
        }
        return null;
    }
}
