// Stand-in for AndroidX Navigation's NavHostFragment: builds the NavController from its navGraph
// attribute, shows the start destination and tags its view with the controller.
package androidx.navigation.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

public class NavHostFragment extends Fragment {
    public int graph;
    public NavController controller;
    public FrameLayout container;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        graph = NavController.resourceAttribute(attrs, "navGraph");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        container.setId(getId());
        controller = new NavController(this, graph);
        container.setTag(controller);
        if (savedInstanceState == null) {
            show(controller.current);
        }
        return container;
    }

    public void show(NavController.Destination destination) {
        Fragment fragment = Fragment.instantiate(getActivity(), destination.className);
        // Commits without addToBackStack, whereas AndroidX's fragment navigator adds each later
        // navigation to the back stack.
        getChildFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
    }
}
