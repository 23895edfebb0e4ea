/*
 * Builds the home screen and asks for storage access on start. A banner ad is loaded into the ad
 * container, and a two-column grid shows six menu entries built from the parallel `titles` and
 * `icons` lists, which go to `MenuAdapter` together with this activity. On API 30 and above the
 * user is sent to the all-files-access settings screen, and `intentLauncher`'s callback shows a
 * toast with the outcome. Below API 30 a runtime request for read and write storage goes out, and
 * `onRequestPermissionsResult` either closes the activity or shows a dialog that leads to the
 * app's settings page.
 */
package com.melrora.files.zipper.compressor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zipper.adapters.MenuAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.melrora.files.zipper.compressor.R;

import java.util.ArrayList;
import java.util.Arrays;

public class OpeningActivity extends AppCompatActivity {
    /**
     * The two lists line up by position: the title at index i and the icon at index i describe the
     * same menu entry, so adding or removing an entry means changing both at the same index.
     */
    public ArrayList<String> titles = new ArrayList<>(Arrays.asList("Zip File Maker",
            "My compressed Files", "7zip File Extractor", "RaR File Extractor", "Image Compressor",
            "Phone Storage"));

    public ArrayList<Integer> icons = new ArrayList<>(Arrays.asList(R.drawable.ic_zippy,
            R.drawable.ic_collection, R.drawable.ic_7z, R.drawable.ic_rar, R.drawable.ic_compress,
            R.drawable.ic_storage));
    public ActivityResultLauncher<Intent> intentLauncher;


    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening);

        // The banner's placement id comes from the `fb_banner` string resource, and the banner is
        // 50dp high.
        AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.fbbannerad);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();



        RecyclerView rv = findViewById(R.id.recycler_main);

        // Two columns in a vertical grid lay the six entries out as three rows of two.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(manager);

        rv.setAdapter(new MenuAdapter(this, titles, icons, this));


        // The launcher is registered in `onCreate` because a result launcher has to be registered
        // before the activity is started; the launch further down depends on it already existing.
        intentLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The result code from the settings screen is ignored; the callback reads
                        // the live all-files-access state again and only does so on API 30 and
                        // above.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (Environment.isExternalStorageManager()) {
                                Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


        // On API 30 and above, all-files access can't be granted through a runtime dialog, only on
        // a settings screen, so the user is sent there whenever it is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Toast.makeText(getApplicationContext(), "Grant Permissions to use app", Toast.LENGTH_SHORT).show();

                // The first attempt opens this app's own access page through a `package:` URI; if
                // that launch throws, the fallback intent has no data and opens the general
                // settings screen for the same access.
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                    intentLauncher.launch(intent , null);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    intentLauncher.launch(intent , null);
                }
            }
        } else {
            // Request code 1 is passed, but `onRequestPermissionsResult` does not check it.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }






    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the below-API-30 path makes a runtime request, so the answer is handled only there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Android returns empty arrays when the request was interrupted, and in that case
            // nothing is done.
            if (permissions.length == 0) {
                return;
            }
            boolean allPermissionsGranted = true;
            // An empty `grantResults` leaves `allPermissionsGranted` true, so no dialog or finish
            // follows.
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false;
                        break;
                    }
                }
            }

            if (!allPermissionsGranted) {
                boolean somePermissionsForeverDenied = false;
                // Each permission falls into one of three cases: a rationale to show means it was
                // denied without "don't ask again" and the activity finishes; granted means
                // nothing happens; otherwise it counts as permanently denied. Example: READ
                // granted and WRITE denied with "don't ask again" gives
                // `somePermissionsForeverDenied` = true and the dialog.
                for (String permission : permissions) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(permission)) {
                        //denied
                        Log.e("denied", permission);
                        finish();
                    } else {
                        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                            //allowed
                            Log.e("allowed", permission);
                        } else {
                            //set to never ask again
                            Log.e("set to never ask again", permission);
                            somePermissionsForeverDenied = true;
                        }
                    }

                }
                if (somePermissionsForeverDenied) {
                    // The dialog's title, message and buttons are written straight into the
                    // builder's `P` fields instead of through setters; `mCancelable` false means
                    // only a button can close it.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.P.mTitle = "Permissions Required";

                    builder.P.mMessage = "You have forcefully denied some of the required permissions " +
                            "for this action. Please open settings, go to permissions and allow them.";
                    builder.P.mPositiveButtonText = "Settings";
                    builder.P.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens this app's details page in system settings, where the user can
                            // switch the permissions back on by hand.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    };
                    builder.P.mNegativeButtonText = "Cancel";
                    // Cancel only closes the dialog, and the activity stays open without the
                    // permissions.
                    builder.P.mNegativeButtonListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    };
                    builder.P.mCancelable = false;
                    builder.create().show();
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onBackPressed() {
        // Back presses are handed to the back-press dispatcher.
        onBackPressedDispatcher.onBackPressed();
    }


}
