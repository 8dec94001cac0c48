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

import provisioning.WifiReprovBuilder;

/**
 * Protobuf type {@code espressif.NetworkCtrl.RespCtrlWifiReprov}
 */
public final class NetworkCtrl$RespCtrlWifiReprov extends
        com.google.protobuf.GeneratedMessageLite<
                NetworkCtrl$RespCtrlWifiReprov, WifiReprovBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the default instance, the parser or a builder; with
     * no fields, all instances carry identical content.
     */
    private NetworkCtrl$RespCtrlWifiReprov() {
    }

    @java.lang.Override
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // This switch is the per-type hook that protobuf-lite calls. Each case's return type is
        // fixed by the runtime.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NetworkCtrl$RespCtrlWifiReprov();
            }
            case NEW_BUILDER: {
                return new WifiReprovBuilder(
                        DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // The empty field table means there are no objects to pass, so null is supplied.
                java.lang.Object[] objects = null;
                java.lang.String info =
                        "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy init on the volatile PARSER. The re-read under the lock
                // stops two threads from publishing different parsers.
                com.google.protobuf.Parser<NetworkCtrl$RespCtrlWifiReprov> type =
                        PARSER;
                if (type == null) {
                    synchronized (NetworkCtrl$RespCtrlWifiReprov.class) {
                        type = PARSER;
                        if (type == null) {
                            type =
                                    PARSER = new DefaultInstanceBasedParser<NetworkCtrl$RespCtrlWifiReprov>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return type;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // No required fields exist, so the message always reports itself as initialized.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // There is no state to save, so this does nothing.
                return null;
            }
        }
        // Reached only for an operation that is not listed above.
        throw new UnsupportedOperationException();
    }


    /**
     * Assigned once in the static initializer. Every builder and parse method uses it as the
     * prototype.
     */
    private static final NetworkCtrl$RespCtrlWifiReprov DEFAULT_INSTANCE;

    static {
        NetworkCtrl$RespCtrlWifiReprov defaultInstance = new NetworkCtrl$RespCtrlWifiReprov();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        // Must follow the DEFAULT_INSTANCE assignment so that registry lookups get a non-null
        // instance.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                NetworkCtrl$RespCtrlWifiReprov.class, defaultInstance);
    }

    public static NetworkCtrl$RespCtrlWifiReprov getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NetworkCtrl$RespCtrlWifiReprov> PARSER;

    public static com.google.protobuf.Parser<NetworkCtrl$RespCtrlWifiReprov> parser() {
        // Returns the same cached parser that GET_PARSER creates.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static WifiReprovBuilder newBuilder() {
        // The cast is safe because NEW_BUILDER always yields a WifiReprovBuilder.
        return (WifiReprovBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static WifiReprovBuilder newBuilder(NetworkCtrl$RespCtrlWifiReprov prototype) {
        return (WifiReprovBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Reads a varint length and then the message body, leaving any later data in the stream
     * unread.
     */
    public static NetworkCtrl$RespCtrlWifiReprov parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrl$RespCtrlWifiReprov parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlWifiReprov parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrl$RespCtrlWifiReprov parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlWifiReprov parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrl$RespCtrlWifiReprov parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlWifiReprov parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrl$RespCtrlWifiReprov parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Treats the whole remaining stream as one message.
     */
    public static NetworkCtrl$RespCtrlWifiReprov parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrl$RespCtrlWifiReprov parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlWifiReprov parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrl$RespCtrlWifiReprov parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
