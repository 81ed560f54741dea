package com.ralmevio.menzis.contracts;

import com.ralmevio.menzis.models.entities.AttachmentPhoto;
import com.ralmevio.menzis.models.entities.ProcessedDeclaration;
import com.ralmevio.menzis.models.entities.UserConfig;

/**
 * Screen contract for one declaration: its content, loading, error and empty states, plus photo
 * selection and user config.
 */
public interface DeclarationView {
    void showDeclaration(ProcessedDeclaration declaration);
    void showEmpty();
    void setPhotoSelected(AttachmentPhoto photo, boolean selected);
    void showUserConfig(UserConfig config);
    void hideLoading();
    void showError();
    void showContent();
    void showTitle(String status);
    void showPhoto(AttachmentPhoto photo);
}
