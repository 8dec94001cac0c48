/*
 * Reports whether the activity holds both fine and coarse location permissions, by passing a fixed
 * two-item list to hasAllPermissions; unlike the Bluetooth check, the list does not depend on the
 * Android version.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.android_services;

import app.support.HiltFragmentHelper;

import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class LocationPermissionsChecker implements AndroidServices.AreLocationPermissionsGranted {

    public final DaConnectActivity activity;

    public LocationPermissionsChecker(DaConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean invoke() {
        // asList wraps the array as a fixed-size list.
        List permissions = ArraysKt.asList(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        DaConnectActivity activity = this.activity;
        return HiltFragmentHelper.hasAllPermissions(activity, permissions);
    }
}
