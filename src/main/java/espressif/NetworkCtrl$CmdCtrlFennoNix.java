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

import provisioning.CmdCtrlWifiResetBuilder;

/**
 * Wi-Fi reset request
 *
 * Protobuf type {@code CmdCtrlFennoNix}
 */
public final class NetworkCtrl$CmdCtrlFennoNix extends
        GeneratedMessageLite<
                NetworkCtrl$CmdCtrlFennoNix,
                CmdCtrlWifiResetBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the builder, the parser or NEW_MUTABLE_INSTANCE;
     * with no fields, instances differ only in unknown fields.
     */
    private NetworkCtrl$CmdCtrlFennoNix() {
    }

    /**
     * Starts from the shared default; building always gives an empty reset request.
     */
    public static CmdCtrlWifiResetBuilder newBuilder() {
        return (CmdCtrlWifiResetBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * With no declared fields, merging the prototype carries over only its unknown fields.
     */
    public static CmdCtrlWifiResetBuilder newBuilder(NetworkCtrl$CmdCtrlFennoNix prototype) {
        return (CmdCtrlWifiResetBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * All parse overloads go through DEFAULT_INSTANCE. Zero bytes yield an empty message; invalid
     * bytes throw InvalidProtocolBufferException.
     */
    public static NetworkCtrl$CmdCtrlFennoNix parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static NetworkCtrl$CmdCtrlFennoNix parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlFennoNix parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NetworkCtrl$CmdCtrlFennoNix parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlFennoNix parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NetworkCtrl$CmdCtrlFennoNix parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlFennoNix parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NetworkCtrl$CmdCtrlFennoNix parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Consumes a varint length prefix and then the message; returns null at end of stream instead
     * of throwing.
     */
    public static NetworkCtrl$CmdCtrlFennoNix parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NetworkCtrl$CmdCtrlFennoNix parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlFennoNix parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NetworkCtrl$CmdCtrlFennoNix parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Lite runtime entry point for per-type operations; arg0 and arg1 are unused.
     */
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NetworkCtrl$CmdCtrlFennoNix();
            }
            case NEW_BUILDER: {
                return new CmdCtrlWifiResetBuilder(
                        DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // No fields to describe, so there is no object table and the info string has no
                // entries.
                Object[] objects = null;
                String info = "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the fast unlocked read of the volatile field, then a
                // locked re-check so only one parser is created.
                Parser<NetworkCtrl$CmdCtrlFennoNix> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkCtrl$CmdCtrlFennoNix.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            // The volatile assignment after full construction publishes the parser
                            // safely to unlocked readers.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Constant 1 because there are no required fields.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing to store for a constant answer.
                return null;
            }
            default:
                // Unhandled operations are unsupported for this type.
                throw new UnsupportedOperationException();
        }
    }

    private static final NetworkCtrl$CmdCtrlFennoNix DEFAULT_INSTANCE;
    static {
        // Must exist before the registration call below.
        DEFAULT_INSTANCE = new NetworkCtrl$CmdCtrlFennoNix();
        // Lets the runtime look up this default by class.
        GeneratedMessageLite.registerDefaultInstance(NetworkCtrl$CmdCtrlFennoNix.class, DEFAULT_INSTANCE);
    }

    public static NetworkCtrl$CmdCtrlFennoNix getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Lazily built on the first GET_PARSER call.
     */
    private static volatile Parser<NetworkCtrl$CmdCtrlFennoNix> PARSER;

    /**
     * Delegates to GET_PARSER, so all callers share one parser.
     */
    public static Parser<NetworkCtrl$CmdCtrlFennoNix> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
