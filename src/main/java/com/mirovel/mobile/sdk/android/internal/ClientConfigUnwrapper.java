/*
 * A stateless RxJava Function that casts its input to ClientValidationResponse and returns
 * ClientConfig.from of it. The shared INSTANCE is reused by every caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

/*package*/ final class ClientConfigUnwrapper implements Function {

  public ClientConfigUnwrapper() {
  }

  @Override
  public final Object apply(final Object obj) {
    return ClientConfig.from((ClientValidationResponse) obj);
  }

  public static final ClientConfigUnwrapper INSTANCE = new ClientConfigUnwrapper();
}
