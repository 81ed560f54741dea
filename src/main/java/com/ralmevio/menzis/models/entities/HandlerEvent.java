/*
 * Carries one boolean status, fixed at construction and read through getStatus.
 */
package com.ralmevio.menzis.models.entities;

public class HandlerEvent {

    private boolean status;

    public HandlerEvent(final boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }
}
