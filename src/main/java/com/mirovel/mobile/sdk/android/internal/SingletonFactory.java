package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class SingletonFactory implements b_2 {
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
