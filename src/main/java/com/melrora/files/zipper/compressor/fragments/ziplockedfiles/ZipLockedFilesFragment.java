package com.melrora.files.zipper.compressor.fragments.ziplockedfiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.m.b.m;

import com.melrora.files.zipper.compressor.R;

/**
 * Only inflates the fragment_notifications layout; it has no state or behaviour of its own.
 */
public class ZipLockedFilesFragment extends m {

    @Override
    public View L(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        return root;
    }


}
