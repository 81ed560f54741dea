package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.SimpleCompletionCallback;
import app.callback.error.PinError;
import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.PinCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.Arrays;

final class CurrentPinCallback implements PinCallback {
    PinChangeHandler outer;
    private UserProfile profile;
    private PinAuthenticationRequestHandler session;
    private SimpleCompletionCallback callback;

    CurrentPinCallback(PinChangeHandler outer, UserProfile profile, PinAuthenticationRequestHandler session, SimpleCompletionCallback callback) {
        this.outer = outer;
        this.profile = profile;
        this.session = session;
        this.callback = callback;
    }

    static SingleSource refreshToken(CurrentPinCallback owner, UserProfile profile, HexBytes key) {
        return PinChangeHandler.refreshAccessToken(owner.outer, profile, key);
    }

    static CompletableSource storeRefreshedKey(CurrentPinCallback owner, UserProfile profile, char[] pin, TokenResponse result) {
        return owner.outer.userClient.refreshKey(profile, result.getRefreshToken(), pin);
    }

    static void onCurrentPinVerified(CurrentPinCallback owner, UserProfile profile, PinAuthenticationRequestHandler session, char[] pin, SimpleCompletionCallback callback) {
        PinChangeHandler.attemptCounterFor(owner.outer, profile).resetAttempts();
        session.finishAuthentication();
        PinChangeHandler.requestNewPin(owner.outer, profile, pin, callback);
    }

    static void onCurrentPinFailed(CurrentPinCallback owner, char[] pin, UserProfile profile, SimpleCompletionCallback callback, PinAuthenticationRequestHandler session, Throwable error) {
        Placeholder eventLogger = owner.outer.eventLogger;
        if (pin != null) {
            Arrays.fill(pin, '\u0000');
        }
        // Error type 100000 marks a wrong PIN, which counts as a failed attempt.
        if (error instanceof SdkError2 && ((SdkError2) error).getErrorType() == 100000) {
            PinChangeHandler.handleWrongPin(owner.outer, profile, callback, session);
            return;
        }
        session.finishAuthentication();
        ErrorMapper5 errorMapper = owner.outer.errorMapper;
        callback.onError(ErrorMapper5.mapError(error));
    }

    @Override
    @SuppressLint({"CheckResult"})
    public final void acceptAuthenticationRequest(char[] pin) {
        Single unlock = outer.userClient.unlockWithPin(profile, pin);
        StateMapper stateMapper = new StateMapper(this, profile);
        unlock.flatMap(stateMapper)
                .flatMapCompletable(new CipherMapper(this, profile, pin))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CleanupAction(this, profile, session, pin, callback),
                        new CleanupErrorConsumer(this, pin, profile, callback, session));
    }

    @Override
    public final void denyAuthenticationRequest() {
        session.finishAuthentication();
        ErrorBuilderForEvent error = (new ErrorBuilderForEvent(9006)).setMessage("Authentication was canceled by user.");

        PinError pinError = new PinError(error);
        callback.onError(pinError);
    }

}
