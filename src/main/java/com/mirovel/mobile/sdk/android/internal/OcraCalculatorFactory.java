package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class OcraCalculatorFactory implements b_2 {
  private final a_2<Clock> provider;

  private OcraCalculatorFactory(a_2<Clock> clockProvider) {
    this.provider = clockProvider;
  }

  public static OcraCalculatorFactory create(a_2<Clock> clockProvider) {
    return new OcraCalculatorFactory(clockProvider);
  }

  @Override
  public final Object get() {
    // Builds a new OcraCalculator on every call, using the clock the provider returns at that
    // moment.
    return new OcraCalculator(provider.get());
  }
}
