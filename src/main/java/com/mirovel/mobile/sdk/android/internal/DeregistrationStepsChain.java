/*
 * Runs one-off upgrade work after an SDK update: the previously stored SDK version decides which
 * steps are chained, and ClearCallbackAction runs once they have all completed. The steps run
 * strictly in sequence through andThen, so a failure in one step stops the rest.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;

public final class DeregistrationStepsChain {

    private final VersionComparator versionComparator;
    private final SdkVersionStore sdkVersionStore;
    private final SessionRevoker sessionRevoker;
    private final ProfileRefresher profileRefresher;
    private final RegistrationChain registrationChain;
    private final CompletableWorkflow completableWorkflow;
    private final AuthenticatorDeregistrationUseCase deregistrationUseCase;
    private final AuthActionFactoryProduct authActionFactory;
    private final AuthenticatorRegistrar4 authenticatorRegistrar;
    private final KeyGenerator keyGenerator;

    public DeregistrationStepsChain(final VersionComparator versionComparator, final SdkVersionStore sdkVersionStore, final SessionRevoker sessionRevoker, final ProfileRefresher profileRefresher, final RegistrationChain registrationChain, final CompletableWorkflow completableWorkflow, final AuthenticatorDeregistrationUseCase deregistrationUseCase, final AuthActionFactoryProduct authActionFactory, final AuthenticatorRegistrar4 authenticatorRegistrar, final KeyGenerator keyGenerator) {
        this.versionComparator = versionComparator;
        this.sdkVersionStore = sdkVersionStore;
        this.sessionRevoker = sessionRevoker;
        this.profileRefresher = profileRefresher;
        this.registrationChain = registrationChain;
        this.completableWorkflow = completableWorkflow;
        this.deregistrationUseCase = deregistrationUseCase;
        this.authActionFactory = authActionFactory;
        this.authenticatorRegistrar = authenticatorRegistrar;
        this.keyGenerator = keyGenerator;
    }

    // Chains every step whose version threshold is newer than the previously stored SDK version.
    public final Completable buildDeregistrationSteps() {
        String previousSdkVersion = sdkVersionStore.getPreviousVersion();

        // At or above 9.7.0 there is nothing to do; the method returns before doOnComplete is
        // attached, so ClearCallbackAction does not run on this path.
        if (!VersionComparator.isOlderThan(previousSdkVersion, "9.7.0")) {
            return Completable.complete();
        }

        // Each step's method is called now, while the chain is assembled, to obtain its
        // Completable, but each runs only after the one before completes. The order is fixed here,
        // not sorted by threshold: 9.5.0 key generation runs before the 6.00.00 registration step.
        // For a stored 6.03.00, the steps for 6.05.00, 9.5.0, 7.0.0 (both) and 8.0.0 run, and
        // those for 6.00.00 and 6.02.00 are replaced by Completable.complete().
        Completable finalStep = (VersionComparator.isOlderThan(previousSdkVersion, "6.05.00") ? profileRefresher.refresh().andThen(sessionRevoker.revokeAll()) : Completable.complete())
                .andThen(VersionComparator.isOlderThan(previousSdkVersion, "9.5.0") ? keyGenerator.generateKey() : Completable.complete())
                .andThen(VersionComparator.isOlderThan(previousSdkVersion, "6.00.00") ? registrationChain.buildRegistrationCompletable() : Completable.complete())
                .andThen(VersionComparator.isOlderThan(previousSdkVersion, "6.02.00") ? authenticatorRegistrar.registerAuthenticator() : Completable.complete())
                .andThen(VersionComparator.isOlderThan(previousSdkVersion, "7.0.0") ? deregistrationUseCase.deregister() : Completable.complete())
                .andThen(VersionComparator.isOlderThan(previousSdkVersion, "7.0.0") ? completableWorkflow.execute() : Completable.complete())
                .andThen(VersionComparator.isOlderThan(previousSdkVersion, "8.0.0") ? authActionFactory.create() : Completable.complete());

        // ClearCallbackAction runs only after every chained step has completed; an error in any
        // step skips it.
        return finalStep.doOnComplete(new ClearCallbackAction(sdkVersionStore));
    }
}
