/*
 * Shows one information page. newInstance stores an InformationDialogContent as a serializable
 * argument, and onCreateView inflates the page layout. onViewCreated then finds the header image,
 * title and message views, reads the content back and hands it to bindContent. The view lookups
 * must come before bindContent, which writes straight into those fields.
 */
package com.ralmevio.menzis.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralmevio.menzis.models.entities.InformationDialogContent;

import nl.menzis.android.declareren.R;

public class ContentFragment extends BaseFragment {

    private ImageView headerImage;
    private TextView titleText, messageText;

    public static ContentFragment newInstance(InformationDialogContent content) {
        Bundle args = new Bundle();
        // The key "content" must match the one read back in onViewCreated.
        args.putSerializable("content", content);
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.scrollable_info_dialog_content_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        headerImage = (ImageView) view.findViewById(R.id.scrollable_info_content_fragment_header);
        titleText = (TextView) view.findViewById(R.id.scrollable_info_content_fragment_title);
        messageText = (TextView) view.findViewById(R.id.scrollable_info_content_fragment_text);

        // Relies on the arguments set by newInstance; a fragment built any other way has none, and
        // getArguments then returns null.
        InformationDialogContent dialog = (InformationDialogContent) getArguments().getSerializable("content");
        bindContent(dialog);
    }

    private void bindContent(InformationDialogContent dialog) {
        // Image, title and message come straight from the content object with no fallback, so each
        // getter's value is shown as is.
        headerImage.setImageDrawable(dialog.getDrawable());
        titleText.setText(dialog.getTitle());
        messageText.setText(dialog.getMessage());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
