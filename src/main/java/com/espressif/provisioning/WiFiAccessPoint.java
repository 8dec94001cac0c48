/*
 * Parcelable holder of ssid, rssi, security and password, whose CREATOR is a ParcelCreator built
 * with 13.
 */
package com.espressif.provisioning;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public class WiFiAccessPoint implements Parcelable {
    public static final Parcelable.Creator<WiFiAccessPoint> CREATOR = new ParcelCreator(13);
    public String ssid;
    public int rssi;
    public int security;
    public String password;

    public WiFiAccessPoint() {
    }

    public WiFiAccessPoint(int ignored) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The fields are written as string, int, int, string. The reading side has to use the same
        // order, or the values come back shifted.
        parcel.writeString(this.ssid);
        parcel.writeInt(this.rssi);
        parcel.writeInt(this.security);
        parcel.writeString(this.password);
    }
}
