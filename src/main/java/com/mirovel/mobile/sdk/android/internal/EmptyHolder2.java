/*
 * Public class with no fields or methods; SingletonFactory returns new instances of it.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class EmptyHolder2 {
}
