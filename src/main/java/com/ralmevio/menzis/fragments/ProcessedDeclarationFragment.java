/*
 * Displays one processed declaration with its details. newInstance puts the declaration into the
 * fragment arguments, and onViewCreated looks up the views. If a declaration is present,
 * onViewCreated calls loadDetails, which shows a progress dialog and asks DeclarationDetailManager
 * for the details. On success, showDetails fills in the status banner, invoice number, provider
 * address, submitted date and totals, and adds one ExpandableDeclarationView per detail line. On
 * failure, showErrorDialog offers retry, which calls loadDetails again, or cancel, which goes
 * back; both callbacks dismiss the progress dialog before checking that the fragment is still
 * added.
 */
package com.ralmevio.menzis.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ralmevio.menzis.controllers.activity.AttachmentPdfActivity;
import com.ralmevio.menzis.managers.DeclarationDetailManager;
import com.ralmevio.menzis.models.entities.DeclarationDetail;
import com.ralmevio.menzis.models.entities.ProcessedDeclaration;
import com.ralmevio.menzis.requests.response.ProcessedDeclarationDetail;
import com.ralmevio.menzis.utils.CustomDeclarationAmountsRow;
import com.ralmevio.menzis.utils.CustomTVBigNumberSmallDecimal;
import com.ralmevio.menzis.utils.Dialogs;
import com.ralmevio.menzis.utils.Dialogs.TwoButtonListener;
import com.ralmevio.menzis.utils.ExpandableDeclarationView;
import com.ralmevio.menzis.utils.LoadingDialogs;

import java.util.List;

import nl.menzis.android.declareren.R;

/**
 * Shows in detail a processed declaration.
 */

public class ProcessedDeclarationFragment extends BaseFragment {

    private TextView statusTv;
    private TextView invoiceTitleTv;
    private TextView categoryTv;
    private TextView addressLine1Tv;
    private TextView addressLine2Tv;
    private TextView addressLine3Tv;
    private TextView addressLine4Tv;
    private TextView submittedDateTv;
    private CustomTVBigNumberSmallDecimal amountDeclaredView;
    private CustomTVBigNumberSmallDecimal amountOwnRiskView;
    private CustomTVBigNumberSmallDecimal amountOwnContributionView;
    private CustomTVBigNumberSmallDecimal amountPaidView;
    private LinearLayout postsContainer;
    private RelativeLayout attachmentView;
    /**
     * Read from the arguments in onViewCreated and reused by the retry button, so a retry reloads
     * the same declaration.
     */
    private ProcessedDeclaration declaration;
    /**
     * Created once in onViewCreated and shared by every loadDetails call, including retries;
     * onDestroy closes it if it is still showing.
     */
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here, because the fragment manager adds it
        // itself.
        View v = inflater.inflate(R.layout.fragment_processed_declaration, container, false);
        return v;
    }

    @Override
    public void onDestroy() {
        // A request can still be running when the fragment is destroyed, so the dialog is closed
        // here rather than left on a window that is going away.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        //initialize the progressdialog
        progressDialog = LoadingDialogs.createLoadingDialog(getActivity());

        
        //declaration global status
        statusTv = root.findViewById(R.id.declaration_status_tv);

        //invoice id
        invoiceTitleTv = root.findViewById(R.id.title_description_big_tv);

        //care type
        categoryTv = root.findViewById(R.id.number_and_category_tv);

        //health provider info
        addressLine1Tv = root.findViewById(R.id.address_line_1_tv);
        addressLine2Tv = root.findViewById(R.id.address_line_2_tv);
        addressLine3Tv = root.findViewById(R.id.address_line_3_tv);
        addressLine4Tv = root.findViewById(R.id.address_line_4_tv);

        //submitted date
        submittedDateTv = root.findViewById(R.id.submitted_date_value_tv);

        //attachment view
        attachmentView = root.findViewById(R.id.attachment_view);
        
        //amounts
        amountDeclaredView = root.findViewById(R.id.amount_declared_custom_tv);
        // These results are overwritten just below, so only the views inside the totals row ever
        // receive amounts.
        amountOwnRiskView = root.findViewById(R.id.amount_own_risk_custom_tv);
        amountOwnContributionView = root.findViewById(R.id.amount_own_contribution_custom_tv);
        amountPaidView = root.findViewById(R.id.amount_paid_custom_tv);

        //the amount views inside the totals row replace the ones found above
        CustomDeclarationAmountsRow amountsRow = root.findViewById(R.id.total_amounts_row);
        amountDeclaredView = amountsRow.findViewById(R.id.amount_declared_custom_tv);
        amountOwnRiskView = amountsRow.findViewById(R.id.amount_own_risk_custom_tv);
        amountOwnContributionView = amountsRow.findViewById(R.id.amount_own_contribution_custom_tv);
        amountPaidView = amountsRow.findViewById(R.id.amount_paid_custom_tv);
        
        //container where we'll dynamically add more sub-details
        postsContainer = root.findViewById(R.id.posts_container);

        //if we have no declaration, we're done. Otherwise show the details of this declaration.
        declaration = getArguments().getParcelable("PROCESSED_DECLARATION_KEY");

        // With no declaration, no request is made and every view keeps its layout default.
        if(declaration != null) {
            loadDetails(this.declaration);
        }
    }

    /**
     * Called from onViewCreated and again from the retry button, and each call starts a fresh
     * request.
     */
    private void loadDetails(ProcessedDeclaration declaration) {
        progressDialog.show();

        new DeclarationDetailManager().load(getActivity(), declaration, new DeclarationDetailManager.DetailCallback() {
            @Override
            public void onFailure(Exception e) {
                progressDialog.dismiss();
                // The dialog is dismissed first so it closes even after the fragment is detached;
                // the return that follows is needed because showing a dialog uses getActivity()
                // and getString(), which need a host.
                if (!isAdded()) {
                    return;
                }
                showErrorDialog(e);
            }

            @Override
            public void onDetail(ProcessedDeclarationDetail declarationDetail) {
                progressDialog.dismiss();
                if (!isAdded()) {
                    return;
                }
                showDetails(declarationDetail, declaration);
            }
        });
    }

    /**
     * Use this instead of the bare constructor so onViewCreated finds the declaration under the
     * expected key.
     */
    public static ProcessedDeclarationFragment newInstance(ProcessedDeclaration declaration) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PROCESSED_DECLARATION_KEY", declaration);
        ProcessedDeclarationFragment fragment = new ProcessedDeclarationFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void showDetails(ProcessedDeclarationDetail declarationDetail, ProcessedDeclaration declaration) {
        // The status defaults to the accent color, and only "Betaald" (green) and "Afgewezen"
        // (red) change it; unknown statuses also keep the accent. getStatus() must not be null,
        // because a switch on a null String throws NullPointerException.
        int declarationStatusColor = ContextCompat.getColor(getActivity(), R.color.colorAccent);

        switch (declaration.getStatus()) {
            case "Verwerkt":
                //keep the accent color
                break;
            case "Deels betaald":
                //keep the accent color
                break;
            case "Betaald":
                declarationStatusColor = ContextCompat.getColor(getActivity(), R.color.green);
                break;
            case "In behandeling":
                //keep the accent color
                break;
            case "Afgewezen":
                declarationStatusColor = ContextCompat.getColor(getActivity(), R.color.red);
                break;
            default:
                break;
        }

        //the top view, showing the status of the declaration and an animation.
        statusTv.setBackgroundColor(declarationStatusColor);
        statusTv.setText(declaration.getStatus());
        // Places the banner one banner-height above the top of its parent, then animates
        // translationY back to 0. For a height of 120 px at top 0, it starts at -120 and slides
        // down into its layout position.
        statusTv.setY(0 - statusTv.getHeight());
        statusTv.animate().translationY(0);

        //invoice id
        invoiceTitleTv.setText(declaration.getInvoiceNumber());
        
        // Each showDetails call replaces the listener. The declaration number and year go to
        // AttachmentPdfActivity under the extras "id" and "year".
        attachmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", declaration.getDeclarationNumber());
                bundle.putString("year", declaration.getDeclarationYear());

                Intent intent = new Intent(getActivity(), AttachmentPdfActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        //submitted date
        submittedDateTv.setText(declaration.getDateSentAsString(getActivity()));

        //amounts
        amountDeclaredView.setAmount(declarationDetail.getTotalAmountDeclared());
        amountOwnRiskView.setAmount(declarationDetail.getTotalAmountOwnRisk());
        amountOwnContributionView.setAmount(declarationDetail.getTotalAmountOwnContribution());
        amountPaidView.setAmount(declarationDetail.getTotalAmountPaid());

        //for each expandableview
        List<DeclarationDetail> details = declarationDetail.getDeclarationDetail();
        // The category and provider address are taken from the first detail only; a null or empty
        // list leaves those views unchanged and adds no rows.
        if (details != null && !details.isEmpty()) {
            categoryTv.setText(details.get(0).getCareType());
            addressLine1Tv.setText(details.get(0).getHealthCareProvider().getName());
            addressLine2Tv.setText(details.get(0).getHealthCareProvider().getAddress());
            addressLine3Tv.setText(details.get(0).getHealthCareProvider().getZipCode());
            addressLine4Tv.setText(details.get(0).getHealthCareProvider().getResidence());
            
            // One expandable row is appended per detail, in list order.
            for (DeclarationDetail detail : details) {
                ExpandableDeclarationView view = new ExpandableDeclarationView(getActivity(), detail);
                postsContainer.addView(view);
            }
        }
    }
    
    /**
     * The message "2005" and every other message reach the same branch, so all failures show the
     * same retry/cancel dialog.
     */
    private void showErrorDialog(Exception e) {
        TwoButtonListener listener = null;
        
        switch (e.getMessage()) {
            case "2005":
            default:
                listener = new TwoButtonListener() {
                    @Override
                    public void onPositive() {
                        // Retry reuses the field, which is non-null here because loadDetails only
                        // runs when a declaration was found.
                        loadDetails(declaration);
                    }

                    @Override
                    public void onNegative() {
                        getActivity().onBackPressed();
                    }
                };
                break;
        }

        Dialogs.createTwoButtonDialog(getActivity(), getString(R.string.something_went_wrong),
                getString(R.string.retry), getString(R.string.cancel), listener).show();
    }
}
