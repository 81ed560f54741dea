package com.mirovel.mobile.sdk.android.internal;

import c.b.c.x.c_2;

/**
 * Holds a challenge, its identifier and a time reference. timeReference is a boxed Long, so its
 * getter can return null.
 */
public class ChallengeResponse {

    @c_2("challenge")
    private String challenge;

    @c_2("identifier")
    private String identifier;

    @c_2("timereference")
    private Long timeReference;

    public final String getIdentifier() {
        return identifier;
    }

    public final Long getTimeReference() {
        return timeReference;
    }

    public final String getChallenge() {
        return challenge;
    }
}
