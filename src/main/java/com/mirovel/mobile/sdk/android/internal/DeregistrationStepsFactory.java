/*
 * Dagger factory that assembles a DeregistrationStepsChain, taking one value from each of its ten
 * providers on every get() call. The private constructor leaves the static create method as the
 * only way to obtain the factory, and no dependency is resolved until get() runs, so the providers
 * may be wired before their targets can be built. Whether the chain's collaborators are shared
 * between calls depends on how each provider is scoped, not on this class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeregistrationStepsFactory implements Factory {

    private final Provider<VersionComparator> versionComparatorProvider;
    private final Provider<SdkVersionStore> sdkVersionStoreProvider;
    private final Provider<SessionRevoker> sessionRevokerProvider;
    private final Provider<ProfileRefresher> profileRefresherProvider;
    private final Provider<RegistrationChain> registrationChainProvider;
    private final Provider<CompletableWorkflow> completableWorkflowProvider;
    private final Provider<AuthenticatorDeregistrationUseCase> deregistrationUseCaseProvider;
    private final Provider<AuthActionFactoryProduct> authActionFactoryProvider;
    private final Provider<AuthenticatorRegistrar4> authenticatorRegistrarProvider;
    private final Provider<KeyGenerator> keyGeneratorProvider;

    private DeregistrationStepsFactory(Provider<VersionComparator> versionComparatorProvider, Provider<SdkVersionStore> sdkVersionStoreProvider, Provider<SessionRevoker> sessionRevokerProvider, Provider<ProfileRefresher> profileRefresherProvider, Provider<RegistrationChain> registrationChainProvider, Provider<CompletableWorkflow> completableWorkflowProvider, Provider<AuthenticatorDeregistrationUseCase> deregistrationUseCaseProvider, Provider<AuthActionFactoryProduct> authActionFactoryProvider, Provider<AuthenticatorRegistrar4> authenticatorRegistrarProvider, Provider<KeyGenerator> keyGeneratorProvider) {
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
     * Only stores the providers; none of them is invoked here.
     */
    public static DeregistrationStepsFactory create(Provider<VersionComparator> versionComparatorProvider, Provider<SdkVersionStore> sdkVersionStoreProvider, Provider<SessionRevoker> sessionRevokerProvider, Provider<ProfileRefresher> profileRefresherProvider, Provider<RegistrationChain> registrationChainProvider, Provider<CompletableWorkflow> completableWorkflowProvider, Provider<AuthenticatorDeregistrationUseCase> deregistrationUseCaseProvider, Provider<AuthActionFactoryProduct> authActionFactoryProvider, Provider<AuthenticatorRegistrar4> authenticatorRegistrarProvider, Provider<KeyGenerator> keyGeneratorProvider) {
        return new DeregistrationStepsFactory(versionComparatorProvider, sdkVersionStoreProvider, sessionRevokerProvider, profileRefresherProvider, registrationChainProvider, completableWorkflowProvider, deregistrationUseCaseProvider, authActionFactoryProvider, authenticatorRegistrarProvider, keyGeneratorProvider);
    }

    @Override
    public final Object get() {
        // Arguments must follow DeregistrationStepsChain's constructor order; all ten parameter
        // types differ, so a misordered argument fails to compile instead of wiring the wrong
        // collaborator. Java evaluates the arguments left to right, so providers are queried in
        // field order, and if one throws, the later ones are not asked and no chain is built. Each
        // call returns a new chain.
        return new DeregistrationStepsChain(this.versionComparatorProvider.get(), this.sdkVersionStoreProvider.get(), this.sessionRevokerProvider.get(), this.profileRefresherProvider.get(), this.registrationChainProvider.get(), this.completableWorkflowProvider.get(), this.deregistrationUseCaseProvider.get(), this.authActionFactoryProvider.get(), this.authenticatorRegistrarProvider.get(), this.keyGeneratorProvider.get());
    }
}
