/*
 * Checks whether Bluetooth is on, asking the activity for the Bluetooth system service and its
 * adapter on every call. Because nothing is cached, a switch toggled since the last call is seen.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.android_services;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity;

/**
 * Whether the phone's Bluetooth is switched on. A phone without Bluetooth reports it as off.
 */
public final class BluetoothEnabledCheck implements AndroidServices.IsBluetoothEnabled {

    public final DaConnectActivity activity;

    public BluetoothEnabledCheck(DaConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean invoke() {
        BluetoothManager manager = this.activity.getSystemService(BluetoothManager.class);
        // A missing service and a missing adapter both lead to false instead of an exception.
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
