package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.Nullable;

/**
 * Holds either a config or an error. The error constructor forces config to null and available to
 * false; the config constructor leaves error null.
 */
public final class ClientConfigResult {

    private final ChallengeResponse error;
    private final ClientConfig config;
    private final boolean available;

    public ClientConfigResult(final ClientConfig config, final boolean available) {
        this.error = null;
        this.config = config;
        this.available = available;
    }

    public ClientConfigResult(final ChallengeResponse error) {
        this.error = error;
        this.config = null;
        this.available = false;
    }

    @Nullable
    public final ChallengeResponse getError() {
        return this.error;
    }

    public final boolean isAvailable() {
        return this.available;
    }

    @Nullable
    public final ClientConfig getConfig() {
        return this.config;
    }
}
