package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

final class DelegatingRunnable implements a_2 {
	private final PreferredProfileHolder target;

	public DelegatingRunnable(PreferredProfileHolder target2) {
		target = target2;
	}

	@Override
	public final void run() {
		target.clear();
	}
}
