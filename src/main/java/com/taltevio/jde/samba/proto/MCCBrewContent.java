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

import app.proto.MCCBrewContentBuilder;

public final class MCCBrewContent extends
        GeneratedMessageLite<MCCBrewContent, MCCBrewContentBuilder> implements
        MessageLiteOrBuilder {
    private static final MCCBrewContent DEFAULT_INSTANCE;
    public static final int ESTIMATED_FLOW_FIELD_NUMBER = 5;
    private int estimatedFlow_;
    public static void setEstimatedFlow2(MCCBrewContent mCCBrewContent,
                                         int estimatedFlow) {
        mCCBrewContent.setEstimatedFlow(estimatedFlow);
    }

    public static final int P_NEEDED_FIELD_NUMBER = 2;
    private int pNeeded_;
    public static void clearPNeeded2(MCCBrewContent mCCBrewContent) {
        mCCBrewContent.setPNeeded(0);
    }

    public static final int PUMP_OFF_FIELD_NUMBER = 7;
    private int pumpOff_;
    public static void setPumpOff2(MCCBrewContent mCCBrewContent, int pumpOff) {
        mCCBrewContent.setPumpOff(pumpOff);
    }

    public static final int PUMP_ON_FIELD_NUMBER = 6;
    private int pumpOn_;
    public static final int STOP_TIME_FIELD_NUMBER = 3;
    private int stopTime_;
    public static final int TARGET_TEMP_FIELD_NUMBER = 1;
    private int targetTemp_;

    public static MCCBrewContent getInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearEstimatedFlow() {
        estimatedFlow_ = 0;
    }

    private void clearPNeeded() {
        pNeeded_ = 0;
    }

    private void clearPumpOff() {
        pumpOff_ = 0;
    }

    private void clearPumpOn() {
        pumpOn_ = 0;
    }

    private void clearStopTime() {
        stopTime_ = 0;
    }

    private void clearTargetTemp() {
        targetTemp_ = 0;
    }

    public static void setPumpOn2(MCCBrewContent mCCBrewContent, int pumpOn) {
        mCCBrewContent.setPumpOn(pumpOn);
    }

    private static volatile Parser<MCCBrewContent> PARSER;

    public static void setStopTime2(MCCBrewContent mCCBrewContent, int stopTime) {
        mCCBrewContent.setStopTime(stopTime);
    }

    public static void setTargetTemp3(MCCBrewContent mCCBrewContent,
                                      int targetTemp) {
        mCCBrewContent.setTargetTemp(targetTemp);
    }

    public static MCCBrewContentBuilder newBuilder() {
        return (MCCBrewContentBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MCCBrewContent parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MCCBrewContent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MCCBrewContentBuilder newBuilder(MCCBrewContent prototype) {
        return (MCCBrewContentBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MCCBrewContent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MCCBrewContent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MCCBrewContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MCCBrewContent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MCCBrewContent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MCCBrewContent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MCCBrewContent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MCCBrewContent parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MCCBrewContent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MCCBrewContent parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MCCBrewContent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<MCCBrewContent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public int getEstimatedFlow() {
        return this.estimatedFlow_;
    }

    private void setEstimatedFlow(int value) {
        this.estimatedFlow_ = value;
    }

    public int getPNeeded() {
        return this.pNeeded_;
    }

    private void setPNeeded(int value) {
        this.pNeeded_ = value;
    }

    public int getPumpOff() {
        return this.pumpOff_;
    }

    private void setPumpOff(int value) {
        this.pumpOff_ = value;
    }

    public int getPumpOn() {
        return this.pumpOn_;
    }

    private void setPumpOn(int value) {
        this.pumpOn_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MCCBrewContent();
            case NEW_BUILDER:
                return new MCCBrewContentBuilder(getInstance());
            case BUILD_MESSAGE_INFO:
                Object[] strArr = new Object[6];
                strArr[0] = "targetTemp_";
                strArr[1] = "pNeeded_";
                strArr[2] = "stopTime_";
                strArr[3] = "estimatedFlow_";
                strArr[4] = "pumpOn_";
                strArr[5] = "pumpOff_";
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0007\u0006\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u000b\u0005\u000b\u0006\u000b\u0007\u000b", strArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MCCBrewContent> parser = PARSER;
                if (parser == null) {
                    synchronized (MCCBrewContent.class) {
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
        MCCBrewContent mCCBrewContent = new MCCBrewContent();
        DEFAULT_INSTANCE = mCCBrewContent;
        registerDefaultInstance(MCCBrewContent.class, mCCBrewContent);
    }

    public int getStopTime() {
        return this.stopTime_;
    }

    private void setStopTime(int value) {
        this.stopTime_ = value;
    }

    public int getTargetTemp() {
        return this.targetTemp_;
    }

    private void setTargetTemp(int value) {
        this.targetTemp_ = value;
    }

    private MCCBrewContent() {
    }
}
