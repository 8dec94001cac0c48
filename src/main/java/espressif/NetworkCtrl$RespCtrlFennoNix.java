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

import provisioning.WifiResetBuilder;

/**
 * Protobuf type {@code espressif.NetworkCtrl.RespCtrlFennoNix}
 */
public final class NetworkCtrl$RespCtrlFennoNix extends
        com.google.protobuf.GeneratedMessageLite<
                NetworkCtrl$RespCtrlFennoNix, WifiResetBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the default instance, the parser or a builder; as a
     * field-less message, every instance is equal.
     */
    private NetworkCtrl$RespCtrlFennoNix() {
    }

    @java.lang.Override
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // Protobuf-lite calls into this switch for its type-specific operations and expects fixed
        // return types.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NetworkCtrl$RespCtrlFennoNix();
            }
            case NEW_BUILDER: {
                return new WifiResetBuilder(
                        DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // Null is passed because the info string describes no fields to bind.
                java.lang.Object[] objects = null;
                java.lang.String info =
                        "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The lock and second read of the volatile PARSER guarantee that exactly one
                // parser is created and shared.
                com.google.protobuf.Parser<NetworkCtrl$RespCtrlFennoNix> type =
                        PARSER;
                if (type == null) {
                    synchronized (NetworkCtrl$RespCtrlFennoNix.class) {
                        type = PARSER;
                        if (type == null) {
                            type =
                                    PARSER = new DefaultInstanceBasedParser<NetworkCtrl$RespCtrlFennoNix>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return type;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Without required fields, the message is always initialized.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // There is nothing to memoize, so this is a no-op.
                return null;
            }
        }
        // Thrown for any operation the switch does not handle.
        throw new UnsupportedOperationException();
    }


    /**
     * Set once in the static initializer and used as the template everywhere in this class.
     */
    private static final NetworkCtrl$RespCtrlFennoNix DEFAULT_INSTANCE;

    static {
        NetworkCtrl$RespCtrlFennoNix defaultInstance = new NetworkCtrl$RespCtrlFennoNix();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        // The ordering matters: the instance is assigned before registration so that lookup by
        // class never returns null.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                NetworkCtrl$RespCtrlFennoNix.class, defaultInstance);
    }

    public static NetworkCtrl$RespCtrlFennoNix getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NetworkCtrl$RespCtrlFennoNix> PARSER;

    public static com.google.protobuf.Parser<NetworkCtrl$RespCtrlFennoNix> parser() {
        // Reuses the parser that GET_PARSER creates and caches.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static WifiResetBuilder newBuilder() {
        // NEW_BUILDER always constructs a WifiResetBuilder, which makes this cast valid.
        return (WifiResetBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static WifiResetBuilder newBuilder(NetworkCtrl$RespCtrlFennoNix prototype) {
        return (WifiResetBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Length-prefixed read: the varint size comes first, so the stream can carry further messages
     * after this one.
     */
    public static NetworkCtrl$RespCtrlFennoNix parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrl$RespCtrlFennoNix parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlFennoNix parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrl$RespCtrlFennoNix parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlFennoNix parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrl$RespCtrlFennoNix parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlFennoNix parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrl$RespCtrlFennoNix parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Reads to end of stream, so no trailing data is allowed.
     */
    public static NetworkCtrl$RespCtrlFennoNix parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrl$RespCtrlFennoNix parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlFennoNix parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrl$RespCtrlFennoNix parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
