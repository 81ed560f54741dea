/*
 * Shows a submitted declaration read back from its arguments. newInstance stores it as a
 * Parcelable under DECLARATION_KEY. onViewCreated finds the views and, when a declaration is
 * present, bindDeclaration fills the success notice, name, invoice number and yes/no flags, then
 * lets bindAttachments show either the PDF or the photo thumbnails. Taps on the PDF thumbnail or a
 * photo go to the hosting activity through the DeclarationView kept in onAttach. onDestroy resets
 * the session's declaration, and every view creation records a success with ReviewPrompter.
 */
package com.ralmevio.menzis.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralmevio.menzis.contracts.DeclarationView;
import com.ralmevio.menzis.models.entities.Declaration;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.utils.CustomImageButton;
import com.ralmevio.menzis.utils.CustomNotificationView;
import com.ralmevio.menzis.utils.ReviewPrompter;

import nl.menzis.android.declareren.R;

/**
 * This fragment is the overview screen for a submitted {@link com.ralmevio.menzis.models.entities.Declaration}.
 */

public class DeclarationOverviewFragment extends BaseFragment implements View.OnClickListener {

    private Declaration declaration;
    /**
     * The host activity as callback; stays null when the host does not implement DeclarationView,
     * and onAttach only logs that case.
     */
    private DeclarationView listener;

    private CustomNotificationView notificationView;
    private TextView assureName;
    private TextView foreignValue, accidentValue;
    private TextView descriptionValue;
    private LinearLayout photoContainer;
    private LinearLayout pdfContainer;
    private ImageView pdfThumbnail;
    private TextView attachmentLabel;
    private TextView pdfFileName;

    /**
     * Maps a flag to localized text, for example true gives the R.string.yes text.
     */
    private String yesNo(boolean val) {
        return getString(val ? R.string.yes : R.string.no);
    }

    public static DeclarationOverviewFragment newInstance(Declaration declaration) {
        Bundle args = new Bundle();
        args.putParcelable("DECLARATION_KEY", declaration);
        DeclarationOverviewFragment fragment = new DeclarationOverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the specified declaration to the views to display the information.
     */
    private void bindDeclaration(Declaration declaration) {
        notificationView.showSuccess(getContext(), getString(R.string.declaration_sent));
        notificationView.setVisibility(View.VISIBLE);
        assureName.setText(declaration.getAanschrijfNaam());
        // The description row is filled with the invoice number.
        descriptionValue.setText(declaration.getInvoiceNumber());
        foreignValue.setText(yesNo(declaration.isForeignNote()));
        accidentValue.setText(yesNo(declaration.isAccidentRelated()));

        bindAttachments(declaration);
    }

    /**
     * Binds the specified declaration to the views to display the attachments.
     */
    public void bindAttachments(final Declaration declarationToBind) {
        // A PDF attachment takes precedence: the PDF name and thumbnail are shown and the photo
        // row is hidden. Only without a PDF are the photo slots filled.
        if (declarationToBind.getAttachmentPdf() != null) {
            pdfFileName.setText(declarationToBind.getAttachmentPdf().getPdfFilename());
            // INVISIBLE keeps the photo row's space in the layout, unlike GONE.
            photoContainer.setVisibility(View.INVISIBLE);
            pdfContainer.setVisibility(View.VISIBLE);
            pdfThumbnail.setOnClickListener(this);
            attachmentLabel.setText(getString(R.string.declaration_pdf));
        } else {
            attachmentLabel.setText(getString(R.string.declaration_photo));
            int i = 0;
            // Walks the photo slots already present in the layout, not the photo list. Every child
            // must be a CustomImageButton or the cast throws. For example, with three slots and
            // two photos, slots 0 and 1 get thumbnails and slot 2 is made invisible but keeps its
            // space.
            for (i = 0; i < photoContainer.getChildCount(); i++) {
                CustomImageButton container = (CustomImageButton) photoContainer.getChildAt(i);
                // Tags each slot with its position.
                container.setTag(i);

                if (i < declaration.getAttachmentPhotos().size())
                    container.setVisibility(View.VISIBLE);
                else
                    container.setVisibility(View.INVISIBLE);


                if (i < declaration.getAttachmentPhotos().size()) {
                    // Copies the loop index into a final local so each click listener opens the
                    // photo of its own slot rather than a shared value.
                    final int index = i;
                    container.setThumbnail(declaration.getAttachmentPhotos().get(i), false, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    listener.openPhoto(declarationToBind.getAttachmentPhotos().get(index), true);
                                }
                            }
                    );
                }
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a host that implements DeclarationView is kept as listener.
        if (context instanceof DeclarationView)
            listener = (DeclarationView) context;
        else
            Log.v("SubmittedDeclarationOve", "Must implement listener");
    }

    @Override
    public void onClick(View view) {
        // Only pdfThumbnail registers this listener, so every click here goes to
        // listener.openAttachmentPdf.
        listener.openAttachmentPdf();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_submitted_declaration_overview, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resets the session's declaration only when the fragment is destroyed, not when it is
        // merely stopped or its view is torn down.
        SessionManager.getInstance().resetDeclaration();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.title_declaration));
        notificationView = (CustomNotificationView) view.findViewById(R.id.notification_view);
        assureName = (TextView) view.findViewById(R.id.assure_name_text_view);
        foreignValue = (TextView) view.findViewById(R.id.foreign_declaration_value);
        accidentValue = (TextView) view.findViewById(R.id.accident_declaration_value);
        descriptionValue = (TextView) view.findViewById(R.id.declaration_description_value_text_view);
        photoContainer = (LinearLayout) view.findViewById(R.id.photo_container_submitted);
        pdfContainer = (LinearLayout) view.findViewById(R.id.pdf_container);
        pdfThumbnail = (ImageView) view.findViewById(R.id.pdf_thumbnail);
        attachmentLabel = (TextView) view.findViewById(R.id.declaration_attachment_tv);
        pdfFileName = (TextView) view.findViewById(R.id.declaration_pdf_file_name_tv);

        // The views are found first so bindDeclaration can fill them. A missing bundle or
        // declaration leaves every view at its layout default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            declaration = bundle.getParcelable("DECLARATION_KEY");
            if (declaration != null)
                bindDeclaration(declaration);
        }

        // Runs on every view creation, including when nothing was bound, so each recreation of the
        // view records another success.
        ReviewPrompter.recordDeclarationSuccess(getActivity());
    }
}
