/*
 * RxJava action that, when run, calls clear2 on the captured SharedPreferencesWrapper and does
 * nothing else.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class ReleaseAction implements Action
{

    private final SharedPreferencesWrapper preferences;

    public ReleaseAction(SharedPreferencesWrapper preferences)
    {
        this.preferences = preferences;
    }

    @Override
    public final void run()
    {
        preferences.clear2();
    }
}
