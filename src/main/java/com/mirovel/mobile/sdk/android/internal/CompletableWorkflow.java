/*
 * Builds Completable chains over stored profiles and pending requests. execute streams every
 * profile from AuthMethodProvider, maps each through ResultMapperFunction with the StoreFactory2,
 * and hands the result to ResponseHandlerFunction, which receives this workflow;
 * handlePendingRequest is static and reads the package-private gateway field.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public final class CompletableWorkflow {
  private final AuthMethodProvider repository;
  final ConfigProvider2 gateway;
  private final StoreFactory2 settings;

  static Completable handlePendingRequest(CompletableWorkflow workflow, ServerKeyStorage source) {
    // Only requests with a payload and a valid result are handled; otherwise the fallback action runs
    Maybe pendingRequest = Single.fromCallable(new ResponseBuilder(source))
        .filter(HasDataPredicate.INSTANCE)
        .filter(FailurePredicate.INSTANCE);
    ConfigProvider2 remoteGateway = workflow.gateway;
    // The CallbackAction2 step is concatenated, so it runs after the first part completes,
    // including when the filters leave the Maybe empty; an error from the first part skips it, and
    // onErrorComplete hides only errors raised by CallbackAction2 itself.
    return pendingRequest.flatMapCompletable(new ResultConverter(remoteGateway))
        .concatWith(Completable.fromAction(new CallbackAction2(source)).onErrorComplete());
  }

  public Completable execute() {
    return this.repository
        .observeAllProfiles()
        .map(new ResultMapperFunction(this.settings))
        .flatMapCompletable(new ResponseHandlerFunction(this));
  }

  /**
   * False for a null or zero-length payload.
   */
  static boolean hasData(PendingRequest request) throws Exception {
    byte[] data = request.getPayload();
    return data != null && data.length > 0;
  }

  /**
   * False when there is no callback key pair or it reports no keys.
   */
  static boolean hasValidResult(PendingRequest request) throws Exception {
    RsaKeyPair result = request.getCallback();
    return result != null && result.hasKeys();
  }

  public CompletableWorkflow(AuthMethodProvider routeProvider, ConfigProvider2 remoteGateway, StoreFactory2 configCache) {
    repository = routeProvider;
    gateway = remoteGateway;
    settings = configCache;
  }
}
