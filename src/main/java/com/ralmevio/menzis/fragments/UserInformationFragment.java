/*
 * Shows personal and policy details in two tabs after loading them one after the other.
 * onViewCreated creates a progress dialog and calls loadUser. Its success stores the user and
 * starts loadPolicyDetail, whose success stores the detail, builds the tabs and hides the dialog.
 * A failure in either step shows a retry/cancel dialog, and retry starts again from loadUser. Edit
 * requests from the personal tab go to the host's AdapterBinder.
 */
package com.ralmevio.menzis.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralmevio.menzis.adapters.EditUserInfoHolder;
import com.ralmevio.menzis.contracts.AdapterBinder;
import com.ralmevio.menzis.managers.PolicyDetailLoader;
import com.ralmevio.menzis.models.entities.PolicyDetail;
import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.UserDataLoader;
import com.ralmevio.menzis.utils.Dialogs;
import com.ralmevio.menzis.utils.LoadingDialogs;
import com.ralmevio.menzis.utils.TabPagerAdapter;

import nl.menzis.android.declareren.R;

public class UserInformationFragment extends BaseFragment implements PersonalInformationFragment.EditRequestListener {
    private User user;
    private PolicyDetail policyDetail;
    /**
     * Shared by both load steps. It is shown in loadUser and dismissed on the final success, in
     * showError or in onDestroy.
     */
    private ProgressDialog progressDialog;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AdapterBinder listener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_information, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressDialog = LoadingDialogs.createLoadingDialog(getActivity());
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        loadUser();
    }

    @Override
    public void onDestroy() {
        // Dismisses a dialog that is still showing so it does not outlive the fragment.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void showError(Exception e) {
        // Dismissed before the isAdded check, so the spinner goes away even if the fragment is
        // already detached.
        progressDialog.dismiss();
        if (!isAdded()) {
            return;
        }
        Dialog newDialog = Dialogs.createTwoButtonDialog(getActivity(), getString(R.string.something_went_wrong), getString(R.string.retry), getString(R.string.cancel), new Dialogs.TwoButtonListener() {
            @Override
            public void onPositive() {
                // Retry reruns both steps, because loadUser leads into loadPolicyDetail.
                loadUser();
            }

            @Override
            public void onNegative() {
                // Cancel leaves the screen through the activity's back handling.
                getActivity().onBackPressed();
            }
        });
        newDialog.show();
    }

    private void loadPolicyDetail() {
        new PolicyDetailLoader().load(getActivity(), new PolicyDetailLoader.PolicyDetailCallback() {
            @Override
            public void onError(Exception e) {
                showError(e);
            }

            @Override
            public void onSuccess(PolicyDetail policyDetail) {
                // Skips tab setup once the fragment is no longer added, because getString and
                // getChildFragmentManager need an attached fragment.
                if (!isAdded()) {
                    return;
                }
                setPolicyDetail(policyDetail);
                // setupTabs needs the policy detail stored just above and the user stored by
                // loadUser.
                setupTabs();
                progressDialog.dismiss();
            }
        });
    }

    private void loadUser() {
        // Shown on every call, including retries.
        progressDialog.show();
        SessionManager.getInstance().getAppHelper().loadUser(getActivity(), new UserDataLoader.UserDataCallback() {
            @Override
            public void onError(Exception e) {
                showError(e);
            }

            @Override
            public void onUserData(User user) {
                if (!isAdded()) {
                    return;
                }
                setUser(user);
                // The policy request starts only after the user has arrived, so setupTabs has both
                // values.
                loadPolicyDetail();
            }
        });
    }

    public void setPolicyDetail(PolicyDetail policyDetail) {
        this.policyDetail = policyDetail;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static UserInformationFragment newInstance() {
        Bundle bundle = new Bundle();
        UserInformationFragment fragment = new UserInformationFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void setupTabs() {
        // The personal tab reports edit requests back to this fragment through onEditRequested.
        PersonalInformationFragment personalFragment = PersonalInformationFragment.newInstance(user);
        personalFragment.setEditRequestListener(this);

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addPage(personalFragment, getString(R.string.personal));
        adapter.addPage(PolicyInformationFragment.newInstance(user, policyDetail), getString(R.string.policy_information));

        // A new adapter is built on each call, so a later successful retry replaces the earlier
        // tabs.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onEditRequested(EditUserInfoHolder editHolder) {
        // Passes the edit holder from the personal tab on to the host activity's AdapterBinder.
        listener.setAdapter(editHolder);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without an AdapterBinder host, only a log line is written and listener stays null.
        if (context instanceof AdapterBinder) {
            listener = (AdapterBinder) context;
        } else {
            Log.v(UserInformationFragment.class.getSimpleName(), "Must implement listener");
        }

    }
}
