/*
 * Fulfils the input validator contract for e-mail fields: null is rejected without an exception,
 * and whitespace around the address never makes it fail.
 */
package com.ralmevio.menzis.phone;

import android.util.Patterns;

import com.ralmevio.menzis.contracts.InputValidator;

/**
 * Verifies whether an e-mail address is in good order after trimming, by Android's e-mail pattern.
 */
public class EmailValidator implements InputValidator {

    @Override
    public boolean isValid(String input) {
        if (input == null) {
            return false;
        }

        return Patterns.EMAIL_ADDRESS.matcher(input.trim()).matches();
    }
}
