package espressif;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.provisioning.Sec1PayloadBuilder;
import app.provisioning.SessionCmd0Builder;
import app.provisioning.SessionCmd1Builder;
import app.provisioning.SessionType;

/**
 * The Security 1 session messages of the provisioning protocol, one nested class per message.
 */
public final class Sec1 {
    private Sec1() {
    }

/**
 * Security 1 session message: its kind and the command it carries.
 */
public static final class Sec1Payload extends GeneratedMessageLite<Sec1Payload, Sec1PayloadBuilder> implements MessageLiteOrBuilder {
    private static final Sec1Payload DEFAULT_INSTANCE = new Sec1Payload();
    private static volatile Parser<Sec1Payload> PARSER;
    private Object payload_;
    private int payloadCase_;
    private int msg_;

    private Sec1Payload() {
    }

    public int getMsgValue() {
        return msg_;
    }

    public SessionType getMsg() {
        SessionType result = SessionType.forNumber(msg_);
        return result == null ? SessionType.UNRECOGNIZED : result;
    }

    public final void setMsg(SessionType value) {
        msg_ = value.getNumber();
    }

    public SessionCmd0 getSc0() {
        return payloadCase_ == 20 ? (SessionCmd0) payload_ : SessionCmd0.getDefaultInstance();
    }

    public final void setSc0(SessionCmd0 value) {
        value.getClass();
        payload_ = value;
        payloadCase_ = 20;
    }

    public SessionCmd1 getSc1() {
        return payloadCase_ == 22 ? (SessionCmd1) payload_ : SessionCmd1.getDefaultInstance();
    }

    public final void setSc1(SessionCmd1 value) {
        value.getClass();
        payload_ = value;
        payloadCase_ = 22;
    }

    public static Sec1Payload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Sec1Payload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Sec1Payload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Sec1PayloadBuilder newBuilder() {
        return (Sec1PayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Sec1PayloadBuilder newBuilder(Sec1Payload prototype) {
        return (Sec1PayloadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Sec1Payload();
            case NEW_BUILDER:
                return new Sec1PayloadBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0016\u0003\u0000\u0000\u0000\u0001\u000c\u0014\u003c\u0000\u0016\u003c\u0000", new Object[]{"payload_", "payloadCase_", "msg_", SessionCmd0.class, SessionCmd1.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Sec1Payload> parser = PARSER;
                if (parser == null) {
                    synchronized (Sec1Payload.class) {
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
        GeneratedMessageLite.registerDefaultInstance(Sec1Payload.class, DEFAULT_INSTANCE);
    }
}

/**
 * First session command: the client public key.
 */
public static final class SessionCmd0 extends GeneratedMessageLite<SessionCmd0, SessionCmd0Builder> implements MessageLiteOrBuilder {
    private static final SessionCmd0 DEFAULT_INSTANCE = new SessionCmd0();
    private static volatile Parser<SessionCmd0> PARSER;
    private ByteString clientPubkey_ = ByteString.EMPTY;

    private SessionCmd0() {
    }

    public ByteString getClientPubkey() {
        return clientPubkey_;
    }

    public final void setClientPubkey(ByteString value) {
        value.getClass();
        clientPubkey_ = value;
    }

    public static SessionCmd0 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionCmd0 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SessionCmd0 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SessionCmd0Builder newBuilder() {
        return (SessionCmd0Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SessionCmd0Builder newBuilder(SessionCmd0 prototype) {
        return (SessionCmd0Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionCmd0();
            case NEW_BUILDER:
                return new SessionCmd0Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"clientPubkey_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SessionCmd0> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionCmd0.class) {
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
        GeneratedMessageLite.registerDefaultInstance(SessionCmd0.class, DEFAULT_INSTANCE);
    }
}

/**
 * Second session command: the client verify data.
 */
public static final class SessionCmd1 extends GeneratedMessageLite<SessionCmd1, SessionCmd1Builder> implements MessageLiteOrBuilder {
    private static final SessionCmd1 DEFAULT_INSTANCE = new SessionCmd1();
    private static volatile Parser<SessionCmd1> PARSER;
    private ByteString clientVerifyData_ = ByteString.EMPTY;

    private SessionCmd1() {
    }

    public ByteString getClientVerifyData() {
        return clientVerifyData_;
    }

    public final void setClientVerifyData(ByteString value) {
        value.getClass();
        clientVerifyData_ = value;
    }

    public static SessionCmd1 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionCmd1 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SessionCmd1 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SessionCmd1Builder newBuilder() {
        return (SessionCmd1Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SessionCmd1Builder newBuilder(SessionCmd1 prototype) {
        return (SessionCmd1Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionCmd1();
            case NEW_BUILDER:
                return new SessionCmd1Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\n", new Object[]{"clientVerifyData_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SessionCmd1> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionCmd1.class) {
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
        GeneratedMessageLite.registerDefaultInstance(SessionCmd1.class, DEFAULT_INSTANCE);
    }
}
}
