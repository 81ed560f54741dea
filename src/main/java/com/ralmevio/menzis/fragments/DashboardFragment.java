/*
 * Presents the dashboard: eight tiles that each forward to one method of the host's
 * ActionListener, plus a log-out menu item that goes to the host's DashboardLogOutListener.
 * onAttach requires the host to implement both interfaces and throws otherwise. onViewCreated
 * finds the tiles and wires them to onClick. onClick locks after the first tap so that one tap
 * leads to one navigation, and onResume lifts the lock and may show a review prompt.
 */
package com.ralmevio.menzis.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralmevio.menzis.contracts.ActionListener;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.utils.ReviewPrompter;

import nl.menzis.android.declareren.R;

public class DashboardFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout newDeclarationTile;
    private LinearLayout declarationsOverviewTile;
    private LinearLayout personalInformationTile;
    private LinearLayout insuranceCardTile;
    private LinearLayout policyTile;
    private LinearLayout contactTile;
    private LinearLayout ownRiskTile;
    private LinearLayout faqTile;

    /**
     * Set in onAttach. Log-out menu selections are sent here.
     */
    private DashboardLogOutListener logOutListener;

    private ActionListener listener;

    /**
     * True from the first tile tap until the next onResume. It blocks repeated taps that would
     * start several navigations.
     */
    private boolean clickLocked = false;


    /**
     * Must run after onViewCreated has looked up the tiles, or these calls hit null fields.
     */
    private void setTileClickListeners() {
        newDeclarationTile.setOnClickListener(this);
        declarationsOverviewTile.setOnClickListener(this);
        contactTile.setOnClickListener(this);
        ownRiskTile.setOnClickListener(this);
        faqTile.setOnClickListener(this);
        insuranceCardTile.setOnClickListener(this);
        policyTile.setOnClickListener(this);
        personalInformationTile.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both interfaces. The ClassCastException stops the attach instead
        // of letting a later tile tap fail.
        if (context instanceof ActionListener) {
            listener = (ActionListener) context;
        } else {
            throw new ClassCastException("Must implement DashboardScreenHandler");
        }
        if (context instanceof DashboardLogOutListener) {
            logOutListener = (DashboardLogOutListener) context;
        } else {
            throw new ClassCastException("Must implement DashboardFragment.Listener");
        }
    }

    @Override
    public void onClick(View v) {
        //ignore further taps until the fragment is resumed again
        if (clickLocked) {
            return;
        }
        // Any tap, even on an id not handled below, keeps the lock set until onResume.
        clickLocked = true;
        switch (v.getId()) {
            case R.id.linear_layout_new_declaration_tile:
                // The reset runs before onDelete, so the host already sees the session's
                // declaration reset.
                SessionManager.getInstance().resetDeclaration();
                listener.onDelete();
                break;
            case R.id.linear_layout_declarations_overview_tile:
                listener.onEdit();
                break;
            case R.id.linear_layout_personal_information_tile:
                listener.onPersonalInformation();
                break;
            case R.id.linear_layout_health_insurance_card_tile:
                listener.onCancel();
                break;
            case R.id.linear_layout_own_risk_tile:
                listener.onHide();
                break;
            case R.id.linear_layout_policy_tile:
                listener.onView();
                break;
            case R.id.linear_layout_contact_and_help_tile:
                listener.onMore();
                break;
            case R.id.linear_layout_faq_tile:
                listener.onUpdate();
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Inflates only when log_out is not already in the menu, so a repeated call on the same
        // menu does not add the items twice.
        if (menu.findItem(R.id.log_out) == null) {
            inflater.inflate(R.menu.dashboard_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);

        return root;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // A handled log-out still falls through to super, and its result is returned.
        if (itemId == R.id.log_out) {
            if (logOutListener != null) {
                logOutListener.onLogOut();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        Log.e("xx", "onresume fragment");
        super.onResume();
        ReviewPrompter.maybeShowReview(getActivity());
        // Allows tile taps again once the dashboard is back in the foreground.
        clickLocked = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.title_dashboard));
        // Needed for onCreateOptionsMenu to be called, which adds the log-out item.
        setHasOptionsMenu(true);

        newDeclarationTile = (LinearLayout) view.findViewById(R.id.linear_layout_new_declaration_tile);
        declarationsOverviewTile = (LinearLayout) view.findViewById(R.id.linear_layout_declarations_overview_tile);
        insuranceCardTile = (LinearLayout) view.findViewById(R.id.linear_layout_health_insurance_card_tile);
        policyTile = (LinearLayout) view.findViewById(R.id.linear_layout_policy_tile);
        personalInformationTile = (LinearLayout) view.findViewById(R.id.linear_layout_personal_information_tile);
        contactTile = (LinearLayout) view.findViewById(R.id.linear_layout_contact_and_help_tile);
        ownRiskTile = (LinearLayout) view.findViewById(R.id.linear_layout_own_risk_tile);
        faqTile = (LinearLayout) view.findViewById(R.id.linear_layout_faq_tile);

        // Runs after all eight lookups above, which setTileClickListeners depends on.
        setTileClickListeners();

    }


    public static DashboardFragment newInstance() {
        // The bundle is empty; the fragment reads no arguments.
        Bundle bundle = new Bundle();
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    //*******************************************************************
    // INTERFACES
    //*******************************************************************

    public interface DashboardLogOutListener {
        void onLogOut();
    }

}
