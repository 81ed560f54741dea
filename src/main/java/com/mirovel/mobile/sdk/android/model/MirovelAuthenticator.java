/*
 * A read-only view of an authenticator: a string id, a display name and an integer type code.
 */
package com.mirovel.mobile.sdk.android.model;

/**
 * An authenticator of a user profile: its id, name and type (0 PIN, 1 fingerprint, 3 custom).
 */
public interface MirovelAuthenticator {
    String getId();

    String getName();

    int getType();
}
