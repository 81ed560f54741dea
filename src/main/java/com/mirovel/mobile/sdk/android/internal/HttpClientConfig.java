package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import com.client.sdk.android.api.model.AuthenticatorDetails;
import com.client.sdk.android.api.model.AuthenticatorInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class HttpClientConfig {

  private final List<SupportedIdentityProvider> identityProviders = new ArrayList<>();

  /**
   * Being a set, it collapses duplicates by equals, and its iteration order is unspecified;
   * identity providers keep their list order.
   */
  private final Set<AuthenticatorInfo> registered = new HashSet<>();

  /**
   * Both setters copy the elements in, so later changes to the argument do not show up here.
   */
  public final void setIdentityProviders(@NonNull final List<SupportedIdentityProvider> identityProviders) {
    this.identityProviders.clear();
    this.identityProviders.addAll(identityProviders);
  }

  public final void setRegistered(@NonNull final Set<AuthenticatorInfo> authenticators) {
    this.registered.clear();
    this.registered.addAll(authenticators);
  }

  public final Observable<AuthenticatorDetails> getAuthenticatorDetails() {
    return Observable.fromIterable(this.identityProviders).flatMapMaybe(
        AuthResultCallableFactory.INSTANCE);
  }

  public final Observable<AuthenticatorInfo> getRegistered() {
    return Observable.fromIterable(this.registered);
  }
}
