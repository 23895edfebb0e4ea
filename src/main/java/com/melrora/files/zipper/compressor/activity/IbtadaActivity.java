/*
 * Start screen that loads a native ad and an interstitial ad, then sends the user to
 * OpeningActivity when the start button is pressed. If the interstitial is ready at that moment,
 * it is shown instead, and OpeningActivity opens only when the user dismisses it; at that point a
 * fresh interstitial is requested. loadInterstitialAd runs in onCreate before the click listener
 * is attached, so interstitialAd is already set when a click arrives.
 */
package com.melrora.files.zipper.compressor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.zipper.tasks.FacebookAdListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.melrora.files.zipper.compressor.R;

public class IbtadaActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public Button startButton;

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ibtada);

        // The native ad's load events go to a FacebookAdListener built with this activity.
        nativeAd = new NativeAd(this,getString(R.string.fb_native));
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(new FacebookAdListener(this))
                        .build());

        this.loadInterstitialAd();
        this.startButton = findViewById(R.id.button_start);
        this.startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // isAdLoaded is false while the ad is still loading or after a failed load, so a
                // slow or failed ad never stops the button from navigating.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(getApplicationContext(), OpeningActivity.class));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadInterstitialAd() {
        // Each call replaces interstitialAd with a new instance and starts loading it. The empty
        // callbacks mean a load error is ignored, and the button then falls back to direct
        // navigation.
        this.interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.fb_intersticial));
        InterstitialAdListener listener = new InterstitialAdListener() {
            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad ad) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onInterstitialDismissed(Ad ad) {
                // Preload the next interstitial before moving on
                IbtadaActivity.this.loadInterstitialAd();
                IbtadaActivity.this.startActivity(new Intent(IbtadaActivity.this.getApplicationContext(), OpeningActivity.class));
            }


        };
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }


}
