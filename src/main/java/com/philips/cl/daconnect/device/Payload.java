package com.philips.cl.daconnect.device;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf message {@code Payload}: the envelope of every message exchanged with the device during
 * onboarding. It carries the protocol version, whether it is a request or a response, the device's
 * status for a response, and one command or response in the {@code payload} oneof.
 */
public final class Payload extends GeneratedMessageLite<Payload, PayloadBuilder> implements PayloadOrBuilder {

    /** Protobuf enum {@code Payload.PayloadType}. */
    public enum PayloadType implements Internal.EnumLite {
        REQUEST(0),
        RESPONSE(1),
        UNRECOGNIZED(-1);

        private final int value;

        PayloadType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static PayloadType forNumber(int value) {
            switch (value) {
                case 0: return REQUEST;
                case 1: return RESPONSE;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap internalGetValueMap() {
            return new PayloadTypeMap();
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PayloadTypeVerifier.INSTANCE;
        }
    }

    /** Protobuf enum {@code Payload.PayloadStatus}: how the device handled a request. */
    public enum PayloadStatus implements Internal.EnumLite {
        SUCCESS(0),
        FAILED(1),
        UNAUTHORIZED(2),
        UNRECOGNIZED(-1);

        private final int value;

        PayloadStatus(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static PayloadStatus forNumber(int value) {
            switch (value) {
                case 0: return SUCCESS;
                case 1: return FAILED;
                case 2: return UNAUTHORIZED;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap internalGetValueMap() {
            return new PayloadStatusMap();
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PayloadStatusVerifier.INSTANCE;
        }
    }

    /** Which member of the {@code payload} oneof is set. */
    public enum PayloadCase {
        GET_DEVICE_INFO_COMMAND(10),
        DEVICE_INFO_RESPONSE(11),
        CREDENTIALS_COMMAND(12),
        STATUS_CHECK_COMMAND(13),
        STATUS_RESPONSE(14),
        ONBOARDING_CONFIG_COMMAND(15),
        PAYLOAD_NOT_SET(0);

        private final int value;

        PayloadCase(int value) {
            this.value = value;
        }

        public static PayloadCase forNumber(int value) {
            switch (value) {
                case 10: return GET_DEVICE_INFO_COMMAND;
                case 11: return DEVICE_INFO_RESPONSE;
                case 12: return CREDENTIALS_COMMAND;
                case 13: return STATUS_CHECK_COMMAND;
                case 14: return STATUS_RESPONSE;
                case 15: return ONBOARDING_CONFIG_COMMAND;
                case 0: return PAYLOAD_NOT_SET;
                default: return null;
            }
        }

        public int getNumber() {
            return value;
        }
    }

    private int payloadCase_ = 0;
    private Object payload_;

    private Payload() {
    }

    @Override
    public PayloadCase getPayloadCase() {
        return PayloadCase.forNumber(payloadCase_);
    }

    public static final int PROTOVER_FIELD_NUMBER = 1;
    private int protoVer_;

    @Override
    public int getProtoVerValue() {
        return protoVer_;
    }

    @Override
    public ProtoVersion getProtoVer() {
        ProtoVersion result = ProtoVersion.forNumber(protoVer_);
        return result == null ? ProtoVersion.UNRECOGNIZED : result;
    }

    static void assignProtoVer(Payload instance, ProtoVersion value) {
        instance.protoVer_ = value.getNumber();
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;

    @Override
    public int getTypeValue() {
        return type_;
    }

    @Override
    public PayloadType getType() {
        PayloadType result = PayloadType.forNumber(type_);
        return result == null ? PayloadType.UNRECOGNIZED : result;
    }

    static void assignType(Payload instance, PayloadType value) {
        instance.type_ = value.getNumber();
    }

    public static final int STATUS_FIELD_NUMBER = 3;
    private int status_;

    @Override
    public int getStatusValue() {
        return status_;
    }

    @Override
    public PayloadStatus getStatus() {
        PayloadStatus result = PayloadStatus.forNumber(status_);
        return result == null ? PayloadStatus.UNRECOGNIZED : result;
    }

    static void assignStatus(Payload instance, PayloadStatus value) {
        instance.status_ = value.getNumber();
    }

    public static final int GET_DEVICE_INFO_COMMAND_FIELD_10BER = 10;

    @Override
    public boolean hasGetDeviceInfoCommand() {
        return payloadCase_ == 10;
    }

    @Override
    public GetDeviceInfoCommand getGetDeviceInfoCommand() {
        if (payloadCase_ == 10) {
            return (GetDeviceInfoCommand) payload_;
        }
        return GetDeviceInfoCommand.getDefaultInstance();
    }

    static void assignGetDeviceInfoCommand(Payload instance, GetDeviceInfoCommand value) {
        value.getClass();
        instance.payload_ = value;
        instance.payloadCase_ = 10;
    }

    public static final int DEVICE_INFO_RESPONSE_FIELD_11BER = 11;

    @Override
    public boolean hasDeviceInfoResponse() {
        return payloadCase_ == 11;
    }

    @Override
    public DeviceInfoResponse getDeviceInfoResponse() {
        if (payloadCase_ == 11) {
            return (DeviceInfoResponse) payload_;
        }
        return DeviceInfoResponse.getDefaultInstance();
    }

    static void assignDeviceInfoResponse(Payload instance, DeviceInfoResponse value) {
        value.getClass();
        instance.payload_ = value;
        instance.payloadCase_ = 11;
    }

    public static final int CREDENTIALS_COMMAND_FIELD_12BER = 12;

    @Override
    public boolean hasCredentialsCommand() {
        return payloadCase_ == 12;
    }

    @Override
    public AWSCredentialsCommand getCredentialsCommand() {
        if (payloadCase_ == 12) {
            return (AWSCredentialsCommand) payload_;
        }
        return AWSCredentialsCommand.getDefaultInstance();
    }

    static void assignCredentialsCommand(Payload instance, AWSCredentialsCommand value) {
        value.getClass();
        instance.payload_ = value;
        instance.payloadCase_ = 12;
    }

    public static final int STATUS_CHECK_COMMAND_FIELD_13BER = 13;

    @Override
    public boolean hasStatusCheckCommand() {
        return payloadCase_ == 13;
    }

    @Override
    public StatusCheckCommand getStatusCheckCommand() {
        if (payloadCase_ == 13) {
            return (StatusCheckCommand) payload_;
        }
        return StatusCheckCommand.getDefaultInstance();
    }

    static void assignStatusCheckCommand(Payload instance, StatusCheckCommand value) {
        value.getClass();
        instance.payload_ = value;
        instance.payloadCase_ = 13;
    }

    public static final int STATUS_RESPONSE_FIELD_14BER = 14;

    @Override
    public boolean hasStatusResponse() {
        return payloadCase_ == 14;
    }

    @Override
    public StatusResponse getStatusResponse() {
        if (payloadCase_ == 14) {
            return (StatusResponse) payload_;
        }
        return StatusResponse.getDefaultInstance();
    }

    static void assignStatusResponse(Payload instance, StatusResponse value) {
        value.getClass();
        instance.payload_ = value;
        instance.payloadCase_ = 14;
    }

    public static final int ONBOARDING_CONFIG_COMMAND_FIELD_15BER = 15;

    @Override
    public boolean hasOnboardingConfigCommand() {
        return payloadCase_ == 15;
    }

    @Override
    public OnboardingConfigCommand getOnboardingConfigCommand() {
        if (payloadCase_ == 15) {
            return (OnboardingConfigCommand) payload_;
        }
        return OnboardingConfigCommand.getDefaultInstance();
    }

    static void assignOnboardingConfigCommand(Payload instance, OnboardingConfigCommand value) {
        value.getClass();
        instance.payload_ = value;
        instance.payloadCase_ = 15;
    }

    public static Payload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Payload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Payload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Payload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Payload parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Payload parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PayloadBuilder newBuilder() {
        return (PayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PayloadBuilder newBuilder(Payload prototype) {
        return (PayloadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Payload();
            case NEW_BUILDER:
                return new PayloadBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "payload_", "payloadCase_", "protoVer_", "type_", "status_", GetDeviceInfoCommand.class, DeviceInfoResponse.class, AWSCredentialsCommand.class, StatusCheckCommand.class, StatusResponse.class, OnboardingConfigCommand.class,
                };
                String info = "\u0000\u0009\u0001\u0000\u0001\u000f\u0009\u0000\u0000\u0000"
                        + "\u0001\f\u0002\f\u0003\f"
                        + "\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Payload> parser = PARSER;
                if (parser == null) {
                    synchronized (Payload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Payload>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final Payload DEFAULT_INSTANCE;

    static {
        Payload defaultInstance = new Payload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Payload.class, defaultInstance);
    }

    public static Payload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Payload> PARSER;

    public static Parser<Payload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
