/*
 * Tests the archive screens end to end on Robolectric storage. Archives are built with Commons
 * Compress or copied from a fixture, rar7z_Activity is launched for one extension, rows are tapped
 * or long-pressed, and the tests wait for the resulting dialogs and check the files extracted
 * under Extractor/Extract. The AllFiles tests write files straight into that folder and check
 * which rows appear, size labels, folder navigation, the view intent and how a reused row holder
 * is rebound.
 */
package com.melrora.files.zipper.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melrora.files.zipper.compressor.extractedFilesModule.AllFiles;
import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

import app.zipper.ui.FileListAdapter;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ArchiveExtractorTest extends AppTest {
    /**
     * Arguments come as name, text pairs; a name such as "dir/b.txt" becomes a nested entry, which
     * extraction turns into a subfolder.
     */
    public static File sevenZip(String path, String... namesAndTexts) throws Exception {
        File file = storage(path);
        try (SevenZOutputFile out = new SevenZOutputFile(file)) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                SevenZArchiveEntry entry = new SevenZArchiveEntry();
                entry.setName(namesAndTexts[i]);
                out.putArchiveEntry(entry);
                out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeArchiveEntry();
            }
        }
        return file;
    }

    public static rar7z_Activity extractor(String extension, int archives) throws Exception {
        // The title extra becomes the screen title, e.g. ".7z Files".
        rar7z_Activity screen = launch(rar7z_Activity.class, "EXT", extension, "Title", extension + " Files");
        ViewGroup list = screen.findViewById(R.id.rar_recycler);
        // Rows appear only after the background scan, so the expected count is the readiness
        // signal.
        waitFor(() -> list.getChildCount() == archives);
        return screen;
    }

    // Taps the archive's row and waits for the dialog that reports the extraction.
    public static AlertDialog extract(rar7z_Activity screen, int row) throws Exception {
        // Cleared so an earlier dialog cannot satisfy the wait below.
        ShadowAlertDialog.reset();
        ((ViewGroup) screen.findViewById(R.id.rar_recycler)).getChildAt(row).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void sevenZipArchiveExtractsAndOpensInAllFiles() throws Exception {
        // Placed in a subfolder to show the scan descends below the storage root.
        File archive = sevenZip("Archives/pack.7z", "a.txt", "alpha", "dir/b.txt", "beta");
        rar7z_Activity screen = extractor(".7z", 1);
        assertEquals(".7z Files", screen.getTitle().toString());
        // The row shows the archive's absolute path.
        assertNotNull(withText(screen.findViewById(R.id.rar_recycler), archive.getAbsolutePath()));
        AlertDialog result = extract(screen, 0);
        assertEquals("Extracted Successfully", shadowOf(result).getTitle().toString());
        // Output goes to a folder named after the archive plus "-ext": pack.7z to pack.7z-ext.
        assertEquals("alpha", read(storage("Extractor/Extract/pack.7z-ext/a.txt")));
        assertEquals("beta", read(storage("Extractor/Extract/pack.7z-ext/dir/b.txt")));
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the Open click's work run before the started activity is followed.
        idle(100);
        AllFiles allFiles = (AllFiles) follow(screen);
        assertNotNull(withText(allFiles.findViewById(R.id.all_files_RecyclerView), "pack.7z-ext"));
    }

    @Test
    public void anExtractedArchiveIsReplacedOrExtractedUnderANewName() throws Exception {
        sevenZip("pack.7z", "a.txt", "alpha");
        rar7z_Activity screen = extractor(".7z", 1);
        extract(screen, 0);
        File first = storage("Extractor/Extract/pack.7z-ext/a.txt");
        // Deleted so that its return shows the archive was extracted again.
        first.delete();

        AlertDialog already = extract(screen, 0);
        // A second tap on an extracted archive asks first instead of extracting.
        assertEquals("Already Extracted", shadowOf(already).getTitle().toString());
        // The negative button extracts over the existing folder, which brings a.txt back.
        already.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(first::exists);

        extract(screen, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Dialog rename = ShadowDialog.getLatestDialog();
        // The rename field is prefilled with the archive's name.
        EditText name = rename.findViewById(R.id.speed);
        assertEquals("pack.7z", name.getText().toString());
        // Confirming a name that already exists shows a toast and leaves the dialog open; "copy"
        // then extracts into copy-ext.
        rename.findViewById(R.id.btn_okay).performClick();
        assertEquals("This File Name Already Exist", ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        name.setText("copy");
        rename.findViewById(R.id.btn_okay).performClick();
        File copy = storage("Extractor/Extract/copy-ext/a.txt");
        waitFor(copy::exists);
        assertEquals("alpha", read(copy));
    }

    @Test
    public void rarArchiveExtractsItsFilesAndABrokenOneIsReportedFailed() throws Exception {
        try (InputStream fixture = getClass().getResourceAsStream("/fixtures/sample.rar")) {
            Files.copy(fixture, storage("a/sample.rar").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Plain text with a .rar name: listed by its extension, but its extraction fails.
        write("b/broken.rar", "not a rar archive");
        rar7z_Activity screen = extractor(".rar", 2);
        // listFiles order is not fixed, so the row of sample.rar is found by name; 1 - sample is
        // then the other of the two rows.
        int sample = screen.archiveItems.get(0).name.equals("sample.rar") ? 0 : 1;
        assertEquals("Extracted Successfully", shadowOf(extract(screen, sample)).getTitle().toString());
        assertEquals("hello from rar\n", read(storage("Extractor/Extract/sample.rar-ext/notes.txt")));
        assertEquals("# readme\nsecond file\n", read(storage("Extractor/Extract/sample.rar-ext/docs/readme.md")));
        assertEquals("Extraction Failed", shadowOf(extract(screen, 1 - sample)).getTitle().toString());
    }

    @Test
    public void aLongPressDeletesTheArchiveAndTheListReloads() throws Exception {
        File keep = sevenZip("keep.7z", "k.txt", "k");
        File gone = sevenZip("gone.7z", "g.txt", "g");
        rar7z_Activity screen = extractor(".7z", 2);
        ViewGroup list = screen.findViewById(R.id.rar_recycler);
        // withText returns the whole row, which carries the long-press listener.
        withText(list, "gone.7z").performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list reloads after the delete, leaving one row.
        waitFor(() -> list.getChildCount() == 1);
        assertFalse(gone.exists());
        assertTrue(keep.exists());
        assertNotNull(withText(list, "keep.7z"));
    }

    @Test
    public void withNoArchivesTheDialogClosesTheScreen() throws Exception {
        rar7z_Activity screen = launch(rar7z_Activity.class, "EXT", ".rar", "Title", "WinRar Files");
        // With no .rar files the only dialog is "No Files Found".
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Files Found", shadowOf(none).getTitle().toString());
        none.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // OK finishes the screen rather than leaving an empty list.
        assertTrue(screen.isFinishing());
    }

    // A sparse file of the given length in the extracted-files folder.
    public static void sized(String name, long length) throws Exception {
        // setLength sets the size without writing data, so the 1 GiB case stays cheap; storage
        // makes the parent folders.
        try (RandomAccessFile file = new RandomAccessFile(storage("Extractor/Extract/" + name), "rw")) {
            file.setLength(length);
        }
    }

    @Test
    public void allFilesShowsTypedEntriesDescendsOpensFilesAndGoesBackUp() throws Exception {
        write("Extractor/Extract/pack-ext/inner.txt", "x".repeat(2048));
        write("Extractor/Extract/report.pdf", "x".repeat(512));
        write("Extractor/Extract/REPORT.PDF", "upper case is not matched");
        write("Extractor/Extract/data.xyz", "unknown type");
        sized("almost.pdf", (1 << 20) - 1);
        sized("mega.pdf", 1 << 20);
        sized("giga.pdf", 1L << 30);
        AllFiles allFiles = launch(AllFiles.class);
        ViewGroup list = allFiles.findViewById(R.id.all_files_RecyclerView);
        // Of the seven entries written, REPORT.PDF and data.xyz are not listed, which leaves five
        // rows.
        assertEquals(5, list.getChildCount());
        // Sizes print with two decimals over 1024: 512 bytes is "0.50 Kb"; 1048575 bytes is
        // 1023.999 Kb, printed "1024.00 Kb" yet still in Kb, because Mb starts only at 1048576
        // bytes; 1 << 30 bytes gives "1.00 Gb".
        assertNotNull(withText(withText(list, "report.pdf").findViewById(R.id.itemsDetails), "0.50 Kb"));
        assertNotNull(withText(withText(list, "almost.pdf").findViewById(R.id.itemsDetails), "1024.00 Kb"));
        assertNotNull(withText(withText(list, "mega.pdf").findViewById(R.id.itemsDetails), "1.00 Mb"));
        assertNotNull(withText(withText(list, "giga.pdf").findViewById(R.id.itemsDetails), "1.00 Gb"));

        // Clicking a row's details area opens it: a folder replaces the list with its contents.
        withText(list, "pack-ext").findViewById(R.id.itemsDetails).performClick();
        assertEquals(1, list.getChildCount());
        withText(list, "inner.txt").findViewById(R.id.itemsDetails).performClick();
        // A file goes to an ACTION_VIEW intent typed from its extension, text/plain for .txt.
        Intent viewer = shadowOf(allFiles).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("text/plain", viewer.getType());
        assertTrue(viewer.getData().getPath().endsWith("pack-ext/inner.txt"));

        // Two backs leave the top folder shown with its five rows and the screen open; a third
        // back finishes it.
        allFiles.onBackPressed();
        allFiles.onBackPressed();
        assertEquals(5, list.getChildCount());
        assertFalse(allFiles.isFinishing());
        allFiles.onBackPressed();
        assertTrue(allFiles.isFinishing());
    }

    // Binds the holder to the row of that name, as a list reusing its holders does.
    public static void bind(AllFiles allFiles, FileListAdapter.FileViewHolder holder, String name) {
        // Binds once for each matching index; names are unique in these tests, so each call binds
        // one row.
        for (int i = 0; i < allFiles.fileItems.size(); i++) {
            if (allFiles.fileItems.get(i).name.equals(name)) {
                allFiles.fileAdapter.onBindViewHolder(holder, i);
            }
        }
    }

    @Test
    public void aReusedRowShowsItsOwnBadgeAndSizeAndATapWithoutAPositionIsIgnored() throws Exception {
        write("Extractor/Extract/clip.mp4", "a video");
        write("Extractor/Extract/folder/inner.txt", "x");
        write("Extractor/Extract/notes.txt", "x".repeat(1024));
        AllFiles allFiles = launch(AllFiles.class);
        // Created but never bound, so it has no adapter position.
        FileListAdapter.FileViewHolder holder = allFiles.fileAdapter.onCreateViewHolder(allFiles.recyclerView, 0);
        // A tap without a position starts nothing.
        holder.detailsLayout.performClick();
        assertNull(shadowOf(allFiles).getNextStartedActivity());

        // The same holder is rebound across types: a video shows the play badge, a folder hides
        // both badge and size, and a file shows its size again, 1024 bytes as "1.00 Kb".
        bind(allFiles, holder, "clip.mp4");
        assertEquals(View.VISIBLE, holder.playIcon.getVisibility());
        bind(allFiles, holder, "folder");
        assertEquals(View.GONE, holder.playIcon.getVisibility());
        assertEquals(View.GONE, holder.sizeView.getVisibility());
        bind(allFiles, holder, "notes.txt");
        assertEquals(View.VISIBLE, holder.sizeView.getVisibility());
        assertEquals("1.00 Kb", holder.sizeView.getText().toString());
    }
}
