/*
 * Error consumer of the deregister stream that turns any Throwable into a ValidationError and
 * hands it to the callback's onError. A ValidationError passes through as is. Other failures are
 * matched by type to a ValidationErrorBuilder code, some with a fixed message and some with the
 * exception's own message, and the original Throwable is attached as cause. Anything unrecognised
 * becomes code 10000 with no message set.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.EntitySetCallback;
import app.callback.error.ValidationError;

import com.mirovel.mobile.sdk.android.internal.storage.db.StorageException;

import io.reactivex.functions.Consumer;

final class DeregisterErrorHandler implements Consumer {
    private final EntitySetCallback callback;
    private final DeregisterUseCase useCase;

    public DeregisterErrorHandler(DeregisterUseCase deregisterUseCase, EntitySetCallback entitySetCallback) {
        this.useCase = deregisterUseCase;
        this.callback = entitySetCallback;
    }

    private static void handleError(EntitySetCallback callback, Throwable th) {
        ValidationError error;
        // Already in the callback's error type, so it is forwarded without wrapping or a second
        // cause.
        if (th instanceof ValidationError) {
            error = (ValidationError) th;
        } else {
            ValidationErrorBuilder validationError;
            // A storage failure maps to 9002 with fixed text about wiped data, whatever the
            // exception's own message was.
            if (th instanceof StorageException) {
                validationError = new ValidationErrorBuilder(9002).setMessage("Unable to decrypt the internal data. All SDK data was wiped and all users have to register again.");
            } else if (th instanceof WrappedHttpError) {
                WrappedHttpError httpError = (WrappedHttpError) th;
                String message = httpError.getMessage();

                // Known codes keep their number, and any other error type, e.g. 9003, becomes
                // 10000; the exception's message is kept in both cases.
                switch (httpError.getErrorType()) {
                    case 9000:
                        validationError = new ValidationErrorBuilder(9000);
                        break;
                    case 9001:
                        validationError = new ValidationErrorBuilder(9001);
                        break;
                    case 9002:
                        validationError = new ValidationErrorBuilder(9002);
                        break;
                    case 9004:
                        validationError = new ValidationErrorBuilder(9004);
                        break;
                    case 9005:
                        validationError = new ValidationErrorBuilder(9005);
                        break;
                    case 9008:
                        validationError = new ValidationErrorBuilder(9008);
                        break;
                    default:
                        validationError = new ValidationErrorBuilder(10000);
                        break;
                }
                validationError = validationError.setMessage(message);
            } else if (th instanceof RegistrationException) {
                RegistrationException registrationError = (RegistrationException) th;
                String message = registrationError.getMessage();

                // Same idea as the HTTP branch but with a different set: 10001 is kept here while
                // 9002 is not, so a RegistrationException with type 9002 is reported as 10000.
                switch (registrationError.getErrorType()) {
                    case 9000:
                        validationError = new ValidationErrorBuilder(9000);
                        break;
                    case 9001:
                        validationError = new ValidationErrorBuilder(9001);
                        break;
                    case 9004:
                        validationError = new ValidationErrorBuilder(9004);
                        break;
                    case 9005:
                        validationError = new ValidationErrorBuilder(9005);
                        break;
                    case 9008:
                        validationError = new ValidationErrorBuilder(9008);
                        break;
                    case 10001:
                        validationError = new ValidationErrorBuilder(10001);
                        break;
                    default:
                        validationError = new ValidationErrorBuilder(10000);
                        break;
                }
                validationError = validationError.setMessage(message);
            } else if (th instanceof AuthenticationException) {
                validationError = new ValidationErrorBuilder(9024).setMessage("The data storage could not be accessed.");
            } else {
                // The fallback carries only code 10000 and the cause, with no message set.
                validationError = new ValidationErrorBuilder(10000);
            }
            // Cause is set on every built error, so callers can still reach the original
            // exception.
            error = new ValidationError(validationError.setCause(th));
        }

        callback.onError(error);
    }

    @Override
    public final void accept(Object obj) {
        handleError(this.callback, (Throwable) obj);
    }
}
