/*
 * Holds three string values that Gson reads from the keys master_iv, seed_key and store_iv, with
 * setters for filling them in code.
 */
package com.ralmevio.menzis.models.entities;

import com.google.gson.annotations.SerializedName;

public class StoreData {

    @SerializedName("master_iv")
    private String masterIv;

    @SerializedName("seed_key")
    private String seedKey;

    @SerializedName("store_iv")
    private String storeIv;

    public String getMasterIv() {
        return masterIv;
    }

    public String getSeedKey() {
        return seedKey;
    }

    public String getStoreIv() {
        return storeIv;
    }

    /**
     * Returns true when any one of the three values is null, so it is false only when all three
     * are set; empty strings count as set.
     */
    public boolean hasNullValues() {
        if (seedKey == null || masterIv == null || storeIv == null) {
            return true;
        }
        return false;
    }

    public void setMasterIv(String masterIv) {
        this.masterIv = masterIv;
    }

    public void setSeedKey(String seedKey) {
        this.seedKey = seedKey;
    }

    public void setStoreIv(String storeIv) {
        this.storeIv = storeIv;
    }
}
