/*
 * Runs deregistration as one RxJava chain and reports the outcome through an EntitySetCallback.
 * Migration runs first, and a migrate error is handed to ThrowableMapper, which supplies the
 * Completable to continue with. Then buildDeregistrationSteps runs, then hasSession, whose Boolean
 * BooleanMapper4 turns into a stream that toList gathers into one list for SetResultCallback.
 * Results and errors arrive on the Android main thread, and an error from a later step skips the
 * rest and reaches DeregisterErrorHandler.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.EntitySetCallback;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;

public final class DeregisterUseCase {

    private final DeregistrationStepsChain schedulers;
    /**
     * repository, dataSource and errorHandler are package-visible because the static helpers below
     * read them through the passed instance.
     */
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
     * When condition is true only repository.loadProfiles() is used. Otherwise dataSource.getChain()
     * runs first, then repository.loadProfiles().
     */
    static ObservableSource access$2100(final DeregisterUseCase useCase, final Boolean condition) {
        if (condition) {
            return useCase.repository.loadProfiles();
        }
        // andThen subscribes loadProfiles only after getChain completes, so a getChain error means
        // no profiles are loaded; a null condition throws on unboxing.
        return useCase.dataSource.getChain().andThen(useCase.repository.loadProfiles());
    }

    /**
     * Calls errorHandler.initialize() for every error and passes the original Throwable on unchanged.
     */
    static CompletableSource access$2200(final DeregisterUseCase useCase, final Throwable error) {
        // If initialize() itself fails, its error is emitted instead of the original.
        return useCase.errorHandler.initialize().andThen(Completable.error(error));
    }

    /**
     * The Disposable from subscribe is not kept, and the annotation silences lint about that.
     */
    @SuppressLint("CheckResult")
    public final void deregister(final EntitySetCallback entitySetCallback) {
        userClient.migrate()
            .onErrorResumeNext(new ThrowableMapper(this))
            .andThen(schedulers.buildDeregistrationSteps())
            .andThen(dispatcher.hasSession())

            .flatMapObservable(new BooleanMapper4(this))
            .toList()

            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new SetResultCallback(entitySetCallback),
                new DeregisterErrorHandler(this, entitySetCallback)
            );
    }
}
