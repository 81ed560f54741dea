/*
 * Registers or deregisters an authenticator for a user profile, but only after
 * userStore.hasSession emits true. Both public operations first report null arguments through the
 * callback. They then subscribe to the shared flow from buildRegistrationFlow. That flow checks
 * the session, reloads profiles, starts the identity provider flow and switches to the main
 * thread, and only then does the success action run. Errors from the flow are mapped by
 * ErrorMapper4 and passed to the callback. The static accessors expose collaborators to helper
 * classes such as the error consumers.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.DualResultCallback;
import app.callback.error.SessionError;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Single;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public final class DeviceRegistrationManager
{
    private final ProfileDataSource registrationStore;
    private final SessionManager userStore;
    private final AuthenticatorCoordinator sessionManager;
    private final IdentityProviderFlow tokenRepository;
    private final ErrorMapper4 errorMapper;
    /**
     * The error objects are built once per manager and reused. Code 9002 is used when hasSession
     * emits false.
     */
    private final SessionError registrationRemovedError;
    private final SessionError nullProfileError;
    private final SessionError nullAuthenticatorError;

    public DeviceRegistrationManager(final ProfileDataSource registrationStore, final SessionManager userStore, final AuthenticatorCoordinator sessionManager, final IdentityProviderFlow tokenRepository, final ErrorMapper4 errorMapper)
    {
        this.registrationStore = registrationStore;
        this.userStore = userStore;
        this.sessionManager = sessionManager;
        this.tokenRepository = tokenRepository;
        this.errorMapper = errorMapper;
        this.registrationRemovedError = new SessionError(new ErrorDetailsBuilder(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again."));
        // Both null-argument errors share code 10000 and differ only in their message.
        this.nullProfileError = new SessionError(new ErrorDetailsBuilder(10000).setMessage("The UserProfile object can't be null"));
        this.nullAuthenticatorError = new SessionError(new ErrorDetailsBuilder(10000).setMessage("The MirovelAuthenticator object can't be null"));
    }

    public static final AuthenticatorCoordinator getSessionManager(final DeviceRegistrationManager manager)
    {
        return manager.sessionManager;
    }

    public static final Disposable startIdentityProviderFlow(final DeviceRegistrationManager manager)
    {
        // Subscribes without handlers and returns the Disposable, so any error from the identity
        // provider flow goes to RxJava's global error handler.
        return manager.tokenRepository.createFlow().subscribe();
    }

    public static final ErrorMapper4 getErrorMapper(final DeviceRegistrationManager manager)
    {
        return manager.errorMapper;
    }

    public static final Completable loadProfiles(final DeviceRegistrationManager manager)
    {
        // ignoreElements drops the loaded profiles and keeps only completion or error.
        return manager.registrationStore.loadProfiles().ignoreElements();
    }

    public final void registerDevice(final UserProfile userProfile, final MirovelAuthenticator device, final DualResultCallback callback)
    {
        // The null checks report through the callback straight away and start no stream.
        if (userProfile == null) {
            callback.onError(this.nullProfileError);
            return;
        }
        if (device == null) {
            callback.onError(this.nullAuthenticatorError);
            return;
        }
        // Device is converted to an authenticator only when AuthenticatorRegistrationAction runs.
        this.buildRegistrationFlow().subscribe(new AuthenticatorRegistrationAction(this, userProfile, device, callback), new DeregistrationErrorConsumer(this, callback));
    }

    public final void deregisterDevice(final UserProfile userProfile, final DualResultCallback callback)
    {
        if (userProfile == null) {
            callback.onError(this.nullProfileError);
            return;
        }
        // This uses the same flow as registration, but success runs DeregistrationAction and
        // errors go to ErrorReturnConsumer, which maps them the same way.
        this.buildRegistrationFlow().subscribe(new DeregistrationAction(this, userProfile, callback), new ErrorReturnConsumer(this, callback));
    }

    // Continues only when the check emits true, otherwise fails with the registration-removed error.
    private Completable buildRegistrationFlow()
    {
        // The error replaces the empty case, so without a session neither profile loading nor the
        // identity provider flow runs.
        return this.userStore.hasSession().filter(TruePredicate.INSTANCE).switchIfEmpty(Single.error(this.registrationRemovedError)).flatMapCompletable(new Function() {
            @Override
            public final Object apply(final Object value) {
                return DeviceRegistrationManager.this.registrationStore.loadProfiles().ignoreElements();
            }
        }).doOnComplete(new Action() {
            @Override
            public final void run() {
                // The identity provider flow starts only after profiles load, with nothing waiting
                // on it, so its outcome neither delays nor fails the registration stream.
                DeviceRegistrationManager.this.tokenRepository.createFlow().subscribe();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
