/*
 * Stateless Rx mapping, shared through INSTANCE, that extracts the client id from an
 * OAuthClientCredentials value.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ClientIdFunction implements Function {

  public static final ClientIdFunction INSTANCE = new ClientIdFunction();

  @Override
  public final Object apply(Object obj) {
    return ((OAuthClientCredentials) obj).getClientId();
  }
}
