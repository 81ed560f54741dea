/*
 * Maps each emitted PIN string to the result of TokenRequestService.storeToken for the held
 * service and authenticator type. A non-String item fails with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class TokenFunction implements Function {

    private final String authenticatorType;
    private final TokenRequestService instance;

    public TokenFunction(TokenRequestService instance, String authenticatorType) {
        this.instance = instance;
        this.authenticatorType = authenticatorType;
    }

    @Override
    public Object apply(Object pin) {
        return TokenRequestService.storeToken(instance, authenticatorType, (String) pin);
    }

}
