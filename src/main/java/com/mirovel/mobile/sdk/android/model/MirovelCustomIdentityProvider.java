/*
 * A contract for an app-supplied identity provider. It supplies an id and the listener that
 * performs its registration.
 */
package com.mirovel.mobile.sdk.android.model;

import app.callback.listener.ResultListener;

/**
 * A custom identity provider the app provides: its id and its registration action, one-step
 * (ResultListener) or two-step (DetailedResultListener).
 */
public interface MirovelCustomIdentityProvider {
    String getId();

    ResultListener getRegistrationAction();
}
