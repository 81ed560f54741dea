/*
 * Dagger factory, used through its shared instance, that returns a new EnrollmentErrorMapper per
 * get call; the mapping method is static.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class EnrollmentErrorMapperFactory implements Factory {
  private static final EnrollmentErrorMapperFactory INSTANCE = new EnrollmentErrorMapperFactory();

  public static EnrollmentErrorMapperFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new EnrollmentErrorMapper();
  }
}
