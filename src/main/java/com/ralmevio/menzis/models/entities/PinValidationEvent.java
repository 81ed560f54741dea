/*
 * Reports whether two entered PINs matched; the value is true until setPinsEqual changes it.
 */
package com.ralmevio.menzis.models.entities;

public class PinValidationEvent {
    boolean pinsEqual = true;

    public boolean isPinsEqual() {
        return pinsEqual;
    }

    public void setPinsEqual(final boolean pinsEqual) {
        this.pinsEqual = pinsEqual;
    }
}
