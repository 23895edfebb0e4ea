/*
 * Tests the home screen and its storage-permission handling. The home grid holds six tiles in two
 * columns, and each tile opens a screen. The two extractor tiles share rar7z_Activity and differ
 * only by their EXT extra. When all-files access is missing, the screen shows a toast and asks the
 * system settings page for a result, then reports the access state it finds on return. At SDK 29
 * the runtime permission result decides: the screen either closes or offers the app settings page.
 * MainActivity is checked to ask the same way, with its own handling of a partial denial.
 */
package com.melrora.files.zipper.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.ViewGroup;

import com.melrora.files.zipper.compressor.activity.DisplayAllFilesActivity;
import com.melrora.files.zipper.compressor.activity.MainActivity;
import com.melrora.files.zipper.compressor.activity.MyCompressedFiles;
import com.melrora.files.zipper.compressor.activity.OpeningActivity;
import com.melrora.files.zipper.compressor.albumDirectory.AlbumActivity;
import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class OpeningActivityTest extends AppTest {
    /**
     * The two legacy storage permissions, in the order the tests pass them to
     * onRequestPermissionsResult; index 1 is the write permission.
     */
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void sixTilesInTwoColumnsOpenTheirScreens() {
        OpeningActivity opening = launch(OpeningActivity.class);
        ViewGroup grid = opening.findViewById(R.id.recycler_main);
        assertEquals(6, grid.getChildCount());
        // The bottom of the sixth tile must fall inside the grid, so the banner below it does not
        // cover the last row.
        assertTrue("the banner leaves the grid its room", grid.getChildAt(5).getBottom() <= grid.getHeight());
        // Tiles 0 and 1 share a row and tile 2 starts a lower one, which makes two columns.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(0).getTop());
        Class<?>[] screens = {MainActivity.class, MyCompressedFiles.class, rar7z_Activity.class, rar7z_Activity.class,
                AlbumActivity.class, DisplayAllFilesActivity.class};
        Intent[] opened = new Intent[6];
        // Each click is checked at once because getNextStartedActivity removes the intent it
        // returns, so the next click's intent comes next.
        for (int i = 0; i < 6; i++) {
            grid.getChildAt(i).performClick();
            opened[i] = shadowOf(opening).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened[i].getComponent().getClassName());
        }
        assertEquals(".7z", opened[2].getStringExtra("EXT"));
        assertEquals(".rar", opened[3].getStringExtra("EXT"));
        assertEquals("Internal Storage", opened[5].getStringExtra("category"));
        assertTrue("My compressed Files replaces this screen", opening.isFinishing());
    }

    // The all-files-access screen the activity asked for, for a result, with its toast.
    public static Intent settingsAsked(Activity activity) {
        // The toast is checked first, then the settings intent the activity started for a result.
        assertEquals("Grant Permissions to use app", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // The "package:" data URI scopes the settings page to this app.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        return settings;
    }

    @Test
    public void withoutAllFilesAccessTheSettingsScreenIsAskedAndItsResultReported() {
        allFilesAccess(false);
        OpeningActivity opening = launch(OpeningActivity.class);
        Intent settings = settingsAsked(opening);

        // Both results are RESULT_CANCELED, so the message follows the access state at return
        // time: "Permission Denied" while access is off and "Permission Granted" once it is on.
        shadowOf(opening).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        allFilesAccess(true);
        shadowOf(opening).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void belowAndroid11TheRuntimeResultDecides() {
        // Forces SDK_INT to 29 so the runtime-permission path runs. The finally block sets it back
        // to 35 so later tests see the level they expect.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            int[] denied = {-1, -1};
            OpeningActivity opening = launch(OpeningActivity.class);
            // Launching requests both storage permissions; index 1 of the request is the write
            // permission.
            assertEquals(STORAGE[1], shadowOf(opening).getLastRequestedPermission().requestedPermissions[1]);

            // 0 is PERMISSION_GRANTED. With both permissions granted, the screen neither closes
            // nor shows a dialog.
            opening.onRequestPermissionsResult(1, STORAGE, new int[]{0, 0});
            assertFalse(opening.isFinishing());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());

            shadowOf(opening.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
            shadowOf(opening.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], true);
            // -1 is PERMISSION_DENIED. A denial while a rationale can still be shown just finishes
            // the screen.
            opening.onRequestPermissionsResult(1, STORAGE, denied);
            assertTrue("denied with a rationale closes the screen", opening.isFinishing());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());

            // A new instance is needed because the first one has finished.
            OpeningActivity again = launch(OpeningActivity.class);
            shadowOf(again.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
            shadowOf(again.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], false);
            // Clearing earlier started activities makes the settings intent the next one read.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // With no rationale for either permission, the denial brings up the "Permissions
            // Required" dialog. Its positive button opens this app's details page in settings.
            again.onRequestPermissionsResult(1, STORAGE, denied);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Permissions Required", shadowOf(dialog).getTitle());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(100);
            Intent details = shadowOf(again).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
            assertEquals("package:" + again.getPackageName(), details.getDataString());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void zipFileMakerAsksTheSameWayWithItsOwnResultHandling() {
        allFilesAccess(false);
        MainActivity main = launch(MainActivity.class);
        Intent settings = settingsAsked(main);
        allFilesAccess(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());

        // A write-only denial with no rationale shows the dialog and keeps MainActivity open. Once
        // a rationale is set for the write permission, the same result finishes it.
        main.onRequestPermissionsResult(1, STORAGE, new int[]{0, -1});
        assertEquals("Permissions Required", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertFalse(main.isFinishing());
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], true);
        main.onRequestPermissionsResult(1, STORAGE, new int[]{0, -1});
        assertTrue(main.isFinishing());
    }
}
