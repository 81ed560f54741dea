/*
 * Maps client credentials to a Completable that runs FinishAction with sessionStore and those
 * credentials. Completable.fromAction delays the work until subscription and repeats it for each
 * subscriber.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

final class ObservableMapper implements Function<OAuthClientCredentials, CompletableSource> {

  private final SessionManager sessionStore;

  public ObservableMapper(SessionManager sessionStore) {
    this.sessionStore = sessionStore;
  }

  @Override
  public final CompletableSource apply(OAuthClientCredentials usernameResource) {
    return Completable.fromAction(new FinishAction(sessionStore, usernameResource));
  }
}
