/*
 * Empty final class with no state; PlaceholderFactory creates its instances.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class Placeholder {}
