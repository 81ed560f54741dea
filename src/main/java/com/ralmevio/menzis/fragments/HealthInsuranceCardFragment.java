/*
 * Shows the user's two cards, the health-insurance card and the EHIC card, as the two sides of a
 * FlipView. Both sides are filled from the User passed in the arguments. The two switch buttons
 * flip between them. Each flip refreshes the thumbnail buttons and tells the host
 * CardSwitchListener which side is now up. The flipped field records the side and, because the
 * instance is retained, survives configuration changes so onCreateView can restore it.
 */
package com.ralmevio.menzis.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.utils.DeclarationUtils;

import eu.davidea.flipview.FlipView;

import nl.menzis.android.declareren.R;

public class HealthInsuranceCardFragment extends BaseFragment {

    /**
     * Receives true when a tap flips back to the front side and false when it flips to the back
     * side.
     */
    public interface CardSwitchListener {
        void onCardSideChanged(boolean isFront);
    }

    private final static String USER_KEY = "USER_KEY";
    private static final String TAG = HealthInsuranceCardFragment.class.getSimpleName();

    private CardSwitchListener listener;

    /**
     * Mirrors the FlipView side; written only by the switch click handler and read when views are
     * rebuilt.
     */
    private boolean flipped = false;
    private User user;
    private TextView ehicThumbnailText;
    private TextView cardThumbnailText;
    private FlipView flipView;
    private ImageButton ehicSwitchButton;
    private ImageButton insuranceSwitchButton;

    /**
     * The User is stored as a Parcelable under USER_KEY and read back in onCreateView.
     */
    public static HealthInsuranceCardFragment newInstance(final User user) {
        HealthInsuranceCardFragment fragment = new HealthInsuranceCardFragment();
        final Bundle args = new Bundle();

        args.putParcelable(USER_KEY, user);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the EHIC side; user must already be set, which onCreateView does before calling this.
     * Formatting of dates and names is left to the User getters.
     */
    private void bindEhicCard(final View view) {
        final TextView nameTV = (TextView) view.findViewById(R.id.ehic_customer_name);
        final TextView initialsTV = (TextView) view.findViewById(R.id.ehic_customer_initials);
        final TextView dayOfBirthTV = (TextView) view.findViewById(R.id.ehic_customer_birthdate);
        final TextView bsnTV = (TextView) view.findViewById(R.id.ehic_customer_bsn);
        final TextView instituteTV = (TextView) view.findViewById(R.id.ehic_customer_institute_number);
        final TextView expiryTV = (TextView) view.findViewById(R.id.ehic_customer_expiry_date);
        final TextView ehicIdTV = (TextView) view.findViewById(R.id.ehic_customer_card_identification);

        nameTV.setText(user.getMarkedUpName());
        initialsTV.setText(user.getInitials());
        dayOfBirthTV.setText(user.getDayOfBirthFormatted(getContext()));
        bsnTV.setText(user.getCitizenServiceNumber());
        instituteTV.setText(user.getUzovi());
        ehicIdTV.setText(user.getEhic_id());
        expiryTV.setText(user.getEhic_expire_date(getContext()));
    }

    /**
     * Fills the insurance-card side with the addressed name, the birth date formatted through
     * DeclarationUtils, and the member number.
     */
    private void bindInsuranceCard(View view) {
        final TextView nameTV = (TextView) view.findViewById(R.id.customer_name);
        final TextView dayOfBirthTV = (TextView) view.findViewById(R.id.customer_birthdate);
        final TextView insuranceNumberTV = (TextView) view.findViewById(R.id.customer_number);

        nameTV.setText(user.getAanschrijfNaam());
        dayOfBirthTV.setText(DeclarationUtils.formatDate(getActivity(), user.getDayOfBirth()));
        // Builds "<label> <number>", the label string resource, a space, then the insurance
        // number.
        insuranceNumberTV.setText(this.getString(R.string.usernr_label) + " " + user.getInsuranceNumber());
    }

    /**
     * The button for the side already shown is disabled so only the other can be tapped. Its
     * partner thumbnail gets full background alpha (255) and the shown side's label is fully
     * opaque, while the other is at half (128 of 255, or 0.5). Example: child 0 shown → insurance
     * button disabled, EHIC button enabled.
     */
    private void updateThumbnails() {
        // Update transparency & enable/disable state
        if (flipView.getDisplayedChild() == 0) {
            // mutate() gives this button its own drawable copy, so the alpha change does not
            // spread to other views sharing the same background.
            ehicSwitchButton.getBackground().mutate().setAlpha(128);
            insuranceSwitchButton.getBackground().mutate().setAlpha(255);
            cardThumbnailText.setAlpha(1);
            ehicThumbnailText.setAlpha(0.5f);
            insuranceSwitchButton.setEnabled(false);
            ehicSwitchButton.setEnabled(true);
        } else {
            insuranceSwitchButton.getBackground().mutate().setAlpha(128);
            ehicSwitchButton.getBackground().mutate().setAlpha(255);
            cardThumbnailText.setAlpha(0.5f);
            ehicThumbnailText.setAlpha(1);
            insuranceSwitchButton.setEnabled(true);
            ehicSwitchButton.setEnabled(false);
        }
    }

    /**
     * Returns the recorded side, not a fresh query of the FlipView.
     */
    public boolean isFlipped() {
        return flipped;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CardSwitchListener) {
            listener = (CardSwitchListener) context;
        } else {
            Log.v(TAG, "Must implement listener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps user and flipped across configuration changes such as
        // rotation; onCreateView still rebuilds all views.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_insurance_card_content, container, false);

        // user is read before binding because both bind methods dereference it.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            user = bundle.getParcelable(USER_KEY);
        }

        bindInsuranceCard(view);
        bindEhicCard(view);

        flipView = (FlipView) view.findViewById(R.id.flip_layout);
        ehicSwitchButton = (ImageButton) view.findViewById(R.id.btn_switch_to_ehic);
        insuranceSwitchButton = (ImageButton) view.findViewById(R.id.btn_switch_to_insurance_card);
        ehicThumbnailText = (TextView) view.findViewById(R.id.ehic_thumbnail_text);
        cardThumbnailText = (TextView) view.findViewById(R.id.card_thumbnail_text);

        // The flip controls are wired only when both switch buttons exist in the inflated layout.
        if (ehicSwitchButton != null && insuranceSwitchButton != null) {

            // Set correct side
            if (flipped) {
                flipView.flipSilently(true);
            }

            // Update buttons based on new state
            updateThumbnails();

            // Refresh the thumbnails whenever the card flips
            flipView.setOnFlippingListener(new FlipView.OnFlippingListener() {
                // Fires after each flip so the enabled and alpha state follows the new side.
                @Override
                public void onFlipped(FlipView v, boolean snapBack) {
                    updateThumbnails();
                }
            });

            // Start flip actions
            final View.OnClickListener switchClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the FlipView's own state to decide the direction. Example: front
                    // showing → flip(true), listener gets false, flipped becomes true.
                    if (flipView.isFlipped()) {
                        flipView.flip(false);
                        listener.onCardSideChanged(true);
                        flipped = false;
                    } else {
                        flipView.flip(true);
                        listener.onCardSideChanged(false);
                        flipped = true;
                    }
                }
            };

            // Both buttons share one handler; since only one is enabled at a time, any accepted
            // tap toggles the side.
            ehicSwitchButton.setOnClickListener(switchClickListener);
            insuranceSwitchButton.setOnClickListener(switchClickListener);
        }

        // Runs whether or not the switch buttons exist, so the retained side is also restored for
        // layouts without them.
        if (flipped) {
            // flip layouts if last screen orientation was flipped
            flipView.flipSilently(true);
        }

        return view;
    }
}
