/*
 * Registers the Spongy Castle provider with Java's security registry so that lookups by its name
 * find it. Constructing the nested helper runs the same setup as a side effect.
 */
package com.ralmevio.menzis.services;

import org.spongycastle.jce.provider.BouncyCastleProvider;

import java.security.Security;

/**
 * Installs Spongy Castle as a security provider for the app's ciphers.
 */
public class SecurityProviderSetup {

    /**
     * Adds the provider once; a second call finds it installed and does nothing.
     */
    public static void initialize() {
        // Security.addProvider appends the provider at the end of the preference order.
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    /**
     * Makes sure the provider is installed for the store being created.
     */
    public static class SecurityProviderHelper {
        public SecurityProviderHelper() {
            initialize();
        }
    }
}
