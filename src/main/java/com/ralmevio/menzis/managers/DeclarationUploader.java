/*
 * Uploads a declaration and its attachments as a chain of asynchronous steps. upload resets the
 * counter and stores its arguments. The web services, the user data and a login token are then
 * loaded in that order before the server is asked to open an upload stream. The base URL it
 * returns decides the path: if a PDF is attached, only that PDF is sent, otherwise every photo is
 * sent, and each attachment gets its own URL under the base. After the PDF or the last photo
 * succeeds, the stream is closed with the base URL and UploadCallback.onSuccess fires. A failure
 * at any step calls onFailure.
 */
package com.ralmevio.menzis.managers;

import android.content.Context;

import com.ralmevio.menzis.models.entities.AttachmentPhoto;
import com.ralmevio.menzis.models.entities.Declaration;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.request.CloseDeclarationUploadStreamRequest;
import com.ralmevio.menzis.requests.request.OpenDeclarationUploadStreamRequest;
import com.ralmevio.menzis.requests.request.UploadDeclarationPhotoRequest;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.AuthGate;
import com.ralmevio.menzis.services.callbacks.UserDataLoader;
import com.ralmevio.menzis.services.callbacks.WebServicesLoader;

public class DeclarationUploader {

    private Declaration declaration;
    private Token token;
    private WebServices services;
    private User user;
    private Context context;
    private UploadCallback callback;
    /**
     * Counts the successful photo uploads of the current upload call. It is reset to zero in
     * upload and compared with the photo count to decide when to close the stream.
     */
    private int uploadedCount;

    private void fetchToken() {
        AuthGate helper = SessionManager.getInstance().getAuthHelper();
        helper.checkLogin(context, new AuthGate.TokenCallback() {
            @Override
            public void onTokenAvailable(Token result) {
                setToken(result);
                openUploadStream();
            }
        });
    }

    private void openUploadStream() {
        OpenDeclarationUploadStreamRequest request = new OpenDeclarationUploadStreamRequest();
        request.openDeclarationUploadStream(context, services, token, declaration, user, new OpenDeclarationUploadStreamRequest.OpenUploadCallback() {
            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onUploadUrlReceived(String uploadUrl) {
                // The PDF takes precedence: when one is attached, no photos are uploaded in this
                // call.
                if (declaration.getAttachmentPdf() != null) {
                    // assignPdfUrl replaces this bare URL straight away with the attachment path.
                    declaration.getAttachmentPdf().setUploadUrl(uploadUrl);
                    assignPdfUrl(uploadUrl);
                } else {
                    assignPhotoUrls(uploadUrl);
                }
            }
        });
    }



    private void assignPhotoUrls(String uploadUrl) {
         // first photo is index 1
        for (int index = 0; index < declaration.getAttachmentPhotos().size(); index ++) {
            // Example: with base URL B and three photos, the photos get B/attachments/1,
            // B/attachments/2 and B/attachments/3.
            declaration.getAttachmentPhotos().get(index).setUploadUrl(uploadUrl + "/attachments/" + (index + 1));
        }
        uploadPhotos(uploadUrl);
    }

    private void assignPdfUrl(String uploadUrl) {
        // The PDF always takes attachment number 1, the same slot the first photo would take.
        declaration.getAttachmentPdf().setUploadUrl(uploadUrl + "/attachments/" + "1");
        uploadPdf(uploadUrl);
    }

    private void uploadPdf(final String uploadUrl) {
        UploadDeclarationPhotoRequest request = new UploadDeclarationPhotoRequest();
        request.uploadDeclarationPhoto(context, declaration.getAttachmentPdf(), token, new UploadDeclarationPhotoRequest.UploadPhotoListener() {
            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onSuccess() {
                // The stream is closed with the base URL, not with the attachment URL set on the
                // PDF.
                closeUploadStream(uploadUrl);
            }
        });

    }

    /**
     * Every photo upload starts in the loop without waiting, so uploads can finish in any order,
     * and only the success that brings the counter up to photoCount closes the stream. With an
     * empty photo list, no request starts and neither callback fires. If one photo fails,
     * onFailure fires and the counter can no longer reach photoCount, so the stream is not closed.
     * Several failures call onFailure several times.
     */
    private void uploadPhotos(final String uploadUrl) {

        // Read once before the loop so that the inner listeners can capture it as an effectively
        // final local.
        int photoCount = declaration.getAttachmentPhotos().size();
        for (AttachmentPhoto photo : declaration.getAttachmentPhotos()) {
            UploadDeclarationPhotoRequest request = new UploadDeclarationPhotoRequest();
            request.uploadDeclarationPhoto(context, photo, token, new UploadDeclarationPhotoRequest.UploadPhotoListener() {
                @Override
                public void onError(Exception error) {
                    callback.onFailure(error);
                }

                @Override
                public void onSuccess() {
                    incrementUploadedCount();
                    if (uploadedCount >= photoCount) {
                        closeUploadStream(uploadUrl);
                    }
                }
            });

        }
    }

    private void incrementUploadedCount() {
        this.uploadedCount = this.uploadedCount + 1;
    }

    /**
     * Sends the base URL, declaration, user and token. Only its success reports
     * UploadCallback.onSuccess.
     */
    private void closeUploadStream(String uploadUrl) {
        CloseDeclarationUploadStreamRequest request = new CloseDeclarationUploadStreamRequest();
        request.closeDeclarationUploadStream(context, uploadUrl, declaration, user, token, new CloseDeclarationUploadStreamRequest.CloseUploadCallback() {
            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    /**
     * The user data is loaded before the token step because openUploadStream and closeUploadStream
     * both send the user.
     */
    private void fetchUser() {
        SessionManager.getInstance().getAppHelper().loadUser(context, new UserDataLoader.UserDataCallback() {
            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onUserData(User model) {
                setUser(model);
                fetchToken();
            }
        });
    }

    private void fetchServices() {
        SessionManager.getInstance().getWebServicesHelper().load(context, new WebServicesLoader.WebServicesListener() {
            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onServices(WebServices model) {
                setServices(model);
                fetchUser();
            }
        });
    }

    private void setContext(Context context) {
    this.context = context;
}

    private void setDeclaration(Declaration declaration) {
        this.declaration = declaration;
    }

    private void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    private void setToken(Token token) {
        this.token = token;
    }

    private void setServices(WebServices services) {
        this.services = services;
    }

    private void setUser(User user) {
        this.user = user;
    }

    /**
     * All setters must run before fetchServices, because the asynchronous callbacks read these
     * fields later.
     */
    public void upload(Context context, Declaration declaration, UploadCallback callback) {
        uploadedCount = 0;
        setContext(context);
        setCallback(callback);
        setDeclaration(declaration);
        fetchServices();
    }

public interface UploadCallback {
    void onFailure(Exception e);
    void onSuccess();
}


}
