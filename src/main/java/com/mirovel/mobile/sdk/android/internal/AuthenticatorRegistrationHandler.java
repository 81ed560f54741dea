/*
 * Runs registration of a custom authenticator. handle picks the matching authenticator from the
 * registry, obtains its registration action and waits for the app's CustomRegistrationCallback
 * answer. On acceptance the token is sent to the server, the authenticator is saved locally only
 * after a successful reply, and the outcome is delivered on the Android main thread. handle stores
 * the session, profile and result callback in fields that the callback methods and static helpers
 * read later, so handle must run before any of them.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ResultCallback;
import app.callback.error.DeviceError;
import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomRegistrationCallback;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Observable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public final class AuthenticatorRegistrationHandler implements AuthenticatorRegistrar3.AuthenticatorHandler {
    /**
     * Set by handle and overwritten on each call. If handle runs again before an earlier flow
     * finishes, that flow's results go to the newer callback.
     */
    ResultCallback callback;
    UserProfile registrationRequest;
    Authenticator session;
    final UserRegistrar repository;
    final AuthenticatorStore authenticatorService;
    private final AuthenticatorRegistry allAuthenticators;
    final ErrorRecovery scheduler;
    private final RegistrationErrorMapper errorMapper;

    public AuthenticatorRegistrationHandler(UserRegistrar repository, AuthenticatorStore authenticatorService,
            AuthenticatorRegistry allAuthenticators, ErrorRecovery scheduler, RegistrationErrorMapper errorMapper) {
        this.repository = repository;
        this.authenticatorService = authenticatorService;
        this.allAuthenticators = allAuthenticators;
        this.scheduler = scheduler;
        this.errorMapper = errorMapper;
    }

    /**
     * Reports code 10000, with the throwable as cause, to the callback stored by handle.
     */
    static void handleGenericError(AuthenticatorRegistrationHandler handler, Throwable throwable) {
        ErrorBuilder errorBuilder = new ErrorBuilder(10000)
                .setMessage("A generic error occurred during authenticator registration/deregistration.")
                .setCause(throwable);
        DeviceError deviceError = new DeviceError(errorBuilder);
        handler.callback.onError(deviceError);
    }

    static void handleRegistrationResult(AuthenticatorRegistrationHandler handler, AccessTokenResponse response) {
        // The server's status and data are always copied into CustomInfo. On success it goes to
        // onSuccess; otherwise it is attached as the error details.
        CustomInfo customInfo = new CustomInfo(response.getStatus(), response.getData());
        if (response.isSuccessful()) {
            handler.callback.onSuccess(customInfo);
            return;
        }
        ErrorBuilder errorBuilder = new ErrorBuilder(10000);
        // A reply flagged as a client or server error gets code 9027; any other unsuccessful reply
        // keeps 10000. For example, a response with isClientError true reports 9027, while one
        // neither successful nor flagged reports 10000.
        if (response.isServerError() || response.isClientError()) {
            errorBuilder = new ErrorBuilder(9027);
        }
        errorBuilder.setMessage("Custom authenticator registration has failed. Please check the CustomInfo for details.")
                .setDetails(new UserInfo(customInfo));
        handler.callback.onError(new DeviceError(errorBuilder));
    }

    static void handleRegistrationError(AuthenticatorRegistrationHandler handler, Throwable throwable) {
        // Mapping is done by the static RegistrationErrorMapper.mapError.
        handler.callback.onError(RegistrationErrorMapper.mapError(throwable));
    }

    @Override
    public final void handle(Authenticator authenticator, UserProfile userProfile, ResultCallback resultCallback) {
        // Stored before the pipeline starts because the filter and the later callbacks read these
        // fields.
        this.session = authenticator;
        this.callback = resultCallback;
        this.registrationRequest = userProfile;
        // If no authenticator from the registry passes the filter, firstOrError emits an error
        // that goes to ClientConfigErrorConsumer. Matches after the first are ignored.
        Observable.fromIterable(allAuthenticators.getAuthenticators())
                .filter(new RetryPredicate(this))
                .firstOrError()
                .flatMap(CustomAuthActionMapper2.INSTANCE)
                .subscribe(new ListenerCallback(new CustomRegistrationCallback() {
                    @Override
                    public final void acceptRegistrationRequest(String registrationToken) {
                        // Registration uses the id of the session stored by handle together with
                        // the token the app supplied.
                        repository.registerUser(session.getId(), registrationToken)
                                .compose(scheduler.errorResumeSingleTransformer())
                                .flatMap(new Function() {
                                    @Override
                                    public final Object apply(Object argumentProvider) {
                                        AccessTokenResponse response = (AccessTokenResponse) argumentProvider;
                                        // Register the authenticator locally only after the server accepted it
                                        if (response.isSuccessful()) {
                                            // addAuthenticator completes first, then
                                            // toSingleDefault re-emits the same server response,
                                            // so the result consumer still receives the reply. If
                                            // local saving fails, the chain errors instead.
                                            return authenticatorService.addAuthenticator(session, registrationRequest)
                                                    .toSingleDefault(response);
                                        } else {
                                            return Single.just(response);
                                        }
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResultConsumer3(AuthenticatorRegistrationHandler.this),
                                        new ErrorConsumer(AuthenticatorRegistrationHandler.this));
                    }

                    @Override
                    public final void denyRegistrationRequest() {
                        // Code 9006 marks a cancellation by the user.
                        ErrorBuilder errorBuilder = new ErrorBuilder(9006)
                                .setMessage("Authenticator registration/deregistration was cancelled by user.");
                        DeviceError deviceError = new DeviceError(errorBuilder);
                        callback.onError(deviceError);
                    }

                    @Override
                    public final void returnError(Exception exception) {
                        ErrorBuilder errorBuilder = new ErrorBuilder(10000)
                                .setMessage("A generic error occurred during authenticator registration/deregistration.")
                                .setCause(exception);
                        DeviceError deviceError = new DeviceError(errorBuilder);
                        callback.onError(deviceError);
                    }
                }), new ClientConfigErrorConsumer(this));
    }

    final boolean isCurrentRegistration(MirovelCustomAuthenticator registeredAuthenticator) throws Exception {
        // Compares ids with the session set in handle. Calling this before handle throws
        // NullPointerException because session is still null.
        return session.getId().equals(registeredAuthenticator.getId());
    }
}
