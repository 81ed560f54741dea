package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new DeregistrationStepsChain on every get(), taking each of the ten dependencies from
 * its own provider.
 */
public final class DeregistrationStepsFactory implements b_2 {

    private final a_2<VersionComparator> versionComparatorProvider;
    private final a_2<SdkVersionStore> sdkVersionStoreProvider;
    private final a_2<SessionRevoker> sessionRevokerProvider;
    private final a_2<ProfileRefresher> profileRefresherProvider;
    private final a_2<RegistrationChain> registrationChainProvider;
    private final a_2<CompletableWorkflow> completableWorkflowProvider;
    private final a_2<AuthenticatorDeregistrationUseCase> deregistrationUseCaseProvider;
    private final a_2<AuthActionFactoryProduct> authActionFactoryProvider;
    private final a_2<AuthenticatorRegistrar4> authenticatorRegistrarProvider;
    private final a_2<KeyGenerator> keyGeneratorProvider;

    private DeregistrationStepsFactory(a_2<VersionComparator> versionComparatorProvider, a_2<SdkVersionStore> sdkVersionStoreProvider, a_2<SessionRevoker> sessionRevokerProvider, a_2<ProfileRefresher> profileRefresherProvider, a_2<RegistrationChain> registrationChainProvider, a_2<CompletableWorkflow> completableWorkflowProvider, a_2<AuthenticatorDeregistrationUseCase> deregistrationUseCaseProvider, a_2<AuthActionFactoryProduct> authActionFactoryProvider, a_2<AuthenticatorRegistrar4> authenticatorRegistrarProvider, a_2<KeyGenerator> keyGeneratorProvider) {
        this.versionComparatorProvider = versionComparatorProvider;
        this.sdkVersionStoreProvider = sdkVersionStoreProvider;
        this.sessionRevokerProvider = sessionRevokerProvider;
        this.profileRefresherProvider = profileRefresherProvider;
        this.registrationChainProvider = registrationChainProvider;
        this.completableWorkflowProvider = completableWorkflowProvider;
        this.deregistrationUseCaseProvider = deregistrationUseCaseProvider;
        this.authActionFactoryProvider = authActionFactoryProvider;
        this.authenticatorRegistrarProvider = authenticatorRegistrarProvider;
        this.keyGeneratorProvider = keyGeneratorProvider;
    }

    /**
     * Arguments are stored in the order the chain constructor takes them. Keep create, this
     * constructor and the get() call aligned when adding or removing a dependency.
     */
    public static DeregistrationStepsFactory create(a_2<VersionComparator> versionComparatorProvider, a_2<SdkVersionStore> sdkVersionStoreProvider, a_2<SessionRevoker> sessionRevokerProvider, a_2<ProfileRefresher> profileRefresherProvider, a_2<RegistrationChain> registrationChainProvider, a_2<CompletableWorkflow> completableWorkflowProvider, a_2<AuthenticatorDeregistrationUseCase> deregistrationUseCaseProvider, a_2<AuthActionFactoryProduct> authActionFactoryProvider, a_2<AuthenticatorRegistrar4> authenticatorRegistrarProvider, a_2<KeyGenerator> keyGeneratorProvider) {
        return new DeregistrationStepsFactory(versionComparatorProvider, sdkVersionStoreProvider, sessionRevokerProvider, profileRefresherProvider, registrationChainProvider, completableWorkflowProvider, deregistrationUseCaseProvider, authActionFactoryProvider, authenticatorRegistrarProvider, keyGeneratorProvider);
    }

    @Override
    public final Object get() {
        // Each provider's get() is called exactly once per chain, so every chain gets whatever
        // instances those providers hand out at that moment.
        return new DeregistrationStepsChain(this.versionComparatorProvider.get(), this.sdkVersionStoreProvider.get(), this.sessionRevokerProvider.get(), this.profileRefresherProvider.get(), this.registrationChainProvider.get(), this.completableWorkflowProvider.get(), this.deregistrationUseCaseProvider.get(), this.authActionFactoryProvider.get(), this.authenticatorRegistrarProvider.get(), this.keyGeneratorProvider.get());
    }
}
