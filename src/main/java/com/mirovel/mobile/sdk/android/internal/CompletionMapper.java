/*
 * For one profile, builds a Completable that runs a step on the profile's stored authenticator, if
 * there is one, and then a clearing step whose failure is ignored.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.Maybe;

final class CompletionMapper implements Function
{
  private final AuthenticatorRegistrar4 owner;
  
  public CompletionMapper(AuthenticatorRegistrar4 paramAuthenticatorRegistrar4)
  {
    owner = paramAuthenticatorRegistrar4;
  }
  
  @Override
  public final Object apply(Object paramObject)
  {
    AuthenticatorRegistrar4 localAuthenticatorRegistrar4 = owner;
    UserProfile localUserProfile = (UserProfile)paramObject;
    // An empty Maybe completes here without running PinOrFingerprintAction.
    Completable localCompletable = Maybe.create(new AuthenticatorSubscriber(localAuthenticatorRegistrar4, localUserProfile)).flatMapCompletable(new PinOrFingerprintAction(localAuthenticatorRegistrar4, localUserProfile));
    // andThen starts the clearing step only after the first part completes, so an error there
    // skips clearing; onErrorComplete hides only errors from the clearing step.
    return localCompletable.andThen(Completable.fromAction(new SessionClearAction(localAuthenticatorRegistrar4, localUserProfile)).onErrorComplete());
  }
}
