/*
 * RxJava mapping step that casts each input to String and turns it into a preferences wrapper
 * through StoreFactory2.createPreferencesWrapper, using the captured factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class StringMapper implements Function {
  private final StoreFactory2 factory;

  public StringMapper(StoreFactory2 factory) {
    this.factory = factory;
  }

  @Override
  public final Object apply(Object json) {
    return StoreFactory2.createPreferencesWrapper(this.factory, (String) json);
  }
}
