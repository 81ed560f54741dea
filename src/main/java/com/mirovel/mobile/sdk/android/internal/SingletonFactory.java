/*
 * Dagger factory whose shared INSTANCE returns a new EmptyHolder2 on every get; the constructor is
 * public, so other instances can also be made.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {
	private static final SingletonFactory INSTANCE = new SingletonFactory();

	public SingletonFactory() {
	}

	public static SingletonFactory getInstance() {
		return INSTANCE;
	}

	@Override
	public final Object get() {
		return new EmptyHolder2();
	}
}
