/*
 * Builds an OAuth authorization-code URL from a base URL, redirect URL, client id and state.
 * Optional scopes, identity provider and language are set through chained setters before buildUrl;
 * they default to empty strings and are left out of the URL while blank.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import android.net.Uri;

import java.io.IOException;

public final class AuthorizationUrlBuilder {
    private final String baseUrl;

    private final String redirectUrl;
    private final String clientId;
    private final String state;

    private String scopes;
    private String idp;
    private String language;

    public AuthorizationUrlBuilder(String baseUrl, String redirectUrl, String clientId, String state) {
        // Parameters are checked in order, so the first null one names itself in the
        // IllegalArgumentException and later ones are not examined.
        if (baseUrl == null) {
            throw new IllegalArgumentException("Required baseUrl param was null.".toString());
        } else {
            this.baseUrl = baseUrl;
            if (redirectUrl == null) {
                throw new IllegalArgumentException("Required redirectUrl param was null.".toString());
            } else {
                this.redirectUrl = redirectUrl;
                if (clientId == null) {
                    throw new IllegalArgumentException("Required clientId param was null.".toString());
                } else {
                    this.clientId = clientId;
                    if (state == null) {
                        throw new IllegalArgumentException("Required state param was null.".toString());
                    } else {
                        this.state = state;
                        this.scopes = "";
                        this.idp = "";
                        this.language = "";
                    }
                }
            }
        }
    }

    public final AuthorizationUrlBuilder setScopes(String[] scopeArray) throws IOException {
        // Joins with single spaces and no limit; a null array gives an empty string, which
        // buildUrl then omits. For example {"openid", "profile"} becomes "openid profile".
        this.scopes = ArraysKt.joinToString(scopeArray != null ? scopeArray : new String[0], " ", "", "", -1, "...", null);
        return this;
    }

    public final String buildUrl() {
        StringBuilder url = new StringBuilder(this.baseUrl);
        url.append("/oauth/authorize?response_type=code");
        url.append("&client_id=").append(clientId);
        url.append('&');
        // Only redirect_uri and scope pass through Uri.encode; client_id, state, idp and language
        // are appended exactly as given.
        url.append("redirect_uri=").append(Uri.encode(redirectUrl));
        // Blank means empty or whitespace only; a scope of "openid profile" appears as
        // scope=openid%20profile.
        if (!StringsKt.isBlank(this.scopes)) {
            url.append('&');
            url.append("scope=").append(Uri.encode(this.scopes));
        }

        url.append('&');
        url.append("state=").append(state);
        if (!StringsKt.isBlank(this.idp)) {
            url.append('&');
            url.append("idp=").append(this.idp);
        }

        if (!StringsKt.isBlank(this.language)) {
            url.append('&');
            url.append("language=").append(this.language);
        }

        return url.toString();
    }

    public final AuthorizationUrlBuilder setIdp(MirovelIdentityProvider idpProvider) {
        String idpId;
        // A null provider and a provider with a null id both clear idp, so a previously set value
        // is dropped.
        if (idpProvider != null) {
            String id = idpProvider.getId();
            if (id != null) {
                idpId = id;
            } else {
                idpId = "";
            }
        } else {
            idpId = "";
        }

        this.idp = idpId;
        return this;
    }

    public final AuthorizationUrlBuilder setLanguage(String language) {
        String langTag;
        // null resets language to empty, removing it from the next built URL.
        if (language != null) {
            langTag = language;
        } else {
            langTag = "";
        }

        this.language = langTag;
        return this;
    }
}
