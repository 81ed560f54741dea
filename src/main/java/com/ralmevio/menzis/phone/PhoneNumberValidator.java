/*
 * Accepts a phone number only when its trimmed text is 10 to 15 characters long. The text is an
 * optional plus, then digits and spaces starting and ending with a digit, with at most one dash.
 */
package com.ralmevio.menzis.phone;

import com.ralmevio.menzis.contracts.InputValidator;

public class PhoneNumberValidator implements InputValidator {

    @Override
    public boolean isValid(String input) {
        if(input == null) {
            return false;
        }

        final String checkInput = input.trim();

        if(checkInput.isEmpty()) {
            return false;
        }

        final String rule1 = "^(?=^.{10})";
        final String rule2 = "(?!^.{16})";
        final String rule3 = "([\\+]{1})?";
        final String rule4 = "([0-9][0-9 ]*[\\-]?[0-9 ]+[0-9])$";
        final String finalRegex = rule1 + rule2 + rule3 + rule4;

        return checkInput.matches(finalRegex);
    }
}
