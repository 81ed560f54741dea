/*
 * Shows the splash layout and nothing more; the empty public constructor lets the fragment manager
 * recreate it.
 */
package com.ralmevio.menzis.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import nl.menzis.android.declareren.R;

public class SplashFragment extends Fragment {
    public SplashFragment() {}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);

    }
}
