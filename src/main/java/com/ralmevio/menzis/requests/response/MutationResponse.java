/*
 * Gson target holding the boolean "result" of a mutation response; it stays false when the key is
 * absent.
 */
package com.ralmevio.menzis.requests.response;

import com.google.gson.annotations.SerializedName;

public class MutationResponse {

    @SerializedName(value = "result")
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
