package com.ralmevio.menzis.requests.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralmevio.menzis.ApplicationEx;
import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.api.ApiHelper;
import com.ralmevio.menzis.models.entities.Attachment;
import com.ralmevio.menzis.models.entities.AttachmentPhoto;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.services.SessionManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * It makes the request to upload a photo to its own URL.
 */
public class UploadDeclarationPhotoRequest {

  /**
   * Uploads the declaration photo, which is part of the declaration object.
   *
   * @param context            The context is used to gather all the needed information in order to perform the request.
   * @param attachment         Is the part of the whole declaration that is uploaded to its own URL.
   * @param userTokenContainer Token which is used to authenticate the user with the server.
   * @param listener           Is the caller of the api that implements this interface in order to pass the result back to it.
   */
  public void uploadDeclarationPhoto(final Context context, Attachment attachment, final Token userTokenContainer, final UploadPhotoListener listener) {
    Map<String, String> headers;

    // Which body is sent depends on the declaration held in SessionManager, not on the attachment
    // argument. Only the upload URL comes from the attachment.
    RequestBody requestBody;
    //check if user added 'pdf' or just 'jpeg'
    if ((SessionManager.getInstance().getDeclaration().getAttachmentPdf()) != null) {
      //attachment is a declarationpdf
      //create headers
      headers = buildPdfHeaders(context, userTokenContainer);

      //make bytearray from pdf
      byte[] data = SessionManager.getInstance().getDeclaration().getAttachmentPdf().getPdfFileInBytes();

      // Retrofit lets the Content-Type header from buildPdfHeaders override this media type, so
      // keep both the same.
      requestBody = RequestBody.create(MediaType.parse("application/pdf"), data);


    } else {
      //attachment is a declarationscan
      AttachmentPhoto photoAttachment = (AttachmentPhoto) attachment;
      //create headers
      headers = buildImageHeaders(context, userTokenContainer);

      // The cast above throws ClassCastException unless every non-PDF attachment is an
      // AttachmentPhoto.
      Bitmap savedImage = photoAttachment.getFullSizePhoto(context);
      if (savedImage == null) {
        listener.onError(new Exception("99999"));
        return;
      }

      org.apache.commons.io.output.ByteArrayOutputStream b = new org.apache.commons.io.output.ByteArrayOutputStream();
      // Quality 100 is the JPEG maximum, so the file is as large as the encoder makes it. Lowering
      // it shrinks uploads at a loss of detail.
      savedImage.compress(Bitmap.CompressFormat.JPEG, 100, b);
      byte[] data = b.toByteArray();

      // The image Content-Type header from buildImageHeaders takes precedence over this media type
      // in Retrofit, so keep the two in step.
      requestBody = RequestBody.create(MediaType.parse("image/jpeg"), data);
    }

    // The PUT goes to the attachment's own upload URL, with the label query appended.
    ApplicationEx.retrofit.create(PutRequest.class).put(attachment.getUploadUrl(), headers, requestBody, "menzis").enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
          listener.onSuccess();
        } else {
          listener.onError(new Exception(String.valueOf(response.code())));
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Any transport failure reports "99999" and drops the Throwable.
        listener.onError(new Exception("99999"));
      }
    });
  }

  /**
   * Assigns the needed headers for the image/jpg-type for the images.
   *
   * @param context The context is used to gather all the needed information in order to perform the request.
   * @param token   Token which is used to authenticate the user with the server.
   * @return Map containing the needed headers for the request.
   */
  private Map<String, String> buildImageHeaders(Context context, Token token) {
    Map<String, String> headers = new HashMap<>();
    headers.put("User-Agent", ApiHelper.userAgent());
    headers.put("X-Mirovel-User-Agent", ApiHelper.sdkIdentifier());
    // The image upload takes its type from AppConstants.jpegMimeType, while the PDF variant uses a
    // literal.
    headers.put(AppConstants.contentTypeHeader, AppConstants.jpegMimeType);
    headers.put("Authorization", ApiHelper.bearerHeader(token.getAccessToken()));

    return headers;
  }

  /**
   * Assigns the needed headers for the pdf/application-file for the pdf-attachment.
   *
   * @param context The context is used to gather all the needed information in order to perform the request.
   * @param token   Token which is used to authenticate the user with the server.
   * @return Map containing the needed headers for the request.
   */
  private Map<String, String> buildPdfHeaders(Context context, Token token) {
    Map<String, String> headers = new HashMap<>();
    headers.put("User-Agent", ApiHelper.userAgent());
    headers.put("X-Mirovel-User-Agent", ApiHelper.sdkIdentifier());
    headers.put(AppConstants.contentTypeHeader, "application/pdf");
    headers.put("Authorization", ApiHelper.bearerHeader(token.getAccessToken()));

    return headers;
  }

  /**
   * An interface whose method signatures represent the possible ways to pass a response back to the class that uses this class.
   */
  public interface UploadPhotoListener {

    void onSuccess();

    void onError(Exception exception);
  }

  /**
   * Representing the API methods.
   */
  private interface PutRequest {
    @PUT
    Call<ResponseBody> put(@Url String url, @HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody, @Query("label") String label);
  }
}
