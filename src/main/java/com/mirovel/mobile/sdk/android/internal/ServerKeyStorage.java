/*
 * Reads key material from preferences. The server public key is kept as a URL-safe encoded string
 * under server_public_key and decoded on every call. The client key pair is read as an RsaKeyPair
 * under client_key_pair, and clear delegates to the preferences' clear2.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class ServerKeyStorage {

  private final SharedPreferencesWrapper storage;
  private final UserProfile keyPair;
  private final ByteStringCodec encoder;

  public ServerKeyStorage(final SharedPreferencesWrapper preferences, final UserProfile keyPairName, final ByteStringCodec byteStringCodec) {
    storage = preferences;
    keyPair = keyPairName;
    encoder = byteStringCodec;
  }

  public final UserProfile getKeyPairType() {
    return keyPair;
  }

  public final byte[] getServerPublicKey() {
    return encoder.decodeUrlSafe(storage.getStringOrDefault("server_public_key", ""));
  }

  public final RsaKeyPair getClientKeyPair() {
    return storage.get("client_key_pair", RsaKeyPair.class);
  }

  public final void clear() {
    storage.clear2();
  }
}
