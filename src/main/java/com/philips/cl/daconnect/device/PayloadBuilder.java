/*
 * Builds Payload messages in the protobuf lite style by reading and changing a working Payload
 * held in the inherited instance field. Getters and has-checks forward directly to that message.
 * Each setter calls copyOnWrite before a static Payload assign method, so messages already built
 * stay unchanged. Type, status and protocol version are enums, each readable both as a constant
 * and as its raw number. getPayloadCase reports which payload case the message currently holds.
 */
package com.philips.cl.daconnect.device;

import com.google.protobuf.GeneratedMessageLite;

public final class PayloadBuilder
        extends GeneratedMessageLite.Builder<Payload, PayloadBuilder>
        implements PayloadOrBuilder {
    public PayloadBuilder(GeneratedMessageLite instance) {
        // Throws ClassCastException unless given a Payload; the superclass treats the argument as
        // the default instance to copy from.
        super((Payload) instance);
    }

    @Override
    public Payload.PayloadCase getPayloadCase() {
        return instance.getPayloadCase();
    }

    @Override
    public AWSCredentialsCommand getCredentialsCommand() {
        return instance.getCredentialsCommand();
    }


    @Override
    public DeviceInfoResponse getDeviceInfoResponse() {
        return instance.getDeviceInfoResponse();
    }

    @Override
    public GetDeviceInfoCommand getGetDeviceInfoCommand() {
        return instance.getGetDeviceInfoCommand();
    }

    /**
     * Returns the stored status number unchanged, so a number with no matching PayloadStatus
     * constant can still be read here, while getStatus gives the enum form.
     */
    @Override
    public int getStatusValue() {
        return instance.getStatusValue()    ;
    }
    @Override
    public Payload.PayloadStatus getStatus() {
        return instance.getStatus();
    }
    @Override
    public OnboardingConfigCommand getOnboardingConfigCommand() {
        return instance.getOnboardingConfigCommand();
    }

    @Override
    public boolean hasCredentialsCommand() {
        return instance.hasCredentialsCommand();
    }

    @Override
    public boolean hasDeviceInfoResponse() {
        return instance.hasDeviceInfoResponse();
    }

    @Override
    public boolean hasGetDeviceInfoCommand() {
        return instance.hasGetDeviceInfoCommand();
    }

    @Override
    public Payload.PayloadType getType() {
        return instance.getType();

    }

    @Override
    public int getTypeValue() {
        return instance.getTypeValue();
    }

    /**
     * Changes only the type field; like every setter here, it runs copyOnWrite first so a
     * previously built Payload is not altered.
     */
    public void setType(Payload.PayloadType value) {
        copyOnWrite();
        Payload.assignType(instance, value);
    }

    @Override
    public boolean hasOnboardingConfigCommand() {
        return instance.hasOnboardingConfigCommand();
    }

    /**
     * Stores the onboarding command as a whole message, so its fields must be filled in first, for
     * example through OnboardingConfigCommandBuilder, because this builder has no per-field
     * setters for it.
     */
    public void setOnboardingConfigCommand(OnboardingConfigCommand value) {
        copyOnWrite();
        Payload.assignOnboardingConfigCommand(instance, value);
    }

    @Override
    public boolean hasStatusResponse() {
        return instance.hasStatusResponse();
    }
    @Override
    public StatusResponse getStatusResponse() {
        return instance.getStatusResponse();
    }

    @Override
    public boolean hasStatusCheckCommand() {
        return instance.hasStatusCheckCommand();
    }
    @Override
    public StatusCheckCommand getStatusCheckCommand() {
        return instance.getStatusCheckCommand();
    }
    public void setStatusCheckCommand(StatusCheckCommand value) {
        copyOnWrite();
        Payload.assignStatusCheckCommand(instance, value);
    }

    @Override
    public ProtoVersion getProtoVer() {
        return instance.getProtoVer();
    }
    @Override
    public int getProtoVerValue() {
        return instance.getProtoVerValue();
    }
    /**
     * Sets the protocol version enum; getProtoVerValue reads back its number.
     */
    public void setProtoVer(ProtoVersion value) {
        copyOnWrite();
        Payload.assignProtoVer(instance, value);
    }

    public void setCredentialsCommand(AWSCredentialsCommand value) {
        copyOnWrite();
        Payload.assignCredentialsCommand(instance, value);
    }

    public void setGetDeviceInfoCommand(GetDeviceInfoCommand value) {
        copyOnWrite();
        Payload.assignGetDeviceInfoCommand(instance, value);
    }
}
