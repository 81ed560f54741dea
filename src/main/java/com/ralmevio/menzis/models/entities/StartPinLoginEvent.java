/*
 * Reports the state of a PIN login: whether the last attempt was wrong and how many attempts
 * remain.
 */
package com.ralmevio.menzis.models.entities;

public class StartPinLoginEvent {

    private boolean isWrongAttempt = false;
    /**
     * Zero until setRemainingAttempts is called.
     */
    private int remainingAttempts;

    public int getRemainingAttempts() {
        return remainingAttempts;
    }
    public boolean isWrongAttempt() {
        return isWrongAttempt;
    }

    public void setRemainingAttempts(int remainingAttempts) {
        this.remainingAttempts = remainingAttempts;
    }
    public void setWrongAttempt(boolean wrongAttempt) {
        isWrongAttempt = wrongAttempt;
    }
}
