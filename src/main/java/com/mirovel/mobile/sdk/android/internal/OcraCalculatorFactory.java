/*
 * Dagger factory that gives each get call a new OcraCalculator built around a Clock from the
 * provider, so every calculator reads time through that injected Clock.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OcraCalculatorFactory implements Factory {
  private final Provider<Clock> provider;

  private OcraCalculatorFactory(Provider<Clock> clockProvider) {
    this.provider = clockProvider;
  }

  public static OcraCalculatorFactory create(Provider<Clock> clockProvider) {
    return new OcraCalculatorFactory(clockProvider);
  }

  @Override
  public final Object get() {
    return new OcraCalculator(provider.get());
  }
}
