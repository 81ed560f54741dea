/*
 * Builds a BaseError from an SdkError3 typed to ConnectionError, passing its code, descriptor,
 * message and throwable through; getErrorType returns the code.
 */
package app.callback.error;

import androidx.annotation.NonNull;

import com.mirovel.mobile.sdk.android.internal.SdkError3;

public class ConnectionError extends BaseError {
    public ConnectionError(@NonNull final SdkError3<ConnectionError> sdkError) {
        super(sdkError.getErrorCode(), sdkError.getDescriptor(), sdkError.getMessage(), sdkError.getThrowable());
    }

    @Override
    public int getErrorType() {
        return errorType;
    }

}
