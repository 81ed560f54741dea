/*
 * Runs a push authentication request through the PIN prompt. authenticateWithPrompt shows the
 * request with the current attempt counts. If the user denies it, the prompt finishes, a request
 * with a false flag goes to the server, and the callback fails. If the user accepts, acceptWithPin
 * unlocks with the PIN, and sendConfirmation posts a request with a true flag and confirmation
 * data. Both steps deliver results on the Android main thread. A per-handle attempt counter from
 * pinStore links the tries: success resets it, each server PIN rejection increments it, and
 * reaching its limit triggers syncProfileFor.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.EnrollmentError;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationPinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.PinCallback;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthenticationRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MobileAuthenticationFlow implements Authenticator2 {

    final StartupCoordinator keyProvider;
    final TokenRequestService sessionRepository;
    private final DependencyRegistry clientProvider;
    final StoreFactory2 pinStore;
    private final PinKeyRepository cryptoFactory;
    private final AuthErrorMapper3 errorMapper;
    private final EmptyHolder registry;

    public MobileAuthenticationFlow(TokenRequestService tokenRequestService, StoreFactory2 pinStore, PinKeyRepository cryptoFactory, StartupCoordinator keyProvider,
        AuthErrorMapper3 errorMapper, DependencyRegistry authenticationRequestHandlerProvider, EmptyHolder requestRegistry) {

        this.sessionRepository = tokenRequestService;
        this.pinStore = pinStore;
        this.cryptoFactory = cryptoFactory;
        this.keyProvider = keyProvider;
        this.errorMapper = errorMapper;
        this.clientProvider = authenticationRequestHandlerProvider;
        this.registry = requestRegistry;
    }

    static void acceptWithPin(MobileAuthenticationFlow flow, TransactionResponse2 transaction, char[] pin, MobileAuthenticationPinRequestHandler handler,
        Authenticator2.Callback2 callback) {
        // Unlock success goes to AuthenticatorResultConsumer and failure to
        // RegistrationErrorConsumer2. observeOn delivers both on the main thread, where the
        // handler and callback are used.
        flow.cryptoFactory.unlockWithPin(transaction.getHandle(), pin).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthenticatorResultConsumer(flow, transaction, handler, callback),
                        new RegistrationErrorConsumer2(flow, handler, transaction, callback));
    }

    static void onConfirmed(MobileAuthenticationFlow flow, TransactionResponse2 transaction, MobileAuthenticationPinRequestHandler handler,
        Authenticator2.Callback2 callback) {
        // Success resets the handle's counter so the next request starts fresh. The prompt is
        // finished before the callback runs, and the callback receives null as its value.
        flow.pinStore.createPushPinAttempts(transaction.getHandle()).resetAttempts();
        handler.finish();
        callback.onSuccess(null);
    }

    static void sendConfirmation(MobileAuthenticationFlow flow, TransactionResponse2 transaction, MobileAuthenticationPinRequestHandler handler,
        Authenticator2.Callback2 callback, HexBytes confirmationData) {
        // The request is positional: the transaction token, the boolean true, and confirmationData
        // in the fourth slot, with the rest null. deregister sends the same shape with false and
        // no confirmation data.
        TokenIntrospectionRequest request = new TokenIntrospectionRequest(transaction.getToken(), true, null, confirmationData, null, null);
        flow.sessionRepository.requestToken(transaction.getHandle(), transaction.getTransactionId(), request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SessionRefreshAction(flow, transaction, handler, callback),
                        new ResetErrorConsumer(flow, transaction, handler, callback));
    }

    /**
     * Nobody waits on this request: onErrorComplete swallows errors and subscribe() has no
     * handlers, so callers continue at once and a failed request is not reported.
     */
    final void deregister(TransactionResponse2 transaction) {
        this.sessionRepository.requestToken(transaction.getHandle(), transaction.getTransactionId(),
            new TokenIntrospectionRequest(transaction.getToken(), false, null, null, null, null)).onErrorComplete().subscribe();
    }

    private static MobileAuthenticationRequest toRequestInfo(TransactionResponse2 transaction) {
        // getType() is dereferenced here, so a transaction without a type throws before any prompt
        // is shown.
        return new MobileAuthenticationRequest(transaction.getMessage(), transaction.getType().getName(), transaction.getHandle(), transaction.getTransactionId(), transaction.getSigningData());
    }

    static void onUnlockFailed(MobileAuthenticationFlow flow, MobileAuthenticationPinRequestHandler handler, TransactionResponse2 transaction,
        Authenticator2.Callback2 callback, Throwable error) {
        // An unlock failure closes the prompt, sends the false-flag request and fails the callback
        // with the mapped error. The attempt counter is not changed, unlike on a server PIN
        // rejection.
        handler.finish();
        flow.deregister(transaction);
        callback.onFailure(AuthErrorMapper3.mapError(error));
    }

    static void onConfirmationFailed(MobileAuthenticationFlow flow, TransactionResponse2 transaction, MobileAuthenticationPinRequestHandler handler,
        Authenticator2.Callback2 callback, Throwable error) {
        if (error instanceof TokenRefreshException) {
            TokenRefreshException refreshError = (TokenRefreshException) error;
            // 100000: the server rejected the PIN
            if (refreshError.getErrorType() == 100000) {
                AuthorizationAttemptCounter attemptCounter = flow.pinStore.createPushPinAttempts(transaction.getHandle());
                attemptCounter.incrementAttempts();
                // Each failure is recorded before the limit is checked, so the attempt that
                // reaches the limit triggers deregistration. DeregisterOnPinFailure then reports
                // the outcome.
                if (attemptCounter.hasReachedLimit()) {
                    // onErrorComplete makes DeregisterOnPinFailure run even if the profile sync
                    // fails. On this path the handler is not finished and the callback is not
                    // called here.
                    flow.keyProvider.syncProfileFor(transaction.getHandle()).onErrorComplete().observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DeregisterOnPinFailure(handler, refreshError, callback));
                    return;
                }
                // The prompt stays open for another PIN. The handler gets a new counter of
                // getMaxAttempts and getAttempts, the same pair used when the prompt first opens,
                // and the callback is not called yet.
                int remainingAttempts = attemptCounter.getAttempts();
                handler.onNextAttempt(new AuthenticationAttemptCounter(attemptCounter.getMaxAttempts(), remainingAttempts));
                return;
            }
        }
        // Any other error, including a TokenRefreshException of another type, closes the prompt
        // and fails the callback without touching the attempt counter.
        handler.finish();
        callback.onFailure(AuthErrorMapper3.mapError(error));
    }

    @Override
    public final void authenticate(final TransactionResponse2 transaction, final Authenticator2.Callback2 callback) {
        authenticateWithPrompt(transaction, callback, null);
    }

    public final void authenticateWithPrompt(final TransactionResponse2 transaction, final Authenticator2.Callback2 callback, EnrollmentError errorInfo) {
        final MobileAuthenticationFlow self = this;
        final MobileAuthenticationPinRequestHandler handler = this.clientProvider.getRequestHandler();

        MobileAuthenticationRequest requestInfo = toRequestInfo(transaction);
        PinCallback resultConsumer = new PinCallback() {

            @Override
            public final void acceptAuthenticationRequest(char[] buffer) {
                acceptWithPin(self, transaction, buffer, handler, callback);
            }

            @Override
            public final void denyAuthenticationRequest() {
                // Denial closes the prompt first, then sends the false-flag request without
                // waiting, then fails the callback with an EnrollmentError built from code 9006.
                handler.finish();
                self.deregister(transaction);
                EnrollmentError consumerError = new EnrollmentError(
                        new ErrorResultBuilderP(9006)
                                .setMessage("The mobile authentication request was denied by the user"));
                callback.onFailure(consumerError);
            }
        };

        // The counter is looked up by the transaction handle, the same key onConfirmed and
        // onConfirmationFailed use.
        AuthorizationAttemptCounter attemptCounter = this.pinStore.createPushPinAttempts(transaction.getHandle());


        int remainingAttempts = attemptCounter.getAttempts();
        handler.startAuthentication(requestInfo, resultConsumer, new AuthenticationAttemptCounter(attemptCounter.getMaxAttempts(), remainingAttempts), errorInfo);
    }

    @Override
    public final boolean isBusy() {
        return false;
    }
}
