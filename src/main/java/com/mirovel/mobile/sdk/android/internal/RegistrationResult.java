/*
 * Answers startup security questions from SecurityFlags and several sources. When tampering
 * protection is on, fetchIdentifier reads the token stream; otherwise it reads the app identifier.
 * The unlocked field is sticky: updateUnlocked ORs each new value in, so once true it stays true
 * for the life of the instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.SingleSource;
import io.reactivex.Single;

public final class RegistrationResult {

    private final AppIdentifier authenticatorRepository;
    private final StatusFlagSource profileProvider;
    private final SecurityFlags securityFlags;
    final AuthStateSource sessionManager;
    private final TokenStreamHolder networkClient;
    boolean unlocked = false;

    public RegistrationResult(SecurityFlags configFlags, AuthStateSource sessionWrapper, StatusFlagSource profileInfoProvider, TokenStreamHolder networkClientProvider, AppIdentifier appIdentifierProvider) {
        this.securityFlags = configFlags;
        this.sessionManager = sessionWrapper;
        this.profileProvider = profileInfoProvider;
        this.networkClient = networkClientProvider;
        this.authenticatorRepository = appIdentifierProvider;
    }

    static void updateUnlocked(RegistrationResult result, Boolean value) {
        result.unlocked = result.unlocked || value;
    }

    static Boolean isUnlocked(RegistrationResult result) {
        return result.unlocked;
    }

    /**
     * A TRUE input returns Single.just(TRUE) at once. false or null falls through to the session
     * manager's observable, so the session state is asked only when needed.
     */
    static SingleSource resolveState(RegistrationResult result, Boolean value) {
        if (Boolean.TRUE.equals(value)) {
            return Single.just(Boolean.TRUE);
        }
        return result.sessionManager.getObservable();
    }

    public final Single<String> fetchIdentifier() {
        return this.securityFlags.isTamperingProtectionEnabled() ? this.networkClient.getTokenStream() : this.authenticatorRepository.getIdentifier();
    }

    public final Single<Boolean> checkRegistrationState() {
        // fromCallable defers all work until subscription, and each step receives this instance.
        // Nothing runs if the returned Single is never subscribed.
        return Single.fromCallable(new SettingsLoader(this)).flatMap(new SessionResultMapper(this)).doOnSuccess(new FlagConsumer(this));
    }

    public final boolean isDebugDetectionEnabled() {
        return this.securityFlags.isDebugDetectionEnabled();
    }

    public final boolean isDebugLogsEnabled() {
        return this.securityFlags.isDebugLogsEnabled();
    }

    public final Single<Boolean> fetchLoginStatus() {
        return this.profileProvider.getFlag();
    }

    public final boolean isRootDetectionEnabled() {
        return this.securityFlags.isRootDetectionEnabled();
    }
}
