/*
 * Handles a mobile authentication request by showing it to the app's registered request handler
 * and waiting for the user to accept or deny. Accepting sends a token request with the approval
 * flag set. That request then completes the handler and reports success on the main thread, or
 * routes errors to CallbackErrorConsumer. Denying closes the handler at once, sends the refusal
 * without waiting for its result, and fails the callback with code 9006.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.EnrollmentError;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.AcceptDenyCallback;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthenticationRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MobileAuthenticationHandler2 implements Authenticator2
{
    private final AuthErrorMapper3 errorMapper;
    private final DependencyRegistry registry;
    private final EmptyHolder holder;
    private final TokenRequestService requestService;

    public MobileAuthenticationHandler2(final TokenRequestService requestService, final AuthErrorMapper3 errorMapper, final DependencyRegistry registry, final EmptyHolder holder) {
        this.requestService = requestService;
        this.errorMapper = errorMapper;
        this.registry = registry;
        this.holder = holder;
    }

    @Override
    public final void authenticate(final TransactionResponse2 response, final Authenticator2.Callback2 callback) {
        final MobileAuthenticationRequestHandler sessionCallback = this.registry.getSessionCallback();
        // The request shown to the user is built from the transaction's message, type name,
        // handle, id and signing data.
        sessionCallback.present(new MobileAuthenticationRequest(response.getMessage(), response.getType().getName(), response.getHandle(), response.getTransactionId(), response.getSigningData()), new AcceptDenyCallback() {
            public final void acceptAuthenticationRequest() {
                // observeOn moves both the success action and the error consumer onto the Android
                // main thread before they touch the handler and callback.
                MobileAuthenticationHandler2.this.requestService.requestToken(response.getHandle(), response.getTransactionId(), new TokenIntrospectionRequest(response.getToken(), true, null, null, null, null)).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompleteAuthenticationAction(sessionCallback, callback), new CallbackErrorConsumer(MobileAuthenticationHandler2.this, sessionCallback, callback));
            }

            public final void denyAuthenticationRequest() {
                sessionCallback.complete();
                // onErrorComplete swallows any failure of the refusal call, so the caller's result
                // is the 9006 error below whatever the server answers.
                MobileAuthenticationHandler2.this.requestService.requestToken(response.getHandle(), response.getTransactionId(), new TokenIntrospectionRequest(response.getToken(), false, null, null, null, null)).onErrorComplete().subscribe();
                final ErrorResultBuilderP builder = new ErrorResultBuilderP(9006).setMessage("The mobile authentication request was denied by the user");
                callback.onFailure(new EnrollmentError(builder));
            }
        });
    }

    @Override
    public final boolean isBusy() {
        // Always reports not busy.
        return false;
    }
}
