/*
 * Inflates a small layout into itself and shows either one co-insured person's name and insurance
 * number or a fixed message that there is no co-insured person.
 */
package com.ralmevio.menzis.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmevio.menzis.models.entities.User;

import nl.menzis.android.declareren.R;

/**
 * Displays the name and insurance number of a co-insured user.
 */
public class CoInsuredView extends LinearLayout {

    private TextView nameTv;
    private TextView insuredNumberTv;

    /**
     * Views are inflated and looked up in the constructor, so either display method can be called
     * right after construction.
     */
    public CoInsuredView(Context context) {
        super(context);
        inflateViews(context);
    }

    private void inflateViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_coinsured_linear_layout, this, true);
        nameTv = findViewById(R.id.name_tv);
        insuredNumberTv = findViewById(R.id.insured_number_tv);
    }

    /**
     * Hides the number line, and setCoInsured does not make it visible again, so a view reused
     * after this call keeps the number hidden.
     */
    public void showNoCoInsured() {
        nameTv.setText(getResources().getString(R.string.no_co_insured));
        insuredNumberTv.setVisibility(GONE);
    }

    public void setCoInsured(User user) {
        nameTv.setText(user.getAanschrijfNaam());
        insuredNumberTv.setText(user.getInsuranceNumber());

    }
}
