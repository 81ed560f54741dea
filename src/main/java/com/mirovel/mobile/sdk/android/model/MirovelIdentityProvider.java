/*
 * Extends Parcelable, so implementations can be written into a Bundle or an Intent and passed
 * between Android components.
 */
package com.mirovel.mobile.sdk.android.model;

import android.os.Parcelable;

/**
 * An identity provider a user can register with: its id and display name.
 */
public interface MirovelIdentityProvider extends Parcelable {
    String getId();

    String getName();
}
