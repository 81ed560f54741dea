/*
 * Builds the request body that activates a secure store: an identifier plus a nested store-data
 * object holding the seed key, master IV and store IV, which Gson serializes under the
 * "store_data" key.
 */
package com.ralmevio.menzis.requests.requestbody;

import com.google.gson.annotations.SerializedName;

import com.ralmevio.menzis.models.entities.StoreData;

/** @noinspection WeakerAccess*/
public class ActivateSecureStoreBody {

  private String identifier;
  @SerializedName(value = "store_data")
  private StoreData storeData;

  public ActivateSecureStoreBody(
      String identifier, String seedKey, String masterIv, String storeIv) {
    this.identifier = identifier;
    this.storeData = new StoreData();
    this.storeData.setSeedKey(seedKey);
    this.storeData.setMasterIv(masterIv);
    this.storeData.setStoreIv(storeIv);
  }

  public String getIdentifier() {
    return identifier;
  }

  public StoreData getStoreData() {
    return storeData;
  }
}
