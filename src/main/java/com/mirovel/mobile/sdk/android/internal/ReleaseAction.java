package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

/**
 * Action that clears the wrapped preferences through clear2 when run.
 */
final class ReleaseAction implements a_2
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
