/*
 * Walks the app's screens in the order they open each other, starting from the launcher intent.
 * For each screen it builds the activity, draws its window into a PNG, then runs two seconds of
 * main-looper time so that any delayed navigation can start the next screen. It then follows the
 * started intent, and the loop ends at the first screen that starts nothing.
 */
package com.melrora.files.zipper.compressor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.android.providers.media.MediaProvider;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a device would: the host's providers, then the launcher activity and each
 * activity it opens, with a PNG of every screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Both providers are registered before any activity is built; MediaProvider gets the
        // "media" authority so that MediaStore queries from the screens reach it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        while (intent != null) {
            // The class comes from the intent's component; asSubclass throws ClassCastException if
            // that class is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume, and visible attaches the window so the decor
            // view is laid out with a size to draw.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
            save(activity, new File(screens, screen.getSimpleName() + ".png"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Only the first started intent is followed; a null here ends the walk.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    public static void save(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws
        // IllegalArgumentException when the width or height is 0, so the view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
