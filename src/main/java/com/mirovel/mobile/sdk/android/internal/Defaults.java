/*
 * Declares an empty final class with no fields or methods.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class Defaults {}
