/*
 * Adapts OAuthTokenManager.access$2100 to an RxJava Function. Four arguments are captured when the
 * function is built, and whatever access$2100 returns is passed downstream.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class TokenRequestFunction implements Function {
  private final OAuthTokenManager tokenManager;
  /**
   * In the call, first goes in second position, followed by hexValue, second and third.
   */
  private final String first;
  private final HexBytes hexValue;
  private final String second;
  private final String third;

  public TokenRequestFunction(final OAuthTokenManager tokenManager, final String first, final HexBytes hexValue, final String second, final String third) {
    this.tokenManager = tokenManager;
    this.first = first;
    this.hexValue = hexValue;
    this.second = second;
    this.third = third;
  }

  /**
   * The four values are fixed at construction; the incoming value must be a String and is passed
   * as the last argument.
   */
  @Override
  public final Object apply(final Object arg0) {
    return OAuthTokenManager.access$2100(this.tokenManager, this.first, this.hexValue, this.second, this.third, (String) arg0);
  }
}
