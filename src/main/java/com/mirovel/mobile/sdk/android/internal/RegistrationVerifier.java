/*
 * Checks for a stored session, then reports to one ValueSetCallback on the Android main thread. If
 * hasSession yields true, the token handler loads sorted data into the callback. Otherwise the
 * prebuilt code 9002 removal error goes through the error consumer. There it is mapped by
 * PendingRequestsErrorMapper.map like any other failure from hasSession.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.ValueSetCallback;
import app.callback.error.ImportError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;

public final class RegistrationVerifier {
  private final SessionManager registrationStore;
  private final SortedCertificateLoader tokenHandler;
  private final PendingRequestsErrorMapper errorMapper;
  private final ImportError removalError;

  public RegistrationVerifier(SessionManager registrationStore, SortedCertificateLoader tokenHandler, PendingRequestsErrorMapper errorMapper) {
    this.registrationStore = registrationStore;
    this.tokenHandler = tokenHandler;
    this.errorMapper = errorMapper;
    ErrorResultBuilderQ builder = new ErrorResultBuilderQ(9002).setMessage(
        "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to "
            + "register again.");
    // Built once in the constructor and handed to switchIfEmpty on every call, so every call
    // reports this same error instance.
    this.removalError = new ImportError(builder);
  }

  @SuppressLint("CheckResult")
  public final void verifyRegistration(ValueSetCallback callback) {
    RegistrationVerifier verifier = this;
    // observeOn follows the filter and the fallback, so both the success consumer and the error
    // consumer run on the main thread.
    registrationStore.hasSession()
        .filter(RegistrationPredicate.INSTANCE)
        .switchIfEmpty(Single.error(removalError))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer() {
              @Override
              public final void accept(Object object) {
                getTokenHandler(verifier).loadSorted(callback);
              }
            },
            new Consumer() {
              @Override
              public final void accept(Object object) {
                Throwable error = (Throwable) object;
                ValueSetCallback errorCallback = callback;
                getErrorMapper(verifier);
                errorCallback.onError(PendingRequestsErrorMapper.map(error));
              }
            });
  }

  /**
   * These static accessors let the anonymous consumers reach the private fields through the
   * captured verifier.
   */
  public static final SortedCertificateLoader getTokenHandler(RegistrationVerifier verifier) {
    return verifier.tokenHandler;
  }

  public static final PendingRequestsErrorMapper getErrorMapper(RegistrationVerifier verifier) {
    return verifier.errorMapper;
  }
}
