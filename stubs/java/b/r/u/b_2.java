// Stand-in for AndroidX Navigation UI's ActionBarOnDestinationChangedListener: the activity's
// title follows the destination's label.
package b.r.u;

import android.app.Activity;

import androidx.navigation.NavController;

public class b_2 implements NavController.OnDestinationChangedListener {
    public final Activity activity;
    public final c_2 configuration;

    public b_2(Activity activity, c_2 configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void a(NavController controller, NavController.Destination destination) {
        if (destination.label != null) {
            activity.setTitle(destination.label);
        }
    }
}
