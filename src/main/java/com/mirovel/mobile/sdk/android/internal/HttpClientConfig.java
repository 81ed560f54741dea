/*
 * Holds two replaceable collections, the supported identity providers and the registered custom
 * providers, and exposes each one as an Observable. Each setter clears and refills its collection,
 * so every call replaces the earlier contents instead of adding to them.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class HttpClientConfig {

  private final List<SupportedIdentityProvider> identityProviders = new ArrayList<>();

  /**
   * Being a HashSet, duplicate providers collapse to one, and getRegistered emits them in no fixed
   * order.
   */
  private final Set<MirovelCustomIdentityProvider> registered = new HashSet<>();

  public final void setIdentityProviders(@NonNull final List<SupportedIdentityProvider> identityProviders) {
    this.identityProviders.clear();
    this.identityProviders.addAll(identityProviders);
  }

  public final void setRegistered(@NonNull final Set<MirovelCustomIdentityProvider> authenticators) {
    this.registered.clear();
    this.registered.addAll(authenticators);
  }

  public final Observable<MirovelIdentityProvider> getAuthenticatorDetails() {
    // The live list is iterated when the Observable is subscribed, not when this method is called.
    // Each entry is mapped to a Maybe through AuthResultCallableFactory, and entries whose Maybe
    // is empty are left out of the stream.
    return Observable.fromIterable(this.identityProviders).flatMapMaybe(
        AuthResultCallableFactory.INSTANCE);
  }

  public final Observable<MirovelCustomIdentityProvider> getRegistered() {
    return Observable.fromIterable(this.registered);
  }
}
