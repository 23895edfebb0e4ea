/*
 * Base for Robolectric tests of the app. Before each test it registers the host's providers, adds
 * the external storage folder and grants all-files access; helpers then create files there, launch
 * or follow activities with intent extras, pump the main looper while background work finishes,
 * and find views by the text they show.
 */
package com.melrora.files.zipper.compressor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as the device would (the host's providers registered, storage access granted) and
 * gives the tests files under external storage and the screens the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void registerHost() {
        // Registered in each test because every Robolectric test starts with a fresh application.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Makes the storage root a known external folder for the code under test.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        allFilesAccess(true);
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app-op for this app's uid and package: MODE_ALLOWED when
     * granted, otherwise MODE_ERRORED, which reads as denied.
     */
    public static void allFilesAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    public static <T extends Activity> T launch(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come in key, value pairs: ("EXT", ".7z") becomes the string extra EXT=".7z"; an
        // odd count throws ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() runs create, start, postCreate and resume; visible() attaches the window so
        // lists lay out their rows.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    // Opens the activity that the given one started, as the device would.
    public static Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // followed once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        // The target class comes from the intent's component, so the intent must be explicit.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().visible().get();
    }

    // Lets background work and the main looper's delays run until the condition holds.
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A real-time deadline of 20 seconds; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each pass advances the simulated clock by 100 ms, so a 500 ms Handler post runs
            // after five passes, then sleeps 10 ms of real time so background threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static File storage(String path) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Only the parent folders are made; the file itself is created by the caller's write.
        file.getParentFile().mkdirs();
        return file;
    }

    public static File write(String path, String text) throws IOException {
        File file = storage(path);
        // Replaces any earlier content of the file.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    public static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static File image(String path, int width, int height) throws IOException {
        File file = storage(path);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG for ".png" paths, JPEG at quality 90 otherwise; PNG ignores the quality.
            bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    // The first view under root that shows the text (a list's row when root is the list).
    public static View withText(ViewGroup root, String text) {
        // Returns the direct child of root that shows the text itself or anywhere below it,
        // searching depth first in child order; null if none does.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())
                    || child instanceof ViewGroup && withText((ViewGroup) child, text) != null) {
                return child;
            }
        }
        return null;
    }

    public static View latestDialogView() {
        // The decor view of the most recent dialog of any kind, for searching with withText.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
