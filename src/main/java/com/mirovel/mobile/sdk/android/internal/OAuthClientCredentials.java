/*
 * Immutable value holding an OAuth client id, a client secret and a flag that says whether the
 * secret is encrypted. The fromSettings method builds one from a response and replaces a null id
 * or secret with an empty string. The equals, hashCode and toString methods cover all three
 * fields. The nested CredentialsWrapper reads the preferred user profile from a holder on demand.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import kotlin.jvm.internal.Intrinsics;

public final class OAuthClientCredentials {

  private final String clientId;
  private final String clientSecret;
  private final boolean clientSecretEncrypted;

  public OAuthClientCredentials(String clientId, String clientSecret, boolean clientSecretEncrypted) {
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    this.clientSecretEncrypted = clientSecretEncrypted;
  }

  public static final OAuthClientCredentials fromSettings(OAuthClientCredentialsResponse creds) {
    String clientId = creds.getClientId();
    String str = "";
    // Because null is replaced by an empty string, a response with a null id and one with an empty
    // id give equal credentials.
    String safeClientId = clientId != null ? clientId : str;
    String cli = creds.getClientSecret();
    String safeClientSecret = cli != null ? cli : str;
    boolean encrypted = creds.isClientSecretEncrypted();

    return new OAuthClientCredentials(safeClientId, safeClientSecret, encrypted);
  }

  @Override
  public final boolean equals(Object obj) {
    // The same instance short-circuits to true. Otherwise, a match needs another
    // OAuthClientCredentials with an equal id, an equal secret (compared null-aware through
    // Intrinsics.areEqual) and the same flag.
    if (this != obj) {
      if (obj instanceof OAuthClientCredentials) {
        OAuthClientCredentials result = (OAuthClientCredentials) obj;
        OAuthClientCredentials other = result;

        if (Intrinsics.areEqual(this.clientId, other.clientId) && Intrinsics.areEqual(this.clientSecret,
            other.clientSecret) && this.clientSecretEncrypted == other.clientSecretEncrypted) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Combines the fields as (h(id)*31 + h(secret))*31 + flag, where null hashes to 0 and true
   * counts as 1. For example, a null id, a null secret and encrypted true give (0*31 + 0)*31 + 1 =
   * 1.
   */
  @Override
  public final int hashCode() {
    String cli = this.clientId;
    Integer num;
    int i = 0;

    if (cli != null) {
      num = cli.hashCode();
    } else {
      num = Integer.valueOf(0);
    }
    int result = num * 31;

    cli = this.clientSecret;
    if (cli != null) {
      i = cli.hashCode();
    }
    result = (i + result) * 31;
    boolean b = this.clientSecretEncrypted;

    int i2 = 0;
    if (b) {
      i2 = 1;
    }
    return result + i2;
  }

  @Override
  public final String toString() {
    String str = "OAuthClientCredentials(clientId=";
    String cr = this.clientId;
    String str2 = ", clientSecret=";
    String str3 = this.clientSecret;
    String str4 = ", clientSecretEncrypted=";
    boolean encrypted = this.clientSecretEncrypted;

    // Lists all three fields, including the secret, in a data-class style format.
    return str + cr + str2 + str3 + str4 + encrypted + ")";
  }

  public final String getClientId() {
    return this.clientId;
  }

  public final String getClientSecret() {
    return this.clientSecret;
  }

  public final boolean isClientSecretEncrypted() {
    return this.clientSecretEncrypted;
  }

  public static final class CredentialsWrapper {

    private PreferredProfileHolder store;

    private CredentialsWrapper() {
    }

    public CredentialsWrapper(PreferredProfileHolder preferredProfileHolder) {
      store = preferredProfileHolder;
    }

    /**
     * Asks the holder for the preferred profile on each call, so changes in the holder show up
     * without rebuilding the wrapper.
     */
    public final UserProfile getStore() {
      return store.getPreferredProfile();
    }
  }
}
