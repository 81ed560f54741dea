/*
 * Shows the health insurance card screen: it loads the user, builds one card page per insured
 * person in a tabbed ViewPager, and lets the user keep the card available offline. onViewCreated
 * sets up the toolbar for the current orientation, recreates the loading dialog, and wires the
 * dial button and, in portrait, the offline switch. It then either builds the pager from the held
 * user or starts a load. The instance is retained across configuration changes, so user,
 * pagerAdapter and progressDialog survive rotation while the views are looked up again. The
 * offline switch opens confirmation dialogs that save or clear the stored user, and a one-time
 * info dialog is tracked in shared preferences.
 */
package com.ralmevio.menzis.fragments;

import android.app.ProgressDialog;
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
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.UserDataLoader;
import com.ralmevio.menzis.utils.AnalyticsTracker;
import com.ralmevio.menzis.utils.Dialogs;
import com.ralmevio.menzis.utils.LoadingDialogs;
import com.ralmevio.menzis.utils.ReviewPrompter;
import com.ralmevio.menzis.utils.UserStorage;

import java.util.ArrayList;
import java.util.List;

import nl.menzis.android.declareren.R;

public class HealthInsuranceCardFragment2 extends BaseFragment {

    /**
     * Held across rotation; set either through setUser or by the load callback. While it is null,
     * onViewCreated starts or resumes a load.
     */
    private User user;
    private ProgressDialog progressDialog;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Built once and kept with the retained instance, so after rotation the same pages are
     * reattached to the new ViewPager instead of being recreated.
     */
    private InsuredPagerAdapter pagerAdapter;
    private SwitchCompat offlineSwitch;
    /**
     * Kept in a field so the confirmation dialogs can detach it and reattach it around a
     * programmatic revert of the switch.
     */
    private CompoundButton.OnCheckedChangeListener offlineCheckedListener;
    private RelativeLayout bottomAlarmLayout;

    /**
     * When called before the view is created, onViewCreated skips the network load and builds the
     * pager directly from this user.
     */
    public void setUser(User user) {
        this.user = user;
    }

    //
    // LifeCycle
    //

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance is what lets onViewCreated see a still-showing progressDialog
        // from before a rotation and treat it as a load in progress.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_health_insurance_card, container, false);
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the fragment is finally destroyed is dismissed here, so it
        // does not outlive its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AnalyticsTracker.getInstance().logViewEvent(getActivity(), AnalyticsTracker.ViewEvent.view_health_insurance_card_default);

        setupToolbar(view);

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);

        // A dialog still showing from before rotation means a load is already running; it is
        // dismissed and replaced by one on the new activity.
        boolean loadingUser = progressDialog != null && progressDialog.isShowing();
        if (loadingUser) {
            progressDialog.dismiss();
        }
        // A fresh dialog is bound to the current activity, because the old one belonged to the
        // activity that existed before rotation.
        progressDialog = LoadingDialogs.createLoadingDialog(getActivity());

        bottomAlarmLayout = (RelativeLayout) view.findViewById(R.id.bottom_alarm_button);
        if (bottomAlarmLayout != null) {
            bottomAlarmLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the fixed number filled in; the user
                    // still has to start the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "+31000000000"));
                    startActivity(intent);
                }
            });
        }

        if (isPortrait()) {
            // Offline card switch, only available in portrait mode
            offlineSwitch = (SwitchCompat) view.findViewById(R.id.frag_health_insurance_card_switch_compat);
            // The initial state comes from the stored flag and is set before the listener is
            // attached, so it never opens a dialog.
            offlineSwitch.setChecked(UserStorage.isHealthCardOfflineAvailable(getActivity()));

            offlineCheckedListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each user toggle asks for confirmation; cancelling either dialog puts the
                    // switch back to its previous state.
                    if (isChecked) {

                        showSaveCardDialog();
                    } else {

                        showRemoveCardDialog();
                    }
                }
            };
            offlineSwitch.setOnCheckedChangeListener(offlineCheckedListener);
        }

        // There are three cases. A held user builds the pager at once. With no user and a load
        // already running, only the dialog is reshown, and the pending callback finishes the work.
        // With no user and no load, a new load starts.
        if (user == null) {
            if (loadingUser) {
                progressDialog.show();
            } else {
                loadUser();
            }
        } else {
            setupPager(user);
            showInfoPopupIfFirstTime();
        }
    }

    //
    // Data
    //

    private void loadUser() {

        // Shown before the request so the user cannot interact until the callback dismisses it.
        progressDialog.show();
        // The callback reads the fragment's fields when it runs, so a result arriving after a
        // rotation uses the progressDialog, viewPager and tabLayout assigned by the latest
        // onViewCreated.
        SessionManager.getInstance().getAppHelper().loadUser(getContext(), new UserDataLoader.UserDataCallback() {
            @Override
            public void onUserData(User userData) {

                user = userData;

                // The stored copy is refreshed only when offline storage is switched on, so the
                // offline card stays current without saving data the user did not ask to keep.
                if (UserStorage.isHealthCardOfflineAvailable(getActivity())) {

                    UserStorage.saveUser(getActivity(), userData);
                }

                progressDialog.dismiss();
                setupPager(userData);
                showInfoPopupIfFirstTime();
            }

            @Override
            public void onError(Exception e) {

                progressDialog.dismiss();

                // Retry calls loadUser again, which shows the loading dialog once more. Cancel
                // leaves the screen through the activity's back handling.
                Dialogs.createTwoButtonDialog(getContext(), getString(R.string.something_went_wrong), getString(R.string.retry), getString(R.string.cancel), new Dialogs.TwoButtonListener() {
                    @Override
                    public void onNegative() {
                        getActivity().onBackPressed();
                    }

                    @Override
                    public void onPositive() {
                        loadUser();
                    }
                }).show();
            }
        });
    }

    /**
     * Pages are added only on the first call; later calls, such as after a rotation, just attach
     * the kept adapter and tabs to the current views. With more than one insured person there is
     * one tab per person, titled with getAanschrijfNaam. With zero or one, there is a single page
     * built from the user itself and the tabs are hidden.
     */
    private void setupPager(User user) {
        if (pagerAdapter == null) {
            pagerAdapter = new InsuredPagerAdapter(getChildFragmentManager());

            if (user.getAllInsured().size() > 1) {
                for (User insuredUser : user.getAllInsured()) {

                    HealthInsuranceCardFragment fragment = HealthInsuranceCardFragment.newInstance(insuredUser);
                    pagerAdapter.addPage(fragment, insuredUser.getAanschrijfNaam());
                    // This runs on every loop pass, with the same effect as setting it once.
                    tabLayout.setVisibility(View.VISIBLE);
                }
            } else {

                pagerAdapter.addPage(HealthInsuranceCardFragment.newInstance(user), user.getAanschrijfNaam());
                tabLayout.setVisibility(View.GONE);
            }
        }

        viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the insured count keeps every page alive; for example, with three
        // insured people all three cards stay in memory, so onPageSelected can read each page's
        // flip state.
        viewPager.setOffscreenPageLimit(user.getAllInsured().size());
        tabLayout.setupWithViewPager(viewPager);

        // onPageSelected shows the alarm button only when the newly selected card is flipped. It
        // does nothing in landscape or when that page has no view yet.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (isPortrait()) {
                    // Every page added in setupPager is a HealthInsuranceCardFragment, so the cast
                    // matches what addPage received.
                    HealthInsuranceCardFragment frag = (HealthInsuranceCardFragment) pagerAdapter.getItem(position);
                    if (frag.getView() != null) {
                        bottomAlarmLayout.setVisibility(frag.isFlipped() ? View.VISIBLE : View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //
    // Show info on first visit
    //

    private void showInfoPopupIfFirstTime() {

        // The flag lives in the authentication preferences file, opened with mode 0 (private), so
        // the popup appears once until those preferences are cleared.
        SharedPreferences settings = getActivity().getSharedPreferences(AppConstants.authenticationTag, 0);
        boolean shown = settings.getBoolean("INFO_POPUP_SHOWN", false);
        if (!shown) {

            showInfoDialog();

            // The flag is written right after the dialog is requested, not when the dialog closes,
            // so leaving the screen early still counts as shown.
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("INFO_POPUP_SHOWN", true);
            editor.apply();
        }
    }

    /**
     * Pages and titles are kept in two parallel lists; index i of each belongs to the same insured
     * person.
     */
    private class InsuredPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        private InsuredPagerAdapter(FragmentManager fm) {
            super(fm);

            fragments = new ArrayList<>();
            titles = new ArrayList<>();
        }

        private void addPage(Fragment frag, String title) {

            fragments.add(frag);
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

            // Landscape returns no title, so the tabs show no text there.
            return isPortrait() ? titles.get(position) : null;
        }
    }

    public static HealthInsuranceCardFragment2 newInstance() {
        return new HealthInsuranceCardFragment2();
    }

    private void showRemoveCardDialog() {
        Dialogs.createTwoButtonDialog(getActivity(), getString(R.string.remove_health_card_dialog), getString(R.string.save_health_card_dialog_negative), getString(R.string.cancel), new Dialogs.TwoButtonListener() {
            @Override
            public void onNegative() {

                // The listener is detached so that setChecked(true) does not fire
                // showRemoveCardDialog again, then attached again for the next user toggle.
                offlineSwitch.setOnCheckedChangeListener(null);
                offlineSwitch.setChecked(true);
                offlineSwitch.setOnCheckedChangeListener(offlineCheckedListener);
            }

            @Override
            public void onPositive() {
                AnalyticsTracker.getInstance().logActionEvent(getActivity(), AnalyticsTracker.ActionEvent.action_health_card_offline_off);
                // Clearing the stored user removes the offline card.
                UserStorage.clearUser(getActivity());
            }
        }).show();
    }

    private void showSaveCardDialog() {
        Dialogs.createTwoButtonDialog(getActivity(), getString(R.string.save_health_card_dialog), getString(R.string.save_health_card_dialog_positive), getString(R.string.cancel), new Dialogs.TwoButtonListener() {
            @Override
            public void onNegative() {

                // This mirrors the revert in showRemoveCardDialog: the switch goes back to off
                // without reopening this dialog.
                offlineSwitch.setOnCheckedChangeListener(null);
                offlineSwitch.setChecked(false);
                offlineSwitch.setOnCheckedChangeListener(offlineCheckedListener);
            }

            @Override
            public void onPositive() {
                AnalyticsTracker.getInstance().logActionEvent(getActivity(), AnalyticsTracker.ActionEvent.action_health_card_offline_on);
                // Saves the user currently held by the fragment and records the success with
                // ReviewPrompter.
                UserStorage.saveUser(getActivity(), user);
                ReviewPrompter.markOfflineCardSuccess(getActivity());
            }
        }).show();
    }

    private void setupToolbar(View view){
        // Portrait leaves fullscreen and installs the layout's toolbar as the action bar with an
        // up arrow. Landscape goes fullscreen with no toolbar setup. Any other orientation value
        // changes nothing.
        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // Do Portrait stuff
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                Toolbar toolbar2 = (Toolbar) view.findViewById(R.id.frag_health_insurance_card_toolbar);
                toolbar2.setTitle(R.string.title_health_insurance_card);
                ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar2);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // Do Landscape stuff
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    private void showInfoDialog() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(InfoDialogFragment.InfoDialogType.HEALTH_INSURANCE_CARD);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(infoDialogFragment, "CARD_DIALOG_INFO_FRAGMENT_TAG");
        // commitAllowingStateLoss avoids an exception when this runs from the load callback after
        // the activity has saved its state; the dialog can then be dropped without being shown.
        ft.commitAllowingStateLoss();
    }

    private boolean isPortrait() {
        int orientation =  getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Starts a fade animation, then sets the final visibility at once, so the button stays in the
     * end state after the animation finishes.
     */
    public void animateBottomButton(boolean disappear) {

        if (disappear) {
            bottomAlarmLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fading_out));
            bottomAlarmLayout.setVisibility(View.INVISIBLE);
        } else {
            bottomAlarmLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fading_in));
            bottomAlarmLayout.setVisibility(View.VISIBLE);
        }
    }
}
