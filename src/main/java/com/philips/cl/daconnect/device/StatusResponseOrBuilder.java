/*
 * Read access to a device status reply: four flags for Wi-Fi provisioned, Wi-Fi connected, AWS
 * provisioned and AWS provisioning in progress.
 */
package com.philips.cl.daconnect.device;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StatusResponseOrBuilder extends MessageLiteOrBuilder {
    boolean getWifiProvisioned();
    boolean getWifiConnected();
    boolean getAwsProvisioned();
    boolean getAwsProvisioningInProgress();
}
