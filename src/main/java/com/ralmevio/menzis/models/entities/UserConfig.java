/*
 * Groups three nested settings objects that Gson reads from the keys login, config and store_data,
 * with a getter and setter for each. The class also declares the Parcelable members CREATOR,
 * describeContents and writeToParcel.
 */
package com.ralmevio.menzis.models.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserConfig implements Parcelable{

    /**
     * Field initializers run in every constructor call, so an instance built through CREATOR
     * starts with an empty LoginStatus, KofaxConfig and StoreData.
     */
    @SerializedName("login")
    private LoginStatus loginStatus = new LoginStatus();

    @SerializedName("config")
    private KofaxConfig kofaxConfig = new KofaxConfig();

    /**
     * On this fresh default StoreData, hasNullValues returns true, since all three of its values
     * start null.
     */
    @SerializedName("store_data")
    private StoreData storeData = new StoreData();

    protected UserConfig(Parcel in) {

    }

    public static final Creator<UserConfig> CREATOR = new Creator<UserConfig>() {
        @Override
        public UserConfig createFromParcel(Parcel in) {
            return new UserConfig(in);
        }

        @Override
        public UserConfig[] newArray(int size) {
            return new UserConfig[size];
        }
    };

    public KofaxConfig getKofaxConfig() {
        return kofaxConfig;
    }

    public LoginStatus getLoginStatus() {
        return loginStatus;
    }

    public StoreData getStoreData() {
        return storeData;
    }

    public void setKofaxConfig(KofaxConfig kofaxConfig) {
        this.kofaxConfig = kofaxConfig;
    }

    public void setLoginStatus(LoginStatus loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setStoreData(StoreData storeData) {
        this.storeData = storeData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
