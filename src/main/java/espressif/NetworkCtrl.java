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
import app.provisioning.ProvisionMessageBuilder08;
import app.provisioning.ProvisionMessageBuilder09;
import app.provisioning.ProvisionMessageBuilder11;
import app.provisioning.ProvisionMessageBuilder12;
import app.provisioning.ResponseStatus;
import app.provisioning.CtrlMsgType;
import app.provisioning.ProvisionMessageBuilder22;
import app.provisioning.CtrlPayloadCase;
import app.provisioning.ProvisionMessageBuilder13;
import app.provisioning.ProvisionMessageBuilder14;
import app.provisioning.ProvisionMessageBuilder16;
import app.provisioning.ProvisionMessageBuilder17;

/**
 * The NetworkCtrl provisioning messages, one nested class per message.
 */
public final class NetworkCtrl {
    private NetworkCtrl() {
    }

/**
 * Wi-Fi reset request
 *
 * Protobuf type {@code CmdCtrlFennoNix}
 */
public static final class CmdCtrlFennoNix extends
        GeneratedMessageLite<
                CmdCtrlFennoNix,
                ProvisionMessageBuilder08> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the builder, the parser or NEW_MUTABLE_INSTANCE;
     * with no fields, instances differ only in unknown fields.
     */
    private CmdCtrlFennoNix() {
    }

    /**
     * Starts from the shared default; building always gives an empty reset request.
     */
    public static ProvisionMessageBuilder08 newBuilder() {
        return (ProvisionMessageBuilder08) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * With no declared fields, merging the prototype carries over only its unknown fields.
     */
    public static ProvisionMessageBuilder08 newBuilder(CmdCtrlFennoNix prototype) {
        return (ProvisionMessageBuilder08) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * All parse overloads go through DEFAULT_INSTANCE. Zero bytes yield an empty message; invalid
     * bytes throw InvalidProtocolBufferException.
     */
    public static CmdCtrlFennoNix parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CmdCtrlFennoNix parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdCtrlFennoNix parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CmdCtrlFennoNix parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdCtrlFennoNix parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CmdCtrlFennoNix parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdCtrlFennoNix parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CmdCtrlFennoNix parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Consumes a varint length prefix and then the message; returns null at end of stream instead
     * of throwing.
     */
    public static CmdCtrlFennoNix parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CmdCtrlFennoNix parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CmdCtrlFennoNix parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CmdCtrlFennoNix parseFrom(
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
                return new CmdCtrlFennoNix();
            }
            case NEW_BUILDER: {
                return new ProvisionMessageBuilder08(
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
                Parser<CmdCtrlFennoNix> parser = PARSER;
                if (parser == null) {
                    synchronized (CmdCtrlFennoNix.class) {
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

    private static final CmdCtrlFennoNix DEFAULT_INSTANCE;
    static {
        // Must exist before the registration call below.
        DEFAULT_INSTANCE = new CmdCtrlFennoNix();
        // Lets the runtime look up this default by class.
        GeneratedMessageLite.registerDefaultInstance(CmdCtrlFennoNix.class, DEFAULT_INSTANCE);
    }

    public static CmdCtrlFennoNix getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Lazily built on the first GET_PARSER call.
     */
    private static volatile Parser<CmdCtrlFennoNix> PARSER;

    /**
     * Delegates to GET_PARSER, so all callers share one parser.
     */
    public static Parser<CmdCtrlFennoNix> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

/**
 * Thread reprovision request
 *
 * Protobuf type {@code CmdCtrlThreadReprov}
 */
public static final class CmdCtrlThreadReprov extends
        GeneratedMessageLite<
                CmdCtrlThreadReprov,
                ProvisionMessageBuilder09> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the builder, the parser or NEW_MUTABLE_INSTANCE;
     * the message has no fields, so every instance equals DEFAULT_INSTANCE in content.
     */
    private CmdCtrlThreadReprov() {
    }

    /**
     * Builder starts from the shared default; since there are no fields, building always yields an
     * empty request.
     */
    public static ProvisionMessageBuilder09 newBuilder() {
        return (ProvisionMessageBuilder09) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The prototype is merged into the new builder; with no fields, this only carries over unknown
     * fields the prototype kept from parsing.
     */
    public static ProvisionMessageBuilder09 newBuilder(CmdCtrlThreadReprov prototype) {
        return (ProvisionMessageBuilder09) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * All parseFrom overloads delegate to the base class through DEFAULT_INSTANCE. An empty input
     * is valid and yields an empty message; malformed bytes throw InvalidProtocolBufferException.
     */
    public static CmdCtrlThreadReprov parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CmdCtrlThreadReprov parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdCtrlThreadReprov parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CmdCtrlThreadReprov parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdCtrlThreadReprov parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CmdCtrlThreadReprov parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdCtrlThreadReprov parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CmdCtrlThreadReprov parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes. Returns null instead of
     * throwing when the stream is already at its end.
     */
    public static CmdCtrlThreadReprov parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CmdCtrlThreadReprov parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CmdCtrlThreadReprov parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CmdCtrlThreadReprov parseFrom(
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
                return new CmdCtrlThreadReprov();
            }
            case NEW_BUILDER: {
                return new ProvisionMessageBuilder09(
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
                Parser<CmdCtrlThreadReprov> parser = PARSER;
                if (parser == null) {
                    synchronized (CmdCtrlThreadReprov.class) {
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

    private static final CmdCtrlThreadReprov DEFAULT_INSTANCE;
    static {
        // Must be created before registration; registering null would leave the runtime without a
        // default for this class.
        DEFAULT_INSTANCE = new CmdCtrlThreadReprov();
        // Lets the runtime find the default instance by class, e.g. when the message is parsed as
        // a nested or any-typed value.
        GeneratedMessageLite.registerDefaultInstance(CmdCtrlThreadReprov.class, DEFAULT_INSTANCE);
    }

    public static CmdCtrlThreadReprov getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Lazily set in GET_PARSER; stays null until the first request.
     */
    private static volatile Parser<CmdCtrlThreadReprov> PARSER;

    /**
     * Goes through getParserForType, which ends in GET_PARSER, so this shares the same lazily
     * built parser.
     */
    public static Parser<CmdCtrlThreadReprov> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

/**
 * Thread reset request
 *
 * Protobuf type {@code CmdCtrlThreadReset}
 */
public static final class CmdCtrlThreadReset extends
        GeneratedMessageLite<
                CmdCtrlThreadReset,
                ProvisionMessageBuilder11> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the builder, the parser or NEW_MUTABLE_INSTANCE;
     * there are no fields, so every instance carries the same empty content.
     */
    private CmdCtrlThreadReset() {
    }

    /**
     * Builder starts from the shared default; building always yields an empty reset request.
     */
    public static ProvisionMessageBuilder11 newBuilder() {
        return (ProvisionMessageBuilder11) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The prototype is merged in; with no fields, only unknown fields kept from parsing carry
     * over.
     */
    public static ProvisionMessageBuilder11 newBuilder(CmdCtrlThreadReset prototype) {
        return (ProvisionMessageBuilder11) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * All parse overloads delegate through DEFAULT_INSTANCE. Zero-length input parses to an empty
     * message; malformed bytes throw InvalidProtocolBufferException.
     */
    public static CmdCtrlThreadReset parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CmdCtrlThreadReset parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdCtrlThreadReset parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CmdCtrlThreadReset parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdCtrlThreadReset parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CmdCtrlThreadReset parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdCtrlThreadReset parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CmdCtrlThreadReset parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes; returns null if the stream is
     * already at end instead of throwing.
     */
    public static CmdCtrlThreadReset parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CmdCtrlThreadReset parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CmdCtrlThreadReset parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CmdCtrlThreadReset parseFrom(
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
                return new CmdCtrlThreadReset();
            }
            case NEW_BUILDER: {
                return new ProvisionMessageBuilder11(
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
                Parser<CmdCtrlThreadReset> parser = PARSER;
                if (parser == null) {
                    synchronized (CmdCtrlThreadReset.class) {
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

    private static final CmdCtrlThreadReset DEFAULT_INSTANCE;
    static {
        // Created first; the registration below needs a non-null instance.
        DEFAULT_INSTANCE = new CmdCtrlThreadReset();
        // Registers the default by class so the runtime can resolve it without calling
        // getDefaultInstance.
        GeneratedMessageLite.registerDefaultInstance(CmdCtrlThreadReset.class, DEFAULT_INSTANCE);
    }

    public static CmdCtrlThreadReset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Null until the first GET_PARSER call builds it.
     */
    private static volatile Parser<CmdCtrlThreadReset> PARSER;

    /**
     * Routes through GET_PARSER, so it returns the same cached parser.
     */
    public static Parser<CmdCtrlThreadReset> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

/**
 * WiFi reprovision request
 *
 * Protobuf type {@code CmdCtrlWifiReprov}
 */
public static final class CmdCtrlWifiReprov extends
        GeneratedMessageLite<
                CmdCtrlWifiReprov,
                ProvisionMessageBuilder12> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the builder, the parser or NEW_MUTABLE_INSTANCE;
     * with no fields, every instance has the same content.
     */
    private CmdCtrlWifiReprov() {
    }

    /**
     * Builder begins at the shared default; the built request is always empty.
     */
    public static ProvisionMessageBuilder12 newBuilder() {
        return (ProvisionMessageBuilder12) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Merging a prototype copies only unknown fields, since this message declares none of its own.
     */
    public static ProvisionMessageBuilder12 newBuilder(CmdCtrlWifiReprov prototype) {
        return (ProvisionMessageBuilder12) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Parse overloads all delegate through DEFAULT_INSTANCE. Empty input gives an empty message;
     * bad bytes throw InvalidProtocolBufferException.
     */
    public static CmdCtrlWifiReprov parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CmdCtrlWifiReprov parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdCtrlWifiReprov parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CmdCtrlWifiReprov parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdCtrlWifiReprov parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CmdCtrlWifiReprov parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CmdCtrlWifiReprov parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CmdCtrlWifiReprov parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then that many bytes; returns null rather than throwing if the
     * stream is already exhausted.
     */
    public static CmdCtrlWifiReprov parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CmdCtrlWifiReprov parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CmdCtrlWifiReprov parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CmdCtrlWifiReprov parseFrom(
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
                return new CmdCtrlWifiReprov();
            }
            case NEW_BUILDER: {
                return new ProvisionMessageBuilder12(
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
                Parser<CmdCtrlWifiReprov> parser = PARSER;
                if (parser == null) {
                    synchronized (CmdCtrlWifiReprov.class) {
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

    private static final CmdCtrlWifiReprov DEFAULT_INSTANCE;
    static {
        // Constructed before registration, which needs a non-null instance.
        DEFAULT_INSTANCE = new CmdCtrlWifiReprov();
        // Makes the default reachable by class for the runtime's parsing and merging paths.
        GeneratedMessageLite.registerDefaultInstance(CmdCtrlWifiReprov.class, DEFAULT_INSTANCE);
    }

    public static CmdCtrlWifiReprov getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until GET_PARSER first builds it.
     */
    private static volatile Parser<CmdCtrlWifiReprov> PARSER;

    /**
     * Goes through GET_PARSER, returning the shared cached parser.
     */
    public static Parser<CmdCtrlWifiReprov> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

public static final class NetworkCtrlPayload extends GeneratedMessageLite<NetworkCtrlPayload, ProvisionMessageBuilder22> implements MessageLiteOrBuilder {
    public static final int CMD_CTRL_THREAD_REPROV_FIELD_NUMBER = 17;
    public static final int CMD_CTRL_THREAD_RESET_FIELD_NUMBER = 15;
    public static final int CMD_CTRL_WIFI_REPROV_FIELD_NUMBER = 13;
    public static final int CMD_CTRL_WIFI_RESET_FIELD_NUMBER = 11;
    private static final NetworkCtrlPayload DEFAULT_INSTANCE;
    public static final int MSG_FIELD_NUMBER = 1;
    private static volatile Parser<NetworkCtrlPayload> PARSER = null;
    public static final int RESP_CTRL_THREAD_REPROV_FIELD_NUMBER = 18;
    public static final int RESP_CTRL_THREAD_RESET_FIELD_NUMBER = 16;
    public static final int RESP_CTRL_WIFI_REPROV_FIELD_NUMBER = 14;
    public static final int RESP_CTRL_WIFI_RESET_FIELD_NUMBER = 12;
    public static final int STATUS_FIELD_NUMBER = 2;
    private int msg_ = 0;
    private Object payload_;
    private int payloadCase_ = 0;
    private int status_ = 0;

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NetworkCtrlPayload();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder22(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"payload_", "payloadCase_", "msg_", "status_", CmdCtrlFennoNix.class,
                        RespCtrlFennoNix.class, CmdCtrlWifiReprov.class,
                        RespCtrlWifiReprov.class, CmdCtrlThreadReset.class,
                        RespCtrlThreadReset.class, CmdCtrlThreadReprov.class,
                        RespCtrlThreadReprov.class};
                // Encoded field layout read by the lite runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\n\u0001\u0000\u0001\u0012\n\u0000\u0000\u0000\u0001\f\u0002\f\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010<\u0000\u0011<\u0000\u0012<\u0000",
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<NetworkCtrlPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkCtrlPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new NetworkCtrlPayload();
        GeneratedMessageLite.registerDefaultInstance(NetworkCtrlPayload.class, DEFAULT_INSTANCE);
    }

    public CtrlPayloadCase getPayloadCase() {
        return CtrlPayloadCase.forNumber(this.payloadCase_);
    }

    private void clearPayload() {
        this.payloadCase_ = 0;
        this.payload_ = null;
    }

    public int getMsgValue() {
        return this.msg_;
    }

    public CtrlMsgType getMsg() {
        CtrlMsgType result = CtrlMsgType.forNumber(this.msg_);
        return result == null ? CtrlMsgType.UNRECOGNIZED : result;
    }

    private void setMsgValue(int value) {
        this.msg_ = value;
    }

    private void setMsg(CtrlMsgType value) {
        this.msg_ = value.getNumber();
    }

    private void clearMsg() {
        this.msg_ = 0;
    }

    public boolean hasCmdCtrlFennoNix() {
        return this.payloadCase_ == 11;
    }

    public CmdCtrlFennoNix getCmdCtrlFennoNix() {
        if (this.payloadCase_ == 11) {
            return (CmdCtrlFennoNix) this.payload_;
        }
        return CmdCtrlFennoNix.getDefaultInstance();
    }

    private void setCmdCtrlFennoNix(CmdCtrlFennoNix value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 11;
    }

    private void mergeCmdCtrlFennoNix(CmdCtrlFennoNix value) {
        value.getClass();
        if (this.payloadCase_ == 11 && this.payload_ != CmdCtrlFennoNix.getDefaultInstance()) {
            this.payload_ = CmdCtrlFennoNix.newBuilder((CmdCtrlFennoNix) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 11;
    }

    private void clearCmdCtrlFennoNix() {
        if (this.payloadCase_ == 11) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasRespCtrlFennoNix() {
        return this.payloadCase_ == 12;
    }

    public RespCtrlFennoNix getRespCtrlFennoNix() {
        if (this.payloadCase_ == 12) {
            return (RespCtrlFennoNix) this.payload_;
        }
        return RespCtrlFennoNix.getDefaultInstance();
    }

    private void setRespCtrlFennoNix(RespCtrlFennoNix value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 12;
    }

    private void mergeRespCtrlFennoNix(RespCtrlFennoNix value) {
        value.getClass();
        if (this.payloadCase_ == 12 && this.payload_ != RespCtrlFennoNix.getDefaultInstance()) {
            this.payload_ = RespCtrlFennoNix.newBuilder((RespCtrlFennoNix) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 12;
    }

    private void clearRespCtrlFennoNix() {
        if (this.payloadCase_ == 12) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasCmdCtrlWifiReprov() {
        return this.payloadCase_ == 13;
    }

    public CmdCtrlWifiReprov getCmdCtrlWifiReprov() {
        if (this.payloadCase_ == 13) {
            return (CmdCtrlWifiReprov) this.payload_;
        }
        return CmdCtrlWifiReprov.getDefaultInstance();
    }

    private void setCmdCtrlWifiReprov(CmdCtrlWifiReprov value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 13;
    }

    private void mergeCmdCtrlWifiReprov(CmdCtrlWifiReprov value) {
        value.getClass();
        if (this.payloadCase_ == 13 && this.payload_ != CmdCtrlWifiReprov.getDefaultInstance()) {
            this.payload_ = CmdCtrlWifiReprov.newBuilder((CmdCtrlWifiReprov) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 13;
    }

    private void clearCmdCtrlWifiReprov() {
        if (this.payloadCase_ == 13) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasRespCtrlWifiReprov() {
        return this.payloadCase_ == 14;
    }

    public RespCtrlWifiReprov getRespCtrlWifiReprov() {
        if (this.payloadCase_ == 14) {
            return (RespCtrlWifiReprov) this.payload_;
        }
        return RespCtrlWifiReprov.getDefaultInstance();
    }

    private void setRespCtrlWifiReprov(RespCtrlWifiReprov value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 14;
    }

    private void mergeRespCtrlWifiReprov(RespCtrlWifiReprov value) {
        value.getClass();
        if (this.payloadCase_ == 14 && this.payload_ != RespCtrlWifiReprov.getDefaultInstance()) {
            this.payload_ = RespCtrlWifiReprov.newBuilder((RespCtrlWifiReprov) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 14;
    }

    private void clearRespCtrlWifiReprov() {
        if (this.payloadCase_ == 14) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasCmdCtrlThreadReset() {
        return this.payloadCase_ == 15;
    }

    public CmdCtrlThreadReset getCmdCtrlThreadReset() {
        if (this.payloadCase_ == 15) {
            return (CmdCtrlThreadReset) this.payload_;
        }
        return CmdCtrlThreadReset.getDefaultInstance();
    }

    private void setCmdCtrlThreadReset(CmdCtrlThreadReset value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 15;
    }

    private void mergeCmdCtrlThreadReset(CmdCtrlThreadReset value) {
        value.getClass();
        if (this.payloadCase_ == 15 && this.payload_ != CmdCtrlThreadReset.getDefaultInstance()) {
            this.payload_ = CmdCtrlThreadReset.newBuilder((CmdCtrlThreadReset) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 15;
    }

    private void clearCmdCtrlThreadReset() {
        if (this.payloadCase_ == 15) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasRespCtrlThreadReset() {
        return this.payloadCase_ == 16;
    }

    public RespCtrlThreadReset getRespCtrlThreadReset() {
        if (this.payloadCase_ == 16) {
            return (RespCtrlThreadReset) this.payload_;
        }
        return RespCtrlThreadReset.getDefaultInstance();
    }

    private void setRespCtrlThreadReset(RespCtrlThreadReset value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 16;
    }

    private void mergeRespCtrlThreadReset(RespCtrlThreadReset value) {
        value.getClass();
        if (this.payloadCase_ == 16 && this.payload_ != RespCtrlThreadReset.getDefaultInstance()) {
            this.payload_ = RespCtrlThreadReset.newBuilder((RespCtrlThreadReset) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 16;
    }

    private void clearRespCtrlThreadReset() {
        if (this.payloadCase_ == 16) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasCmdCtrlThreadReprov() {
        return this.payloadCase_ == 17;
    }

    public CmdCtrlThreadReprov getCmdCtrlThreadReprov() {
        if (this.payloadCase_ == 17) {
            return (CmdCtrlThreadReprov) this.payload_;
        }
        return CmdCtrlThreadReprov.getDefaultInstance();
    }

    private void setCmdCtrlThreadReprov(CmdCtrlThreadReprov value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 17;
    }

    private void mergeCmdCtrlThreadReprov(CmdCtrlThreadReprov value) {
        value.getClass();
        if (this.payloadCase_ == 17 && this.payload_ != CmdCtrlThreadReprov.getDefaultInstance()) {
            this.payload_ = CmdCtrlThreadReprov.newBuilder((CmdCtrlThreadReprov) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 17;
    }

    private void clearCmdCtrlThreadReprov() {
        if (this.payloadCase_ == 17) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasRespCtrlThreadReprov() {
        return this.payloadCase_ == 18;
    }

    public RespCtrlThreadReprov getRespCtrlThreadReprov() {
        if (this.payloadCase_ == 18) {
            return (RespCtrlThreadReprov) this.payload_;
        }
        return RespCtrlThreadReprov.getDefaultInstance();
    }

    private void setRespCtrlThreadReprov(RespCtrlThreadReprov value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 18;
    }

    private void mergeRespCtrlThreadReprov(RespCtrlThreadReprov value) {
        value.getClass();
        if (this.payloadCase_ == 18 && this.payload_ != RespCtrlThreadReprov.getDefaultInstance()) {
            this.payload_ = RespCtrlThreadReprov.newBuilder((RespCtrlThreadReprov) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 18;
    }

    private void clearRespCtrlThreadReprov() {
        if (this.payloadCase_ == 18) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public int getStatusValue() {
        return this.status_;
    }

    public ResponseStatus getStatus() {
        ResponseStatus result = ResponseStatus.forNumber(this.status_);
        return result == null ? ResponseStatus.UNRECOGNIZED : result;
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    private void setStatus(ResponseStatus value) {
        this.status_ = value.getNumber();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public static NetworkCtrlPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NetworkCtrlPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static NetworkCtrlPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrlPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkCtrlPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrlPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkCtrlPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrlPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkCtrlPayload parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrlPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkCtrlPayload parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrlPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkCtrlPayload parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrlPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProvisionMessageBuilder22 newBuilder() {
        return (ProvisionMessageBuilder22) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder22 newBuilder(NetworkCtrlPayload prototype) {
        return (ProvisionMessageBuilder22) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    private NetworkCtrlPayload() {
    }

    // Entry points for the builder, which lives outside this class
    public static void access$1700(NetworkCtrlPayload payload) {
        payload.clearPayload();
    }

    public static void access$1800(NetworkCtrlPayload payload, int value) {
        payload.setMsgValue(value);
    }

    public static void access$1900(NetworkCtrlPayload payload, CtrlMsgType value) {
        payload.setMsg(value);
    }

    public static void access$2000(NetworkCtrlPayload payload) {
        payload.clearMsg();
    }

    public static void access$2100(NetworkCtrlPayload payload, int value) {
        payload.setStatusValue(value);
    }

    public static void access$2200(NetworkCtrlPayload payload, ResponseStatus value) {
        payload.setStatus(value);
    }

    public static void access$2300(NetworkCtrlPayload payload) {
        payload.clearStatus();
    }

    public static void access$2400(NetworkCtrlPayload payload, CmdCtrlFennoNix value) {
        payload.setCmdCtrlFennoNix(value);
    }

    public static void access$2500(NetworkCtrlPayload payload, CmdCtrlFennoNix value) {
        payload.mergeCmdCtrlFennoNix(value);
    }

    public static void access$2600(NetworkCtrlPayload payload) {
        payload.clearCmdCtrlFennoNix();
    }

    public static void access$2700(NetworkCtrlPayload payload, RespCtrlFennoNix value) {
        payload.setRespCtrlFennoNix(value);
    }

    public static void access$2800(NetworkCtrlPayload payload, RespCtrlFennoNix value) {
        payload.mergeRespCtrlFennoNix(value);
    }

    public static void access$2900(NetworkCtrlPayload payload) {
        payload.clearRespCtrlFennoNix();
    }

    public static void access$3000(NetworkCtrlPayload payload, CmdCtrlWifiReprov value) {
        payload.setCmdCtrlWifiReprov(value);
    }

    public static void access$3100(NetworkCtrlPayload payload, CmdCtrlWifiReprov value) {
        payload.mergeCmdCtrlWifiReprov(value);
    }

    public static void access$3200(NetworkCtrlPayload payload) {
        payload.clearCmdCtrlWifiReprov();
    }

    public static void access$3300(NetworkCtrlPayload payload, RespCtrlWifiReprov value) {
        payload.setRespCtrlWifiReprov(value);
    }

    public static void access$3400(NetworkCtrlPayload payload, RespCtrlWifiReprov value) {
        payload.mergeRespCtrlWifiReprov(value);
    }

    public static void access$3500(NetworkCtrlPayload payload) {
        payload.clearRespCtrlWifiReprov();
    }

    public static void access$3600(NetworkCtrlPayload payload, CmdCtrlThreadReset value) {
        payload.setCmdCtrlThreadReset(value);
    }

    public static void access$3700(NetworkCtrlPayload payload, CmdCtrlThreadReset value) {
        payload.mergeCmdCtrlThreadReset(value);
    }

    public static void access$3800(NetworkCtrlPayload payload) {
        payload.clearCmdCtrlThreadReset();
    }

    public static void access$3900(NetworkCtrlPayload payload, RespCtrlThreadReset value) {
        payload.setRespCtrlThreadReset(value);
    }

    public static void access$4000(NetworkCtrlPayload payload, RespCtrlThreadReset value) {
        payload.mergeRespCtrlThreadReset(value);
    }

    public static void access$4100(NetworkCtrlPayload payload) {
        payload.clearRespCtrlThreadReset();
    }

    public static void access$4200(NetworkCtrlPayload payload, CmdCtrlThreadReprov value) {
        payload.setCmdCtrlThreadReprov(value);
    }

    public static void access$4300(NetworkCtrlPayload payload, CmdCtrlThreadReprov value) {
        payload.mergeCmdCtrlThreadReprov(value);
    }

    public static void access$4400(NetworkCtrlPayload payload) {
        payload.clearCmdCtrlThreadReprov();
    }

    public static void access$4500(NetworkCtrlPayload payload, RespCtrlThreadReprov value) {
        payload.setRespCtrlThreadReprov(value);
    }

    public static void access$4600(NetworkCtrlPayload payload, RespCtrlThreadReprov value) {
        payload.mergeRespCtrlThreadReprov(value);
    }

    public static void access$4700(NetworkCtrlPayload payload) {
        payload.clearRespCtrlThreadReprov();
    }
}

/**
 * Protobuf type {@code espressif.NetworkCtrl.RespCtrlFennoNix}
 */
public static final class RespCtrlFennoNix extends
        com.google.protobuf.GeneratedMessageLite<
                RespCtrlFennoNix, ProvisionMessageBuilder13> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the default instance, the parser or a builder; as a
     * field-less message, every instance is equal.
     */
    private RespCtrlFennoNix() {
    }

    @java.lang.Override
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // Protobuf-lite calls into this switch for its type-specific operations and expects fixed
        // return types.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RespCtrlFennoNix();
            }
            case NEW_BUILDER: {
                return new ProvisionMessageBuilder13(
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
                com.google.protobuf.Parser<RespCtrlFennoNix> type =
                        PARSER;
                if (type == null) {
                    synchronized (RespCtrlFennoNix.class) {
                        type = PARSER;
                        if (type == null) {
                            type =
                                    PARSER = new DefaultInstanceBasedParser<RespCtrlFennoNix>(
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
    private static final RespCtrlFennoNix DEFAULT_INSTANCE;

    static {
        RespCtrlFennoNix defaultInstance = new RespCtrlFennoNix();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        // The ordering matters: the instance is assigned before registration so that lookup by
        // class never returns null.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RespCtrlFennoNix.class, defaultInstance);
    }

    public static RespCtrlFennoNix getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RespCtrlFennoNix> PARSER;

    public static com.google.protobuf.Parser<RespCtrlFennoNix> parser() {
        // Reuses the parser that GET_PARSER creates and caches.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProvisionMessageBuilder13 newBuilder() {
        // NEW_BUILDER always constructs a ProvisionMessageBuilder13, which makes this cast valid.
        return (ProvisionMessageBuilder13) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder13 newBuilder(RespCtrlFennoNix prototype) {
        return (ProvisionMessageBuilder13) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Length-prefixed read: the varint size comes first, so the stream can carry further messages
     * after this one.
     */
    public static RespCtrlFennoNix parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RespCtrlFennoNix parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RespCtrlFennoNix parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespCtrlFennoNix parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RespCtrlFennoNix parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespCtrlFennoNix parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RespCtrlFennoNix parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespCtrlFennoNix parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Reads to end of stream, so no trailing data is allowed.
     */
    public static RespCtrlFennoNix parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RespCtrlFennoNix parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RespCtrlFennoNix parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RespCtrlFennoNix parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}

/**
 * Protobuf type {@code espressif.NetworkCtrl.RespCtrlThreadReprov}
 */
public static final class RespCtrlThreadReprov extends
        com.google.protobuf.GeneratedMessageLite<
                RespCtrlThreadReprov, ProvisionMessageBuilder14> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the default instance, the parser or a builder; the
     * message has no fields, so every instance holds the same content.
     */
    private RespCtrlThreadReprov() {
    }

    @java.lang.Override
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // Protobuf-lite dispatches its per-type operations through this switch; each case must
        // keep returning the object type the runtime expects for that operation.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RespCtrlThreadReprov();
            }
            case NEW_BUILDER: {
                return new ProvisionMessageBuilder14(DEFAULT_INSTANCE);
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
                com.google.protobuf.Parser<RespCtrlThreadReprov> type =
                        PARSER;
                if (type == null) {
                    synchronized (RespCtrlThreadReprov.class) {
                        type = PARSER;
                        if (type == null) {
                            type =
                                    PARSER = new DefaultInstanceBasedParser<RespCtrlThreadReprov>(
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
    private static final RespCtrlThreadReprov DEFAULT_INSTANCE;

    static {
        RespCtrlThreadReprov defaultInstance = new RespCtrlThreadReprov();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        // Registering the instance lets the runtime find it by class. It must come after
        // DEFAULT_INSTANCE is set so the lookup never sees null.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RespCtrlThreadReprov.class, defaultInstance);
    }

    public static RespCtrlThreadReprov getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RespCtrlThreadReprov> PARSER;

    public static com.google.protobuf.Parser<RespCtrlThreadReprov> parser() {
        // Returns the parser that GET_PARSER lazily creates and caches.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProvisionMessageBuilder14 newBuilder() {
        // The cast holds because NEW_BUILDER always constructs this builder type.
        return (ProvisionMessageBuilder14) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder14 newBuilder(RespCtrlThreadReprov prototype) {
        return (ProvisionMessageBuilder14) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static RespCtrlThreadReprov parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RespCtrlThreadReprov parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RespCtrlThreadReprov parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespCtrlThreadReprov parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RespCtrlThreadReprov parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespCtrlThreadReprov parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RespCtrlThreadReprov parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespCtrlThreadReprov parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Consumes the stream to its end. Use parseDelimitedFrom when more data follows the message.
     */
    public static RespCtrlThreadReprov parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RespCtrlThreadReprov parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RespCtrlThreadReprov parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RespCtrlThreadReprov parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}

/**
 * Protobuf type {@code espressif.NetworkCtrl.RespCtrlThreadReset}
 */
public static final class RespCtrlThreadReset extends
        com.google.protobuf.GeneratedMessageLite<
                RespCtrlThreadReset, ProvisionMessageBuilder16> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the default instance, the parser or a builder; the
     * field-less message makes all instances equal.
     */
    private RespCtrlThreadReset() {
    }

    @java.lang.Override
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // Protobuf-lite routes its per-type operations through this switch, and the runtime
        // expects a specific return type for each case.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RespCtrlThreadReset();
            }
            case NEW_BUILDER: {
                return new ProvisionMessageBuilder16(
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
                com.google.protobuf.Parser<RespCtrlThreadReset> type =
                        PARSER;
                if (type == null) {
                    synchronized (RespCtrlThreadReset.class) {
                        type = PARSER;
                        if (type == null) {
                            type =
                                    PARSER = new DefaultInstanceBasedParser<RespCtrlThreadReset>(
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
    private static final RespCtrlThreadReset DEFAULT_INSTANCE;

    static {
        RespCtrlThreadReset defaultInstance = new RespCtrlThreadReset();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        // Register only after DEFAULT_INSTANCE is assigned, so a by-class lookup never returns
        // null.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RespCtrlThreadReset.class, defaultInstance);
    }

    public static RespCtrlThreadReset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RespCtrlThreadReset> PARSER;

    public static com.google.protobuf.Parser<RespCtrlThreadReset> parser() {
        // Delegates to the lazily cached parser from GET_PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProvisionMessageBuilder16 newBuilder() {
        // The cast is valid because NEW_BUILDER returns a ProvisionMessageBuilder16.
        return (ProvisionMessageBuilder16) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder16 newBuilder(RespCtrlThreadReset prototype) {
        return (ProvisionMessageBuilder16) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Expects a varint length prefix, which allows multiple messages to be read in sequence from
     * one stream.
     */
    public static RespCtrlThreadReset parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RespCtrlThreadReset parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RespCtrlThreadReset parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespCtrlThreadReset parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RespCtrlThreadReset parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespCtrlThreadReset parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RespCtrlThreadReset parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespCtrlThreadReset parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Reads until end of stream, so the stream must carry nothing after the message.
     */
    public static RespCtrlThreadReset parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RespCtrlThreadReset parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RespCtrlThreadReset parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RespCtrlThreadReset parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}

/**
 * Protobuf type {@code espressif.NetworkCtrl.RespCtrlWifiReprov}
 */
public static final class RespCtrlWifiReprov extends
        com.google.protobuf.GeneratedMessageLite<
                RespCtrlWifiReprov, ProvisionMessageBuilder17> implements
        MessageLiteOrBuilder {
    /**
     * Private so that instances come only from the default instance, the parser or a builder; with
     * no fields, all instances carry identical content.
     */
    private RespCtrlWifiReprov() {
    }

    @java.lang.Override
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // This switch is the per-type hook that protobuf-lite calls. Each case's return type is
        // fixed by the runtime.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RespCtrlWifiReprov();
            }
            case NEW_BUILDER: {
                return new ProvisionMessageBuilder17(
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
                com.google.protobuf.Parser<RespCtrlWifiReprov> type =
                        PARSER;
                if (type == null) {
                    synchronized (RespCtrlWifiReprov.class) {
                        type = PARSER;
                        if (type == null) {
                            type =
                                    PARSER = new DefaultInstanceBasedParser<RespCtrlWifiReprov>(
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
    private static final RespCtrlWifiReprov DEFAULT_INSTANCE;

    static {
        RespCtrlWifiReprov defaultInstance = new RespCtrlWifiReprov();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        // Must follow the DEFAULT_INSTANCE assignment so that registry lookups get a non-null
        // instance.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RespCtrlWifiReprov.class, defaultInstance);
    }

    public static RespCtrlWifiReprov getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RespCtrlWifiReprov> PARSER;

    public static com.google.protobuf.Parser<RespCtrlWifiReprov> parser() {
        // Returns the same cached parser that GET_PARSER creates.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProvisionMessageBuilder17 newBuilder() {
        // The cast is safe because NEW_BUILDER always yields a ProvisionMessageBuilder17.
        return (ProvisionMessageBuilder17) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder17 newBuilder(RespCtrlWifiReprov prototype) {
        return (ProvisionMessageBuilder17) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Reads a varint length and then the message body, leaving any later data in the stream
     * unread.
     */
    public static RespCtrlWifiReprov parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RespCtrlWifiReprov parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RespCtrlWifiReprov parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespCtrlWifiReprov parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RespCtrlWifiReprov parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespCtrlWifiReprov parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RespCtrlWifiReprov parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespCtrlWifiReprov parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Treats the whole remaining stream as one message.
     */
    public static RespCtrlWifiReprov parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RespCtrlWifiReprov parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RespCtrlWifiReprov parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RespCtrlWifiReprov parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
}
