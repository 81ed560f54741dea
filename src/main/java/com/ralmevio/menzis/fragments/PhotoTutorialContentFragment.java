/*
 * Inflates one tutorial slide, choosing its layout from the index that newInstance stores in the
 * arguments.
 */
package com.ralmevio.menzis.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import nl.menzis.android.declareren.R;

/**
 * The fragment that shows the content of each page/tutorial slide.
 *
 */

public class PhotoTutorialContentFragment extends BaseFragment {

    private static final String INDEX_KEY = "INDEX";


    public static PhotoTutorialContentFragment newInstance(int index) {

        Bundle args = new Bundle();
        args.putInt(INDEX_KEY, index);

        PhotoTutorialContentFragment fragment = new PhotoTutorialContentFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Missing arguments fall back to index 0, which is the first slide.
        int index = 0;
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt(INDEX_KEY);
        }

        // Index 0 and any unknown index both inflate the first layout. For example, index 5 logs
        // "invalid index" and then shows slide one.
        int layoutId = R.layout.fragment_photo_tutorial_content_1;
        switch (index) {
            case 0:
                layoutId = R.layout.fragment_photo_tutorial_content_1;
                break;
            case 1:
                layoutId = R.layout.fragment_photo_tutorial_content_2;
                break;
            default:
                Log.d(getTag(), "invalid index");
                break;
        }

        View view = inflater.inflate(layoutId, container, false);

        return view;
    }
}
