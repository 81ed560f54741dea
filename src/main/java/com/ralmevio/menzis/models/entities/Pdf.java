/*
 * Wraps the object under the JSON key "document"; getDocument returns null when the response body
 * has no such key.
 */
package com.ralmevio.menzis.models.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A document as the document endpoint returns it, filled by Gson.
 */
public class Pdf {

    @SerializedName("document")
    private Document document;

    public Document getDocument() {
        return document;
    }
}
