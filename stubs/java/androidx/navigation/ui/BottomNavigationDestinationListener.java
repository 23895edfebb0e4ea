// Stand-in for AndroidX Navigation UI's listener that checks the bottom navigation item of the
// current destination.
package androidx.navigation.ui;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public class BottomNavigationDestinationListener implements NavController.OnDestinationChangedListener {
    public final WeakReference<BottomNavigationView> view;
    public final NavController controller;

    public BottomNavigationDestinationListener(WeakReference<BottomNavigationView> view, NavController controller) {
        this.view = view;
        this.controller = controller;
    }

    @Override
    public void onDestinationChanged(NavController navController, NavController.Destination destination) {
        // A cleared view is skipped here, whereas AndroidX removes the listener from the
        // controller instead.
        BottomNavigationView navigationView = view.get();
        MenuItem item = navigationView == null ? null : navigationView.getMenu().findItem(destination.id);
        if (item != null) {
            navigationView.check(item);
        }
    }
}
