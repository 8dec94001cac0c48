/*
 * Stateless class exposing one shared instance, created at class initialization.
 */
package com.philips.cl.daconnect.device_control.remote;

public final class DaRemoteControlHolder {

    public static final DaRemoteControlHolder INSTANCE = new DaRemoteControlHolder();
}
