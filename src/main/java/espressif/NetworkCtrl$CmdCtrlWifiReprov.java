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

import provisioning.CmdCtrlWifiReprovBuilder;

/**
 * WiFi reprovision request
 *
 * Protobuf type {@code CmdCtrlWifiReprov}
 */
public final class NetworkCtrl$CmdCtrlWifiReprov extends
        GeneratedMessageLite<
                NetworkCtrl$CmdCtrlWifiReprov,
                CmdCtrlWifiReprovBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the builder, the parser or NEW_MUTABLE_INSTANCE;
     * with no fields, every instance has the same content.
     */
    private NetworkCtrl$CmdCtrlWifiReprov() {
    }

    /**
     * Builder begins at the shared default; the built request is always empty.
     */
    public static CmdCtrlWifiReprovBuilder newBuilder() {
        return (CmdCtrlWifiReprovBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Merging a prototype copies only unknown fields, since this message declares none of its own.
     */
    public static CmdCtrlWifiReprovBuilder newBuilder(NetworkCtrl$CmdCtrlWifiReprov prototype) {
        return (CmdCtrlWifiReprovBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Parse overloads all delegate through DEFAULT_INSTANCE. Empty input gives an empty message;
     * bad bytes throw InvalidProtocolBufferException.
     */
    public static NetworkCtrl$CmdCtrlWifiReprov parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static NetworkCtrl$CmdCtrlWifiReprov parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlWifiReprov parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NetworkCtrl$CmdCtrlWifiReprov parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlWifiReprov parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NetworkCtrl$CmdCtrlWifiReprov parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlWifiReprov parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NetworkCtrl$CmdCtrlWifiReprov parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then that many bytes; returns null rather than throwing if the
     * stream is already exhausted.
     */
    public static NetworkCtrl$CmdCtrlWifiReprov parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NetworkCtrl$CmdCtrlWifiReprov parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NetworkCtrl$CmdCtrlWifiReprov parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NetworkCtrl$CmdCtrlWifiReprov parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Dispatch used by the lite runtime in place of reflection; arg0 and arg1 are never read here.
     */
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NetworkCtrl$CmdCtrlWifiReprov();
            }
            case NEW_BUILDER: {
                return new CmdCtrlWifiReprovBuilder(
                        DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // Null object table and an info string with no field entries, matching a message
                // that declares no fields.
                Object[] objects = null;
                String info = "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile read skips the lock once set, and the
                // re-read under the lock keeps creation to one parser.
                Parser<NetworkCtrl$CmdCtrlWifiReprov> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkCtrl$CmdCtrlWifiReprov.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            // Written only after construction, so readers of the volatile field
                            // never see a partly built parser.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always initialized, since there are no required fields.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Ignored: the initialized state is constant and needs no cache.
                return null;
            }
            default:
                // Operations not listed are unsupported for this message.
                throw new UnsupportedOperationException();
        }
    }

    private static final NetworkCtrl$CmdCtrlWifiReprov DEFAULT_INSTANCE;
    static {
        // Constructed before registration, which needs a non-null instance.
        DEFAULT_INSTANCE = new NetworkCtrl$CmdCtrlWifiReprov();
        // Makes the default reachable by class for the runtime's parsing and merging paths.
        GeneratedMessageLite.registerDefaultInstance(NetworkCtrl$CmdCtrlWifiReprov.class, DEFAULT_INSTANCE);
    }

    public static NetworkCtrl$CmdCtrlWifiReprov getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until GET_PARSER first builds it.
     */
    private static volatile Parser<NetworkCtrl$CmdCtrlWifiReprov> PARSER;

    /**
     * Goes through GET_PARSER, returning the shared cached parser.
     */
    public static Parser<NetworkCtrl$CmdCtrlWifiReprov> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
