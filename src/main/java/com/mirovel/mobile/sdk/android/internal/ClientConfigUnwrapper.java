package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

/*package*/ final class ClientConfigUnwrapper implements o {

  public ClientConfigUnwrapper() {
  }

  /**
   * Converts a ClientValidationResponse with ClientConfig.from. It holds no state, so the shared
   * INSTANCE serves every stream.
   */
  @Override
  public final Object apply(final Object obj) {
    return ClientConfig.from((ClientValidationResponse) obj);
  }

  public static final ClientConfigUnwrapper INSTANCE = new ClientConfigUnwrapper();
}
