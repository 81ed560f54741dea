package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.p;

import lombok.AllArgsConstructor;

@AllArgsConstructor
final class StringValidityFilter implements p<String> {

    private final SharedPreferencesWrapper validator;

    @Override
    public boolean test(String value) {
        // Returns true only for values the wrapper reports it contains.
        return validator.contains(value);
    }
}
