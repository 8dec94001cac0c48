package com.taltevio.jde.samba.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.proto.HeatUpContentBuilder;

public final class HeatUpContent extends
        GeneratedMessageLite<HeatUpContent, HeatUpContentBuilder> implements
        MessageLiteOrBuilder {
    private static final HeatUpContent DEFAULT_INSTANCE;
    public static final int TARGET_TEMP_FIELD_NUMBER = 1;
    private int targetTemp_;
    public static void setTargetTemp2(HeatUpContent heatUpContent,
                                      int targetTemp) {
        heatUpContent.setTargetTemp(targetTemp);
    }

    public static final int TEMP_END_FIELD_NUMBER = 2;
    private int tempEnd_;
    public static void setTempEnd2(HeatUpContent heatUpContent, int tempEnd) {
        heatUpContent.setTempEnd(tempEnd);
    }

    public static HeatUpContent getInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearTargetTemp() {
        targetTemp_ = 0;
    }

    private void clearTempEnd() {
        tempEnd_ = 0;
    }

    public static HeatUpContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HeatUpContent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static HeatUpContentBuilder newBuilder() {
        return (HeatUpContentBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HeatUpContent parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HeatUpContent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HeatUpContentBuilder newBuilder(HeatUpContent prototype) {
        return (HeatUpContentBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static HeatUpContent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HeatUpContent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HeatUpContent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HeatUpContent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HeatUpContent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HeatUpContent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HeatUpContent parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HeatUpContent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HeatUpContent parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HeatUpContent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HeatUpContent();
            case NEW_BUILDER:
                return new HeatUpContentBuilder(getInstance());
            case BUILD_MESSAGE_INFO:
                Object[] strArr = new Object[2];
                strArr[0] = "targetTemp_";
                strArr[1] = "tempEnd_";
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b", strArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<HeatUpContent> parser = PARSER;
                if (parser == null) {
                    synchronized (HeatUpContent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        HeatUpContent heatUpContent = new HeatUpContent();
        DEFAULT_INSTANCE = heatUpContent;
        registerDefaultInstance(HeatUpContent.class, heatUpContent);
    }

    public int getTargetTemp() {
        return this.targetTemp_;
    }

    private void setTargetTemp(int value) {
        this.targetTemp_ = value;
    }

    public int getTempEnd() {
        return this.tempEnd_;
    }

    private void setTempEnd(int value) {
        this.tempEnd_ = value;
    }

    private HeatUpContent() {
    }

    private static volatile Parser<HeatUpContent> PARSER;
}
