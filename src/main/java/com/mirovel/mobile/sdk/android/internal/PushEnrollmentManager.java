package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.PushEnrollmentClient;

import e.b.b_2;
import e.b.f_2;
import e.b.z;

/**
 * Enrolls or updates a push token. Both chains build an auth header from the client credentials
 * and pass it to the client.
 */
public final class PushEnrollmentManager {
  final PushEnrollmentClient client;
  final BasicAuthHeaderBuilder serializer;
  final OauthErrorMapper pushErrorMapper;
  final RegistrationErrorMapper4 mobileErrorMapper;

  public PushEnrollmentManager(final PushEnrollmentClient client, final BasicAuthHeaderBuilder serializer,
      final OauthErrorMapper pushErrorMapper, final RegistrationErrorMapper4 mobileErrorMapper) {
    this.client = client;
    this.serializer = serializer;
    this.pushErrorMapper = pushErrorMapper;
    this.mobileErrorMapper = mobileErrorMapper;
  }

  // Bodies of the functions used by the enroll and update chains
  static f_2 access$2100(final PushEnrollmentManager manager, final Utf8Bytes payload, final String pushToken, final String header) {
    // The header goes first, ahead of the payload and the push token.
    return manager.client.enroll(header, payload, pushToken);
  }

  static f_2 access$2200(final PushEnrollmentManager manager, final Throwable throwable) {
    return b_2.q(manager.mobileErrorMapper.map(throwable));
  }

  /**
   * access$2300 and access$2600 serialize the credentials in the same way.
   */
  static String access$2300(final PushEnrollmentManager manager, final OAuthClientCredentials credentials) {
    return manager.serializer.fromCredentials(credentials);
  }

  static f_2 access$2400(final PushEnrollmentManager manager, final String pushToken, final String header) {
    return manager.client.update(header, pushToken);
  }

  static f_2 access$2500(final PushEnrollmentManager manager, final Throwable throwable) {
    return b_2.q(manager.pushErrorMapper.map(throwable));
  }

  static String access$2600(final PushEnrollmentManager manager, final OAuthClientCredentials credentials) {
    return manager.serializer.fromCredentials(credentials);
  }

  /**
   * EnrollHeaderCallable builds the header, EnrollFunction sends it with the payload and token,
   * and ErrorMapper6 handles failures.
   */
  public final b_2 enroll(final OAuthClientCredentials credentials, final Utf8Bytes payload, final String pushToken) {
    return z.u(new EnrollHeaderCallable(this, credentials)).r(new EnrollFunction(this, payload, pushToken)).y(new ErrorMapper6(this));
  }

  /**
   * Same shape as enroll but with no payload. Failures go to UpdateErrorMapper, which uses
   * mobileErrorMapper through access$2200.
   */
  public final b_2 update(final OAuthClientCredentials credentials, final String pushToken) {
    return z.u(new Parser1(this, credentials)).r(new StringTransform(this, pushToken)).y(new UpdateErrorMapper(this));
  }
}
