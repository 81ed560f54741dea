/*
 * Inflates one of three tour page layouts, chosen by the INDEX argument set in newInstance.
 */
package com.ralmevio.menzis.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import nl.menzis.android.declareren.R;

public class TourPageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        int resource;
        int index;

        // No arguments counts as page 0.
        Bundle arguments = getArguments();
        if(arguments != null){
            index = arguments.getInt("INDEX");
        }
        else{
            index = 0;
        }
        // Indexes 0, 1 and 2 map to the three layouts. Any other value falls back to the first
        // layout and logs; for example, index 3 shows fragment_tour_1.
        switch (index){
            case 0:
                resource = R.layout.fragment_tour_1;
                break;
            case 1:
                resource = R.layout.fragment_tour_2;
                break;
            case 2:
                resource = R.layout.fragment_tour_3;
                break;
            default:
                resource = R.layout.fragment_tour_1;
                Log.d(getTag(), "invalid index");
        }

        return inflater.inflate(resource, container, false);

    }

    /**
     * The value stored under INDEX is the page index that onCreateView reads back. Arguments
     * survive recreation of the fragment, unlike a constructor parameter.
     */
    public static TourPageFragment newInstance(int resource) {
        TourPageFragment f = new TourPageFragment();
        Bundle args = new Bundle();
        args.putInt("INDEX", resource);
        f.setArguments(args);
        return f;
    }
}
