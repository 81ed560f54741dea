package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;
import d.c.d_2;

import f.a.a_2;

/**
 * Provides the fingerprint refresh token store. RefreshTokenFactory is held directly, while
 * storage and settings come from their providers on every get call.
 */
public final class FingerprintRefreshTokenFactory implements b_2
{
    @Override
    public final Object get()
    {
        KeyStoreDelegate result = tokenFactory.createFingerprintRefreshToken(storeFactory.get(), securitySettings.get());
        // The message records the rule that this provider must not return null.
        d_2.c(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    private final RefreshTokenFactory tokenFactory;
    private final a_2<StoreFactory2> storeFactory;
    private final a_2<SecuritySettingsStorage> securitySettings;

    private FingerprintRefreshTokenFactory(RefreshTokenFactory tokenFactory, a_2<StoreFactory2> storeFactory, a_2<SecuritySettingsStorage> securitySettings)
    {
        this.tokenFactory = tokenFactory;
        this.storeFactory = storeFactory;
        this.securitySettings = securitySettings;
    }

    public static FingerprintRefreshTokenFactory create(RefreshTokenFactory tokenFactory, a_2<StoreFactory2> storeFactory, a_2<SecuritySettingsStorage> securitySettings)
    {
        return new FingerprintRefreshTokenFactory(tokenFactory, storeFactory, securitySettings);
    }
}
