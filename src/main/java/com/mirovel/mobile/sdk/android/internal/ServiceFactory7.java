package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Every get() builds a new ProfileKeyRepository; nothing is cached between calls.
 */
public final class ServiceFactory7 implements b_2 {
    private final a_2<ConfigProvider2> userProfileStoreProvider;
    private final a_2<DeviceIdentifierProvider> dependencyProvider;
    private final a_2<ByteStringCodec> keyProvider;
    private final a_2<DataEncryptor> repositoryProvider;
    private final a_2<MessageDecryptor> policyProvider;

    private ServiceFactory7(a_2<ConfigProvider2> userProfileStoreProvider, a_2<DeviceIdentifierProvider> dependencyProvider,
                            a_2<ByteStringCodec> keyProvider, a_2<DataEncryptor> repositoryProvider,
                            a_2<MessageDecryptor> policyProvider) {
        this.userProfileStoreProvider = userProfileStoreProvider;
        this.dependencyProvider = dependencyProvider;
        this.keyProvider = keyProvider;
        this.repositoryProvider = repositoryProvider;
        this.policyProvider = policyProvider;
    }

    public static ServiceFactory7 create(a_2<ConfigProvider2> userProfileStoreProvider, a_2<DeviceIdentifierProvider> dependencyProvider,
                                         a_2<ByteStringCodec> keyProvider, a_2<DataEncryptor> repositoryProvider,
                                         a_2<MessageDecryptor> policyProvider) {
        return new ServiceFactory7(userProfileStoreProvider, dependencyProvider, keyProvider, repositoryProvider, policyProvider);
    }

    @Override
    public final Object get() {
        // Each provider is asked for its value at call time. The argument order must match the
        // ProfileKeyRepository constructor; the field names do not describe the types they hold,
        // so match by type.
        return new ProfileKeyRepository(
            this.userProfileStoreProvider.get(), this.dependencyProvider.get(), this.keyProvider.get(), this.repositoryProvider.get(), this.policyProvider.get());
    }
}
