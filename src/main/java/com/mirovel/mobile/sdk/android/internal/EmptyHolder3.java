/*
 * Holds no fields or methods. SingletonHolderFactory returns a new instance on each get.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class EmptyHolder3 {
}
