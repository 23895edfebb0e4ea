/*
 * Tests the image-compression flow from start to finish. The album screen groups MediaStore images
 * into folder tiles, a tile opens ImageDisplay, and an image there opens Resize_Image_Activity.
 * Its resize button writes a JPEG under ImageConverter/Compressed and moves on to
 * Compressed_File_Acitivity. The static helpers make inputs and read results: noisyImage writes a
 * seeded random PNG, bounds reads the size and MIME type without decoding pixels, and compress
 * drives the resize screen and returns the path it writes to. The last tests cover the
 * compressed-files grid, its full-size pager, share and delete, and the screen shown when nothing
 * is compressed.
 */
package com.melrora.files.zipper.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.melrora.files.zipper.compressor.activity.Compressed_File_Acitivity;
import com.melrora.files.zipper.compressor.activity.DisplayFullSizeImageActivity;
import com.melrora.files.zipper.compressor.activity.Resize_Image_Activity;
import com.melrora.files.zipper.compressor.albumDirectory.AlbumActivity;
import com.melrora.files.zipper.compressor.albumDirectory.ImageDisplay;

import com.android.providers.media.MediaProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;

public class ImageCompressorTest extends AppTest {
    /**
     * Writes a width-by-height PNG of random opaque pixels. The fixed seed 7 gives the same bytes
     * on every run, and colour noise compresses poorly, so the output size depends strongly on the
     * quality chosen.
     */
    public static File noisyImage(String path, int width, int height) throws Exception {
        Random random = new Random(7);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // OR-ing 0xFF000000 sets the alpha byte to fully opaque, and nextInt(0xFFFFFF) fills
            // the RGB bits with a value from 0 up to but not including 0xFFFFFF.
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        File file = storage(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so this file is an exact copy of
            // the pixel array.
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Reads only the header. With inJustDecodeBounds set, decodeStream allocates no bitmap but
     * fills outWidth, outHeight and outMimeType, which are the fields the tests assert on.
     */
    public static BitmapFactory.Options bounds(File file) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        return options;
    }

    // Compresses the image at the quality picked and returns the written file.
    public static File compress(Resize_Image_Activity resize, int quality) throws Exception {
        resize.qualitySpinner.setSelection(quality);
        resize.resizeButton.performClick();
        // Lets 2100 ms of queued main-thread work run, so the work that follows the click has
        // finished before the file is read.
        idle(2100);
        // The output keeps the input's file name, so the expected path is built from imagePath.
        return storage("ImageConverter/Compressed/" + new File(resize.imagePath).getName());
    }

    @Test
    public void anAlbumImageIsCompressedWithinTheSizeLimit() throws Exception {
        // Three images in two folders: one.jpg and two.jpg share DCIM/Camera and three.png sits in
        // Pictures/Shots, so two folder tiles are expected.
        image("DCIM/Camera/one.jpg", 1280, 960);
        image("DCIM/Camera/two.jpg", 100, 80);
        image("Pictures/Shots/three.png", 50, 50);
        AlbumActivity album = launch(AlbumActivity.class);
        ViewGroup folders = album.findViewById(R.id.folderRecycler);
        assertEquals(2, folders.getChildCount());
        // A tile's label is the image count in brackets followed by the folder name.
        View camera = withText(folders, "(2) Camera");
        assertNotNull(((ImageView) camera.findViewById(R.id.folderPic)).getDrawable());
        camera.findViewById(R.id.folderPic).performClick();
        // Opening a folder replaces the album screen instead of stacking on it.
        assertTrue(album.isFinishing());

        ImageDisplay display = (ImageDisplay) follow(album);
        assertEquals(2, display.images.size());
        Cursor rows = display.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, "_data like ? ", new String[]{"%/DCIM/Camera/%"}, null);
        // The last row of the same query is expected first, so ImageDisplay lists the provider's
        // rows in reverse order.
        rows.moveToLast();
        assertEquals("the last row comes first", rows.getString(0), display.images.get(0).path);
        rows.close();
        // Finds the index of one.jpg whichever order the two images end up in, and clicks that
        // recycler row.
        int one = display.images.get(0).path.endsWith("one.jpg") ? 0 : 1;
        ((ViewGroup) display.findViewById(R.id.recycler)).getChildAt(one).performClick();

        Resize_Image_Activity resize = (Resize_Image_Activity) follow(display);
        assertNotNull(resize.previewImage.getDrawable());
        // The quality spinner starts at 75.
        assertEquals("75", resize.qualitySpinner.getSelectedItem());
        File compressed = compress(resize, 75);
        // The 1280x960 image comes out at 640x480, half on each side, while the 300-pixel-wide
        // image in the next test keeps its width.
        assertEquals(640, bounds(compressed).outWidth);
        assertEquals(480, bounds(compressed).outHeight);
        assertEquals("image/jpeg", bounds(compressed).outMimeType);
        // A successful compression opens the compressed-files screen and finishes the resize
        // screen.
        assertEquals(Compressed_File_Acitivity.class.getName(), shadowOf(resize).getNextStartedActivity().getComponent().getClassName());
        assertTrue(resize.isFinishing());
    }

    @Test
    public void theQualityPickedDecidesTheSizeAndSmallImagesKeepTheirs() throws Exception {
        File noisy = noisyImage("noisy.png", 300, 200);
        Resize_Image_Activity resize = launch(Resize_Image_Activity.class, "send", noisy.getPath());
        // The first screen finishes after its success, so a fresh resize screen is launched for
        // the second run at quality 0.
        long best = compress(resize, 100).length();
        File worst = compress(launch(Resize_Image_Activity.class, "send", noisy.getPath()), 0);
        // Quality 0 must be more than three times smaller than quality 100. For example, if best
        // is 90,000 bytes, worst must stay below 30,000.
        assertTrue(worst.length() * 3 < best);
        assertEquals(300, bounds(worst).outWidth);
    }

    @Test
    public void aFailedWriteIsReportedAndTheScreenStays() throws Exception {
        File noisy = noisyImage("noisy.png", 30, 20);
        // A plain file where the Compressed folder should be stops that folder from being created,
        // so the write fails.
        write("ImageConverter/Compressed", "a file where the folder goes");
        Resize_Image_Activity resize = launch(Resize_Image_Activity.class, "send", noisy.getPath());
        compress(resize, 75);
        assertEquals("File Compression Failed", ShadowToast.getTextOfLatestToast());
        // On failure no screen is started, the resize screen stays open, and its progress dialog
        // has been dismissed.
        assertNull(shadowOf(resize).getNextStartedActivity());
        assertFalse(resize.isFinishing());
        assertFalse(resize.progressDialog.isShowing());
    }

    // MediaStore rows as a device may give them: an image at the storage root without a bucket name.
    public static class RootImageProvider extends MediaProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Puts the four values of each row by position into whatever projection the app asks
            // for. The uri, selection, arguments and order are ignored, so every query returns
            // these same two rows.
            MatrixCursor rows = new MatrixCursor(projection);
            // The null third value is the missing bucket name of the image at the storage root.
            rows.addRow(new Object[]{storage("top.jpg").getPath(), "top.jpg", null, 1});
            rows.addRow(new Object[]{storage("DCIM/Camera/one.jpg").getPath(), "one.jpg", "Camera", 2});
            return rows;
        }
    }

    @Test
    public void anImageWithoutItsBucketNameKeepsTheFoldersAfterIt() {
        // Registers the fake provider under the "media" authority, so MediaStore queries go to it.
        Robolectric.setupContentProvider(RootImageProvider.class, "media");
        ViewGroup folders = launch(AlbumActivity.class).findViewById(R.id.folderRecycler);
        // The bucketless row must not stop the rows after it: two tiles appear, and the Camera
        // tile still counts its single image.
        assertEquals(2, folders.getChildCount());
        assertNotNull(withText(folders, "(1) Camera"));
    }

    public static int pageWidth(ViewPager pager) {
        // The test images differ in width, so a drawable's intrinsic width tells which image the
        // pager is showing.
        return ((ImageView) pager.findViewById(R.id.full_image)).getDrawable().getIntrinsicWidth();
    }

    @Test
    public void compressedImagesShowInAGridThatOpensThePagerAndOffersShareAndDelete() throws Exception {
        // a.jpg holds PNG bytes under a .jpg name; each image has its own width so that pages can
        // be told apart.
        File first = noisyImage("ImageConverter/Compressed/a.jpg", 200, 100);
        noisyImage("ImageConverter/Compressed/b.jpg", 60, 60);
        noisyImage("ImageConverter/Compressed/c.jpg", 70, 70);
        noisyImage("ImageConverter/Compressed/d.jpg", 80, 80);
        Compressed_File_Acitivity screen = launch(Compressed_File_Acitivity.class);
        ViewGroup grid = screen.findViewById(R.id.CompressedFile_RCV);
        // The grid fills asynchronously, so the test waits until it is visible and holds all four
        // items.
        waitFor(() -> grid.getVisibility() == View.VISIBLE && grid.getChildCount() == 4);
        // Items 0 and 2 share a row and item 3 starts a lower one, so the grid has three columns.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(0).getTop());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_select_to_compress).getVisibility());
        View a = withText(grid, "a.jpg");
        // The size label is the length in whole kilobytes by integer division: a 5000-byte file
        // shows "4 kb".
        assertNotNull(withText((ViewGroup) a, first.length() / 1024 + " kb"));

        grid.getChildAt(1).performClick();
        Intent opened = shadowOf(screen).peekNextStartedActivity();
        assertEquals(DisplayFullSizeImageActivity.class.getName(), opened.getComponent().getClassName());
        DisplayFullSizeImageActivity pager = (DisplayFullSizeImageActivity) follow(screen);
        ViewPager viewPager = pager.findViewById(R.id.viewpagerss);
        // Grid position 1 and fileItems index 1 are the same image, so the pager opens at the
        // tapped item.
        assertEquals("the tapped image shows", bounds(new File(pager.fileItems.get(1).path)).outWidth, pageWidth(viewPager));
        long now = SystemClock.uptimeMillis();
        // A drag from x=300 to x=20 within 50 ms is a leftward fling, which turns to the next
        // page, fileItems index 2.
        viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0));
        viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 100, 0));
        assertEquals(bounds(new File(pager.fileItems.get(2).path)).outWidth, pageWidth(viewPager));

        // A long press opens an action dialog: its positive button shares the file and, further
        // down, its negative button deletes it.
        a.findViewById(R.id.rcv_ImageView).performLongClick();
        AlertDialog action = ShadowAlertDialog.getLatestAlertDialog();
        action.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent, which carries the JPEG type and a file URI
        // for a.jpg.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertEquals(Uri.fromFile(first), share.getParcelableExtra(Intent.EXTRA_STREAM));
        a.findViewById(R.id.rcv_ImageView).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        // Deleting a.jpg leaves three items in the grid.
        assertEquals(3, grid.getChildCount());
    }

    @Test
    public void withNothingCompressedTheStatusAndSelectButtonShow() throws Exception {
        Compressed_File_Acitivity screen = launch(Compressed_File_Acitivity.class);
        View select = screen.findViewById(R.id.btn_select_to_compress);
        // With an empty folder the select button appears once loading ends; at that point the
        // status text shows and the progress bar is gone.
        waitFor(() -> select.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.CompressedFile_Progressbar).getVisibility());
        select.performClick();
        assertEquals(AlbumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The select button opens the album screen and finishes this one.
        assertTrue(screen.isFinishing());
    }
}
