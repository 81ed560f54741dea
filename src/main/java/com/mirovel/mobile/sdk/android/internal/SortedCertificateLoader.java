/*
 * Fetches pending authentication requests with the current session's credentials and delivers
 * either the sorted result or a mapped error to a ValueSetCallback on the main thread. The steps
 * run in order: the session loads, the repository is queried, the recovery transformer is applied,
 * and then sorting happens, so sorting only sees a successful list. The static accessors let the
 * anonymous inner classes read the private fields through the captured instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.ValueSetCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Loads the pending requests and hands them to the callback sorted by {@link AscendingComparator}.
 */
public final class SortedCertificateLoader {

  private final MobileAuthRepository repository;
  private final SessionManager sessionManager;
  private final PendingRequestsErrorMapper mapper;
  private final ErrorRecovery errorRecovery;

  public SortedCertificateLoader(
          MobileAuthRepository repository,
          SessionManager sessionManager,
          PendingRequestsErrorMapper errorMapper,
          ErrorRecovery errorRecovery) {
    this.repository = repository;
    this.sessionManager = sessionManager;
    this.mapper = errorMapper;
    this.errorRecovery = errorRecovery;
  }

  /**
   * The Disposable is discarded, which is why the CheckResult lint warning is suppressed.
   */
  @SuppressLint("CheckResult")
  public final void loadSorted(final ValueSetCallback callback) {
    // SortingMapper builds a sorted set with this comparator, so if two requests' order values
    // compare equal, only one of them is kept.
    final AscendingComparator comparator = AscendingComparator.INSTANCE;
    final SortedCertificateLoader _this = this;
    sessionManager.loadSession()
            .flatMap(new Function() {
              @Override
              public final Object apply(Object session) {
                // The emitted session value is used directly as the client credentials for the
                // repository query.
                final OAuthClientCredentials credentials = (OAuthClientCredentials) session;
                return getRepository(_this).getPendingAuthenticationRequests(credentials);
              }
            })
            .compose(errorRecovery.errorResumeSingleTransformer())
            .map(new SortingMapper<>(comparator))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SortedSuccessConsumer<>(callback),
                    new Consumer() {
                      @Override
                      public final void accept(Object throwable) {
                        final Throwable error = (Throwable) throwable;
                        ValueSetCallback errorCallback = callback;
                        getErrorMapper(_this);
                        // Errors from the session load, the repository or recovery all arrive
                        // here. The static PendingRequestsErrorMapper.map converts them before
                        // they reach the callback.
                        errorCallback.onError(PendingRequestsErrorMapper.map(error));
                      }
                    });
  }

  public static final MobileAuthRepository getRepository(SortedCertificateLoader loader) {
    return loader.repository;
  }

  public static final PendingRequestsErrorMapper getErrorMapper(SortedCertificateLoader loader) {
    return loader.mapper;
  }
}
