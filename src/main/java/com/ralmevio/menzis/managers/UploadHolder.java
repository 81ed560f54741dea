/*
 * Creates one DeclarationUploader when constructed and returns that same instance on every get.
 */
package com.ralmevio.menzis.managers;

public class UploadHolder {

    public UploadHolder() {
        this.uploader = new DeclarationUploader();
    }

    public DeclarationUploader getUploader() {
        return uploader;
    }

    private DeclarationUploader uploader;
}
