/*
 * Holds a PDF attachment as raw bytes plus a file name. removePdfFileInBytes drops only the bytes
 * and keeps the name, and nothing here checks that the bytes form a PDF.
 */
package com.ralmevio.menzis.models.entities;

public class AttachmentPdf extends Attachment {
    private byte[] pdfFileInBytes;
    private String filename;

    public AttachmentPdf() {
    }

    public byte[] getPdfFileInBytes() {
        return pdfFileInBytes;
    }

    public String getPdfFilename() {
        return filename;
    }


    public void removePdfFileInBytes() {
        this.pdfFileInBytes = null;
    }

    public void setPdfFileInBytes(byte[] pdfFileInBytes) {
        this.pdfFileInBytes = pdfFileInBytes;
    }

    public void setPdfFilename(String filename) {
        this.filename = filename;
    }
}
