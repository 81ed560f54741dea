/*
 * Wipes locally stored state, either for all profiles or for one. initialize runs
 * CompletionRunnable3 on the io scheduler, ignoring its failure, and then runs fullSync. fullSync
 * clears the stores of each stored profile and of the default profile, clears the session and runs
 * the cache action, and deletes the stored rows. It then runs the device-state and
 * preferred-profile actions. syncProfileFor does the same for one profile, adding those two final
 * actions only when that profile matches them. Most steps are wrapped in onErrorComplete, so one
 * failed step does not stop the steps after it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.schedulers.Schedulers;

public final class StartupCoordinator {
    private final SessionStore deviceState;
    private final PreferredProfileHolder sessionStore;
    private final SessionManager registrationStore;
    private final AuthMethodProvider tokenStore;
    private final AuthenticatorStore2 configStore;
    private final AuthenticatorStore pinStore;
    final ConfigProvider2 keyStore;
    final StoreFactory2 sync;
    final PayloadEncryptionPreference cleaner;
    final SdkVersionStore notifier;
    private final SecuritySettingsStorage cache;

    public StartupCoordinator(SessionStore deviceState, PreferredProfileHolder sessionStore, SessionManager registrationStore, StoreFactory2 sync, AuthMethodProvider tokenStore, AuthenticatorStore2 configStore, AuthenticatorStore pinStore, ConfigProvider2 keyStore, SecuritySettingsStorage cache, PayloadEncryptionPreference cleaner, SdkVersionStore notifier) {
        this.deviceState = deviceState;
        this.sessionStore = sessionStore;
        this.registrationStore = registrationStore;
        this.sync = sync;
        this.tokenStore = tokenStore;
        this.configStore = configStore;
        this.pinStore = pinStore;
        this.keyStore = keyStore;
        this.cache = cache;
        this.cleaner = cleaner;
        this.notifier = notifier;
    }

    /**
     * Chained in this order: every PGP key row, profile authenticator row, profile row, then
     * authenticator row is deleted.
     */
    private Completable buildStartupChain() {
        return keyStore.deleteAll().onErrorComplete().concatWith(pinStore.deleteAll().onErrorComplete()).concatWith(tokenStore.deleteAll().onErrorComplete()).concatWith(configStore.deleteAll().onErrorComplete());
    }

    /**
     * Static, so helper objects holding the coordinator can reach its package-private cleaner and
     * notifier. It clears first, then saves the previous version.
     */
    static void resetStoredState(StartupCoordinator coordinator) {
        coordinator.cleaner.clear();
        coordinator.notifier.savePreviousVersion();
    }

    /**
     * Every stored profile goes through AuthenticationResultMapper2 first. Only after that stream
     * completes are the default profile's stores cleared, with that failure ignored.
     */
    private Completable syncProfile() {
        return tokenStore.observeAllProfiles()
                .flatMapCompletable(new AuthenticationResultMapper2(this))
                .andThen(sync.clearStores(UserProfile.getDefaultProfile()).onErrorComplete());
    }

    /**
     * Runs on the io scheduler. The cache action starts only after clearSession succeeds, and one
     * onErrorComplete covers both, so a failed session clear skips the cache action without
     * reporting anything.
     */
    private Completable prefetchPolicy() {
        return registrationStore.clearSession()
                .andThen(Completable.fromAction(new ActionRunnable4(cache)))
                .onErrorComplete()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Static per-profile store clearing that ignores failure, unlike the unwrapped clearStores
     * call at the start of syncProfileFor.
     */
    static CompletableSource clearStoresFor(StartupCoordinator coordinator, UserProfile profile) {
        return coordinator.sync.clearStores(profile).onErrorComplete();
    }

    /**
     * fullSync is subscribed only after CompletionRunnable3 has finished or failed, because that
     * step's error is turned into completion.
     */
    public final Completable initialize() {
        return Completable.fromAction(new CompletionRunnable3(this))
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .andThen(fullSync());
    }

    public final Completable fullSync() {
        return syncProfile()
                .andThen(prefetchPolicy())
                .andThen(buildStartupChain())
                .andThen(Completable.fromAction(new TaskRunnable(deviceState))
                        .onErrorComplete())
                .andThen(Completable.fromAction(new DelegatingRunnable(sessionStore))
                        .onErrorComplete());
    }

    /**
     * Stores for this profile are cleared before its PGP keys, authenticator rows and profile row
     * are deleted.
     */
    public final Completable syncProfileFor(UserProfile profile) {
        // Here clearStores has no onErrorComplete, so a failure clearing this profile's stores
        // ends the chain before any row is deleted.
        Completable completable = sync.clearStores(profile)
                .andThen(keyStore.deleteProfile(profile.getProfileId()).onErrorComplete())
                .andThen(pinStore.deleteProfile(profile).onErrorComplete())
                .andThen(tokenStore.deleteProfile(profile).onErrorComplete());
        // matchesKey and isPreferredProfile are checked when syncProfileFor is called, not when
        // the returned Completable is subscribed.
        if (deviceState.matchesKey(profile)) {
            completable = completable
                    .andThen(Completable.fromAction(new TaskRunnable(deviceState))
                            .onErrorComplete());
        }
        if (sessionStore.isPreferredProfile(profile)) {
            completable = completable
                    .andThen(Completable.fromAction(new DelegatingRunnable(sessionStore))
                            .onErrorComplete());
        }
        return completable;
    }
}
