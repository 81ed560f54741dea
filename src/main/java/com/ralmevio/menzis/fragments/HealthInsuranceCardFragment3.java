/*
 * Shows the stored user's insurance card in a ViewPager, with one page and a tab per insured
 * person when there are several, or a single tab-less page otherwise. onViewCreated binds the
 * views, makes the activity's bottom button open the phone dialer, and then calls setupLayout.
 * setupLayout branches on orientation: landscape goes fullscreen, and portrait sets up the toolbar
 * and shows an info dialog the first time. Because the instance is retained across configuration
 * changes, setupPager builds the adapter only once and reattaches it to each new ViewPager. In
 * portrait, changing page shows or hides the bottom button according to whether the selected card
 * is flipped.
 */
package com.ralmevio.menzis.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.utils.AnalyticsTracker;
import com.ralmevio.menzis.utils.UserStorage;

import java.util.ArrayList;
import java.util.List;

import nl.menzis.android.declareren.R;

public class HealthInsuranceCardFragment3 extends BaseFragment {

    private User user;
    private ViewPager viewPager;
    private RelativeLayout switchContainer;
    private TabLayout tabLayout;

    private InsuredCardPagerAdapter pagerAdapter;

    private RelativeLayout bottomButtonLayout;

    /**
     * Reads the user from UserStorage on every call. The switch handles only landscape and
     * portrait, so any other orientation value leaves the pager without an adapter.
     */
    private void setupLayout(View root) {
        User user = UserStorage.getUser(getActivity());
        int orientation = getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                setupPager(user);
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT:
            {
                // The window flag is cleared explicitly so the status bar shows again if landscape
                // had set fullscreen on this window.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                final Toolbar toolbar = root.findViewById(R.id.frag_health_insurance_card_toolbar);
                toolbar.setTitle(R.string.title_health_insurance_card);
                ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                switchContainer = root.findViewById(R.id.frag_health_insurance_card_switch_compat_container);
                switchContainer.setVisibility(View.GONE);
                setupPager(user);

                showOfflinePopupOnce();
                break;
            }
        }
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static HealthInsuranceCardFragment3 newInstance() {
        return new HealthInsuranceCardFragment3();
    }

    private void showOfflineInfoDialog() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        InfoDialogFragment fragment = InfoDialogFragment.newInstance(InfoDialogFragment.InfoDialogType.HEALTH_INSURANCE_CARD);
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, at the cost of it not being restored.
        fragmentTransaction.add(fragment, "OFFLINE_CARD_DIALOG_INFO_FRAGMENT_TAG");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Fading out ends in INVISIBLE rather than GONE, so the button keeps its layout space.
     * Requires bottomButtonLayout to be non-null, which depends on the activity having that view.
     */
    public void animateBottomButton(boolean disappear) {
        if (disappear) {
            bottomButtonLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fading_out));
            bottomButtonLayout.setVisibility(View.INVISIBLE);
        } else {
            bottomButtonLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fading_in));
            bottomButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupPager(User user) {
        // Skipped on later calls, such as after a rotation, so the same page fragments and titles
        // are reused rather than added a second time.
        if (pagerAdapter == null) {
            pagerAdapter = new InsuredCardPagerAdapter(getChildFragmentManager());
            // An empty or one-element insured list falls to the else branch, which shows the
            // user's own card.
            if (user.getAllInsured().size() > 1) {
                for (User insured : user.getAllInsured()) {
                    pagerAdapter.addPage(HealthInsuranceCardFragment.newInstance(insured), insured.getAanschrijfNaam());
                    tabLayout.setVisibility(View.VISIBLE);
                }
            } else {
                //just show card without tabs
                pagerAdapter.addPage(HealthInsuranceCardFragment.newInstance(user), user.getAanschrijfNaam());
                tabLayout.setVisibility(View.GONE);
            }
        }

        viewPager.setAdapter(pagerAdapter);
        // Keeps every insured page alive, so a card's flipped state survives swiping; for example,
        // three insured give a limit of 3. ViewPager raises values below 1 to 1.
        viewPager.setOffscreenPageLimit(user.getAllInsured().size());

        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The bottom button is only toggled in portrait. getItem returns the stored
                // instance, so the cast relies on every page being a HealthInsuranceCardFragment,
                // and the view check skips pages not yet created.
                if (isPortrait()) {
                    HealthInsuranceCardFragment healthInsuranceCardFragment = (HealthInsuranceCardFragment) pagerAdapter.getItem(position);
                    if (healthInsuranceCardFragment.getView() != null && bottomButtonLayout != null) {
                        bottomButtonLayout.setVisibility(healthInsuranceCardFragment.isFlipped() ? View.VISIBLE : View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The flag lives in the preferences file named by AppConstants.authenticationTag. Once it is
     * true, the dialog is not shown again while those preferences keep it, and apply writes the
     * flag asynchronously.
     */
    private void showOfflinePopupOnce() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE);
        if (!sharedPreferences.getBoolean("OFFLINE_INFO_POPUP_SHOWN", false)) {
            showOfflineInfoDialog();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("OFFLINE_INFO_POPUP_SHOWN", true);
            editor.apply();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_health_insurance_card, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps pagerAdapter across rotation, which is the case the null
        // check in setupPager relies on.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.getInstance().logViewEvent(getActivity(), AnalyticsTracker.ViewEvent.view_health_insurance_card_offline);
        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);
        // Looked up in the activity's layout rather than this fragment's, so it may be null; the
        // click listener is only set when it exists.
        bottomButtonLayout = (RelativeLayout) getActivity().findViewById(R.id.bottom_alarm_button);
        if (bottomButtonLayout != null) {
            bottomButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+31200000000"));
                    startActivity(intent);
                }
            });
        }
        setupLayout(view);
        if (user != null) setupPager(user);
    }

    /**
     * addPage appends to fragments and titles together, so both lists stay the same length and
     * share indexes.
     */
    private class InsuredCardPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        private InsuredCardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        private void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns no titles in landscape, so the tabs carry no text there.
            return isPortrait() ? titles.get(position) : null;
        }
    }
}
