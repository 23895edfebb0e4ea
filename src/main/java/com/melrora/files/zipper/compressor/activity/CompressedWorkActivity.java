/*
 * Shows a banner ad above a fragment container and, on first creation only, places a
 * ZipFileFragment in it through a hand-built fragment transaction. When the activity is recreated
 * from saved state, the bundle is non-null and the fragment manager restores the fragment it
 * already had, so no second copy is added.
 */
package com.melrora.files.zipper.compressor.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.melrora.files.zipper.compressor.R;
import com.melrora.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;

public class CompressedWorkActivity extends AppCompatActivity {
    public AdView adView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_compressed_work);
        this.adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.fbbannerad)).addView(this.adView);
        this.adView.loadAd();
        if (bundle == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The transaction record is built directly on the manager instead of through
            // beginTransaction. Its factory and class loader are both checked before anything is
            // added, and if either is missing the activity fails with IllegalStateException.
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // Allow reordering, then create the fragment through the manager's factory and add it
            transaction.reorderingAllowed = true;
            FragmentFactory fragmentFactory = transaction.fragmentFactory;
            if (fragmentFactory == null) {
                throw new IllegalStateException("Creating a Fragment requires that this FragmentTransaction was built with FragmentManager.beginTransaction()");
            }
            ClassLoader classLoader = transaction.classLoader;
            if (classLoader == null) {
                throw new IllegalStateException("The FragmentManager must be attached to itshost to create a Fragment");
            }
            // Adds the new fragment into fragment_container_view with no tag, and commit() then commits
            // the transaction.
            transaction.doAddOp(R.id.fragment_container_view, fragmentFactory.instantiate(classLoader, ZipFileFragment.class.getName()), null, 1);
            // The transaction is queued here, so the fragment is attached when the manager next
            // runs its pending operations, not during this line.
            transaction.commit();
        }
    }
}
