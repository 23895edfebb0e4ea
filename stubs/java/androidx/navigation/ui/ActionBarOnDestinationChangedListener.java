// Stand-in for AndroidX Navigation UI's ActionBarOnDestinationChangedListener: the activity's
// title follows the destination's label.
package androidx.navigation.ui;

import android.app.Activity;

import androidx.navigation.NavController;

public class ActionBarOnDestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final Activity activity;
    public final AppBarConfiguration configuration;

    public ActionBarOnDestinationChangedListener(Activity activity, AppBarConfiguration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavController.Destination destination) {
        // Only the title changes; AndroidX also shows an up arrow away from top-level
        // destinations.
        if (destination.label != null) {
            activity.setTitle(destination.label);
        }
    }
}
