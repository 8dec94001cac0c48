package com.philips.cl.daconnect.device;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import app.device.proto.DeviceInfoResponseBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviceInfoResponse extends
        GeneratedMessageLite<DeviceInfoResponse, DeviceInfoResponseBuilder> implements
        DeviceInfoResponseOrBuilder {
    public static final int BRAND_FIELD_NUMBER = 6;
    public static final int CTN_FIELD_NUMBER = 5;
    private static final DeviceInfoResponse DEFAULT_INSTANCE;
    public static final int HOSTFIRMWAREVERSION_FIELD_NUMBER = 3;
    public static final int MACADDRESS_FIELD_NUMBER = 2;
    public static final int NCPFIRMWAREVERSION_FIELD_NUMBER = 4;
    private static volatile Parser<DeviceInfoResponse> PARSER = null;
    public static final int REVISION_FIELD_NUMBER = 7;
    public static final int THINGNAME_FIELD_NUMBER = 1;
    private int bitField0_;
    private String brand_;
    private String ctn_;
    private String hostFirmwareVersion_;
    private String macAddress_;
    private String ncpFirmwareVersion_;
    private int revision_;
    private String thingName_;

    private void setThingName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.thingName_ = value;
    }

    private void clearThingName() {
        this.bitField0_ &= -2;
        this.thingName_ = getDefaultInstance().getThingName();
    }

    private void setThingNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        this.thingName_ = value.toStringUtf8();
        this.bitField0_ |= 1;
    }

    private void setMacAddress(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.macAddress_ = value;
    }

    private void clearMacAddress() {
        this.macAddress_ = getDefaultInstance().getMacAddress();
    }

    private void setMacAddressBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        this.macAddress_ = value.toStringUtf8();
    }

    private void setHostFirmwareVersion(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.hostFirmwareVersion_ = value;
    }

    private void clearHostFirmwareVersion() {
        this.hostFirmwareVersion_ = getDefaultInstance().getHostFirmwareVersion();
    }

    private void setHostFirmwareVersionBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        this.hostFirmwareVersion_ = value.toStringUtf8();
    }

    private void setNcpFirmwareVersion(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.ncpFirmwareVersion_ = value;
    }

    private void clearNcpFirmwareVersion() {
        this.ncpFirmwareVersion_ = getDefaultInstance().getNcpFirmwareVersion();
    }

    private void setNcpFirmwareVersionBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        this.ncpFirmwareVersion_ = value.toStringUtf8();
    }

    private void setCtn(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.ctn_ = value;
    }

    private void clearCtn() {
        this.ctn_ = getDefaultInstance().getCtn();
    }

    private void setCtnBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        this.ctn_ = value.toStringUtf8();
    }

    private void setBrand(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.brand_ = value;
    }

    private void clearBrand() {
        this.brand_ = getDefaultInstance().getBrand();
    }

    private void setBrandBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        this.brand_ = value.toStringUtf8();
    }

    private void setRevision(int value) {
        this.revision_ = value;
    }

    private void clearRevision() {
        this.revision_ = 0;
    }

    public static DeviceInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DeviceInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInfoResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeviceInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DeviceInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInfoResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeviceInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInfoResponse parseFrom(InputStream input) throws IOException {
        return (DeviceInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfoResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeviceInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfoResponse parseDelimitedFrom(InputStream input) throws IOException {
        return (DeviceInfoResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfoResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeviceInfoResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfoResponse parseFrom(CodedInputStream input) throws IOException {
        return (DeviceInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfoResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeviceInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfoResponse parseFrom(ByteBuffer input) throws InvalidProtocolBufferException {
        return (DeviceInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfoResponse parseFrom(ByteBuffer input,  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeviceInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod( MethodToInvoke method,  Object arg0,  Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceInfoResponse();
            case NEW_BUILDER:
                return new DeviceInfoResponseBuilder(defaultInstanceForBuilder());
            case BUILD_MESSAGE_INFO:
                // Field layout descriptor read by the protobuf lite runtime
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\u0001\u0001\u0007\u0007\0\0\0\u0001\u1208\0\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u000b", new Object[]{"bitField0_", "thingName_", "macAddress_", "hostFirmwareVersion_", "ncpFirmwareVersion_", "ctn_", "brand_", "revision_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DeviceInfoResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfoResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DeviceInfoResponse deviceInfoResponse = new DeviceInfoResponse();
        DEFAULT_INSTANCE = deviceInfoResponse;
        GeneratedMessageLite.registerDefaultInstance(DeviceInfoResponse.class, deviceInfoResponse);
    }
    
    private DeviceInfoResponse() {
        this.thingName_ = "";
        this.macAddress_ = "";
        this.hostFirmwareVersion_ = "";
        this.ncpFirmwareVersion_ = "";
        this.ctn_ = "";
        this.brand_ = "";
    }

    // Default instance handed to the builder
    public static DeviceInfoResponse defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasThingName() {
        return (this.bitField0_ & 1) != 0;
    }

    public String getThingName() {
        return this.thingName_;
    }

    public ByteString getThingNameBytes() {
        return ByteString.copyFromUtf8(this.thingName_);
    }

    public String getMacAddress() {
        return this.macAddress_;
    }

    public ByteString getMacAddressBytes() {
        return ByteString.copyFromUtf8(this.macAddress_);
    }

    public String getHostFirmwareVersion() {
        return this.hostFirmwareVersion_;
    }

    public ByteString getHostFirmwareVersionBytes() {
        return ByteString.copyFromUtf8(this.hostFirmwareVersion_);
    }

    public String getNcpFirmwareVersion() {
        return this.ncpFirmwareVersion_;
    }

    public ByteString getNcpFirmwareVersionBytes() {
        return ByteString.copyFromUtf8(this.ncpFirmwareVersion_);
    }

    public String getCtn() {
        return this.ctn_;
    }

    public ByteString getCtnBytes() {
        return ByteString.copyFromUtf8(this.ctn_);
    }

    public String getBrand() {
        return this.brand_;
    }

    public ByteString getBrandBytes() {
        return ByteString.copyFromUtf8(this.brand_);
    }

    public int getRevision() {
        return this.revision_;
    }

    public static DeviceInfoResponseBuilder newBuilder() {
        return (DeviceInfoResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceInfoResponseBuilder newBuilder( DeviceInfoResponse prototype) {
        return (DeviceInfoResponseBuilder) ((DeviceInfoResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static DeviceInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeviceInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
