/*
 * Shows a user's policy summary: the insured number, this year's and optionally next year's net
 * premium with payment frequency, one row per co-insured person, and links to the policy PDF and
 * own-risk screens. newInstance stores the User and PolicyDetail as parcelables under fixed keys.
 * onViewCreated looks up the views, reads both objects back and binds them in one pass, which also
 * logs an analytics view event. Nothing is bound when the arguments bundle is missing.
 */
package com.ralmevio.menzis.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralmevio.menzis.controllers.activity.OwnRiskActivity;
import com.ralmevio.menzis.controllers.activity.PolicyPdfActivity;
import com.ralmevio.menzis.models.entities.PolicyDetail;
import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.utils.AnalyticsTracker;
import com.ralmevio.menzis.utils.CoInsuredView;
import com.ralmevio.menzis.utils.DeclarationUtils;

import nl.menzis.android.declareren.R;

public class PolicyInformationFragment extends BaseFragment {

    private TextView insuredNumberValue;
    private LinearLayout coInsuredContainer;
    private TextView policyValue;
    private TextView totalPremiumValue;
    private TextView premiumFrequencyText;
    private TextView totalPremiumText;
    private TextView totalPremiumForYearText;
    private TextView totalPremiumForYearValue;
    private RelativeLayout nextYearRow;
    private TextView totalPremiumNextYearText;
    private TextView ownRiskValue;

    /**
     * The "USER_KEY" and "POLICY_KEY" keys must match the ones onViewCreated reads back.
     */
    public static PolicyInformationFragment newInstance(User user, PolicyDetail policyDetail) {
        Bundle args = new Bundle();
        args.putParcelable("USER_KEY", user);
        args.putParcelable("POLICY_KEY", policyDetail);
        PolicyInformationFragment fragment = new PolicyInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openOwnRisk() {
        Intent intent = new Intent(getActivity(), OwnRiskActivity.class);
        startActivity(intent);
    }

    private void openPolicyPdf() {
        Intent intent = new Intent(getActivity(), PolicyPdfActivity.class);
        startActivity(intent);
    }

    /**
     * Co-insured rows are appended to the container, so each call adds views rather than replacing
     * the existing ones.
     */
    private void bindPolicyDetails(User user, PolicyDetail policyDetail) {
        insuredNumberValue.setText(user.getInsuranceNumber());

        // A net premium of exactly "0" shows the unknown-premium text and leaves the frequency
        // line unset.
        if (policyDetail.getPolicy().getTotalPremiumNet().equalsIgnoreCase("0")) {
            totalPremiumValue.setText(getString(R.string.total_premium_unknown));
        } else {
            totalPremiumValue.setText(DeclarationUtils.formatEuroAmount(policyDetail.getPolicy().getTotalPremiumNet()));
            // The payment frequency is lower-cased and inserted into the payment_frequency format
            // string.
            premiumFrequencyText.setText(String.format(getString(R.string.payment_frequency), policyDetail.getPolicy().getPaymentFrequency().getPaymentFrequency().toLowerCase()));
        }

        // An empty next year hides the whole next-year row. Otherwise the year must be numeric for
        // parseInt, and the current year label is one less. For example, "N" labels the first row
        // N−1 and the second row N.
        if (policyDetail.getPolicy().getNextYear().isEmpty()) {
            nextYearRow.setVisibility(View.GONE);
        } else {
            int currYear = Integer.parseInt(policyDetail.getPolicy().getNextYear()) - 1;
            totalPremiumText.setText(getString(R.string.total_premium_for_year, String.valueOf(currYear)));
            totalPremiumForYearText.setText(getString(R.string.total_premium_for_year, policyDetail.getPolicy().getNextYear()));
            totalPremiumForYearValue.setText(DeclarationUtils.formatEuroAmount(policyDetail.getPolicy().getTotalPremiumNextYear()));
            totalPremiumNextYearText.setText(String.format(getString(R.string.payment_frequency), policyDetail.getPolicy().getPaymentFrequency().getPaymentFrequency().toLowerCase()));
        }

        // A null or empty co-insured list still gets one placeholder row that states there are
        // none.
        if (user.getCoInsured() != null && user.getCoInsured().size() > 0) {
            for (User coInsured : user.getCoInsured()) {
                CoInsuredView coInsuredView = new CoInsuredView(getActivity());
                coInsuredView.setCoInsured(coInsured);
                coInsuredContainer.addView(coInsuredView);
            }
        } else {
            CoInsuredView coInsuredView = new CoInsuredView(getActivity());
            coInsuredView.showNoCoInsured();
            coInsuredContainer.addView(coInsuredView);
        }

        // Both links start their activity without extras.
        policyValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPolicyPdf();
            }
        });

        ownRiskValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOwnRisk();
            }
        });

        // The view event is logged once per bind, after all the fields are filled.
        AnalyticsTracker.getInstance().logViewEvent(getActivity(), AnalyticsTracker.ViewEvent.view_my_personal_details_tab_policy);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_policy_information, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        insuredNumberValue = view.findViewById(R.id.insured_number_tv_value);
        coInsuredContainer = view.findViewById(R.id.co_insured_container);
        policyValue = view.findViewById(R.id.policy_tv_value);
        totalPremiumText = view.findViewById(R.id.total_premium_tv);
        totalPremiumValue = view.findViewById(R.id.total_premium_tv_value);
        premiumFrequencyText = view.findViewById(R.id.total_premium_frequency_tv);
        totalPremiumForYearText = view.findViewById(R.id.total_premium_for_year_tv);
        totalPremiumForYearValue = view.findViewById(R.id.total_premium_for_year_value_tv);
        nextYearRow = view.findViewById(R.id.total_premium_next_year_row);
        ownRiskValue = view.findViewById(R.id.own_risk_tv_value);
        totalPremiumNextYearText = view.findViewById(R.id.total_premium_next_year_tv);


        // The arguments are null when the fragment was not built through newInstance; the views
        // then keep their layout defaults.
        Bundle bundle = getArguments();

        if (bundle != null) {
            User user = bundle.getParcelable("USER_KEY");
            PolicyDetail policyDetail = bundle.getParcelable("POLICY_KEY");

            bindPolicyDetails(user, policyDetail);
        }
    }
}
