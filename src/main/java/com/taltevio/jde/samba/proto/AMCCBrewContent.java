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

import app.proto.EmptyContentBuilder;

public  final class AMCCBrewContent extends
        GeneratedMessageLite<AMCCBrewContent,
                    EmptyContentBuilder> implements
                    MessageLiteOrBuilder {

    private AMCCBrewContent() {
    }

    public static final int TARGET_TEMP_FIELD_NUMBER = 1;
    private int targetTemp_;

    public int getTargetTemp() {
        return targetTemp_;
    }

    private void setTargetTemp(int value) {

        targetTemp_ = value;
    }

    private void clearTargetTemp() {

        targetTemp_ = 0;
    }

    public static final int P_NEEDED_FIELD_NUMBER = 2;
    private int pNeeded_;

    public int getPNeeded() {
        return pNeeded_;
    }

    private void setPNeeded(int value) {

        pNeeded_ = value;
    }

    private void clearPNeeded() {

        pNeeded_ = 0;
    }

    public static final int STOP_TIME_FIELD_NUMBER = 3;
    private int stopTime_;

    public int getStopTime() {
        return stopTime_;
    }

    private void setStopTime(int value) {

        stopTime_ = value;
    }

    private void clearStopTime() {

        stopTime_ = 0;
    }

    public static final int ESTIMATED_FLOW_FIELD_NUMBER = 5;
    private int estimatedFlow_;

    public int getEstimatedFlow() {
        return estimatedFlow_;
    }

    private void setEstimatedFlow(int value) {

        estimatedFlow_ = value;
    }

    private void clearEstimatedFlow() {

        estimatedFlow_ = 0;
    }

    public static final int PUMP_ON_FIELD_NUMBER = 6;
    private int pumpOn_;

    public int getPumpOn() {
        return pumpOn_;
    }

    private void setPumpOn(int value) {

        pumpOn_ = value;
    }

    private void clearPumpOn() {

        pumpOn_ = 0;
    }

    public static final int PUMP_OFF_FIELD_NUMBER = 7;
    private int pumpOff_;

    public int getPumpOff() {
        return pumpOff_;
    }

    private void setPumpOff(int value) {

        pumpOff_ = value;
    }

    private void clearPumpOff() {

        pumpOff_ = 0;
    }

    public static final int ANGLE_FIELD_NUMBER = 8;
    private int angle_;

    public int getAngle() {
        return angle_;
    }

    private void setAngle(int value) {

        angle_ = value;
    }

    private void clearAngle() {

        angle_ = 0;
    }

    public static AMCCBrewContent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AMCCBrewContent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AMCCBrewContent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AMCCBrewContent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AMCCBrewContent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AMCCBrewContent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AMCCBrewContent parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AMCCBrewContent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AMCCBrewContent parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AMCCBrewContent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AMCCBrewContent parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AMCCBrewContent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EmptyContentBuilder newBuilder() {
        return (EmptyContentBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static EmptyContentBuilder newBuilder(AMCCBrewContent prototype) {
        return (EmptyContentBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AMCCBrewContent();
            }
            case NEW_BUILDER: {
                return new EmptyContentBuilder(defaultInstance());
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "targetTemp_",
                        "pNeeded_",
                        "stopTime_",
                        "estimatedFlow_",
                        "pumpOn_",
                        "pumpOff_",
                        "angle_",
                };
                // Encoded field layout read by the lite runtime
                String info =
                        "\u0000\u0007\u0000\u0000\u0001\b\u0007\u0000\u0000\u0000\u0001\u000b\u0002\u000b" +
                                "\u0003\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AMCCBrewContent> parser = PARSER;
                if (parser == null) {
                    synchronized (AMCCBrewContent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AMCCBrewContent>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final AMCCBrewContent DEFAULT_INSTANCE;

    static {
        AMCCBrewContent defaultInstance = new AMCCBrewContent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AMCCBrewContent.class, defaultInstance);
    }

    /**
     * @return the default instance.
     */
    public static AMCCBrewContent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AMCCBrewContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AMCCBrewContent> PARSER;

    public static Parser<AMCCBrewContent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
