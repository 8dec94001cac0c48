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

import app.proto.EmptyRecipeBuilder;

public final class LoopContent extends
        GeneratedMessageLite<LoopContent, EmptyRecipeBuilder> implements
        MessageLiteOrBuilder {
    private static final LoopContent DEFAULT_INSTANCE;
    public static final int LOOP_BACK_ID_FIELD_NUMBER = 1;
    private int loopBackId_;
    public static final int LOOP_COUNT_FIELD_NUMBER = 2;
    private int loopCount_;

    public static LoopContent getInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearLoopBackId() {
        loopBackId_ = 0;
    }

    private void clearLoopCount() {
        loopCount_ = 0;
    }

    public static LoopContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LoopContent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static EmptyRecipeBuilder newBuilder() {
        return (EmptyRecipeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LoopContent parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LoopContent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmptyRecipeBuilder newBuilder(LoopContent prototype) {
        return (EmptyRecipeBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LoopContent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoopContent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoopContent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoopContent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoopContent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoopContent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoopContent parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoopContent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoopContent parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoopContent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LoopContent();
            case NEW_BUILDER:
                return new EmptyRecipeBuilder(getInstance());
            case BUILD_MESSAGE_INFO:
                Object[] strArr = new Object[2];
                strArr[0] = "loopBackId_";
                strArr[1] = "loopCount_";
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b", strArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LoopContent> parser = PARSER;
                if (parser == null) {
                    synchronized (LoopContent.class) {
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
        LoopContent loopContent = new LoopContent();
        DEFAULT_INSTANCE = loopContent;
        registerDefaultInstance(LoopContent.class, loopContent);
    }

    public int getLoopBackId() {
        return this.loopBackId_;
    }

    private void setLoopBackId(int value) {
        this.loopBackId_ = value;
    }

    public int getLoopCount() {
        return this.loopCount_;
    }

    private void setLoopCount(int value) {
        this.loopCount_ = value;
    }

    private LoopContent() {
    }

    private static volatile Parser<LoopContent> PARSER;
}
