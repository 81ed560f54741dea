package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.EntitySetCallback;

import e.b.b_2;
import e.b.f0.b.a_2;
import e.b.f_2;
import e.b.v;

/**
 * Deregisters the current user and reports the outcome to one EntitySetCallback, either a success
 * or a mapped error.
 */
public final class DeregisterUseCase {

    private final DeregistrationStepsChain schedulers;
    final ProfileDataSource repository;
    final DeviceRegistrationChain dataSource;
    private final SessionManager dispatcher;
    final StartupCoordinator errorHandler;
    private final DatabaseMigrator userClient;
    private final EmptyModule deregistrationStore;

    public DeregisterUseCase(final DatabaseMigrator userClient,
                             final DeregistrationStepsChain schedulers,
                             final ProfileDataSource repository,
                             final DeviceRegistrationChain dataSource,
                             final SessionManager dispatcher,
                             final StartupCoordinator errorHandler,
                             final EmptyModule deregistrationStore) {
        this.userClient = userClient;
        this.schedulers = schedulers;
        this.repository = repository;
        this.dataSource = dataSource;
        this.dispatcher = dispatcher;
        this.errorHandler = errorHandler;
        this.deregistrationStore = deregistrationStore;
    }

    /**
     * When condition is true only repository.fetch() is used. Otherwise dataSource.execute() is
     * called first, then repository.fetch().
     */
    static v access$2100(final DeregisterUseCase useCase, final Boolean condition) {
        if (condition) {
            return useCase.repository.fetch();
        }
        return useCase.dataSource.execute().e(useCase.repository.fetch());
    }

    /**
     * Calls errorHandler.start() for every error and passes the original Throwable on unchanged.
     */
    static f_2 access$2200(final DeregisterUseCase useCase, final Throwable error) {
        return useCase.errorHandler.start().c(b_2.q(error));
    }

    /**
     * The value returned by E is discarded, hence the CheckResult suppression. Failures reach the
     * callback through DeregisterErrorHandler.
     */
    @SuppressLint("CheckResult")
    public final void deregister(final EntitySetCallback entitySetCallback) {
        userClient.migrate()
            .y(new ThrowableMapper(this))
            .c(schedulers.buildDeregistrationSteps())
            .f(dispatcher.isSessionExpired())

            .t(new BooleanMapper4(this))
            .toList()

            .y(a_2.a())
            .E(
                new SetResultCallback(entitySetCallback),
                new DeregisterErrorHandler(this, entitySetCallback)
            );
    }
}
