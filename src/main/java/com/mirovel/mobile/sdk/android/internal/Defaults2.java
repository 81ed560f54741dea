/*
 * Declares an empty final class with no members or behavior.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class Defaults2
{
}
