/*
 * Reports whether the activity holds every Bluetooth permission the running Android version needs,
 * building the permission list at call time from the SDK level and passing it to
 * hasAllPermissions.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.android_services;

import app.support.HiltFragmentHelper;

import android.os.Build;

import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BluetoothPermissionsChecker implements AndroidServices.AreBluetoothPermissionsGranted {

    public final DaConnectActivity activity;

    public BluetoothPermissionsChecker(DaConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean invoke() {
        List<String> builder = CollectionsKt.createListBuilder();
        // Example: on API 31 (VERSION_CODES.S) or later the list is BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT; on API 30 it is BLUETOOTH and BLUETOOTH_ADMIN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.add("android.permission.BLUETOOTH_SCAN");
            builder.add("android.permission.BLUETOOTH_CONNECT");
        } else {
            builder.add("android.permission.BLUETOOTH");
            builder.add("android.permission.BLUETOOTH_ADMIN");
        }
        return HiltFragmentHelper.hasAllPermissions(this.activity, CollectionsKt.build(builder));
    }
}
