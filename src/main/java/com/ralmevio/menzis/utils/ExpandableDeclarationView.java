/*
 * A collapsible card that shows one declaration's details: tapping the header toggles the content
 * area. Collapsing plays a short height animation, while expanding switches at once to wrap the
 * content. The constructor inflates the layout, looks up every child view, then fills them from a
 * DeclarationDetail. populate depends on the bound fields and the stored context, so that order
 * must stay. The expanded flag, the chevron icon and the content height change together in
 * collapse and expand.
 */
package com.ralmevio.menzis.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralmevio.menzis.models.entities.DeclarationDetail;

import nl.menzis.android.declareren.R;

/**
 * Custom implementation of an expanding view that shows the details of a declaration.
 */
public class ExpandableDeclarationView extends LinearLayout implements View.OnClickListener {

    private ImageView chevronImageView;
    private View contentView;
    /**
     * Set to false in bindViews and flipped only by collapse and expand; onClick reads it to
     * choose the next action.
     */
    private boolean expanded;
    private TextView treatmentDateTv;
    private TextView handlerNameTv;
    private TextView paidFromNameTv;
    private TextView paidFromTypeTv;
    private TextView assureNameTv;
    private CustomTVBigNumberSmallDecimal paidCostAmountView;
    private CustomTVBigNumberSmallDecimal paidFromAmountView;
    private CustomTVBigNumberSmallDecimal summaryDeclaredView;
    private CustomTVBigNumberSmallDecimal summaryOwnRiskView;
    private CustomTVBigNumberSmallDecimal summaryOwnContributionView;
    private CustomTVBigNumberSmallDecimal summaryTotalPaidView;
    private CustomTVBigNumberSmallDecimal amountDeniedView;
    private TextView reasonDenialNameTv;
    private TextView reasonDenialValueTv;
    private TextView titleTv;
    private LinearLayout deniedContainer;
    /**
     * Kept from the constructor for drawable lookups in collapse and expand and for date
     * formatting in populate.
     */
    private Context context;

    public ExpandableDeclarationView(Context context, DeclarationDetail declarationDetail) {
        super(context);
        bindViews(context);
        populate(declarationDetail);
    }

    /**
     * Collapse an expanded ExpandableDeclarationView
     */
    private void collapse() {
        expanded = false;
        chevronImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_arrow_right_32dp));

        int finalHeight = 0;
        // The measured height is read before anything changes, so it holds the size the content
        // had while expanded.
        int initialHeight = contentView.getMeasuredHeight();

        // Animates the height from its measured value down to 0 over 100 ms; for example, a 300 px
        // content area shrinks through intermediate heights until it is 0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialHeight, finalHeight);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                layoutParams.height = value;
                // setLayoutParams is called again on each frame so the new height triggers a
                // relayout; changing the params object alone would not.
                contentView.setLayoutParams(layoutParams);
            }
        });

        valueAnimator.setDuration(100);
        valueAnimator.start();
    }

    /**
     * Expand a collapsed ExpandableDeclarationView
     */
    private void expand() {
        expanded = true;
        chevronImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_arrow_down_32dp));

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // WRAP_CONTENT replaces the fixed height that collapse left behind, letting the content
        // take its natural size without animation.
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(layoutParams);
    }

    /**
     * Register view elements
     */
    private void bindViews(Context context) {

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_expandable_layout, this, true);

        View contentHeader = findViewById(R.id.expandable_layout_header);
        // Only the header is given this view as its click listener, so taps on the content area do
        // not toggle it.
        contentHeader.setOnClickListener(this);
        contentView = findViewById(R.id.expandable_layout_content);
        chevronImageView = findViewById(R.id.chevron_image_view);
        expanded = false;

        treatmentDateTv = findViewById(R.id.treatment_date_value_tv);
        titleTv = findViewById(R.id.title_tv);
        handlerNameTv = findViewById(R.id.handler_name_tv_value);
        paidFromNameTv = findViewById(R.id.paid_from_tv_value_name);
        paidFromTypeTv = findViewById(R.id.paid_from_tv_value_type);
        paidCostAmountView = findViewById(R.id.paid_cost_amount_custom);
        paidFromAmountView = findViewById(R.id.paid_from_amount_custom);
        summaryDeclaredView = findViewById(R.id.summary_declared_custom);
        summaryOwnRiskView = findViewById(R.id.summary_own_risk_custom);
        summaryOwnContributionView = findViewById(R.id.summary_own_contribution_custom);
        summaryTotalPaidView = findViewById(R.id.summary_total_paid_custom);
        reasonDenialNameTv = findViewById(R.id.reason_denial_name_tv);
        reasonDenialValueTv = findViewById(R.id.reason_denial_name_tv_value);
        amountDeniedView = findViewById(R.id.amount_denied_custom);
        assureNameTv = findViewById(R.id.assure_name_tv);
        deniedContainer = findViewById(R.id.denied_container);
    }

    /**
     * Fill the view with data from a DeclarationDetail object
     * @param declarationDetail - Data transfer object to populate the view with
     */
    private void populate(DeclarationDetail declarationDetail) {

        assureNameTv.setText(declarationDetail.getNameInsured());
        treatmentDateTv.setText(declarationDetail.getTreatmentDateAsString(context));
        titleTv.setText(declarationDetail.getDescription());
        handlerNameTv.setText(declarationDetail.getTreatedBy());

        // Fee details come from the first fee only. If the fee list holds a null, placeholders are
        // shown instead: "-" for the type, a blank name and an amount of "0".
        if (!(declarationDetail.getFees().contains(null))) {
            paidFromTypeTv.setText(declarationDetail.getFees().get(0).getInsuranceType());
            paidFromNameTv.setText(declarationDetail.getFees().get(0).getProductName());
            paidFromAmountView.setAmount(declarationDetail.getAmountPaid());
        }
        else {
            paidFromTypeTv.setText("-");
            paidFromNameTv.setText("");
            paidFromAmountView.setAmount("0");
        }
        // The declared amount appears twice, once in the cost row and once in the summary.
        paidCostAmountView.setAmount(declarationDetail.getAmountDeclared());

        summaryDeclaredView.setAmount(declarationDetail.getAmountDeclared());
        summaryOwnRiskView.setAmount(declarationDetail.getAmountOwnRisk());
        summaryOwnContributionView.setAmount(declarationDetail.getAmountOwnContribution());
        summaryTotalPaidView.setAmount(declarationDetail.getAmountPaid());

        // The rejection reason and the rejection amount are each filled in only when non-empty.
        // The denied section is hidden only when both are empty, so either value alone keeps it
        // visible.
        if (!(declarationDetail.getReasonOfRejection().equalsIgnoreCase(""))) {
            reasonDenialValueTv.setText(declarationDetail.getReasonOfRejection());
        }

        if (!(declarationDetail.getAmountRejected().equalsIgnoreCase("")))
            amountDeniedView.setAmount(declarationDetail.getAmountRejected());

        if (declarationDetail.getAmountRejected().equalsIgnoreCase("") && declarationDetail.getReasonOfRejection().equalsIgnoreCase("")) {
            deniedContainer.setVisibility(GONE);
            reasonDenialNameTv.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the header id toggles the card; any other view id falls through with no effect.
        switch (v.getId()) {
            case R.id.expandable_layout_header:
                if (expanded) {
                    collapse();
                } else {
                    expand();
                }
                break;
            default:
                break;
        }

    }
}
