/*
 * Confirms a stored session, reloads profiles, then asks PinPolicyHolder to validate a PIN,
 * reporting any failure through a NotifyCallback. fetchPinPolicy builds one Rx chain for this. A
 * true session flag lets the chain continue, while false becomes the registration-removed error.
 * The loaded profiles are discarded and only completion matters. Both outcomes are delivered on
 * the Android main thread.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.NotifyCallback;
import app.callback.error.ExportError;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class PinPolicyFetcher {

    private final ProfileDataSource api;
    private final PinPolicyHolder client;
    private final SessionManager repository;
    private final EmptyHolder2 policyStore;

    /**
     * Built once for each fetcher with code 9002, and reused for every failure caused by a missing
     * session.
     */
    private final ExportError error = new ExportError(new ExportSdkError(9002)
        .setMessage("The device registration was removed from the Token Server. "
            + "All locally stored data is removed from the device and the user needs to register again."));

    @SuppressLint("CheckResult")
    public void fetchPinPolicy(char[] pin, NotifyCallback callback) {
        // The disposable from subscribe is not kept, so the caller cannot cancel the chain from
        // here.
        repository.hasSession()
            .filter(BooleanValueFilter.INSTANCE)
            // A false result fails with the registration-removed error
            .switchIfEmpty(Single.error(error))
            .flatMapCompletable((Function<Boolean, Completable>) ignore -> api.loadProfiles().ignoreElements())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                () -> client.validatePin(pin, callback),
                throwable -> {
                    ExportError exception;
                    // Errors that are already ExportError, including the 9002 one above, pass
                    // through unchanged. Any other error is wrapped, with the original throwable
                    // attached.
                    if (throwable instanceof ExportError) {
                        exception = (ExportError) throwable;
                    } else {
                        ExportSdkError builder;
                        String message;
                        // HTTP failures and unrecognised errors both get code 10000 but different
                        // messages. AuthenticationException maps to code 9024, the storage-access
                        // error.
                        if (throwable instanceof WrappedHttpError) {
                            builder = new ExportSdkError(10000);
                            message = "Cannot fetch pin policy.";
                        } else if (throwable instanceof AuthenticationException) {
                            builder = new ExportSdkError(9024);
                            message = "The data storage could not be accessed.";
                        } else {
                            builder = new ExportSdkError(10000);
                            message = "PIN policy is not available";
                        }
                        exception = new ExportError(builder.setMessage(message).withThrowable(throwable));
                    }
                    callback.onError(exception);
                }
            );
    }
}
