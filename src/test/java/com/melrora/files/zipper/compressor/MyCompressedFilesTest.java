/*
 * Tests the archive list built from the app's external FileCompressor directory, sorted by
 * last-modified time with the newest first. Each row's options menu offers Rename, which opens a
 * dialog with a text input. The test first enters a name already taken, which must leave both
 * files and keep the dialog open. It then enters a new name with a trailing space, which becomes
 * "archive 2021.zip". Back routes to the home screen.
 */
package com.melrora.files.zipper.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupMenu;
import android.widget.TextView;
import android.view.ViewGroup;

import com.melrora.files.zipper.compressor.activity.MyCompressedFiles;
import com.melrora.files.zipper.compressor.activity.OpeningActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;

public class MyCompressedFilesTest extends AppTest {
    @Test
    public void listsNewestFirstRenamesThroughTheMenuAndBackOpensTheHome() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir("FileCompressor");
        File old = new File(folder, "old.zip");
        File recent = new File(folder, "recent.zip");
        old.createNewFile();
        recent.createNewFile();
        // Setting explicit timestamps fixes the order; files created in the same instant could
        // otherwise have equal times.
        old.setLastModified(1_000_000L);
        recent.setLastModified(2_000_000L);
        MyCompressedFiles screen = launch(MyCompressedFiles.class);
        ViewGroup list = screen.findViewById(R.id.idCourseRV);
        assertEquals("recent.zip", ((TextView) list.getChildAt(0).findViewById(R.id.tvFileName)).getText().toString());
        assertEquals("old.zip", ((TextView) list.getChildAt(1).findViewById(R.id.tvFileName)).getText().toString());

        // Row 1 is old.zip, so the rename acts on the older archive.
        list.getChildAt(1).findViewById(R.id.tvOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Rename", popup.getMenu().getItem(0).getTitle().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        c.c.a.a.a_2 dialog = (c.c.a.a.a_2) ShadowDialog.getLatestDialog();
        assertEquals("old", dialog.b());
        dialog.input.setText("recent");
        dialog.d.performClick();
        assertTrue("a taken name leaves both archives", old.exists() && dialog.isShowing());
        // The trailing space is trimmed and ".zip" appended, so the file becomes "archive
        // 2021.zip".
        dialog.input.setText("archive 2021 ");
        dialog.d.performClick();
        assertFalse(old.exists());
        assertTrue(new File(folder, "archive 2021.zip").exists());

        // Back starts OpeningActivity and finishes the list screen instead of returning to
        // whatever was below it.
        screen.onBackPressed();
        assertEquals(OpeningActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
