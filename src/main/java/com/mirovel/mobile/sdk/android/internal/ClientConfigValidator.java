/*
 * Checks a MirovelClientConfigModel before use, throwing IllegalArgumentException for the first
 * required value that is null or empty. The checks run in a fixed order: app identifier, platform,
 * redirect URI, app version, base URL, resource base URL, keystore hash, device name, so only the
 * first problem is reported. The base URL alone is also matched against the injected
 * StringMatcher; the resource base URL is only checked for emptiness.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

public final class ClientConfigValidator {
  private final StringMatcher urlValidator;

  public ClientConfigValidator(final StringMatcher urlValidator) {
    this.urlValidator = urlValidator;
  }

  private boolean isValidUrl(final String url) {
    // Returns the matcher's matches2 result unchanged; validate calls this only after the empty
    // check, so the matcher never receives null or an empty string.
    return this.urlValidator.matches2(url);
  }

  private boolean isInvalidUrl(final String url) {
    return !isValidUrl(url);
  }

  /**
   * A null clientConfig fails with NullPointerException at the first getter call rather than with
   * IllegalArgumentException.
   */
  public final void validate(final MirovelClientConfigModel clientConfig) {
    if(DeviceRegistrar.isNullOrEmpty(clientConfig.getAppIdentifier())) {
      throw new IllegalArgumentException(
          "Application identifier is null or empty, please return a valid value in the getAppIdentifier() method of the MirovelClientConfigModel.");
    }

    if(DeviceRegistrar.isNullOrEmpty(clientConfig.getAppPlatform())) {
      throw new IllegalArgumentException(
          "Application platform is null or empty, please return a valid value in the getAppPlatform() method of the MirovelClientConfigModel.");
    }

    if(DeviceRegistrar.isNullOrEmpty(clientConfig.getRedirectUri())) {
      throw new IllegalArgumentException("Redirection URL is null or empty, please return a valid value in the getRedirectUrl() method of the MirovelClientConfigModel.");
    }

    if(DeviceRegistrar.isNullOrEmpty(clientConfig.getAppVersion())) {
      throw new IllegalArgumentException("Application version is null or empty, please return a valid value in the getAppVersion() method of the MirovelClientConfigModel.");
    }

    // Read once so the emptiness check and the URL match see the same value even if the getter
    // returns different results on each call.
    final String baseUrl = clientConfig.getBaseUrl();

    if(DeviceRegistrar.isNullOrEmpty(baseUrl)) {
      throw new IllegalArgumentException("Base URL is null or empty, please return a valid value in the getBaseUrl() method of the MirovelClientConfigModel.");
    }

    if(isInvalidUrl(baseUrl)) {
      throw new IllegalArgumentException(
          "Base URL is not a valid URL, please return a valid value in the getBaseUrl() method of the MirovelClientConfigModel.");
    }

    if(DeviceRegistrar.isNullOrEmpty(clientConfig.getResourceBaseUrl())) {
      throw new IllegalArgumentException(
          "Resource base URL is null or empty, return a valid value in the getResourceBaseUrl() method of the MirovelClientConfigModel.");
    }

    if(DeviceRegistrar.isNullOrEmpty(clientConfig.getKeyStoreHash())) {
      throw new IllegalArgumentException(
          "Keystore hash is null or empty, please return a valid value in the getKeystoreHash() method of the MirovelClientConfigModel.");
    }

    if(DeviceRegistrar.isNullOrEmpty(clientConfig.getDeviceName())) {
      throw new IllegalArgumentException("Device name is null or empty, please return a valid value in the getDeviceName() method of the MirovelClientConfigModel.");
    }
  }
}
