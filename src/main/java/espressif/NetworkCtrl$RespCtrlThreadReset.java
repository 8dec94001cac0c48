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

import provisioning.ThreadResetBuilder;

/**
 * Protobuf type {@code espressif.NetworkCtrl.RespCtrlThreadReset}
 */
public final class NetworkCtrl$RespCtrlThreadReset extends
        com.google.protobuf.GeneratedMessageLite<
                NetworkCtrl$RespCtrlThreadReset, ThreadResetBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the default instance, the parser or a builder; the
     * field-less message makes all instances equal.
     */
    private NetworkCtrl$RespCtrlThreadReset() {
    }

    @java.lang.Override
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // Protobuf-lite routes its per-type operations through this switch, and the runtime
        // expects a specific return type for each case.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NetworkCtrl$RespCtrlThreadReset();
            }
            case NEW_BUILDER: {
                return new ThreadResetBuilder(
                        DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // The info string lists no fields, so there are no field objects to bind and null
                // is passed.
                java.lang.Object[] objects = null;
                java.lang.String info =
                        "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // PARSER is volatile and is re-checked inside the class lock, so concurrent first
                // calls still end up sharing a single parser.
                com.google.protobuf.Parser<NetworkCtrl$RespCtrlThreadReset> type =
                        PARSER;
                if (type == null) {
                    synchronized (NetworkCtrl$RespCtrlThreadReset.class) {
                        type = PARSER;
                        if (type == null) {
                            type =
                                    PARSER = new DefaultInstanceBasedParser<NetworkCtrl$RespCtrlThreadReset>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return type;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // There are no required fields, so initialization always succeeds and a constant
                // is returned.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing needs to be stored, so this is a no-op.
                return null;
            }
        }
        // Thrown for any operation not handled above.
        throw new UnsupportedOperationException();
    }


    /**
     * Set once in the static initializer. It is the template for every builder and parse call in
     * this class.
     */
    private static final NetworkCtrl$RespCtrlThreadReset DEFAULT_INSTANCE;

    static {
        NetworkCtrl$RespCtrlThreadReset defaultInstance = new NetworkCtrl$RespCtrlThreadReset();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        // Register only after DEFAULT_INSTANCE is assigned, so a by-class lookup never returns
        // null.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                NetworkCtrl$RespCtrlThreadReset.class, defaultInstance);
    }

    public static NetworkCtrl$RespCtrlThreadReset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NetworkCtrl$RespCtrlThreadReset> PARSER;

    public static com.google.protobuf.Parser<NetworkCtrl$RespCtrlThreadReset> parser() {
        // Delegates to the lazily cached parser from GET_PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ThreadResetBuilder newBuilder() {
        // The cast is valid because NEW_BUILDER returns a ThreadResetBuilder.
        return (ThreadResetBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ThreadResetBuilder newBuilder(NetworkCtrl$RespCtrlThreadReset prototype) {
        return (ThreadResetBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Expects a varint length prefix, which allows multiple messages to be read in sequence from
     * one stream.
     */
    public static NetworkCtrl$RespCtrlThreadReset parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrl$RespCtrlThreadReset parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlThreadReset parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrl$RespCtrlThreadReset parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlThreadReset parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrl$RespCtrlThreadReset parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlThreadReset parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrl$RespCtrlThreadReset parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Reads until end of stream, so the stream must carry nothing after the message.
     */
    public static NetworkCtrl$RespCtrlThreadReset parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrl$RespCtrlThreadReset parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlThreadReset parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrl$RespCtrlThreadReset parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
