/*
 * Callback handed to the app for the first step of custom identity registration. returnSuccess
 * sends the provider id and the app's value to beginRegistration, and PinResultConsumer and
 * ErrorConsumer7 receive the outcome on the main thread. The static onRegistrationResult then
 * chooses what follows. A successful response moves on to the final step through
 * requestFinishRegistration. A client error hands a fresh callback of this class back to the
 * listener so the step can run again. Any other response fails with code 10022.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.error.UpdateError;
import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomIdentityRegistrationCallback;
import app.callback.listener.DetailedResultListener;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;

final class RegistrationProfileCallback implements CustomIdentityRegistrationCallback
{

    /**
     * Package-visible so the static helpers can reach the handler's service, schedulers and error
     * factory.
     */
    CustomIdentityRegistrationHandler handler;
    private ApiIdentityProvider provider;
    private UserProfile profile;
    private String[] scopes;
    private DetailedResultListener listener;
    private RequestExecutor.Callback2 callback;

    RegistrationProfileCallback(CustomIdentityRegistrationHandler registrationHandler, ApiIdentityProvider identityProvider, UserProfile userProfile, String[] scopes, DetailedResultListener listener, RequestExecutor.Callback2 callback)
    {
        this.handler = registrationHandler;
        this.provider = identityProvider;
        this.profile = userProfile;
        this.scopes = scopes;
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Every error, of any type, is mapped by the static ErrorMapper8.mapError and reported through
     * callback.onFailure, which ends this registration attempt.
     */
    static void onRegistrationError(RegistrationProfileCallback registrationCallback, RequestExecutor.Callback2 callback, Throwable throwable)
    {
        ErrorMapper8 errorMapper = registrationCallback.handler.errorFactory;
        callback.onFailure(ErrorMapper8.mapError(throwable));
    }

    static void onRegistrationResult(RegistrationProfileCallback registrationCallback, ApiIdentityProvider identityProvider, UserProfile userProfile, String[] scopes, DetailedResultListener listener, RequestExecutor.Callback2 callback, TransactionResponse response)
    {
        // Built before the branch so each outcome, whether success, retry or failure, carries the
        // same status and data.
        CustomInfo customInfo = new CustomInfo(response.getStatus(), response.getData());
        if (response.isSuccessful())
        {
            CustomIdentityRegistrationHandler.requestFinishRegistration(registrationCallback.handler, identityProvider, userProfile, scopes, customInfo, response.getTransactionId(), listener, callback);
            return;
        }
        // Checked only after isSuccessful is false, so a response that reports both is handled as
        // a success.
        if (response.isClientError())
        {
            // run the first registration step again
            CustomIdentityRegistrationHandler registrationHandler = registrationCallback.handler;
            listener.onDetailedResult(new RegistrationProfileCallback(registrationHandler, identityProvider, userProfile, scopes, listener, callback), customInfo);
            return;
        }
        // Reached for any response that is neither successful nor a client error.
        callback.onFailure(CustomIdentityRegistrationHandler.createRegistrationFailedError(customInfo));
    }

    @SuppressLint({"CheckResult"})
    public final void returnSuccess(String id)
    {
        // The transformer is applied before observeOn, so both consumers run on the Android main
        // thread.
        this.handler.registrationService.beginRegistration(provider.getId(), id).compose(this.handler.schedulers.errorResumeSingleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PinResultConsumer(this, this.provider, this.profile, this.scopes, this.listener, this.callback), new ErrorConsumer7(this, callback));
    }

    public final void returnError(Exception exception)
    {
        // Code 10000 with the app's exception as cause; nothing is retried after this.
        ErrorResultBuilderT builder = (new ErrorResultBuilderT(10000)).setMessage("A generic error occurred during the registration action.").setCause(exception);
        UpdateError error = new UpdateError(builder);
        callback.onFailure(error);
    }
}
