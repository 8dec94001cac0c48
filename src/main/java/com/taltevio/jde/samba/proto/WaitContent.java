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

import app.proto.EmptyCommandBuilder;
import app.proto.WaitValueCase;

public final class WaitContent extends GeneratedMessageLite<WaitContent, EmptyCommandBuilder>
                               implements MessageLiteOrBuilder {
    private static final WaitContent DEFAULT_INSTANCE;
    private static volatile Parser<WaitContent> PARSER;
    public static final int WAIT_TEMPERATURE_FIELD_NUMBER = 2;
    public static final int WAIT_TIME_FIELD_NUMBER = 1;
    private int waitValueCase_ = 0;
    private Object waitValue_;

    private WaitContent() {
    }

    public WaitValueCase getWaitValueCase() {
        return WaitValueCase.forNumber(this.waitValueCase_);
    }

    private void clearWaitValue() {
        this.waitValueCase_ = 0;
        this.waitValue_ = null;
    }

    public boolean hasWaitTime() {
        return this.waitValueCase_ == 1;
    }

    public int getWaitTime() {
        return this.waitValueCase_ == 1 ? ((Integer) this.waitValue_).intValue() : 0;
    }

    private void setWaitTime(int value) {
        this.waitValueCase_ = 1;
        this.waitValue_ = Integer.valueOf(value);
    }

    private void clearWaitTime() {
        if (this.waitValueCase_ == 1) {
            this.waitValueCase_ = 0;
            this.waitValue_ = null;
        }
    }

    public boolean hasWaitTemperature() {
        return this.waitValueCase_ == 2;
    }

    public int getWaitTemperature() {
        return this.waitValueCase_ == 2 ? ((Integer) this.waitValue_).intValue() : 0;
    }

    private void setWaitTemperature(int value) {
        this.waitValueCase_ = 2;
        this.waitValue_ = Integer.valueOf(value);
    }

    private void clearWaitTemperature() {
        if (this.waitValueCase_ == 2) {
            this.waitValueCase_ = 0;
            this.waitValue_ = null;
        }
    }

    public static WaitContent getDefaultWaitContent() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyCommandBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static EmptyCommandBuilder newBuilder(WaitContent prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static WaitContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<WaitContent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static WaitContent parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static WaitContent parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, lite);
    }

    public static WaitContent parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static WaitContent parseFrom(ByteBuffer buffer, ExtensionRegistryLite lite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, lite);
    }

    public static WaitContent parseFrom(ByteString string) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string);
    }

    public static WaitContent parseFrom(ByteString string, ExtensionRegistryLite lite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string, lite);
    }

    public static WaitContent parseFrom(byte[] bs) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
    }

    public static WaitContent parseFrom(byte[] bs, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, lite);
    }

    public static WaitContent parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static WaitContent parseFrom(InputStream stream, ExtensionRegistryLite lite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, lite);
    }

    public static WaitContent parseFrom(CodedInputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static WaitContent parseFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, lite);
    }

    static {
        WaitContent defaultInstance = new WaitContent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(WaitContent.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<WaitContent> tmp;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new WaitContent();
            case NEW_BUILDER:
                return new EmptyCommandBuilder(getDefaultWaitContent());
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"waitValue_", "waitValueCase_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001>\u0000\u0002>\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<WaitContent> tmp2 = PARSER;
                if (tmp2 == null) {
                    synchronized(WaitContent.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                    return tmp;
                }
                return tmp2;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

}
