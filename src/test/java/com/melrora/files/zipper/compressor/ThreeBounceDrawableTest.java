/*
 * Tests the three-dot loading drawable. It checks the layout of the dots drawn at full scale, then
 * runs main-looper frames until the animation changes a dot's scale, and checks that frames stop
 * changing the scales after stop.
 */
package com.melrora.files.zipper.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import spinkit.bounce.ThreeBounceDrawable;

@RunWith(RobolectricTestRunner.class)
public class ThreeBounceDrawableTest {
    @Test
    public void drawsThreeDotsInItsBoundsAndAnimatesThemUntilStopped() {
        ThreeBounceDrawable dots = new ThreeBounceDrawable();
        dots.setBounds(0, 0, 68, 68);
        Bitmap bitmap = Bitmap.createBitmap(68, 68, Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(bitmap));
        // The values fit 68 pixels as three 20-pixel dots with two 4-pixel gaps: the centres fall
        // at x 10, 34 and 58 on the middle row, y 34.
        for (int x : new int[]{10, 34, 58}) {
            assertEquals(Color.WHITE, bitmap.getPixel(x, 34));
        }
        // x 22 falls in the first gap, and 0 is a fully transparent pixel, the untouched
        // background of the new bitmap.
        assertEquals("the 4px gap between dots", 0, bitmap.getPixel(22, 34));

        assertFalse("not running before its first start", dots.isRunning());
        dots.start();
        // The looper's frames run one at a time until the first dot has shrunk.
        for (int frame = 0; frame < 100 && dots.scales[0] == 1f; frame++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(dots.scales[0] < 1f);
        assertTrue(dots.isRunning());
        dots.stop();
        assertFalse(dots.isRunning());
        // The scale at the moment of stopping must stay exactly the same through a second of idle
        // frames.
        float stoppedAt = dots.scales[0];
        AppTest.idle(1000);
        assertEquals("no frame moves a stopped dot", stoppedAt, dots.scales[0], 0f);
    }
}
