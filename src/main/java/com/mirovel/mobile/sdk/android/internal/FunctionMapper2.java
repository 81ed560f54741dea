package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

import g.w.c.b_2;

final class FunctionMapper2 implements o {
	private final b_2 function;

	FunctionMapper2(b_2 function2) {
		function = function2;
	}

	@Override
	public final Object apply(Object r) {
		return function.invoke(r);
	}
}
