/*
 * Maps onboarding protocol version numbers 0, 1 and 2 to enum constants and back, with a shared
 * value map and verifier for protobuf lite's enum handling.
 */
package com.philips.cl.daconnect.device;

import app.device.proto.ProtoVersionLiteMap;
import app.device.proto.ProtoVersionVerifier;
import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code ProtoVersion}: the version of the onboarding protocol a {@link Payload}
 * speaks.
 */
public enum ProtoVersion implements Internal.EnumLite {
    VER_0(0),
    VER_1(1),
    VER_2(2),
    /**
     * Stands for any number other than 0 to 2, as Payload.getProtoVer returns it in place of null.
     */
    UNRECOGNIZED(-1);

    public static final int VER_0_VALUE = 0;
    public static final int VER_1_VALUE = 1;
    public static final int VER_2_VALUE = 2;

    private static final Internal.EnumLiteMap<ProtoVersion> internalValueMap = new ProtoVersionLiteMap();

    private final int value;

    ProtoVersion(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Throwing here makes assigning UNRECOGNIZED to a Payload, which stores getNumber(), fail
        // instead of storing -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Returns null for any other number, such as 3, and callers map that null to UNRECOGNIZED.
     */
    public static ProtoVersion forNumber(int value) {
        switch (value) {
            case 0: return VER_0;
            case 1: return VER_1;
            case 2: return VER_2;
            default: return null;
        }
    }

    /**
     * Always the same map, created once when the enum class loads.
     */
    public static Internal.EnumLiteMap<ProtoVersion> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ProtoVersionVerifier.instance;
    }
}
