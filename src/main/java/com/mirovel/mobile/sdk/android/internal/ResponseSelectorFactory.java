/*
 * Dagger factory that builds a new ResponseHandlerSelector on each get call. It uses a
 * BrowserRegistrationAction and a CustomIdentityRegistrationHandler resolved at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseSelectorFactory implements Factory {
  private final Provider<BrowserRegistrationAction> clientProvider;
  private final Provider<CustomIdentityRegistrationHandler> storeProvider;

  private ResponseSelectorFactory(Provider<BrowserRegistrationAction> clientProvider, Provider<CustomIdentityRegistrationHandler> storeProvider) {
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public final Object get() {
    // Order matters: the first provider supplies the default handler and the second the alternate
    // one.
    return new ResponseHandlerSelector(clientProvider.get(), storeProvider.get());
  }

  public static ResponseSelectorFactory of(Provider<BrowserRegistrationAction> clientProvider, Provider<CustomIdentityRegistrationHandler> storeProvider) {
    return new ResponseSelectorFactory(clientProvider, storeProvider);
  }
}
