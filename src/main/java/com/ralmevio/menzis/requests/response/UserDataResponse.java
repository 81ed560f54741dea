/*
 * A read-only carrier for the user-data answer: Gson fills both fields from their JSON keys, and
 * each getter returns null when its key is absent.
 */
package com.ralmevio.menzis.requests.response;

import com.google.gson.annotations.SerializedName;

import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.models.entities.UserStatus;

/**
 * The user's data and their status as a client, filled by Gson.
 */
public class UserDataResponse {

    @SerializedName("user")
    private User user;

    @SerializedName("status")
    private UserStatus status;

    public User getUser() {
        return user;
    }

    public UserStatus getStatus() {
        return status;
    }
}
