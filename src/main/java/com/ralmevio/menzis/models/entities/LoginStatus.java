/*
 * Holds a login state and message, both read-only. The three constants are state strings that a
 * getState value can be compared to.
 */
package com.ralmevio.menzis.models.entities;

public class LoginStatus {

  public static final String CONTINUE_STATUS = "continue";
  public static final String BLOCKED_STATUS = "blocked";
  public static final String DEACTIVATED_STATUS = "deactivated";
  private String state;
  private String message;

  public String getMessage() {
    return message;
  }

  public String getState() {
    return state;
  }
}
