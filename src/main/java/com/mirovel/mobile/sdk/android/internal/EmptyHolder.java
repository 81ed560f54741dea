/*
 * Class with no state or behaviour, created by EmptyObjectFactory.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class EmptyHolder {}
