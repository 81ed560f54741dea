/*
 * Mapping step that casts each item to PendingRequest and returns whatever
 * ConfigProvider2.savePgpKeys gives for it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ResultConverter implements Function {

  private final ConfigProvider2 converter;

  public ResultConverter(final ConfigProvider2 converter) {
    this.converter = converter;
  }

  @Override
  public final Object apply(final Object obj) {
    final PendingRequest it = (PendingRequest) obj;
    return converter.savePgpKeys(it);
  }
}
