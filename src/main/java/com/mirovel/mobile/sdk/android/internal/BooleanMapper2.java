/*
 * Adapts AuthenticationService.access$2200 to an RxJava Function: each item is cast to Boolean and
 * passed along with the held service, so a non-Boolean item fails with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class BooleanMapper2 implements Function {

    private final AuthenticationService authenticationService;

    @Override
    public final Object apply(Object obj) {
        return AuthenticationService.access$2200(this.authenticationService, (Boolean) obj);
    }

    public BooleanMapper2(AuthenticationService authenticationService) {
        this.authenticationService = authenticationService;
    }
}
