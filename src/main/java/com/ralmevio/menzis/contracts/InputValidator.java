/*
 * A single check that returns true when a string input is valid.
 */
package com.ralmevio.menzis.contracts;

public interface InputValidator {
    boolean isValid(String input);
}
