/*
 * Dagger factory that builds a new TamperDetector on each get() call, taking one object from each
 * of its five providers in a fixed order and passing them to the constructor; create is the only
 * way to make a factory, because the constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TamperCheckerFactory implements Factory {
  private final Provider<SessionManager> firstProvider;
  private final Provider<ByteStringCodec> secondProvider;
  private final Provider<JsonMapper> thirdProvider;
  private final Provider<MobileAuthEnroller> fourthProvider;
  private final Provider<ErrorMapper7> fifthProvider;

  private TamperCheckerFactory(Provider<SessionManager> firstProvider, Provider<ByteStringCodec> secondProvider, Provider<JsonMapper> thirdProvider, Provider<MobileAuthEnroller> fourthProvider, Provider<ErrorMapper7> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public final Object get() {
        // Each get() calls every provider again, so whether these objects are shared depends on
        // the providers, not on this factory.
        final TamperDetector tamperDetector = new TamperDetector(
        firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());

        return tamperDetector;
  }

  public static TamperCheckerFactory create(Provider<SessionManager> firstProvider, Provider<ByteStringCodec> secondProvider, Provider<JsonMapper> thirdProvider, Provider<MobileAuthEnroller> fourthProvider, Provider<ErrorMapper7> fifthProvider) {
    return new TamperCheckerFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }
}
