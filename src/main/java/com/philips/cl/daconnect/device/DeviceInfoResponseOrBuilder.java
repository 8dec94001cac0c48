/*
 * Read access to the device info response that a Payload carries: thing name, MAC address, host
 * and NCP firmware versions, ctn, brand and revision.
 */
package com.philips.cl.daconnect.device;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface DeviceInfoResponseOrBuilder extends MessageLiteOrBuilder {
    /**
     * Thing name is the only field here with a presence check, unlike the other strings.
     */
    boolean hasThingName();
    String getThingName();
    ByteString getThingNameBytes();
    String getMacAddress();
    ByteString getMacAddressBytes();
    String getHostFirmwareVersion();
    ByteString getHostFirmwareVersionBytes();
    String getNcpFirmwareVersion();
    ByteString getNcpFirmwareVersionBytes();
    String getCtn();
    ByteString getCtnBytes();
    String getBrand();
    ByteString getBrandBytes();
    int getRevision();
}
