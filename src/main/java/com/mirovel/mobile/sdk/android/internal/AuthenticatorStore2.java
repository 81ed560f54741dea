package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

/**
 * Holds Authenticator objects looked up by id; insertAll takes a whole list.
 */
public interface AuthenticatorStore2 {

  Maybe<Authenticator> findById(final String id);

  Completable insert(final Authenticator authenticator);

  Completable insertAll(final List<Authenticator> authenticators);

  Completable deleteAll();

  Completable disableAll();

  Observable<Authenticator> getAll();

}
