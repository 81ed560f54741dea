/*
 * Shows a dialog whose title and text are chosen by an InfoDialogType passed in its arguments.
 * newInstance stores the type in a Bundle, which survives fragment recreation. onViewCreated looks
 * up the views, wires the close label, and then reads the type back to fill the text. onStart
 * widens the dialog window to the full screen width.
 */
package com.ralmevio.menzis.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import nl.menzis.android.declareren.R;

public class InfoDialogFragment extends DialogFragment {

    public enum InfoDialogType {
        HEALTH_INSURANCE_CARD,
        POLICY,
        ATTACHMENT;
    }

    private TextView titleView;
    private TextView textView;

    public static InfoDialogFragment newInstance(InfoDialogType type) {
        Bundle args = new Bundle();
        // The enum is stored as a Serializable under "type", the same key onViewCreated reads.
        args.putSerializable("type", type);

        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires titleView and textView to be assigned first, so it is called only at the end of
     * onViewCreated.
     */
    private void bindContent (InfoDialogType type) {

        switch (type) {
            case POLICY:
                titleView.setText(getResources().getString(R.string.title_policy_info));
                textView.setText(getString(R.string.policy_info_text));
                break;

            case ATTACHMENT:
                titleView.setText(getResources().getString(R.string.title_attachment_info));
                textView.setText(getString(R.string.attachment_text));
                break;

           // Covers HEALTH_INSURANCE_CARD and any type without its own case.
           default:
                titleView.setText(getResources().getString(R.string.title_health_insurance_card_info));
                textView.setText(getString(R.string.health_insurance_card_info_text));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.orientation_change_information_fragment, container);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window exists only once the dialog is started, so the width is set here rather
            // than when the view is created.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = (TextView) view.findViewById(R.id.orientation_change_info_fragment_title);
        textView = (TextView) view.findViewById(R.id.orientation_change_info_fragment_text);

        TextView closeTextView = (TextView) view.findViewById(R.id.orientation_change_info_fragment_close);
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        // Read after the views are found, because bindContent writes into them.
        InfoDialogType type = (InfoDialogType) getArguments().get("type");
        bindContent(type);
    }
}
