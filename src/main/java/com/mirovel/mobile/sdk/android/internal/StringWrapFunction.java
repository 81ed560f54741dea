/*
 * Function that wraps a string between a fixed prefix and suffix: with prefix "12", input "ab" and
 * suffix "x" it returns "12abx".
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class StringWrapFunction implements Function {
    private final String prefix;
    private final String suffix;

    public StringWrapFunction(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public final Object apply(Object argumentProvider) {
        String str = (String) argumentProvider;
        String prefix = this.prefix;
        String suffix = this.suffix;
        // A null prefix, input or suffix throws NullPointerException.
        return prefix.concat(str).concat(suffix);
    }
}
