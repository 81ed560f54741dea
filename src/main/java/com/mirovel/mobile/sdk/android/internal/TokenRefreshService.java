/*
 * Refreshes a token in two stages: it first rejects a missing token, then asks
 * SessionManager.handleError with a device-removed error built once in the constructor. When that
 * completes, on the Android main thread, the token and callback go to Config.refresh. If it fails,
 * the throwable is mapped by TokenRefreshErrorMapper and passed to callback.onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.RefreshCallback;
import app.callback.error.SyncError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import kotlin.text.StringsKt;

public final class TokenRefreshService {
    private final Config config;
    private final SessionManager server;
    private final TokenRefreshErrorMapper storage;
    private final SyncError nullTokenError;
    private final SyncError deviceRemovedError;

    public TokenRefreshService(Config config, SessionManager serverConnector, TokenRefreshErrorMapper tokenRefreshErrorMapper) {
        this.config = config;
        this.server = serverConnector;
        this.storage = tokenRefreshErrorMapper;
        ErrorResultBuilderS errorResultBuilderS = new ErrorResultBuilderS(9002);
        String message = "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.";

        this.deviceRemovedError = new SyncError(errorResultBuilderS.setMessage(message));
        this.nullTokenError = new SyncError(new ErrorResultBuilderS(10018).setMessage("The provided refresh token is null or empty"));
    }

    public final void refreshToken(String str, RefreshCallback callback) {
        // Null, empty or whitespace-only tokens, as judged by Kotlin's isBlank, fail at once on
        // the calling thread with code 10018, before any server call.
        if ((str != null && !StringsKt.isBlank(str) ? 0 : 1) != 0) {
            callback.onError(this.nullTokenError);
            return;
        }
        // observeOn moves both the success action and the error consumer to the Android main
        // thread, so callbacks never run on the thread that finished handleError.
        this.server.handleError(this.deviceRemovedError).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                TokenRefreshService.this.config.refresh(str, callback);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object o) {
                Throwable th = (Throwable) o;
                // The throwable is mapped to an SDK error before reaching the callback; the cast
                // relies on RxJava passing a Throwable to the error consumer.
                callback.onError(TokenRefreshService.this.storage.mapToSdkException(th));
            }
        });
    }


}
