/*
 * Caches OAuth client credentials in memory on top of a preferences wrapper. saveCredentials
 * updates both the cache and the three preference keys. loadCredentials reads preferences only
 * while the cache is empty. clearCache drops only the memory copy, and clearCredentials also
 * clears the wrapper.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class ClientCredentialsStore {

  private final SharedPreferencesWrapper preferences;

  /**
   * Null means the credentials have not been loaded yet or were found incomplete, so the next
   * loadCredentials call reads preferences again.
   */
  private OAuthClientCredentials cachedCredentials;

  public ClientCredentialsStore(SharedPreferencesWrapper preferencesWrapper) {
    this.preferences = preferencesWrapper;
  }

  public final void saveCredentials(final OAuthClientCredentials credentials) {
    this.cachedCredentials = credentials;
    this.preferences.putString2("mirovelClientCredentialsClientId", credentials.getClientId());
    this.preferences.putString2("mirovelClientCredentialsClientSecret", credentials.getClientSecret());
    this.preferences.putBoolean2("mirovelClientCredentialsClientSecretEncrypted",
        credentials.isClientSecretEncrypted());
  }

  public final void clearCache() {
    this.cachedCredentials = null;
  }

  public final void clearCredentials() {
    // clear2 takes no key, so it acts on the whole wrapper rather than only on the three
    // credential keys.
    this.preferences.clear2();
    this.cachedCredentials = null;
  }

  public final OAuthClientCredentials loadCredentials() {
    if (this.cachedCredentials == null) {
      String clientId = this.preferences.getString("mirovelClientCredentialsClientId");
      String clientSecret = this.preferences.getString("mirovelClientCredentialsClientSecret");
      boolean isEncrypted = this.preferences.getBoolean("mirovelClientCredentialsClientSecretEncrypted");
      // Both id and secret must be non-null and non-empty. For example, a stored id with an empty
      // secret leaves the cache null and returns null.
      if (clientId != null && clientId.length() != 0 && clientSecret != null && clientSecret.length() != 0) {
        OAuthClientCredentials credentials = new OAuthClientCredentials(clientId,
            clientSecret, isEncrypted);
        this.cachedCredentials = credentials;
      } else {
        this.cachedCredentials = null;
      }
    }

    return this.cachedCredentials;
  }
}
