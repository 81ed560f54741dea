/*
 * Gson model of a client validation reply. It holds the client ID, config, profile IDs,
 * authenticators and identity providers, each read from the JSON key in its annotation. equals,
 * hashCode and toString all use all five fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClientValidationResponse {
    /**
     * Gson sets these final fields by reflection after the default constructor runs. A key missing
     * from the JSON leaves its field null, so getter callers must handle null. clientId has no
     * getter and is read only by equals, hashCode and toString.
     */
    @SerializedName("client_id")
    private final String clientId = null;
    @SerializedName("config")
    private final ClientConfigResponse config = null;
    @SerializedName("profiles")
    private final List<String> profiles = null;
    @SerializedName("authenticators")
    private final List<AuthenticatorResponse> authenticators = null;
    @SerializedName("identity_providers")
    private final List<IdentityProviderResponse> identityProviders = null;

    public final ClientConfigResponse getConfig() {
        return this.config;
    }

    public final List<String> getProfiles() {
        return this.profiles;
    }

    public final List<AuthenticatorResponse> getAuthenticators() {
        return this.authenticators;
    }

    public final List<IdentityProviderResponse> getIdentityProviders() {
        return this.identityProviders;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ClientValidationResponse) {
                ClientValidationResponse response = (ClientValidationResponse) other;
                // Intrinsics.areEqual is null-safe, so two null fields count as equal.
                if (Intrinsics.areEqual(this.clientId, response.clientId) && Intrinsics.areEqual(this.config, response.config) && Intrinsics.areEqual(this.profiles, response.profiles) && Intrinsics.areEqual(this.authenticators, response.authenticators) && Intrinsics.areEqual(this.identityProviders, response.identityProviders)) {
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
        // Uses the usual 31-multiplier scheme over the five fields, with null counting as 0. With
        // only clientId set to "a" (hash 97) and the rest null, the result is 97 × 31^4 =
        // 89581537. Larger values wrap as int arithmetic.
        String id = this.clientId;
        int last = 0;
        int result;
        if (id != null) {
            result = id.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        ClientConfigResponse clientConfig = this.config;
        int part;
        if (clientConfig != null) {
            part = clientConfig.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        List profileIds = this.profiles;
        if (profileIds != null) {
            part = profileIds.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        List supported = this.authenticators;
        if (supported != null) {
            part = supported.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        List providers = this.identityProviders;
        if (providers != null) {
            last = providers.hashCode();
        }

        return result + last;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed labels clientConfig, profilesIds and supportedAuthenticators differ from the
        // field names config, profiles and authenticators.
        builder.append("ClientValidationResponse(clientId=");
        builder.append(this.clientId);
        builder.append(", clientConfig=");
        builder.append(this.config);
        builder.append(", profilesIds=");
        builder.append(this.profiles);
        builder.append(", supportedAuthenticators=");
        builder.append(this.authenticators);
        builder.append(", identityProviders=");
        builder.append(this.identityProviders);
        builder.append(")");
        return builder.toString();
    }
}
