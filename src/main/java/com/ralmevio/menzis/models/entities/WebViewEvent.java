/*
 * Carries a single URI string, fixed at construction and read back through getUri.
 */
package com.ralmevio.menzis.models.entities;

public class WebViewEvent {

    private String uri;

    public WebViewEvent(String uri){
        this.uri = uri;
    }

    public String getUri(){
        return uri;
    }
}
