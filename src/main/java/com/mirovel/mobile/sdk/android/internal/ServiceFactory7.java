/*
 * Dagger factory that builds a new ProfileKeyRepository on every get call from five providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory7 implements Factory {
    /**
     * The field names do not match the provided types. What matters is each provider's position,
     * because get passes them to the repository constructor in declaration order: store, device
     * identifier, codec, encryptor, decryptor.
     */
    private final Provider<ConfigProvider2> userProfileStoreProvider;
    private final Provider<DeviceIdentifierProvider> dependencyProvider;
    private final Provider<ByteStringCodec> keyProvider;
    private final Provider<DataEncryptor> repositoryProvider;
    private final Provider<MessageDecryptor> policyProvider;

    private ServiceFactory7(Provider<ConfigProvider2> userProfileStoreProvider, Provider<DeviceIdentifierProvider> dependencyProvider,
                            Provider<ByteStringCodec> keyProvider, Provider<DataEncryptor> repositoryProvider,
                            Provider<MessageDecryptor> policyProvider) {
        this.userProfileStoreProvider = userProfileStoreProvider;
        this.dependencyProvider = dependencyProvider;
        this.keyProvider = keyProvider;
        this.repositoryProvider = repositoryProvider;
        this.policyProvider = policyProvider;
    }

    /**
     * The constructor is private, so instances come only from this method.
     */
    public static ServiceFactory7 create(Provider<ConfigProvider2> userProfileStoreProvider, Provider<DeviceIdentifierProvider> dependencyProvider,
                                         Provider<ByteStringCodec> keyProvider, Provider<DataEncryptor> repositoryProvider,
                                         Provider<MessageDecryptor> policyProvider) {
        return new ServiceFactory7(userProfileStoreProvider, dependencyProvider, keyProvider, repositoryProvider, policyProvider);
    }

    @Override
    public final Object get() {
        // Every provider is asked on every call, in argument order; nothing is cached here.
        return new ProfileKeyRepository(
            this.userProfileStoreProvider.get(), this.dependencyProvider.get(), this.keyProvider.get(), this.repositoryProvider.get(), this.policyProvider.get());
    }
}
