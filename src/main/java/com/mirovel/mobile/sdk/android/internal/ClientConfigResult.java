package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.Nullable;

/**
 * Holds either a config or an error. The error constructor forces config to null and cached to
 * false; the config constructor leaves error null.
 */
public final class ClientConfigResult {

    private final ChallengeResponse error;
    private final ClientConfig config;
    private final boolean cached;

    public ClientConfigResult(final ClientConfig config, final boolean cached) {
        this.error = null;
        this.config = config;
        this.cached = cached;
    }

    public ClientConfigResult(final ChallengeResponse error) {
        this.error = error;
        this.config = null;
        this.cached = false;
    }

    @Nullable
    public final ChallengeResponse getError() {
        return this.error;
    }

    public final boolean isCached() {
        return this.cached;
    }

    @Nullable
    public final ClientConfig getConfig() {
        return this.config;
    }
}
