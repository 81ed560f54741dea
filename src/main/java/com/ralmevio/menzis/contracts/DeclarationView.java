package com.ralmevio.menzis.contracts;

import com.ralmevio.menzis.models.entities.AttachmentPhoto;
import com.ralmevio.menzis.models.entities.ProcessedDeclaration;
import com.ralmevio.menzis.models.entities.UserConfig;

/**
 * What the claim screens ask of the activity that hosts them: the claims list and a claim's detail,
 * a new claim's form, missing fields, photos and attachment, and the overview once it is sent.
 */
public interface DeclarationView {
    void showDeclaration(ProcessedDeclaration declaration);
    void showOverview();
    void openPhoto(AttachmentPhoto photo, boolean submitted);
    void capturePhoto(UserConfig config);
    void askExcassoNumber();
    void startNewDeclaration();
    void openAttachmentPdf();
    void openDeclarationForm(String excassoNumber);
    void deletePhoto(AttachmentPhoto photo);
}
