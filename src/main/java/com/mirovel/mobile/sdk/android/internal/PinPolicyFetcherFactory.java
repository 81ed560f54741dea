/*
 * Dagger factory that builds a new PinPolicyFetcher on every get call from four providers: the
 * profile data source, the PIN policy holder, the session manager and EmptyHolder2.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinPolicyFetcherFactory implements Factory {

    private final Provider<ProfileDataSource> apiProvider;
    private final Provider<PinPolicyHolder> storageProvider;
    private final Provider<SessionManager> repositoryProvider;
    private final Provider<EmptyHolder2> policyProvider;

    private PinPolicyFetcherFactory(Provider<ProfileDataSource> apiProvider,
                                    Provider<PinPolicyHolder> storageProvider,
                                    Provider<SessionManager> repositoryProvider,
                                    Provider<EmptyHolder2> policyProvider) {

        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
        this.repositoryProvider = repositoryProvider;
        this.policyProvider = policyProvider;
    }

    public static PinPolicyFetcherFactory create(Provider<ProfileDataSource> apiProvider,
                                                 Provider<PinPolicyHolder> storageProvider,
                                                 Provider<SessionManager> repositoryProvider,
                                                 Provider<EmptyHolder2> policyProvider) {

        // create only stores the providers. Nothing is resolved until get runs.
        return new PinPolicyFetcherFactory(apiProvider, storageProvider, repositoryProvider, policyProvider);
    }

    @Override
    public Object get() {
        // The arguments must follow the field order of PinPolicyFetcher, because Lombok's
        // @AllArgsConstructor takes its parameters in field declaration order. If those fields are
        // reordered, this call stops compiling. Each get asks every provider again, so whether
        // dependencies are shared depends on how the providers are scoped.
        return new PinPolicyFetcher(
            apiProvider.get(),
            storageProvider.get(),
            repositoryProvider.get(),
            policyProvider.get()
        );
    }
}
