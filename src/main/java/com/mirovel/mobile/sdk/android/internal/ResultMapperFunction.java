/*
 * Rx function that maps each UserProfile to the result of createPgpKeys on the held StoreFactory2.
 * The item is cast first, so an item that is not a profile throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ResultMapperFunction implements Function {
  private final StoreFactory2 mapper;

  public ResultMapperFunction(StoreFactory2 storeFactory2) {
    this.mapper = storeFactory2;
  }

  @Override
  public final Object apply(Object o1) {
    return mapper.createPgpKeys((UserProfile) o1);
  }
}
