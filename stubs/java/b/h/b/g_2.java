// Stand-in for AndroidX Navigation's findNavController: the controller held by the view or a parent.
package b.h.b;

import android.view.View;

import androidx.navigation.NavController;

public class g_2 {
    public static NavController r(View view) {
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
