/*
 * Gson target holding the single content object of a response.
 */
package com.ralmevio.menzis.requests.response;

import com.ralmevio.menzis.models.entities.Content;

public class ContentResponse {

  private Content content;

  public Content getContent() {
    return content;
  }
}
