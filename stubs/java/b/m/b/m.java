// Stand-in for AndroidX's Fragment, on the framework Fragment (so a layout <fragment> inflates it).
package b.m.b;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m extends Fragment {
    public boolean E;

    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void Z() {
        this.E = true;
    }

    public p g() {
        return (p) getActivity();
    }

    public Context k() {
        return getActivity();
    }

    public Resources u() {
        return getResources();
    }

    public void q0(Intent intent) {
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return L(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Z();
    }
}
