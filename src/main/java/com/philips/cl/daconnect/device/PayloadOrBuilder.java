/*
 * Read access to a Payload envelope: protocol version, type and status, each as a raw int or an
 * enum, plus the one command or response set in its oneof.
 */
package com.philips.cl.daconnect.device;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PayloadOrBuilder extends MessageLiteOrBuilder {
    /**
     * Value getters return the stored number, while the enum getters map numbers they don't know
     * to UNRECOGNIZED.
     */
    int getProtoVerValue();
    ProtoVersion getProtoVer();
    int getTypeValue();
    Payload.PayloadType getType();
    int getStatusValue();
    Payload.PayloadStatus getStatus();
    /**
     * Each getter checks the oneof case and returns the default instance, never null, when another
     * member is set.
     */
    boolean hasGetDeviceInfoCommand();
    GetDeviceInfoCommand getGetDeviceInfoCommand();
    boolean hasDeviceInfoResponse();
    DeviceInfoResponse getDeviceInfoResponse();
    boolean hasCredentialsCommand();
    AWSCredentialsCommand getCredentialsCommand();
    boolean hasStatusCheckCommand();
    StatusCheckCommand getStatusCheckCommand();
    boolean hasStatusResponse();
    StatusResponse getStatusResponse();
    boolean hasOnboardingConfigCommand();
    OnboardingConfigCommand getOnboardingConfigCommand();
    Payload.PayloadCase getPayloadCase();
}
