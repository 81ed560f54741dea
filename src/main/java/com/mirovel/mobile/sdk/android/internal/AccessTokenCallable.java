/*
 * Defers a call to DcrRequestExecutor.access$2100 until call runs, passing the executor and the
 * captured values in the order firstArg, response, secondArg, thirdArg. The result is returned
 * unchanged, and each call invokes it again.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class AccessTokenCallable implements Callable {
  private final DcrRequestExecutor executor;
  private final String firstArg;
  private final ChallengeResponse response;
  private final String secondArg;
  private final String thirdArg;

  public AccessTokenCallable(DcrRequestExecutor executor, String firstArg, ChallengeResponse response, String secondArg, String thirdArg) {
    this.executor = executor;
    this.firstArg = firstArg;
    this.response = response;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  @Override
  public final Object call() {
    return DcrRequestExecutor.access$2100(this.executor, this.firstArg, this.response, this.secondArg, this.thirdArg);
  }
}
