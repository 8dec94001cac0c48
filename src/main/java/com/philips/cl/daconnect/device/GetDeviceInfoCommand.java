/*
 * An empty protocol-buffer lite message with no instance fields, so every instance carries the
 * same content as the shared default. The static block creates and registers DEFAULT_INSTANCE, and
 * every parse, builder and parser call starts from that object. The protobuf runtime reaches this
 * class's behaviour through dynamicMethod, which supplies new instances, builders, the message
 * layout and a parser created on first use.
 */
package com.philips.cl.daconnect.device;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import app.device.proto.GetDeviceInfoCommandBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetDeviceInfoCommand extends
        GeneratedMessageLite<GetDeviceInfoCommand, GetDeviceInfoCommandBuilder> implements
        GetDeviceInfoCommandOrBuilder {
    /**
     * Assigned once in the static initializer and never replaced, so every caller shares this one
     * empty instance as its template.
     */
    private static final GetDeviceInfoCommand DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked locking in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser<GetDeviceInfoCommand> PARSER = null;

    /**
     * Each parseFrom overload hands its input to the runtime with DEFAULT_INSTANCE as the
     * template; malformed bytes raise InvalidProtocolBufferException.
     */
    public static GetDeviceInfoCommand parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GetDeviceInfoCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetDeviceInfoCommand parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetDeviceInfoCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetDeviceInfoCommand parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GetDeviceInfoCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetDeviceInfoCommand parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetDeviceInfoCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetDeviceInfoCommand parseFrom(InputStream input) throws IOException {
        return (GetDeviceInfoCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetDeviceInfoCommand parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetDeviceInfoCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The runtime reads a varint length prefix and then exactly that many bytes, so several
     * messages can follow one another on a single stream.
     */
    public static GetDeviceInfoCommand parseDelimitedFrom(InputStream input) throws IOException {
        return (GetDeviceInfoCommand) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetDeviceInfoCommand parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetDeviceInfoCommand) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetDeviceInfoCommand parseFrom(CodedInputStream input) throws IOException {
        return (GetDeviceInfoCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetDeviceInfoCommand parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetDeviceInfoCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetDeviceInfoCommand parseFrom(ByteBuffer input) throws InvalidProtocolBufferException {
        return (GetDeviceInfoCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetDeviceInfoCommand parseFrom(ByteBuffer input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetDeviceInfoCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The runtime calls this switch instead of reflection; arg0 and arg1 go unused in every case
     * here.
     */
    @Override
    public final Object dynamicMethod( MethodToInvoke method,  Object arg0,  Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetDeviceInfoCommand();
            case NEW_BUILDER:
                return new GetDeviceInfoCommandBuilder(defaultInstanceForBuilder());
            case BUILD_MESSAGE_INFO:
                // No field-name array is passed because the class declares no fields to bind.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Reads the volatile field once, takes the lock only while it is null, and checks
                // again inside the lock so two racing threads cannot each install a parser.
                Parser<GetDeviceInfoCommand> parser = PARSER;
                if (parser == null) {
                    synchronized (GetDeviceInfoCommand.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // A constant 1 makes the runtime treat every instance as initialized, so the SET case
            // has nothing to store.
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs before any static method can be used, so DEFAULT_INSTANCE is never null when a
        // parse or builder call reads it.
        GetDeviceInfoCommand getDeviceInfoCommand = new GetDeviceInfoCommand();
        DEFAULT_INSTANCE = getDeviceInfoCommand;
        GeneratedMessageLite.registerDefaultInstance(GetDeviceInfoCommand.class, getDeviceInfoCommand);
    }

    /**
     * Private, so new instances come only from the static block and from NEW_MUTABLE_INSTANCE.
     */
    private GetDeviceInfoCommand() {
    }

    public static GetDeviceInfoCommandBuilder newBuilder() {
        return (GetDeviceInfoCommandBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The runtime builds from the default instance and merges the prototype into it; with no
     * fields, the result matches newBuilder().
     */
    public static GetDeviceInfoCommandBuilder newBuilder(GetDeviceInfoCommand prototype) {
        return (GetDeviceInfoCommandBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    // Default instance handed to the builder
    public static GetDeviceInfoCommand defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }
    
    public static GetDeviceInfoCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Goes through getParserForType, which reaches the GET_PARSER case, so this returns the same
     * lazily created parser.
     */
    public static Parser<GetDeviceInfoCommand> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
