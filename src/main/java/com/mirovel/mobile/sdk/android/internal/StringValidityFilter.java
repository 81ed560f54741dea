/*
 * Rx predicate that keeps a string only when SharedPreferencesWrapper.contains reports it present,
 * checked again for each value.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

import lombok.AllArgsConstructor;

@AllArgsConstructor
final class StringValidityFilter implements Predicate<String> {

    private final SharedPreferencesWrapper validator;

    @Override
    public boolean test(String value) {
        return validator.contains(value);
    }
}
