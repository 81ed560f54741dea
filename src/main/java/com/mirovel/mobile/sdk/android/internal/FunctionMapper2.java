/*
 * RxJava Function adapter that passes each input to a Kotlin Function1 and returns whatever that
 * function yields, unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionMapper2 implements Function {
	private final Function1 function;

	FunctionMapper2(Function1 function2) {
		function = function2;
	}

	@Override
	public final Object apply(Object r) {
		return function.invoke(r);
	}
}
