/*
 * Tests the zip-extraction screen. Its scan lists archives on storage and leaves out encrypted
 * ones. Tapping an archive dims the list and opens a choice dialog: extract beside the archive,
 * pick a location, or cancel. Extracting beside the archive writes into an "Extracted Files"
 * folder next to it. Picking a location hands the archive path to DisplayAllFilesActivity, whose
 * bottom-sheet button extracts into the folder tapped. The 7z and rar buttons and a scan that
 * outlives its screen are covered as well.
 */
package com.melrora.files.zipper.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.melrora.files.zipper.compressor.activity.CompressedWorkActivity;
import com.melrora.files.zipper.compressor.activity.DisplayAllFilesActivity;
import com.melrora.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;
import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class ZipExtractTest extends AppTest {
    /**
     * Set by zipList and read by the location test to check the path handed to the picker.
     */
    public File archive;

    // An archive to list and a password-protected one the list leaves out, then the zip screen.
    public ViewGroup zipList(Activity[] host) throws Exception {
        archive = storage("Download/archive.zip");
        try (ZipFile zip = new ZipFile(archive)) {
            zip.addFile(write("hello.txt", "hello"));
        }
        // AES-encrypted entries under the password "pw" make secret.zip an archive the scan must
        // skip.
        ZipParameters locked = new ZipParameters();
        locked.setEncryptFiles(true);
        locked.setEncryptionMethod(EncryptionMethod.AES);
        try (ZipFile zip = new ZipFile(storage("Download/secret.zip"), "pw".toCharArray())) {
            zip.addFile(write("secret.txt", "secret"), locked);
        }
        host[0] = launch(CompressedWorkActivity.class);
        // Lets queued work start before waiting for the asynchronous scan to fill the list.
        idle(100);
        ViewGroup list = host[0].findViewById(R.id.zipfiles_RecyclerView);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("only the unencrypted archive is listed", 1, list.getChildCount());
        assertNotNull(withText(list, "archive.zip"));
        return list;
    }

    @Test
    public void extractAtFileLocationUnzipsBesideTheArchive() throws Exception {
        Activity[] host = new Activity[1];
        ViewGroup list = zipList(host);
        list.getChildAt(0).performClick();
        // While the choice dialog is open, the list is dimmed to alpha 0.1.
        assertEquals(0.1f, list.getAlpha(), 0f);
        c.c.a.a.a_2 choice = (c.c.a.a.a_2) ShadowDialog.getLatestDialog();
        assertEquals("Extract At File location", choice.d.getText().toString());
        choice.d.performClick();
        File extracted = storage("Download/Extracted Files/hello.txt");
        // The list's alpha returning to 1 marks the end of extraction, so the test waits for that
        // as well as for the file.
        waitFor(() -> extracted.exists() && list.getAlpha() == 1f);
        assertEquals("hello", read(extracted));
        // A dialog reports the success.
        assertNotNull(withText((ViewGroup) latestDialogView(), "Successfully UnZipped"));

        list.getChildAt(0).performClick();
        ((c.c.a.a.a_2) ShadowDialog.getLatestDialog()).f.performClick();
        assertEquals("Cancel restores the list", 1f, list.getAlpha(), 0f);

        // The 7z and rar buttons both open rar7z_Activity, told apart only by the EXT extra.
        host[0].findViewById(R.id.btn7zExtract).performClick();
        Intent sevenZip = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(rar7z_Activity.class.getName(), sevenZip.getComponent().getClassName());
        assertEquals(".7z", sevenZip.getStringExtra("EXT"));
        host[0].findViewById(R.id.btnRarExtract).performClick();
        assertEquals(".rar", shadowOf(host[0]).getNextStartedActivity().getStringExtra("EXT"));
    }

    @Test
    public void selectLocationThenExtractHereUnzipsIntoTheFolderShown() throws Exception {
        // Creating a file inside Target makes the folder exist, so it shows in the picker's list.
        storage("Target/keep.txt").createNewFile();
        Activity[] host = new Activity[1];
        ViewGroup list = zipList(host);
        list.getChildAt(0).performClick();
        ((c.c.a.a.a_2) ShadowDialog.getLatestDialog()).e.performClick();
        DisplayAllFilesActivity picker = (DisplayAllFilesActivity) follow(host[0]);
        assertEquals(archive.getAbsolutePath(), picker.loc);
        // The bottom sheet shows because the picker was opened with an archive to extract.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.bottom_sheet_layout).getVisibility());
        ViewGroup folders = picker.findViewById(R.id.all_files_RecyclerView);
        withText(folders, "Target").performClick();
        picker.findViewById(R.id.bottom_sheet_button).performClick();
        File extracted = storage("Target/hello.txt");
        waitFor(() -> picker.recyclerView.getAlpha() == 1f);
        assertEquals("hello", read(extracted));
        assertFalse("the success dialog stays until OK", picker.isFinishing());
        View ok = latestDialogView();
        // Each pass narrows to the view holding the text "OK" until the match is no longer a
        // ViewGroup, so the click lands on the button itself.
        while (ok instanceof ViewGroup) {
            ok = withText((ViewGroup) ok, "OK");
        }
        ok.performClick();
        // Only pressing OK finishes the picker.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void leavingTheScreenEndsAScanStillRunning() throws Exception {
        write("Download/archive.zip", "not read before the scan ends");
        ActivityController<CompressedWorkActivity> host = Robolectric.buildActivity(CompressedWorkActivity.class).setup();
        ZipFileFragment fragment = (ZipFileFragment) host.get().getFragmentManager().findFragmentById(R.id.fragment_container_view);
        // The executor drops the Runnable it is given, so doInBackground never runs and the task
        // stays unfinished while the test runs the scan itself.
        fragment.scanTask = fragment.new ScanTask();
        fragment.scanTask.executeOnExecutor(task -> { });
        // The whole lifecycle is torn down while the task still counts as running.
        host.pause().stop().destroy();
        // The background thread goes on with the scan after the screen has gone.
        fragment.findZipFiles(Environment.getExternalStorageDirectory());
        // Even with an archive on storage, a scan after the screen is destroyed must add nothing
        // to zipItems.
        assertTrue(fragment.zipItems.isEmpty());
    }
}
