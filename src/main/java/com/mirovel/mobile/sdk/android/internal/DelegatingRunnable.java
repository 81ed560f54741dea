/*
 * RxJava Action whose run clears the PreferredProfileHolder given at construction, each time the
 * action is run.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class DelegatingRunnable implements Action {
	private final PreferredProfileHolder target;

	public DelegatingRunnable(PreferredProfileHolder target2) {
		target = target2;
	}

	@Override
	public final void run() {
		target.clear();
	}
}
