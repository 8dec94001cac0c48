package com.philips.cl.daconnect.uikit.data.use_cases.android_services;

import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity;

/**
 * Whether location is switched on in the phone's settings; BLE scans find nothing without it.
 */
public final class LocationEnabledCheck implements AndroidServices.IsLocationEnabled {

    public final DaConnectActivity activity;

    public LocationEnabledCheck(DaConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean invoke() {
        LocationManager manager = this.activity.getSystemService(LocationManager.class);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }
}
