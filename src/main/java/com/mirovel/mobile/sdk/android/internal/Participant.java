/*
 * Abstract base for Gson-mapped types that carry a participant id, bound to the JSON key
 * participant_id.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public abstract class Participant
{
    @SerializedName("participant_id")
    private String participantId;

    /**
     * Leaves the id null until Gson or a subclass sets it.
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
