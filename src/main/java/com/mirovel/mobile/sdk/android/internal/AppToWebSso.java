/*
 * Holds a redirect URI and a token as a value object, returning the URI through the interface's
 * getRedirectUrl and the token through getToken. Equality and hashing use both fields, and either
 * field may be null.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.Uri;

import com.mirovel.mobile.sdk.android.model.MirovelAppToWebSingleSignOn;

import kotlin.jvm.internal.Intrinsics;

public final class AppToWebSso implements MirovelAppToWebSingleSignOn {
    private Uri redirectUri;
    private String token;

    @Override
    public final Uri getRedirectUrl() {
        return this.redirectUri;
    }

    public AppToWebSso(Uri uri, String token2) {
        this.redirectUri = uri;
        this.token = token2;
    }

    public final String getToken() {
        return this.token;
    }

    public final int hashCode() {
        Uri uri = this.redirectUri;
        // A null field counts as 0, so with a null URI and the token "a" the result is 0 * 31 + 97
        // = 97.
        int hashCode = (uri != null ? uri.hashCode() : 0) * 31;
        String token2 = this.token;
        return hashCode + (token2 != null ? token2.hashCode() : 0);
    }

    public final String toString() {
        return "AppToWebSSO(uri=" + this.redirectUri + ", token=" + this.token + ")";
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppToWebSso) {
                AppToWebSso appToWebSSO = (AppToWebSso) obj;
                // Intrinsics.areEqual treats two nulls as equal, so this comparison never throws
                // on null fields.
                if (Intrinsics.areEqual(this.redirectUri, appToWebSSO.redirectUri) && Intrinsics.areEqual(this.token, appToWebSSO.token)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
