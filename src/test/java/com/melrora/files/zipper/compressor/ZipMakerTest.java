/*
 * Robolectric UI tests for the zip maker, using helpers inherited from AppTest such as launch,
 * idle, waitFor, withText, image and write. They walk the bottom navigation, which runs through
 * the stub NavController and NavHostFragment, and open a category from the home tiles. They also
 * select image rows and zip them under a typed name, check that zipping with no name and no
 * selection reports a failure, and browse phone storage folder by folder. Each test seeds its
 * files before it launches the activity it drives.
 */
package com.melrora.files.zipper.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melrora.files.zipper.compressor.activity.DisplayAllFilesActivity;
import com.melrora.files.zipper.compressor.activity.MainActivity;
import com.melrora.files.zipper.compressor.activity.MyCompressedFiles;
import com.melrora.files.zipper.compressor.fragments.home.HomeFragment;
import com.melrora.files.zipper.compressor.fragments.ziplockedfiles.ZipLockedFilesFragment;
import com.melrora.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;

public class ZipMakerTest extends AppTest {
    /**
     * Idles first because the stub NavHostFragment shows each destination with a fragment
     * transaction commit, which runs later on the main looper. It then finds the host in the
     * activity's manager and the shown fragment in the host's child manager. Both lookups use
     * nav_host_fragment because the host's container view takes the host's own id.
     */
    public static Fragment shown(MainActivity main) {
        idle(100);
        return main.getFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    public void bottomNavigationSwitchesScreensAndTitle() {
        MainActivity main = launch(MainActivity.class);
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals("Zip File Maker", main.getTitle().toString());
        ViewGroup navigation = main.findViewById(R.id.nav_view);
        // A tap on the second child should move to the Zip Files destination; shown() then idles
        // so that the replacing commit has run.
        navigation.getChildAt(1).performClick();
        assertTrue(shown(main) instanceof ZipFileFragment);
        assertEquals("Zip Files", main.getTitle().toString());
        navigation.getChildAt(2).performClick();
        Fragment locked = shown(main);
        assertTrue(locked instanceof ZipLockedFilesFragment);
        assertTrue(locked.getView().isShown());
        // The checked menu item must match the screen now shown, not just the child that was
        // tapped.
        assertTrue(((com.google.android.material.bottomnavigation.BottomNavigationView) navigation).getMenu()
                .findItem(R.id.navigation_notifications).isChecked());
    }

    @Test
    public void aCategoryTileOpensItsFilesAfterTheInterstitial() {
        MainActivity main = launch(MainActivity.class);
        ViewGroup tiles = (ViewGroup) shown(main).getView();
        // The home fragment's root view holds exactly four children, the category tiles.
        assertEquals(4, tiles.getChildCount());
        withText(tiles, "Audio").performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue of started
        // activities, so each launch is read only once.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DisplayAllFilesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Audio", opened.getStringExtra("category"));
    }

    @Test
    public void selectedFilesOfACategoryAreZippedUnderTheGivenName() throws Exception {
        // Three images in two folders plus one text file: the Images listing must search both
        // folders and leave out notes.txt, which gives the three rows awaited below.
        image("Pictures/a.jpg", 40, 30);
        image("Pictures/b.png", 40, 30);
        image("DCIM/c.jpg", 40, 30);
        write("notes.txt", "not an image");
        DisplayAllFilesActivity files = launch(DisplayAllFilesActivity.class, "category", "Images", "loc", "");
        ViewGroup list = files.findViewById(R.id.all_files_RecyclerView);
        waitFor(() -> list.getChildCount() == 3);
        assertNotNull(((ImageView) withText(list, "b.png").findViewById(R.id.img)).getDrawable());
        View a = withText(list, "a.jpg");
        // Selection trace: a.jpg and c.jpg are tapped once each and b.png twice, so b.png is
        // selected and then cleared, and the zip should hold only a.jpg and c.jpg.
        a.performClick();
        withText(list, "c.jpg").performClick();
        withText(list, "b.png").performClick();
        withText(list, "b.png").performClick();
        // A selected row turns light gray, and a row whose selection is cleared goes back to
        // white.
        assertEquals(Color.LTGRAY, ((ColorDrawable) a.getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) withText(list, "b.png").getBackground()).getColor());

        files.findViewById(R.id.bottom_sheet_button).performClick();
        c.c.a.a.a_2 nameDialog = (c.c.a.a.a_2) ShadowDialog.getLatestDialog();
        // The typed name becomes the archive's file name, picked.zip, which is read below.
        nameDialog.input.setText("picked");
        nameDialog.d.performClick();
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it with getNextStartedActivity.
        waitFor(() -> shadowOf(files).peekNextStartedActivity() != null);
        assertEquals(MyCompressedFiles.class.getName(), shadowOf(files).getNextStartedActivity().getComponent().getClassName());
        Set<String> names = new TreeSet<>();
        // The archive is written under FileCompressor in the app's external files dir;
        // try-with-resources closes the zip4j ZipFile once its headers are read.
        try (ZipFile zip = new ZipFile(new File(files.getExternalFilesDir("FileCompressor"), "picked.zip"))) {
            for (FileHeader header : zip.getFileHeaders()) {
                names.add(header.getFileName());
            }
        }
        // Entries are stored under their bare file names, with no Pictures or DCIM prefix.
        assertEquals(Set.of("a.jpg", "c.jpg"), names);
    }

    @Test
    public void zippingNothingShowsZipFailed() throws Exception {
        write("Docs/report.pdf", "pdf");
        DisplayAllFilesActivity files = launch(DisplayAllFilesActivity.class, "category", "Documents", "loc", "");
        ViewGroup list = files.findViewById(R.id.all_files_RecyclerView);
        waitFor(() -> list.getChildCount() == 1);
        // No row is selected and no name is typed before the dialog's d is clicked.
        files.findViewById(R.id.bottom_sheet_button).performClick();
        ((c.c.a.a.a_2) ShadowDialog.getLatestDialog()).d.performClick();
        // withText gives null until a view with that text exists, so this waits for the failure
        // message in the newest dialog's view.
        waitFor(() -> withText((ViewGroup) latestDialogView(), "Zip Failed") != null);
        assertNull(shadowOf(files).peekNextStartedActivity());
        // No archive called .zip may be left behind when zipping fails.
        assertFalse(new File(files.getExternalFilesDir("FileCompressor"), ".zip").exists());
    }

    @Test
    public void phoneStorageListsAFolderAndOpensFoldersOnTap() throws Exception {
        write("Docs/readme.txt", "hello");
        image("photo.jpg", 20, 20);
        DisplayAllFilesActivity storage = launch(DisplayAllFilesActivity.class, "category", "Internal Storage", "loc", "");
        ViewGroup list = storage.findViewById(R.id.all_files_RecyclerView);
        // The bottom sheet is gone, not just invisible, in storage mode.
        assertEquals(View.GONE, storage.findViewById(R.id.bottom_sheet_layout).getVisibility());
        assertNotNull(((ImageView) withText(list, "photo.jpg").findViewById(R.id.img)).getDrawable());
        withText(list, "photo.jpg").performClick();
        // selectedPath is a public field of the activity that holds the path of the last tapped
        // entry.
        assertTrue(storage.selectedPath.endsWith("photo.jpg"));
        assertNotNull(withText(list, "Docs"));
        withText(list, "Docs").performClick();
        // Opening Docs replaces the list with that folder's contents; readme.txt is its only file,
        // so one row remains.
        assertEquals(1, list.getChildCount());
        assertNotNull(withText(list, "readme.txt"));
        withText(list, "readme.txt").performClick();
        assertNotNull("a file tap only records it", withText(list, "readme.txt"));
        // The recorded path includes its folder, as in Docs/readme.txt.
        assertTrue(storage.selectedPath.endsWith("Docs/readme.txt"));
    }
}
