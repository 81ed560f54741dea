/*
 * Runs the setup an authentication request needs, then starts the request on the main thread. If
 * SessionManager reports a missing session, DeviceRegistrationChain.getChain runs first. Next,
 * profiles are loaded and their items are discarded. Only after both steps finish does the
 * identity provider flow start and AuthenticationManager.authenticate run. Any error along the way
 * goes to the callback instead.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.PairResultCallback;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class PermissionRequestHandler {
    private final IdentityProviderFlow permissionChecker;
    private final ProfileDataSource deviceStore;
    private final ErrorMapper8 authHelper;
    private final DeviceRegistrationChain sessionStore;
    private final SessionManager eventPublisher;
    private final AuthenticationManager pinHandler;

    public PermissionRequestHandler(DeviceRegistrationChain deviceRegistrationChain,
                                    ProfileDataSource profileDataSource,
                                    IdentityProviderFlow identityProviderFlow,
                                    AuthenticationManager authenticationManager,
                                    SessionManager sessionManager, ErrorMapper8 errorMapper8) {
        this.sessionStore = deviceRegistrationChain;
        this.deviceStore = profileDataSource;
        this.permissionChecker = identityProviderFlow;
        this.pinHandler = authenticationManager;
        this.eventPublisher = sessionManager;
        this.authHelper = errorMapper8;
    }

    /**
     * The returned Disposable is not kept, so nothing in this class can cancel the chain once it
     * has started.
     */
    @SuppressLint("CheckResult")
    public final void handlePermissions(final MirovelIdentityProvider identityProvider, final String[] strArr,
                                        final PairResultCallback pairResultCallback) {
        // BooleanPredicate passes a value only when it is true, so getChain is reached only when
        // isSessionMissing emits true.
        this.eventPublisher.isSessionMissing().filter(BooleanPredicate.INSTANCE).flatMapCompletable(new Function() {
            @Override
            public final Object apply(Object obj) {
                // Its completion moves the chain on to loadProfiles; when isSessionMissing emits
                // false, the chain moves on directly without calling this.
                Completable sessionSubscription = sessionStore.getChain();
                return sessionSubscription;
            }
        }).andThen(this.deviceStore.loadProfiles().ignoreElements()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new Action() {
                    // Runs on the Android main thread because of observeOn, and only after profile
                    // loading completes.
                    @Override
                    public final void run() {
                        // createFlow() is started before authenticate is called, so its work begins
                        // first.
                        permissionChecker.createFlow().subscribe();
                        pinHandler.authenticate(identityProvider, strArr, pairResultCallback);
                    }
                }, new Consumer() {
                    @Override
                    public final void accept(Object throwable) {
                        // Errors from the session check, getChain or loadProfiles land here,
                        // mapped by ErrorMapper8.mapError, and authenticate is then never called.
                        pairResultCallback.onError(ErrorMapper8.mapError((Throwable) throwable));
                    }
                });
    }
}
