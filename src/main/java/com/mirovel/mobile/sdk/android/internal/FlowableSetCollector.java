/*
 * Blocks until every identity provider from the config source's authenticator-details stream has
 * been gathered into a HashSet, which is then returned.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

import java.util.HashSet;
import java.util.Set;

public final class FlowableSetCollector {

  private final HttpClientConfig source;

  public FlowableSetCollector(HttpClientConfig source) {
    this.source = source;
  }

  public final Set<MirovelIdentityProvider> collectAll() {
    // ProviderSetAccumulator is applied to the set and each item. An empty stream returns the
    // initial empty set.
    return (Set<MirovelIdentityProvider>) source.getAuthenticatorDetails().collectInto(new HashSet(), ProviderSetAccumulator.INSTANCE).blockingGet();
  }
}
