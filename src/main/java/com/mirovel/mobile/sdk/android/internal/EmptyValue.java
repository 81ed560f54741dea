/*
 * Carries no fields or behavior; HolderProvider creates one per get.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class EmptyValue {
}
