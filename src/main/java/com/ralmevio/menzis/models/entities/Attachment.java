/*
 * A plain holder of an attachment's upload URL; the field is protected, so subclasses can also
 * reach it directly.
 */
package com.ralmevio.menzis.models.entities;

/**
 * A file attached to a declaration, with the URL it is uploaded to.
 */
public class Attachment {

    protected String uploadUrl;

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
