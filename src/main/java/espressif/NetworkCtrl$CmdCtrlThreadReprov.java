package espressif;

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

import provisioning.CmdCtrlThreadReprovBuilder;

/**
 * Thread reprovision request
 *
 * Protobuf type {@code CmdCtrlThreadReprov}
 */
public final class NetworkCtrl$CmdCtrlThreadReprov extends
        GeneratedMessageLite<
                NetworkCtrl$CmdCtrlThreadReprov,
                CmdCtrlThreadReprovBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the builder, the parser or NEW_MUTABLE_INSTANCE;
     * the message has no fields, so every instance equals DEFAULT_INSTANCE in content.
     */
    private NetworkCtrl$CmdCtrlThreadReprov() {
    }

    /**
     * Builder starts from the shared default; since there are no fields, building always yields an
     * empty request.
     */
    public static CmdCtrlThreadReprovBuilder newBuilder() {
        return (CmdCtrlThreadReprovBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The prototype is merged into the new builder; with no fields, this only carries over unknown
     * fields the prototype kept from parsing.
     */
    public static CmdCtrlThreadReprovBuilder newBuilder(NetworkCtrl$CmdCtrlThreadReprov prototype) {
        return (CmdCtrlThreadReprovBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * All parseFrom overloads delegate to the base class through DEFAULT_INSTANCE. An empty input
     * is valid and yields an empty message; malformed bytes throw InvalidProtocolBufferException.
     */
    public static NetworkCtrl$CmdCtrlThreadReprov parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static NetworkCtrl$CmdCtrlThreadReprov parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlThreadReprov parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NetworkCtrl$CmdCtrlThreadReprov parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlThreadReprov parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NetworkCtrl$CmdCtrlThreadReprov parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlThreadReprov parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NetworkCtrl$CmdCtrlThreadReprov parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes. Returns null instead of
     * throwing when the stream is already at its end.
     */
    public static NetworkCtrl$CmdCtrlThreadReprov parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NetworkCtrl$CmdCtrlThreadReprov parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlThreadReprov parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NetworkCtrl$CmdCtrlThreadReprov parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Single dispatch point the protobuf lite runtime uses for reflection-free access; arg0 and
     * arg1 go unused in every case here.
     */
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NetworkCtrl$CmdCtrlThreadReprov();
            }
            case NEW_BUILDER: {
                return new CmdCtrlThreadReprovBuilder(
                        DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // No field accessors or oneof objects to list, so the object table is null and the
                // info string carries no field entries.
                Object[] objects = null;
                String info = "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile read avoids taking the lock once PARSER is
                // set; the second read inside the lock stops two threads each creating a parser.
                Parser<NetworkCtrl$CmdCtrlThreadReprov> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkCtrl$CmdCtrlThreadReprov.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            // Published only after full construction; the volatile write makes it
                            // visible to other threads' unlocked reads.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always 1 (initialized) because there are no required fields to check.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing to memoize when the answer is constant, so the set request is ignored.
                return null;
            }
            default:
                // Reached only by a runtime operation this message does not implement.
                throw new UnsupportedOperationException();
        }
    }

    private static final NetworkCtrl$CmdCtrlThreadReprov DEFAULT_INSTANCE;
    static {
        // Must be created before registration; registering null would leave the runtime without a
        // default for this class.
        DEFAULT_INSTANCE = new NetworkCtrl$CmdCtrlThreadReprov();
        // Lets the runtime find the default instance by class, e.g. when the message is parsed as
        // a nested or any-typed value.
        GeneratedMessageLite.registerDefaultInstance(NetworkCtrl$CmdCtrlThreadReprov.class, DEFAULT_INSTANCE);
    }

    public static NetworkCtrl$CmdCtrlThreadReprov getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Lazily set in GET_PARSER; stays null until the first request.
     */
    private static volatile Parser<NetworkCtrl$CmdCtrlThreadReprov> PARSER;

    /**
     * Goes through getParserForType, which ends in GET_PARSER, so this shares the same lazily
     * built parser.
     */
    public static Parser<NetworkCtrl$CmdCtrlThreadReprov> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
