/*
 * Marker type with no state; every instance carries no data.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class EmptyResult {
}
