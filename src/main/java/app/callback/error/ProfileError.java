/*
 * Wraps an SdkError3 typed to ProfileError, copying its code, descriptor, message and throwable
 * into BaseError; getErrorType returns that code.
 */
package app.callback.error;

import androidx.annotation.NonNull;

import com.mirovel.mobile.sdk.android.internal.SdkError3;

public class ProfileError extends BaseError {
    public ProfileError(@NonNull final SdkError3<ProfileError> sdkError) {
        super(sdkError.getErrorCode(), sdkError.getDescriptor(), sdkError.getMessage(), sdkError.getThrowable());
    }

    @Override
    public int getErrorType() {
        return errorType;
    }

}
