/*
 * Holds a document's name and its content as one string. It has plain getters and setters and no
 * checks, so either may be null or empty.
 */
package com.ralmevio.menzis.models.entities;

public class Document {

    private String documentname;
    private String data;


    public Document() {
    }

    public String getData() {
        return data;
    }

    public String getDocumentname() {
        return documentname;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDocumentname(String documentname) {
        this.documentname = documentname;
    }

}
