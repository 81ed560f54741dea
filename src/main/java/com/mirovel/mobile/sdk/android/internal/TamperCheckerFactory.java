package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds TamperDetector instances from five injected providers. The constructor is private, so
 * create is the only way to obtain a factory.
 */
public final class TamperCheckerFactory implements b_2 {
  private final a_2<SessionManager> firstProvider;
  private final a_2<ByteStringCodec> secondProvider;
  private final a_2<JsonMapper> thirdProvider;
  private final a_2<MobileAuthEnroller> fourthProvider;
  private final a_2<ErrorMapper7> fifthProvider;

  private TamperCheckerFactory(a_2<SessionManager> firstProvider, a_2<ByteStringCodec> secondProvider, a_2<JsonMapper> thirdProvider, a_2<MobileAuthEnroller> fourthProvider, a_2<ErrorMapper7> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public final Object get() {
        // Resolves all five providers and builds a new TamperDetector on every call; nothing is
        // cached between calls.
        final TamperDetector tamperDetector = new TamperDetector(
        firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());

        return tamperDetector;
  }

  public static TamperCheckerFactory create(a_2<SessionManager> firstProvider, a_2<ByteStringCodec> secondProvider, a_2<JsonMapper> thirdProvider, a_2<MobileAuthEnroller> fourthProvider, a_2<ErrorMapper7> fifthProvider) {
    return new TamperCheckerFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }
}
