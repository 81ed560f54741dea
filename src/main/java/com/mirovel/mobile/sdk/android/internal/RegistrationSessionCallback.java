/*
 * Callback handed to the app for the final step of custom identity registration, carrying the
 * transaction id from the first step. returnSuccess passes the provider id, profile, the app's
 * value, scopes and transaction id to completeRegistration. It subscribes
 * AuthorizationRequestAction and ErrorConsumer8, which run on the main thread. On success, the
 * static onRegistrationResult stores the access token in tokenStorage and then reports it with the
 * CustomInfo. On a client error it hands the listener a new callback for the same step. Any other
 * status fails with code 10022.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.error.UpdateError;
import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomIdentityRegistrationCallback;
import app.callback.listener.ResultListener;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;

final class RegistrationSessionCallback implements CustomIdentityRegistrationCallback
{

    CustomIdentityRegistrationHandler handler;
    private ApiIdentityProvider provider;
    private UserProfile profile;
    private String[] scopes;
    /**
     * Transaction id from the first step, passed unchanged to completeRegistration and to any
     * retry.
     */
    private String transactionId;
    private RequestExecutor.Callback2 callback;
    private ResultListener resultListener;

    RegistrationSessionCallback(CustomIdentityRegistrationHandler registrationHandler, ApiIdentityProvider apiIdentityProvider, UserProfile userProfile, String[] scopes, String transactionId, RequestExecutor.Callback2 callback, ResultListener resultListener)
    {
        this.handler = registrationHandler;
        this.provider = apiIdentityProvider;
        this.profile = userProfile;
        this.scopes = scopes;
        this.transactionId = transactionId;
        this.callback = callback;
        this.resultListener = resultListener;
    }

    static void onRegistrationResult(RegistrationSessionCallback sessionCallback, RequestExecutor.Callback2 callback, ApiIdentityProvider apiIdentityProvider, UserProfile userProfile, String[] scopes, String transactionId, ResultListener resultListener, TokenResponse2 response)
    {
        CustomInfo customInfo = new CustomInfo(response.getStatus(), response.getData());
        if (response.isSuccessful())
        {
            TokenResponse tokenResponse = response.getAccessToken();
            // The token is stored first, so it is already in tokenStorage when callback.onResponse
            // runs.
            sessionCallback.handler.tokenStorage.update(tokenResponse);
            callback.onResponse(tokenResponse, customInfo);
            return;
        }
        // Goes through requestFinishRegistration with the same transaction id, so only the final
        // step is asked for again.
        if (response.isClientError())
        {
            // run the final registration step again
            CustomIdentityRegistrationHandler.requestFinishRegistration(sessionCallback.handler, apiIdentityProvider, userProfile, scopes, customInfo, transactionId, resultListener, callback);
            return;
        }
        // Any other status ends the registration with the 10022 error that carries the CustomInfo.
        callback.onFailure(CustomIdentityRegistrationHandler.createRegistrationFailedError(customInfo));
    }

    /**
     * Maps any error through the static ErrorMapper8.mapError and ends the registration through
     * onFailure.
     */
    static void onRegistrationError(RegistrationSessionCallback sessionCallback, RequestExecutor.Callback2 callback, Throwable throwable)
    {
        ErrorMapper8 errorMapper = sessionCallback.handler.errorFactory;
        callback.onFailure(ErrorMapper8.mapError(throwable));
    }

    @SuppressLint({"CheckResult"})
    public final void returnSuccess(String id)
    {
        this.handler.registrationService.completeRegistration(provider.getId(), profile, id, scopes, transactionId).compose(this.handler.schedulers.errorResumeSingleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthorizationRequestAction(this, callback, provider, profile, scopes, transactionId, resultListener), new ErrorConsumer8(this, callback));
    }

    public final void returnError(Exception exception)
    {
        // Code 10000 with the app's exception as cause; no retry follows.
        ErrorResultBuilderT builder = (new ErrorResultBuilderT(10000)).setMessage("A generic error occurred during the registration action.").setCause(exception);
        UpdateError error = new UpdateError(builder);
        callback.onFailure(error);
    }
}
