/*
 * Turns a Pair of two strings into a DCRClient.validateCredentials call on the provider's client,
 * using the timestamp string fixed at construction. Arguments go in the order: pair first,
 * timestamp, pair second, then the literal "dummy".
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

/*package*/ final class ClientConfigMapper implements Function {

  public ClientConfigMapper(final ClientConfigProvider configProvider, final String s) {
    this.provider = configProvider;
    this.timestamp = s;
  }

  private final ClientConfigProvider provider;
  private final String timestamp;

  @Override
  public final Object apply(final Object obj) {
    // Both casts fail with ClassCastException if the pair does not hold Strings.
    return provider.client.validateCredentials((String) ((Pair) obj).getFirst(), this.timestamp, (String) ((Pair) obj).getSecond(), "dummy");
  }
}
