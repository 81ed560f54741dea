/*
 * Dagger factory that asks the RefreshTokenFactory module for the KeyStoreDelegate named
 * fingerprintRefreshToken. It builds that delegate from the current StoreFactory2 and
 * SecuritySettingsStorage and refuses a null result.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FingerprintRefreshTokenFactory implements Factory
{
    @Override
    public final Object get()
    {
        KeyStoreDelegate result = tokenFactory.createFingerprintRefreshToken(storeFactory.get(), securitySettings.get());
        // checkNotNull throws NullPointerException with this message if
        // createFingerprintRefreshToken returns null, because the binding is not marked nullable.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * Module instance held directly; only the two inputs come through providers.
     */
    private final RefreshTokenFactory tokenFactory;
    private final Provider<StoreFactory2> storeFactory;
    private final Provider<SecuritySettingsStorage> securitySettings;

    private FingerprintRefreshTokenFactory(RefreshTokenFactory tokenFactory, Provider<StoreFactory2> storeFactory, Provider<SecuritySettingsStorage> securitySettings)
    {
        this.tokenFactory = tokenFactory;
        this.storeFactory = storeFactory;
        this.securitySettings = securitySettings;
    }

    public static FingerprintRefreshTokenFactory create(RefreshTokenFactory tokenFactory, Provider<StoreFactory2> storeFactory, Provider<SecuritySettingsStorage> securitySettings)
    {
        return new FingerprintRefreshTokenFactory(tokenFactory, storeFactory, securitySettings);
    }
}
