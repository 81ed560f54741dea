/*
 * Shows a two-page photo tutorial in a ViewPager with a linked tab indicator. onAttach takes the
 * host as a DeclarationView. onViewCreated binds the arrow and proceed button, installs the pager
 * adapter and reads the UserConfig from the arguments. onPageSelected shows the arrow on the first
 * page and the proceed button on the second. Tapping the arrow moves forward one page, and tapping
 * proceed records in shared preferences that the tutorial was seen, then hands the UserConfig to
 * the host's capturePhoto.
 */
package com.ralmevio.menzis.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.contracts.DeclarationView;
import com.ralmevio.menzis.models.entities.UserConfig;

import nl.menzis.android.declareren.R;

/**
 * The fragment that shows the photo tutorial to the user.
 *
 */

public class PhotoTutorialFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Bundle key that newInstance writes the UserConfig under and onViewCreated reads it back
     * from.
     */
    private static final String USERCONFIG_KEY = "USERCONFIG_KEY";

    /**
     * Stays null when the host is not a DeclarationView; onAttach only logs that case.
     */
    private DeclarationView photoTutorialListener;

    private ViewPager viewPager;
    private ImageView forwardArrowView;
    private TextView proceedButtonView;

    private UserConfig userConfig;

    public static PhotoTutorialFragment newInstance(UserConfig userConfig) {

        Bundle args = new Bundle();
        args.putParcelable(USERCONFIG_KEY, userConfig);

        PhotoTutorialFragment fragment = new PhotoTutorialFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The seen flag is saved even when userConfig is null, but capturePhoto is only called when it
     * is set. apply queues the write instead of blocking.
     */
    private void saveTutorialSeenAndProceed() {

        SharedPreferences userPreference = getContext().getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userPreference.edit();
        // The key is a literal here, so any code reading this flag must use exactly the same text.
        editor.putBoolean("PHOTO_TUTORIAL_SCREEN_ACCEPTED", true);
        editor.apply();

        if (userConfig != null) {
            photoTutorialListener.capturePhoto(userConfig);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DeclarationView) {
            photoTutorialListener = (DeclarationView) context;
        } else {
            Log.v("PhotoTutorialFragment", "Must implement listener");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forward_arrow_iv:
                // The arrow is visible only on page 0, so a tap normally moves from page 0 to page
                // 1.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            case R.id.proceed_button_tv:
                saveTutorialSeenAndProceed();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_tutorial, container, false);

        return view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //no op
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //no op
    }

    @Override
    public void onPageSelected(int position) {
        Log.v("PhotoTutorialFragment", "onPageSelected " + position);
        // Only the two positions that the adapter provides are handled. The arrow's and button's
        // state on the first page comes from the layout, because this method runs only when the
        // selection changes.
        switch (position) {
            case 0:
                forwardArrowView.setVisibility(View.VISIBLE);
                proceedButtonView.setVisibility(View.GONE);
                break;
            case 1:
                forwardArrowView.setVisibility(View.GONE);
                proceedButtonView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu must contain menu_info, because the result of findItem is used directly.
        menu.findItem(R.id.menu_info).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this call, onPrepareOptionsMenu is not invoked for this fragment and the info
        // item would stay visible.
        setHasOptionsMenu(true);

        // Setup listeners
        forwardArrowView = view.findViewById(R.id.forward_arrow_iv);
        forwardArrowView.setOnClickListener(this);

        proceedButtonView = view.findViewById(R.id.proceed_button_tv);
        proceedButtonView.setOnClickListener(this);

        // Setup ViewPager
        viewPager = view.findViewById(R.id.tutorial_viewpager);
        // The child fragment manager is used because the slide fragments are nested inside this
        // fragment.
        PhotoTutorialPagerAdapter pageAdapter = new PhotoTutorialPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(this);

        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        // Passing true makes the tab indicators rebuild whenever the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);

        //retrieve userConfig from arguments
        userConfig = getArguments().getParcelable(USERCONFIG_KEY);
    }

    /**
     * Creates slides by position through PhotoTutorialContentFragment.newInstance. Being a state
     * adapter, it may destroy off-screen pages and recreate them from the same factory.
     */
    private class PhotoTutorialPagerAdapter extends FragmentStatePagerAdapter {

        PhotoTutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Two pages, matching the two slide layouts and the two positions handled in
            // onPageSelected.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            return PhotoTutorialContentFragment.newInstance(position);
        }
    }
}
