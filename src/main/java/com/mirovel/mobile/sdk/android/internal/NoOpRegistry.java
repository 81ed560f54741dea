/*
 * Empty final class; it declares no fields, methods or explicit constructor.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class NoOpRegistry {
}
