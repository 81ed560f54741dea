package com.mirovel.mobile.sdk.android.internal;

import i.f.j.k.f_2;

public final class Base64Codec2 implements BytesStringCodec {

  /**
   * Both directions go to f_2. This class holds no state.
   */
  @Override
  public final String bytesToString(byte[] bytes) {
    return f_2.d(bytes);
  }

  @Override
  public final byte[] stringToBytes(String encoded) {
    return f_2.a(encoded);
  }
}
