/*
 * Holds an OAuth-style token response read by Gson, plus a locally computed expiry time.
 * setExpirationDate must run after expiresIn is set. It stores an absolute millisecond deadline,
 * which isExpired later compares with the system clock. Because the class is Serializable, the
 * whole object, including that deadline, can be written out and restored.
 */
package com.ralmevio.menzis.models.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Token implements Serializable {

    private static final String TAG = "Token";

    @SerializedName("access_token")
    private String accessToken;

    /**
     * This field has no SerializedName, so Gson maps it from the JSON key error by field name.
     */
    private String error;

    @SerializedName("error_uri")
    private String errorUri;

    /**
     * This value is not part of the JSON. It stays 0 until setExpirationDate runs, and while it is
     * 0, isExpired returns true.
     */
    private long expirationDateInMilliSeconds;

    @SerializedName("expires_in")
    private String expiresIn;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("token_type")
    private String tokenType;

    public Token() {
    }

    private long getExpirationDateInMilliSeconds() {
        return expirationDateInMilliSeconds;
    }

    private void setExpirationDateInMilliSeconds(long expirationDateInMilliSeconds) {
        this.expirationDateInMilliSeconds = expirationDateInMilliSeconds;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getError() {
        return error;
    }

    public String getErrorUri() {
        return errorUri;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    /**
     * True if any of the four response fields is null; error and errorUri are not checked.
     */
    public boolean hasNullValues() {
        if (accessToken == null || tokenType == null || expiresIn == null || refreshToken == null) {
            return true;
        }
        return false;
    }

    /**
     * True once the stored deadline is at or before the current time, including the exact
     * millisecond it is reached.
     */
    public boolean isExpired() {
        return getExpirationDateInMilliSeconds() <= System.currentTimeMillis();
    }

    public boolean isTokenValid() {
        if (accessToken != null || tokenType != null || expiresIn != null || refreshToken != null) {
            return true;
        }
        return false;
    }

    public void setAccessToken(String access_token) {
        this.accessToken = access_token;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorUri(String error_uri) {
        this.errorUri = error_uri;
    }

    /**
     * Requires expiresIn to be a decimal integer string; null or other text makes Long.parseLong
     * throw NumberFormatException. Multiplying before dividing keeps integer truncation small:
     * 3600 gives 3240 seconds, so the deadline is now plus 3,240,000 ms, while 5 gives 4 seconds.
     */
    public void setExpirationDate() {
        // expire after 90% of the lifetime given in seconds
        Long secondsPart = Long.parseLong(this.getExpiresIn()) * 9 / 10;
        setExpirationDateInMilliSeconds(System.currentTimeMillis() + secondsPart * 1000);
    }

    public void setExpiresIn(String expires_in) {
        this.expiresIn = expires_in;
    }

    public void setRefreshToken(String refresh_token) {
        this.refreshToken = refresh_token;
    }

    public void setTokenType(String token_type) {
        this.tokenType = token_type;
    }
}
