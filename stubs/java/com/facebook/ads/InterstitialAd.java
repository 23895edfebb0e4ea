// Stand-in for the Audience Network ad SDK's InterstitialAd: no network, loads at once and shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private LoadAdConfig config;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        this.config = config;
        loaded = true;
        if (config != null && config.listener != null) {
            config.listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Reports display and dismissal back to back, with nothing on screen, where the SDK shows a
     * full-screen ad.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (config != null && config.listener instanceof InterstitialAdListener) {
            InterstitialAdListener l = (InterstitialAdListener) config.listener;
            l.onInterstitialDisplayed(this);
            l.onInterstitialDismissed(this);
        }
        return true;
    }
}
