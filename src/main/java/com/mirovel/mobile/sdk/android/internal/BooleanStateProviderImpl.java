/*
 * Exposes four device-state checks as Single<Boolean> values. Each wraps a callable around this
 * provider, so the check runs again on every subscription rather than when the Single is created.
 * The static helpers draw a value from the shared ReseedingRandom, add one, and pass it to a
 * TamperChecker or RootDetector routine; a return value that differs from the one passed in counts
 * as a positive result.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import io.reactivex.Single;

public final class BooleanStateProviderImpl implements BooleanStateProvider {

  final Context context;
  final ReseedingRandom random;

  public BooleanStateProviderImpl(final Context context, final ReseedingRandom random) {
    this.context = context;
    this.random = random;
  }

  // Each check gets a fresh value and reports true when it does not hand that value back unchanged.
  static Boolean access$2100(final BooleanStateProviderImpl provider) {
    // The addition wraps on int overflow, so a draw of Integer.MAX_VALUE becomes
    // Integer.MIN_VALUE. Only equality with the value passed in is tested afterwards.
    final int value = provider.random.nextInt() + 1;
    return TamperChecker.resolveValue(value) != value;
  }

  static Boolean access$2200(final BooleanStateProviderImpl provider) {
    final int value = provider.random.nextInt() + 1;
    return RootDetector.detectRoot(provider.context, value) != value;
  }

  static Boolean access$2300(final BooleanStateProviderImpl provider) {
    final int value = provider.random.nextInt() + 1;
    return TamperChecker.checkDebuggable(provider.context, value) != value;
  }

  static Boolean access$2400(final BooleanStateProviderImpl provider) {
    final int value = provider.random.nextInt() + 1;
    return TamperChecker.matchesExpectedValue(provider.context, value) != value;
  }

  @Override
  public Single<Boolean> isPushEnabled() {
    return Single.fromCallable(new ConfigLoadCallable(this));
  }

  @Override
  public Single<Boolean> isFingerprintEnabled() {
    return Single.fromCallable(new ProfileLoadCallable(this));
  }

  @Override
  public Single<Boolean> isPinEnabled() {
    return Single.fromCallable(new KeyLoadCallable(this));
  }

  @Override
  public Single<Boolean> isEnrolled() {
    return Single.fromCallable(new InvokeCallable(this));
  }
}
