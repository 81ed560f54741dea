package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.r;
import c.c.a.a.a.d.f_2;

import e.b.b_2;
import e.b.i0.a_2;
import e.b.i0.g_2;
import e.b.i0.o;

/**
 * The session and profile steps run before control passes to authenticate.
 */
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
     * The chain's return value is discarded, which is what the CheckResult lint suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    public final void handlePermissions(final f_2 identityProvider, final String[] strArr,
                                        final r pairResultCallback) {
        // BooleanPredicate passes a value only when it is true, so getChain is reached only when
        // hasSession emits true.
        this.eventPublisher.hasSession().p(BooleanPredicate.INSTANCE).h(new o() {
            @Override
            public final Object apply(Object obj) {
                b_2 sessionSubscription = sessionStore.getChain();
                return sessionSubscription;
            }
        }).c(this.deviceStore.loadProfiles().ignoreElements()).v(e.b.f0.b.a_2.a()).C(
                new a_2() {
                    @Override
                    public final void run() {
                        // prepare() is started before authenticate is called, so its work begins
                        // first.
                        permissionChecker.prepare().A();
                        pinHandler.authenticate(identityProvider, strArr, pairResultCallback);
                    }
                }, new g_2() {
                    @Override
                    public final void accept(Object throwable) {
                        // Errors are mapped by the static ErrorMapper8.mapError before they reach
                        // the callback.
                        pairResultCallback.onError(ErrorMapper8.mapError((Throwable) throwable));
                    }
                });
    }
}
