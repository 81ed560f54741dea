/*
 * Gson target that reads the "overzichteigenrisico" object of a response into a HealthCareCost,
 * exposed only through its getter.
 */
package com.ralmevio.menzis.requests.response;

import com.google.gson.annotations.SerializedName;

import com.ralmevio.menzis.models.entities.HealthCareCost;

public class HealthCareCostResponse {

  @SerializedName(value = "overzichteigenrisico")
  private HealthCareCost healthCareCost;

  public HealthCareCost getHealthCareCost() {
    return healthCareCost;
  }
}
