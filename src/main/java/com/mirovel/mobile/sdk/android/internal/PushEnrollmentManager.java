/*
 * Sends push enrollment and push token updates to PushEnrollmentClient. Each public method builds
 * a Single that, on subscription, turns the OAuth credentials into a header string through
 * BasicAuthHeaderBuilder, passes that header to the client call, and replaces any failure with a
 * mapped error. The static access methods are the bodies used by helper function classes in those
 * chains.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.PushEnrollmentClient;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

public final class PushEnrollmentManager {
  final PushEnrollmentClient client;
  final BasicAuthHeaderBuilder serializer;
  final PushEnrollmentErrorMapper pushErrorMapper;
  final RegistrationErrorMapper4 mobileErrorMapper;

  public PushEnrollmentManager(final PushEnrollmentClient client, final BasicAuthHeaderBuilder serializer,
      final PushEnrollmentErrorMapper pushErrorMapper, final RegistrationErrorMapper4 mobileErrorMapper) {
    this.client = client;
    this.serializer = serializer;
    this.pushErrorMapper = pushErrorMapper;
    this.mobileErrorMapper = mobileErrorMapper;
  }

  // Bodies of the functions used by the enroll and update chains
  static CompletableSource access$2100(final PushEnrollmentManager manager, final Utf8Bytes payload, final String pushToken, final String header) {
    return manager.client.enroll(header, payload, pushToken);
  }

  /**
   * UpdateErrorMapper routes update failures here for mobileErrorMapper; returning
   * Completable.error keeps the chain failing with the mapped error instead of completing.
   */
  static CompletableSource access$2200(final PushEnrollmentManager manager, final Throwable throwable) {
    return Completable.error(manager.mobileErrorMapper.map(throwable));
  }

  static String access$2300(final PushEnrollmentManager manager, final OAuthClientCredentials credentials) {
    return manager.serializer.fromCredentials(credentials);
  }

  static CompletableSource access$2400(final PushEnrollmentManager manager, final String pushToken, final String header) {
    return manager.client.update(header, pushToken);
  }

  static CompletableSource access$2500(final PushEnrollmentManager manager, final Throwable throwable) {
    return Completable.error(manager.pushErrorMapper.map(throwable));
  }

  static String access$2600(final PushEnrollmentManager manager, final OAuthClientCredentials credentials) {
    return manager.serializer.fromCredentials(credentials);
  }

  public final Completable enroll(final OAuthClientCredentials credentials, final Utf8Bytes payload, final String pushToken) {
    // Because the header is built inside fromCallable, an exception from the serializer also
    // reaches the error mapper instead of being thrown to the caller.
    return Single.fromCallable(new EnrollHeaderCallable(this, credentials)).flatMapCompletable(new EnrollFunction(this, payload, pushToken)).onErrorResumeNext(new ErrorMapper6(this));
  }

  public final Completable update(final OAuthClientCredentials credentials, final String pushToken) {
    return Single.fromCallable(new RegistrationTask(this, credentials)).flatMapCompletable(new StringTransform(this, pushToken)).onErrorResumeNext(new UpdateErrorMapper(this));
  }
}
