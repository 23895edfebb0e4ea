/*
 * Full-screen image pager: reads a list of FileItems and a start index from the launching intent,
 * wraps them in an ImagePagerAdapter on a ViewPager, and moves to that index, with a banner ad
 * above.
 */
package com.melrora.files.zipper.compressor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.zipper.adapters.ImagePagerAdapter;
import app.zipper.files.compressor.common.model.FileItem;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.melrora.files.zipper.compressor.R;

import java.util.ArrayList;

public class DisplayFullSizeImageActivity extends AppCompatActivity {
    public int position;
    public ArrayList<FileItem> fileItems;

    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_display_full_size_image);
        AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.fbbannerad)).addView(adView);
        adView.loadAd();

        this.viewPager = findViewById(R.id.viewpagerss);
        Intent intent = getIntent();
        // Expects a parcelable FileItem list under "image" and the index to open at under "pos".
        this.fileItems = intent.getParcelableArrayListExtra("image");
        // A missing "pos" defaults to 0, the first page. setCurrentItem comes after setAdapter so
        // that the pager has pages to move to.
        this.position = intent.getIntExtra("pos", 0);
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, this.fileItems);
        this.viewPager.setAdapter(imagePagerAdapter);
        this.viewPager.setCurrentItem(this.position);
    }
}
