package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new PinPolicyFetcher on every get call from the four providers and caches nothing.
 */
public final class PinPolicyFetcherFactory implements b_2 {

    private final a_2<ProfileDataSource> apiProvider;
    private final a_2<PinPolicyHolder> storageProvider;
    private final a_2<SessionManager> repositoryProvider;
    private final a_2<EmptyHolder2> policyProvider;

    private PinPolicyFetcherFactory(a_2<ProfileDataSource> apiProvider,
                                    a_2<PinPolicyHolder> storageProvider,
                                    a_2<SessionManager> repositoryProvider,
                                    a_2<EmptyHolder2> policyProvider) {

        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
        this.repositoryProvider = repositoryProvider;
        this.policyProvider = policyProvider;
    }

    public static PinPolicyFetcherFactory create(a_2<ProfileDataSource> apiProvider,
                                                 a_2<PinPolicyHolder> storageProvider,
                                                 a_2<SessionManager> repositoryProvider,
                                                 a_2<EmptyHolder2> policyProvider) {

        return new PinPolicyFetcherFactory(apiProvider, storageProvider, repositoryProvider, policyProvider);
    }

    @Override
    public Object get() {
        // @AllArgsConstructor takes fields in declaration order: api, pin policy holder, session
        // manager, policy store. The provider names here don't match the types they carry, so
        // reorder by type.
        return new PinPolicyFetcher(
            apiProvider.get(),
            storageProvider.get(),
            repositoryProvider.get(),
            policyProvider.get()
        );
    }
}
