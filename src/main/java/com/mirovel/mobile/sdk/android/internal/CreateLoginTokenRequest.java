/*
 * Request body with a single field, the target URL, which Gson writes under the target_url key.
 * equals, hashCode and toString all work on that one value.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreateLoginTokenRequest {
    @SerializedName("target_url")
    private final String targetUri;

    public CreateLoginTokenRequest(String targetUri) {
        this.targetUri = targetUri;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CreateLoginTokenRequest) {
                CreateLoginTokenRequest request = (CreateLoginTokenRequest) other;
                // areEqual is null-safe, so two requests with null URLs are equal.
                if (Intrinsics.areEqual(this.targetUri, request.targetUri)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String uri = this.targetUri;
        // A null URL hashes to 0, which keeps hashCode consistent with equals treating null URLs
        // as equal.
        return uri != null ? uri.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CreateLoginTokenRequest(targetUri=");
        builder.append(this.targetUri);
        builder.append(")");
        return builder.toString();
    }
}
