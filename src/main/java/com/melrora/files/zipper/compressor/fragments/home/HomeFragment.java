/*
 * Builds the home grid of four categories in a two-column RecyclerView and starts loading an
 * interstitial as soon as the view is created. When the ad is dismissed, its listener loads a
 * fresh one and opens DisplayAllFilesActivity for the category at selectedPosition, with an empty
 * "loc".
 */
package com.melrora.files.zipper.compressor.fragments.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.filedata.IconLabel;
import app.zipper.adapters.CategoryAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.melrora.files.zipper.compressor.R;
import com.melrora.files.zipper.compressor.activity.DisplayAllFilesActivity;

import java.util.ArrayList;

/**
 * Start screen of the zip maker: a grid of file categories. A tap opens the files of that
 * category, after the interstitial when one is loaded.
 */
public class HomeFragment extends Fragment implements CategoryAdapter.CategoryClickListener {
    /**
     * Order matters: selectedPosition indexes this list, and each title is sent as the "category"
     * extra, so it must match a case in DisplayAllFilesActivity.inCategory.
     */
    public ArrayList<IconLabel> categories;
    public int selectedPosition;
    public InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        categories = new ArrayList<>();
        addCategory("Images", R.drawable.ic_compress);
        addCategory("Videos", R.drawable.videoicon);
        addCategory("Audio", R.drawable.mp3icon);
        addCategory("Documents", R.drawable.pdfimageicon);
        // The layout's root must itself be the RecyclerView, or this cast throws
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) root;
        // Two columns lay the four categories out as a 2 by 2 grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(new CategoryAdapter(getContext(), categories, this));
        loadInterstitialAd();
        return root;
    }

    public void addCategory(String title, int icon) {
        IconLabel category = new IconLabel();
        category.title = title;
        // Uses getContext(), so it must run while the fragment is attached, as it does from
        // onCreateView.
        category.icon = getContext().getDrawable(icon);
        categories.add(category);
    }

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getContext(), getString(R.string.fb_intersticial));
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

            // Opens the category that was tapped before the ad showed.
            public void onInterstitialDismissed(Ad ad) {
                // Starts loading a new ad before opening the category screen, so a fresh one is on
                // its way when the user comes back.
                loadInterstitialAd();
                Intent intent = new Intent(getActivity(), DisplayAllFilesActivity.class);
                intent.putExtra("category", categories.get(selectedPosition).title);
                intent.putExtra("loc", "");
                startActivity(intent);
            }
        };
        // The listener is attached through the load config, so the callbacks above belong to this
        // ad instance only.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }
}
