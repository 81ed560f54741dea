package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestHandlerFactory implements Factory {
  private final Provider<UserAgentProvider> provider;

  private RequestHandlerFactory(final Provider<UserAgentProvider> provider) {
    this.provider = provider;
  }

  public static RequestHandlerFactory create(final Provider<UserAgentProvider> provider) {
    return new RequestHandlerFactory(provider);
  }

  @Override
  public final Object get() {
    // A new UserAgentInterceptor is built on each get(), and the UserAgentProvider is fetched again each
    // time.
    return new UserAgentInterceptor(provider.get());
  }
}
