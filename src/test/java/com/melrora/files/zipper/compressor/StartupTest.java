/*
 * Tests the two start screens. The splash shows its loading indicator and, after a delay of more
 * than 1400 and at most 1600 ms, replaces itself with IbtadaActivity. Ibtada shows a native ad,
 * and its start button opens OpeningActivity, going through the interstitial when one is loaded.
 */
package com.melrora.files.zipper.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.InterstitialAd;
import com.melrora.files.zipper.compressor.activity.IbtadaActivity;
import com.melrora.files.zipper.compressor.activity.OpeningActivity;
import com.melrora.files.zipper.compressor.activity.SplashScreenActivity;

import org.junit.Test;

public class StartupTest extends AppTest {
    @Test
    public void splashShowsItsIndicatorThenOpensIbtada() {
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.avi).getVisibility());
        idle(1400);
        // Nothing has started at 1400 ms and the next screen has started by 1600 ms, which places
        // the splash delay between the two.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(200);
        assertEquals(IbtadaActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startGoesThroughTheLoadedInterstitialOrStraightOn() {
        IbtadaActivity ibtada = launch(IbtadaActivity.class);
        ViewGroup adContainer = ibtada.findViewById(R.id.native_ad_container);
        assertEquals(1, adContainer.getChildCount());
        assertTrue(ibtada.interstitialAd.isAdLoaded());
        InterstitialAd shown = ibtada.interstitialAd;
        ibtada.findViewById(R.id.button_start).performClick();
        // Showing the interstitial uses it up, and a new instance is loaded in its place for the
        // next click.
        assertFalse(shown.isAdLoaded());
        assertTrue("the next ad is loaded", ibtada.interstitialAd != shown && ibtada.interstitialAd.isAdLoaded());
        Intent next = shadowOf(ibtada).getNextStartedActivity();
        assertEquals(OpeningActivity.class.getName(), next.getComponent().getClassName());

        // An ad that never loaded, so the click must go straight to OpeningActivity.
        ibtada.interstitialAd = new InterstitialAd(ibtada, "unloaded");
        ibtada.findViewById(R.id.button_start).performClick();
        assertEquals(OpeningActivity.class.getName(), shadowOf(ibtada).getNextStartedActivity().getComponent().getClassName());
    }
}
