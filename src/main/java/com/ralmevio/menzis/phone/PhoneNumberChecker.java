package com.ralmevio.menzis.phone;

import com.ralmevio.menzis.contracts.InputValidator;

/**
 * Verifies whether a telephone number is in good order after trimming. Rules: 1. The number is
 * between 10 and 15 characters long 2. At the beginning: optionally a + sign 3. Then digits and
 * spaces, starting and ending with a digit, with at most one dash in between.
 */
public class PhoneNumberChecker implements InputValidator {

    @Override
    public boolean isValid(String input) {

        if (input == null) {
            return false;
        }

        final String checkInput = input.trim();

        if (checkInput.isEmpty()) {
            return false;
        }

        // Same pattern as PhoneNumberValidator. For example, "+31 6 1234 5678" is 15 characters
        // and passes, and "06-12345678" is 11 and passes.
        final String rule1 = "^(?=^.{10})";
        final String rule2 = "(?!^.{16})";
        final String rule3 = "([\\+]{1})?";
        final String rule4 = "([0-9][0-9 ]*[\\-]?[0-9 ]+[0-9])$";
        final String finalRegex = rule1 + rule2 + rule3 + rule4;

        return checkInput.matches(finalRegex);

    }
}
