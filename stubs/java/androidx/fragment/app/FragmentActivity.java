// Stand-in for AndroidX's FragmentActivity (with ComponentActivity): back dispatcher, result
// launchers and a fragment manager on the framework Activity.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

public class FragmentActivity extends Activity {
    public final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher();
    public final ArrayList<ActivityResultCallback<ActivityResult>> resultCallbacks = new ArrayList<>();
    public FragmentManager fragments;

    public class OnBackPressedDispatcher {
        // Runs the framework's own back handling, never an override that calls this.
        public void onBackPressed() {
            FragmentActivity.super.onBackPressed();
        }
    }

    public ActivityResultLauncher<Intent> registerForActivityResult(ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback<ActivityResult> callback) {
        resultCallbacks.add(callback);
        return new ActivityResultLauncher<>(this, resultCallbacks.size() - 1);
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 0 && requestCode < resultCallbacks.size()) {
            // The callback gets only the result code and the data intent is dropped, unlike
            // AndroidX, whose ActivityResult also carries it.
            resultCallbacks.get(requestCode).onActivityResult(new ActivityResult(resultCode));
        }
    }
}
