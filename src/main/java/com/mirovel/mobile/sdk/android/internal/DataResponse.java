package com.mirovel.mobile.sdk.android.internal;

import c.b.c.x.c_2;

public class DataResponse {

  @c_2("data")
  private String data;

  public DataResponse() {
  }

  /**
   * Nothing in this class assigns data. It stays null unless set externally.
   */
  public final String getData() {
    return this.data;
  }
}
