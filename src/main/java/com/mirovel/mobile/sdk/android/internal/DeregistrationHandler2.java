/*
 * Checks that a stored session exists and, if it does, hands the authenticator and callback to the
 * registrar; otherwise it reports a fixed registration-removed error. deregister subscribes to
 * SessionManager.hasSession. A true result reaches AuthenticatorRegistrar.register, and any error
 * is converted by ExceptionMapper.convert before callback.onError. Both outcomes are delivered on
 * the Android main thread. The static getters expose the registrar and the mapper to the inner
 * consumers.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.CompletionCallback;
import app.callback.error.ProfileError;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class DeregistrationHandler2 {
    private final AuthenticatorRegistrar tokenServer;
    private final ExceptionMapper errorMapper;
    private final SessionManager storage;
    private final ProfileError error;

    public DeregistrationHandler2(SessionManager sessionManager, AuthenticatorRegistrar registrar, ExceptionMapper mapper) {
        this.storage = sessionManager;
        this.tokenServer = registrar;
        this.errorMapper = mapper;

        // Built once per handler, so every deregister call whose check comes back false emits this
        // same ProfileError instance with code 9002.
        SdkErrorInfo errorInfo = new SdkErrorInfo(9002)
                .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");

        this.error = new ProfileError(errorInfo);
    }

    /**
     * The returned Disposable is dropped, so a running check cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    public final void deregister(MirovelAuthenticator authenticator, final CompletionCallback callback) {
        DeregistrationHandler2 self = this;

        // A false check result is turned into the registration-removed error
        storage.hasSession()
                .filter(SuccessPredicate.INSTANCE)
                .switchIfEmpty(Single.error(this.error))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    // Runs only after a true result; from here the callback is passed on to the
                    // registrar.
                    @Override
                    public final void accept(Object result) {
                        DeregistrationHandler2.getTokenServer(self)
                                .register(authenticator, callback);
                    }
                }, new Consumer() {
                    // Receives both the 9002 error and any failure raised by hasSession itself.
                    @Override
                    public final void accept(Object throwable) {
                        DeregistrationHandler2.getErrorMapper(self);
                        callback.onError(ExceptionMapper.convert((Throwable) throwable));
                    }
                });
    }

    public static final AuthenticatorRegistrar getTokenServer(DeregistrationHandler2 deregistrationHandler) {
        return deregistrationHandler.tokenServer;
    }

    public static final ExceptionMapper getErrorMapper(DeregistrationHandler2 deregistrationHandler) {
        return deregistrationHandler.errorMapper;
    }
}
