/*
 * Carries one image perfection profile string. Gson fills it from the annotated JSON key, and it
 * passes between Android components as a Parcelable.
 */
package com.ralmevio.menzis.models.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class KofaxConfig implements Parcelable {

    public static final Creator<KofaxConfig> CREATOR = new Creator<KofaxConfig>() {
        @Override
        public KofaxConfig createFromParcel(final Parcel in) {
            return new KofaxConfig(in);
        }

        @Override
        public KofaxConfig[] newArray(final int size) {
            return new KofaxConfig[size];
        }
    };

    @SerializedName("image_perfection_profile")
    private String imagePerfectionProfile;

    /**
     * Gson can build instances through this no-argument constructor; the profile stays null until
     * deserialized.
     */
    public KofaxConfig() {
    }

    /**
     * Reads the single string written by writeToParcel; if fields are added, both methods must
     * keep the same order.
     */
    protected KofaxConfig(final Parcel in) {
        imagePerfectionProfile = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImagePerfectionProfile() {
        return imagePerfectionProfile;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(imagePerfectionProfile);
    }
}
