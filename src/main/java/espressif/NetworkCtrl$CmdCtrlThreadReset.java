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

import provisioning.CmdCtrlThreadResetBuilder;

/**
 * Thread reset request
 *
 * Protobuf type {@code CmdCtrlThreadReset}
 */
public final class NetworkCtrl$CmdCtrlThreadReset extends
        GeneratedMessageLite<
                NetworkCtrl$CmdCtrlThreadReset,
                CmdCtrlThreadResetBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the builder, the parser or NEW_MUTABLE_INSTANCE;
     * there are no fields, so every instance carries the same empty content.
     */
    private NetworkCtrl$CmdCtrlThreadReset() {
    }

    /**
     * Builder starts from the shared default; building always yields an empty reset request.
     */
    public static CmdCtrlThreadResetBuilder newBuilder() {
        return (CmdCtrlThreadResetBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The prototype is merged in; with no fields, only unknown fields kept from parsing carry
     * over.
     */
    public static CmdCtrlThreadResetBuilder newBuilder(NetworkCtrl$CmdCtrlThreadReset prototype) {
        return (CmdCtrlThreadResetBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * All parse overloads delegate through DEFAULT_INSTANCE. Zero-length input parses to an empty
     * message; malformed bytes throw InvalidProtocolBufferException.
     */
    public static NetworkCtrl$CmdCtrlThreadReset parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static NetworkCtrl$CmdCtrlThreadReset parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlThreadReset parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NetworkCtrl$CmdCtrlThreadReset parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlThreadReset parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NetworkCtrl$CmdCtrlThreadReset parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlThreadReset parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NetworkCtrl$CmdCtrlThreadReset parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes; returns null if the stream is
     * already at end instead of throwing.
     */
    public static NetworkCtrl$CmdCtrlThreadReset parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NetworkCtrl$CmdCtrlThreadReset parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlThreadReset parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NetworkCtrl$CmdCtrlThreadReset parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Runtime hook for the lite protobuf library; arg0 and arg1 are unused by every case.
     */
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NetworkCtrl$CmdCtrlThreadReset();
            }
            case NEW_BUILDER: {
                return new CmdCtrlThreadResetBuilder(
                        DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // No fields, so there are no objects to reference and the info string lists no
                // entries.
                Object[] objects = null;
                String info = "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER: the fast path skips the lock, and
                // the re-read inside the lock prevents duplicate parsers.
                Parser<NetworkCtrl$CmdCtrlThreadReset> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkCtrl$CmdCtrlThreadReset.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            // Assigned only after construction, so the volatile write publishes a
                            // complete parser.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Constant 1 because the message has no required fields that could be unset.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // The memoized value never changes, so the store request is ignored.
                return null;
            }
            default:
                // Any operation not handled above is unsupported for this message.
                throw new UnsupportedOperationException();
        }
    }

    private static final NetworkCtrl$CmdCtrlThreadReset DEFAULT_INSTANCE;
    static {
        // Created first; the registration below needs a non-null instance.
        DEFAULT_INSTANCE = new NetworkCtrl$CmdCtrlThreadReset();
        // Registers the default by class so the runtime can resolve it without calling
        // getDefaultInstance.
        GeneratedMessageLite.registerDefaultInstance(NetworkCtrl$CmdCtrlThreadReset.class, DEFAULT_INSTANCE);
    }

    public static NetworkCtrl$CmdCtrlThreadReset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Null until the first GET_PARSER call builds it.
     */
    private static volatile Parser<NetworkCtrl$CmdCtrlThreadReset> PARSER;

    /**
     * Routes through GET_PARSER, so it returns the same cached parser.
     */
    public static Parser<NetworkCtrl$CmdCtrlThreadReset> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
