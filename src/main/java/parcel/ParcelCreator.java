package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.espressif.provisioning.WiFiAccessPoint;

/**
 * Parcelable creator shared by several types; kind picks the type read. Kind 13 is
 * {@link WiFiAccessPoint}, read in the order its writeToParcel writes: ssid, rssi, security,
 * password.
 */
public final class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 13) {
            throw new IllegalArgumentException("No parcelable type for kind " + kind);
        }
        WiFiAccessPoint accessPoint = new WiFiAccessPoint();
        accessPoint.ssid = parcel.readString();
        accessPoint.rssi = parcel.readInt();
        accessPoint.security = parcel.readInt();
        accessPoint.password = parcel.readString();
        return accessPoint;
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 13) {
            throw new IllegalArgumentException("No parcelable type for kind " + kind);
        }
        return new WiFiAccessPoint[size];
    }
}
