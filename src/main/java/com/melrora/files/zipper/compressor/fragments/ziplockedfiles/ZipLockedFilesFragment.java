/*
 * Inflates the fragment_notifications layout as this fragment's whole view; the fragment holds no
 * state or behaviour of its own.
 */
package com.melrora.files.zipper.compressor.fragments.ziplockedfiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melrora.files.zipper.compressor.R;

public class ZipLockedFilesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // The container is passed only for layout parameters, and the fragment manager attaches
        // the view.
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        return root;
    }


}
