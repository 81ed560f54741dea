/*
 * Runs a three-page tour in a ViewPager whose pages are TourPageFragment instances created by
 * TourPagerAdapter from the page index. onViewCreated wires the pager, the tab strip and the three
 * controls. onPageSelected then switches which controls are visible: skip and arrow on the first
 * two pages, proceed on the last one.
 */
package com.ralmevio.menzis.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralmevio.menzis.contracts.StateListener;

import nl.menzis.android.declareren.R;

/**
 * Three-page onboarding. Skip and proceed both end the tour through StateListener.onTourFinished, and the
 * arrow moves one page forward.
 */
public class TourFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Null when the host is not a StateListener. onClick calls it for both skip and proceed.
     */
    private StateListener tourListener;
    private ViewPager viewPager;
    private ImageView forwardArrow;
    private TextView proceedButton;
    private TextView skipButton;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tour, container, false);

        return root;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.photos_viewpager);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        TourPagerAdapter tourPagerAdapter = new TourPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(tourPagerAdapter);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        // autoRefresh true keeps the tabs in step if the adapter's content changes.
        tabLayout.setupWithViewPager(viewPager, true);
        skipButton = (TextView) view.findViewById(R.id.skip_button);
        skipButton.setOnClickListener(this);
        proceedButton = (TextView) view.findViewById(R.id.proceed_button);
        proceedButton.setOnClickListener(this);
        forwardArrow = (ImageView) view.findViewById(R.id.forward_arrow);
        forwardArrow.setOnClickListener(this);

        viewPager.addOnPageChangeListener(this);
        // Sets the page-0 state by hand, because onPageSelected is not called for the page shown
        // first.
        skipButton.setVisibility(View.VISIBLE);
        proceedButton.setVisibility(View.GONE);
        forwardArrow.setVisibility(View.VISIBLE);

    }

    //*******************************************************************
    // EVENT HANDLING
    //*******************************************************************

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip_button:
                tourListener.onTourFinished();
                break;
            case R.id.proceed_button:
                tourListener.onTourFinished();
                break;
            case R.id.forward_arrow:
                // Moves one page forward. The arrow is hidden on the last page (index 2), and
                // ViewPager clamps any index past the end.
                viewPager.setCurrentItem(viewPager.getCurrentItem()+1);

        }
    }

    /**
     * Required by OnPageChangeListener; no action is needed here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        Log.v(TourFragment.class.getSimpleName(), "POS " + String.valueOf(position));
        // Positions must match getCount() of 3. Any other position leaves the visibility
        // unchanged.
        switch (position) {
            case 0:
            case 1:
                skipButton.setVisibility(View.VISIBLE);
                forwardArrow.setVisibility(View.VISIBLE);
                proceedButton.setVisibility(View.GONE);
                break;
            case 2:
                skipButton.setVisibility(View.GONE);
                forwardArrow.setVisibility(View.GONE);
                proceedButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //*******************************************************************
    // INITIALIZATION
    //*******************************************************************

    public static TourFragment newInstance() {
        // The bundle is empty; the tour reads no arguments.
        Bundle bundle = new Bundle();
        TourFragment fragment = new TourFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    //*******************************************************************
    // LIFECYCLE METHODS
    //*******************************************************************

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without a StateListener host, only a log line is written and tourListener stays null.
        if (context instanceof StateListener) {
            tourListener = (StateListener) context;
        } else {
            Log.v(TourFragment.class.getSimpleName(), "Must implement listener");
        }
    }

//*******************************************************************
// PRIVATE CLASSES AND ADAPTERS
//*******************************************************************

    private class TourPagerAdapter extends FragmentStatePagerAdapter {

        TourPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }


        @Override
        public int getCount() {
            // Three pages. This count must match the cases in onPageSelected and the layouts in
            // TourPageFragment.
            return 3;
        }


        @Override
        public Fragment getItem(int position) {
            // Creates a fresh page fragment for each request. FragmentStatePagerAdapter can
            // destroy and recreate pages, and the index kept in the page's arguments lets it
            // inflate the same layout again.
            return TourPageFragment.newInstance(position);
        }


    }


}
