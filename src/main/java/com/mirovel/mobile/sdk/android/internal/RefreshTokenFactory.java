/*
 * Builds KeyStoreDelegates that differ only in their name, refreshToken or
 * fingerprintRefreshToken. Each call returns a new instance over the given store factory and
 * settings.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class RefreshTokenFactory
{

    final KeyStoreDelegate createRefreshToken(StoreFactory2 storeFactory, SecuritySettingsStorage securitySettings)
    {
        return new KeyStoreDelegate("refreshToken", storeFactory, securitySettings);
    }

    final KeyStoreDelegate createFingerprintRefreshToken(StoreFactory2 storeFactory, SecuritySettingsStorage securitySettings)
    {
        return new KeyStoreDelegate("fingerprintRefreshToken", storeFactory, securitySettings);
    }
}
