package com.mirovel.mobile.sdk.android.internal;

import e.b.d0;
import e.b.z;

public final class RegistrationResult {

    private final AppIdentifier authenticatorRepository;
    private final StatusFlagSource profileProvider;
    private final SecurityFlags securityFlags;
    final AuthStateSource sessionManager;
    private final TokenStreamHolder networkClient;
    /**
     * Sticky: once true, updateUnlocked never sets it back to false.
     */
    boolean unlocked = false;

    public RegistrationResult(SecurityFlags configFlags, AuthStateSource sessionWrapper, StatusFlagSource profileInfoProvider, TokenStreamHolder networkClientProvider, AppIdentifier appIdentifierProvider) {
        this.securityFlags = configFlags;
        this.sessionManager = sessionWrapper;
        this.profileProvider = profileInfoProvider;
        this.networkClient = networkClientProvider;
        this.authenticatorRepository = appIdentifierProvider;
    }

    static void updateUnlocked(RegistrationResult result, Boolean value) {
        // If unlocked is already true, value is not read. Otherwise a null value throws
        // NullPointerException on unboxing.
        result.unlocked = result.unlocked || value;
    }

    static Boolean isUnlocked(RegistrationResult result) {
        return result.unlocked;
    }

    static d0 resolveState(RegistrationResult result, Boolean value) {
        // Only Boolean.TRUE short-circuits; false or null falls through to the session manager's
        // state.
        if (Boolean.TRUE.equals(value)) {
            return z.w(Boolean.TRUE);
        }
        return result.sessionManager.fetchState();
    }

    public final z<String> fetchIdentifier() {
        // With tampering protection on, the identifier comes from the token stream; otherwise from
        // AppIdentifier.
        return this.securityFlags.isTamperingProtectionEnabled() ? this.networkClient.getTokenStream() : this.authenticatorRepository.getIdentifier();
    }

    public final z<Boolean> checkRegistrationState() {
        return z.u(new SettingsLoader(this)).q(new SessionResultMapper(this)).m(new FlagConsumer(this));
    }

    public final boolean isDebugDetectionEnabled() {
        return this.securityFlags.isDebugDetectionEnabled();
    }

    public final boolean isDebugLogsEnabled() {
        return this.securityFlags.isDebugLogsEnabled();
    }

    public final z<Boolean> fetchLoginStatus() {
        return this.profileProvider.getFlag();
    }

    public final boolean isRootDetectionEnabled() {
        return this.securityFlags.isRootDetectionEnabled();
    }
}
