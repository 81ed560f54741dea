/*
 * Checks the authorize URL that AuthorizationUrlBuilder builds from base URL, redirect URI, client
 * id and state. The redirect URI is percent-encoded and scopes are joined with %20 into one scope
 * parameter. A null scope list, idp or language drops that parameter entirely, and the rest keep
 * the order response_type, client_id, redirect_uri, scope, state, language.
 */
package com.mirovel.mobile.sdk.android.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AuthorizationUrlBuilderTest {

    @Test
    public void scopesAreJoinedWithSpacesAndEmptyPartsAreLeftOut() throws Exception {
        assertEquals("https://ts/oauth/authorize?response_type=code&client_id=c&redirect_uri=app%3A%2F%2Fr"
                        + "&scope=read%20write&state=s&language=nl",
                new AuthorizationUrlBuilder("https://ts", "app://r", "c", "s")
                        .setScopes(new String[] {"read", "write"}).setIdp(null).setLanguage("nl").buildUrl());
        assertEquals("https://ts/oauth/authorize?response_type=code&client_id=c&redirect_uri=app%3A%2F%2Fr&state=s",
                new AuthorizationUrlBuilder("https://ts", "app://r", "c", "s")
                        .setScopes(null).setIdp(null).setLanguage(null).buildUrl());
    }
}
