/*
 * Defers a repository call on the captured credentials until call runs. It returns whatever the
 * static access$2400 helper produces for that owner and those credentials.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class CredentialsCallable implements Callable {

  private final OAuthClientCredentials credentials;
  private final MobileAuthRepository owner;

  public CredentialsCallable(MobileAuthRepository mobileAuthRepository, OAuthClientCredentials oAuthClientCredentials) {
    owner = mobileAuthRepository;
    credentials = oAuthClientCredentials;
  }

  @Override
  public final Object call() {
    return MobileAuthRepository.access$2400(owner, credentials);
  }
}
