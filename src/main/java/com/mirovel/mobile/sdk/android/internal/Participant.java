package com.mirovel.mobile.sdk.android.internal;

import c.b.c.x.c_2;

public abstract class Participant
{
    @c_2("participant_id")
    private String participantId;

    /**
     * Leaves participantId null.
     */
    public Participant() {
    }

    public Participant(final String participantId) {
        this.participantId = participantId;
    }

    public final String getParticipantId() {
        return this.participantId;
    }
}
