/*
 * Maps a MirovelCustomAuthenticator to a Single of its authentication action, failing the Single
 * with NoSuchElementException when the action is null. The error is returned, not thrown, so it
 * reaches subscribers as an onError signal; the shared INSTANCE holds no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.listener.KeyFailureListener;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.NoSuchElementException;

final class CustomAuthActionMapper3 implements Function {
  public static final CustomAuthActionMapper3 INSTANCE = new CustomAuthActionMapper3();

  public CustomAuthActionMapper3() {}

  @Override
  public final Object apply(final Object value) {
    final MirovelCustomAuthenticator customAuthActionWrapper = (MirovelCustomAuthenticator) value;
    final KeyFailureListener action;

    action = customAuthActionWrapper.getAuthenticationAction();
    if(action == null) {
      return Single.error(new NoSuchElementException("Missing MirovelCustomAuthAuthenticationAction implementation"));
    }
    return Single.just(action);
  }
}
