// Stand-in for AndroidX's FragmentActivity (with ComponentActivity): back dispatcher, result
// launchers and a fragment manager on the framework Activity.
package b.m.b;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class p extends Activity {
    public final BackDispatcher g = new BackDispatcher();
    public final ArrayList<b.a.e.b_2<b.a.e.a_2>> resultCallbacks = new ArrayList<>();
    public b0 fragments;

    public class BackDispatcher {
        // Runs the framework's own back handling, never an override that calls this.
        public void b() {
            p.super.onBackPressed();
        }
    }

    public b.a.e.c_2<Intent> n(b.a.e.h.c_2 contract, b.a.e.b_2<b.a.e.a_2> callback) {
        resultCallbacks.add(callback);
        return new b.a.e.c_2<>(this, resultCallbacks.size() - 1);
    }

    public b0 o() {
        if (fragments == null) {
            fragments = new b0(this);
        }
        return fragments;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 0 && requestCode < resultCallbacks.size()) {
            resultCallbacks.get(requestCode).a(new b.a.e.a_2(resultCode));
        }
    }
}
