package espressif;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.provisioning.S2SessionCmd0Builder;
import app.provisioning.S2SessionCmd1Builder;
import app.provisioning.S2SessionMsgType;
import app.provisioning.Sec2PayloadBuilder;

/**
 * The Security 2 session messages of the provisioning protocol, one nested class per message.
 */
public final class Sec2 {
    private Sec2() {
    }

/**
 * Security 2 session message: its kind and the command it carries.
 */
public static final class Sec2Payload extends GeneratedMessageLite<Sec2Payload, Sec2PayloadBuilder> implements MessageLiteOrBuilder {
    private static final Sec2Payload DEFAULT_INSTANCE = new Sec2Payload();
    private static volatile Parser<Sec2Payload> PARSER;
    private Object payload_;
    private int payloadCase_;
    private int msg_;

    private Sec2Payload() {
    }

    public int getMsgValue() {
        return msg_;
    }

    public S2SessionMsgType getMsg() {
        S2SessionMsgType result = S2SessionMsgType.forNumber(msg_);
        return result == null ? S2SessionMsgType.UNRECOGNIZED : result;
    }

    public final void setMsg(S2SessionMsgType value) {
        msg_ = value.getNumber();
    }

    public S2SessionCmd0 getSc0() {
        return payloadCase_ == 20 ? (S2SessionCmd0) payload_ : S2SessionCmd0.getDefaultInstance();
    }

    public final void setSc0(S2SessionCmd0 value) {
        value.getClass();
        payload_ = value;
        payloadCase_ = 20;
    }

    public S2SessionCmd1 getSc1() {
        return payloadCase_ == 22 ? (S2SessionCmd1) payload_ : S2SessionCmd1.getDefaultInstance();
    }

    public final void setSc1(S2SessionCmd1 value) {
        value.getClass();
        payload_ = value;
        payloadCase_ = 22;
    }

    public static Sec2Payload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Sec2Payload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Sec2Payload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Sec2PayloadBuilder newBuilder() {
        return (Sec2PayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Sec2PayloadBuilder newBuilder(Sec2Payload prototype) {
        return (Sec2PayloadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Sec2Payload();
            case NEW_BUILDER:
                return new Sec2PayloadBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0016\u0003\u0000\u0000\u0000\u0001\u000c\u0014\u003c\u0000\u0016\u003c\u0000", new Object[]{"payload_", "payloadCase_", "msg_", S2SessionCmd0.class, S2SessionCmd1.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Sec2Payload> parser = PARSER;
                if (parser == null) {
                    synchronized (Sec2Payload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Sec2Payload.class, DEFAULT_INSTANCE);
    }
}

/**
 * First session command: the client user name and public key.
 */
public static final class S2SessionCmd0 extends GeneratedMessageLite<S2SessionCmd0, S2SessionCmd0Builder> implements MessageLiteOrBuilder {
    private static final S2SessionCmd0 DEFAULT_INSTANCE = new S2SessionCmd0();
    private static volatile Parser<S2SessionCmd0> PARSER;
    private ByteString clientUsername_ = ByteString.EMPTY;
    private ByteString clientPubkey_ = ByteString.EMPTY;

    private S2SessionCmd0() {
    }

    public ByteString getClientUsername() {
        return clientUsername_;
    }

    public final void setClientUsername(ByteString value) {
        value.getClass();
        clientUsername_ = value;
    }

    public ByteString getClientPubkey() {
        return clientPubkey_;
    }

    public final void setClientPubkey(ByteString value) {
        value.getClass();
        clientPubkey_ = value;
    }

    public static S2SessionCmd0 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static S2SessionCmd0 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static S2SessionCmd0 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static S2SessionCmd0Builder newBuilder() {
        return (S2SessionCmd0Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static S2SessionCmd0Builder newBuilder(S2SessionCmd0 prototype) {
        return (S2SessionCmd0Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new S2SessionCmd0();
            case NEW_BUILDER:
                return new S2SessionCmd0Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0002\n", new Object[]{"clientUsername_", "clientPubkey_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<S2SessionCmd0> parser = PARSER;
                if (parser == null) {
                    synchronized (S2SessionCmd0.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(S2SessionCmd0.class, DEFAULT_INSTANCE);
    }
}

/**
 * Second session command: the client proof.
 */
public static final class S2SessionCmd1 extends GeneratedMessageLite<S2SessionCmd1, S2SessionCmd1Builder> implements MessageLiteOrBuilder {
    private static final S2SessionCmd1 DEFAULT_INSTANCE = new S2SessionCmd1();
    private static volatile Parser<S2SessionCmd1> PARSER;
    private ByteString clientProof_ = ByteString.EMPTY;

    private S2SessionCmd1() {
    }

    public ByteString getClientProof() {
        return clientProof_;
    }

    public final void setClientProof(ByteString value) {
        value.getClass();
        clientProof_ = value;
    }

    public static S2SessionCmd1 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static S2SessionCmd1 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static S2SessionCmd1 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static S2SessionCmd1Builder newBuilder() {
        return (S2SessionCmd1Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static S2SessionCmd1Builder newBuilder(S2SessionCmd1 prototype) {
        return (S2SessionCmd1Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new S2SessionCmd1();
            case NEW_BUILDER:
                return new S2SessionCmd1Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"clientProof_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<S2SessionCmd1> parser = PARSER;
                if (parser == null) {
                    synchronized (S2SessionCmd1.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(S2SessionCmd1.class, DEFAULT_INSTANCE);
    }
}
}
