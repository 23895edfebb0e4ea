/*
 * Hosts the app's bottom-navigation screens and asks for storage access at launch. On API 30 or
 * later, if all-files access is missing, it opens the matching settings screen through
 * permissionLauncher and reports the outcome with a toast. On older versions it requests read and
 * write external storage at runtime, and onRequestPermissionsResult handles a denial by finishing
 * the activity or offering a settings dialog. Without waiting for that result, onCreate then
 * connects the NavController of nav_host_fragment to the action bar and the BottomNavigationView.
 */
package com.melrora.files.zipper.compressor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.BottomNavigationDestinationListener;
import androidx.navigation.ui.BottomNavigationItemSelectedListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melrora.files.zipper.compressor.R;

import java.lang.ref.WeakReference;

public class MainActivity extends AppCompatActivity {
    /**
     * Registered in onCreate, before the activity is started, as registerForActivityResult
     * requires. The launches later in the same onCreate depend on it.
     */
    public ActivityResultLauncher<Intent> permissionLauncher;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starts at 1 (all granted) and drops to 0 at the first result that is not
        // PERMISSION_GRANTED. An empty grantResults array leaves it at 1, so nothing further
        // happens; an empty permissions array skips the whole check.
        int allGranted = 1;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length != 0) {
            int index = 0;
            if (grantResults.length > 0) {
                int resultCount = grantResults.length;
                int resultIndex = 0;
                while (true) {
                    if (resultIndex >= resultCount) {
                        break;
                    } else if (grantResults[resultIndex] != PackageManager.PERMISSION_GRANTED) {
                        allGranted = 0;
                        break;
                    } else {
                        resultIndex++;
                    }
                }
            }
            // Each permission is classified in turn. Example: READ granted and WRITE permanently
            // denied gives READ logged as allowed and WRITE setting neverAskAgain, so the settings
            // dialog appears. A denial for which a rationale may still be shown finishes the
            // activity instead.
            if (allGranted == 0) {
                int permissionCount = permissions.length;
                boolean neverAskAgain = false;
                while (true) {
                    if (index >= permissionCount) {
                        break;
                    }
                    String permission = permissions[index];
                    // Runtime permissions start at API 23. Below that the rationale branch is
                    // skipped, and a permission is judged only by checkSelfPermission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? shouldShowRequestPermissionRationale(permission) : false) {
                        Log.e("denied", permission);
                        finish();
                    } else if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("allowed", permission);
                    } else {
                        Log.e("set to never ask again", permission);
                        neverAskAgain = true;
                    }
                    index++;
                }
                // The dialog is configured by writing directly into the builder's AlertParams.
                // mCancelable false stops Back or an outside tap from closing it, so the user must
                // choose Settings or Cancel.
                if (neverAskAgain) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    AlertController.AlertParams params = builder.P;
                    params.mTitle = "Permissions Required";
                    params.mMessage = "You have forcefully denied some of the required permissions for this action. Please open settings, go to permissions and allow them.";
                    DialogInterface.OnClickListener settingsListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // Opens this app's details page in system settings, where permissions
                            // can be switched on. The NEW_TASK flag lets that screen start as its
                            // own task.
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", MainActivity.this.getPackageName(), null));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MainActivity.this.startActivity(intent);
                        }
                    };
         AlertController.AlertParams positiveParams = builder.P;
         positiveParams.mPositiveButtonText = "Settings";
         positiveParams.mPositiveButtonListener = settingsListener;
         DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialogInterface, int which) {
             }
         };
         AlertController.AlertParams negativeParams = builder.P;
         negativeParams.mNegativeButtonText = "Cancel";
         negativeParams.mNegativeButtonListener = cancelListener;
         negativeParams.mCancelable = false;
          builder.create().show();
             }
         }
     }
    }

    @Override
    public void onBackPressed() {

        // Passes Back to the dispatcher, which runs any registered callbacks and otherwise falls
        // back to the default handling that finishes the activity.
        onBackPressedDispatcher.onBackPressed();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            public void onActivityResult(Object result) {
                // Reacts on API 30 or later. The settings screen returns RESULT_CANCELED whatever
                // the user chose, so the toast reports the actual all-files-access state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // Only missing access triggers a launch. On these versions, an app that already has
            // access skips straight to navigation setup.
            if (!Environment.isExternalStorageManager()) {
                Toast.makeText(getApplicationContext(), "Grant Permissions to use app", Toast.LENGTH_SHORT).show();
                try {
                    // The first attempt targets this app's own toggle through a "package:" URI
                    // built from the package name. If no activity handles it, launch throws and
                    // the catch opens the generic screen.
                    Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(String.format("package:%s", new Object[]{getApplicationContext().getPackageName()})));
                    this.permissionLauncher.launch(intent, null);
                } catch (Exception e) {
                    // Fall back to the generic all-files-access settings screen
                    Intent fallbackIntent = new Intent();
                    fallbackIntent.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                    this.permissionLauncher.launch(fallbackIntent, null);
                }

            }
        } else {
            // Request code 1 is never compared in onRequestPermissionsResult, which treats every
            // result the same way.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
        BottomNavigationView bottomNavigationView = findViewById(R.id.nav_view);
        // Home and dashboard are top-level destinations, so the action bar shows no Up arrow on
        // them.
        AppBarConfiguration.Builder configBuilder = new AppBarConfiguration.Builder(R.id.navigation_home, R.id.navigation_dashboard);
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration(configBuilder.topLevelDestinations, null, null, null);
        View navHostView;
        // requireViewById exists from API 28 and throws when the id is missing; the older path
        // repeats that check by hand with the same exception type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            navHostView = requireViewById(R.id.nav_host_fragment);
        } else {
            navHostView = findViewById(R.id.nav_host_fragment);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController navController = Navigation.findViewNavController(navHostView);
        // The three listeners keep navigation, the action bar title and the checked bottom item in
        // step: tapping an item navigates, and each destination change updates the title and the
        // selection. The last listener holds the bottom view only weakly.
        if (navController != null) {
            navController.addOnDestinationChangedListener(new ActionBarOnDestinationChangedListener(this, appBarConfiguration));
            bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationItemSelectedListener(navController));
            navController.addOnDestinationChangedListener(new BottomNavigationDestinationListener(new WeakReference(bottomNavigationView), navController));
        } else {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296564");
        }
    }


}
