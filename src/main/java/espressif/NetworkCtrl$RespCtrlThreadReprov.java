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

import provisioning.ThreadReprovBuilder;

/**
 * Protobuf type {@code espressif.NetworkCtrl.RespCtrlThreadReprov}
 */
public  final class NetworkCtrl$RespCtrlThreadReprov extends
        com.google.protobuf.GeneratedMessageLite<
                NetworkCtrl$RespCtrlThreadReprov, ThreadReprovBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the default instance, the parser or a builder; the
     * message has no fields, so every instance holds the same content.
     */
    private NetworkCtrl$RespCtrlThreadReprov() {
    }

    @java.lang.Override
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // Protobuf-lite dispatches its per-type operations through this switch; each case must
        // keep returning the object type the runtime expects for that operation.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NetworkCtrl$RespCtrlThreadReprov();
            }
            case NEW_BUILDER: {
                return new ThreadReprovBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // A null objects array fits because the message info declares no fields for the
                // runtime to bind.
                java.lang.Object[] objects = null;
                java.lang.String info =
                        "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the first read is unlocked, and PARSER is re-read under
                // the class lock so that only one parser is ever published. This is correct only
                // because PARSER is volatile.
                com.google.protobuf.Parser<NetworkCtrl$RespCtrlThreadReprov> type =
                        PARSER;
                if (type == null) {
                    synchronized (NetworkCtrl$RespCtrlThreadReprov.class) {
                        type = PARSER;
                        if (type == null) {
                            type =
                                    PARSER = new DefaultInstanceBasedParser<NetworkCtrl$RespCtrlThreadReprov>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return type;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // The message has no required fields, so it is always initialized and there is
                // nothing to memoize.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // With nothing to record, the setter is a no-op.
                return null;
            }
        }
        // Reached only for an operation this switch does not list.
        throw new UnsupportedOperationException();
    }


    /**
     * Assigned once in the static initializer. The builders and parse methods all pass it as their
     * template.
     */
    private static final NetworkCtrl$RespCtrlThreadReprov DEFAULT_INSTANCE;

    static {
        NetworkCtrl$RespCtrlThreadReprov defaultInstance = new NetworkCtrl$RespCtrlThreadReprov();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        // Registering the instance lets the runtime find it by class. It must come after
        // DEFAULT_INSTANCE is set so the lookup never sees null.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                NetworkCtrl$RespCtrlThreadReprov.class, defaultInstance);
    }

    public static NetworkCtrl$RespCtrlThreadReprov getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NetworkCtrl$RespCtrlThreadReprov> PARSER;

    public static com.google.protobuf.Parser<NetworkCtrl$RespCtrlThreadReprov> parser() {
        // Returns the parser that GET_PARSER lazily creates and caches.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ThreadReprovBuilder newBuilder() {
        // The cast holds because NEW_BUILDER always constructs this builder type.
        return (ThreadReprovBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ThreadReprovBuilder newBuilder(NetworkCtrl$RespCtrlThreadReprov prototype) {
        return (ThreadReprovBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static NetworkCtrl$RespCtrlThreadReprov parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrl$RespCtrlThreadReprov parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlThreadReprov parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrl$RespCtrlThreadReprov parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlThreadReprov parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrl$RespCtrlThreadReprov parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlThreadReprov parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrl$RespCtrlThreadReprov parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Consumes the stream to its end. Use parseDelimitedFrom when more data follows the message.
     */
    public static NetworkCtrl$RespCtrlThreadReprov parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrl$RespCtrlThreadReprov parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkCtrl$RespCtrlThreadReprov parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrl$RespCtrlThreadReprov parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
