package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ResultConsumer7 implements Consumer {
    private final OAuthTokenManager tokenManager;

    public ResultConsumer7(OAuthTokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    /**
     * Input must be a TokenResponse; other values throw ClassCastException before
     * access$2800 runs.
     */
    @Override
    public final void accept(Object tokenReply) {
        OAuthTokenManager.access$2800(this.tokenManager, (TokenResponse) tokenReply);
    }
}
