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

import provisioning.RespApplyThreadConfigBuilder;
import app.provisioning.ResponseStatus;

public final class NetworkConfig$RespApplyThreadConfig extends GeneratedMessageLite<NetworkConfig$RespApplyThreadConfig, RespApplyThreadConfigBuilder> implements MessageLiteOrBuilder {
    private static final NetworkConfig$RespApplyThreadConfig DEFAULT_INSTANCE;
    private static volatile Parser<NetworkConfig$RespApplyThreadConfig> PARSER;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;

    private NetworkConfig$RespApplyThreadConfig() {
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

    // Entry points for the builder, which lives in another package.
    public static void access$6800(NetworkConfig$RespApplyThreadConfig config, int value) {
        config.setStatusValue(value);
    }

    public static void access$6900(NetworkConfig$RespApplyThreadConfig config, ResponseStatus value) {
        config.setStatus(value);
    }

    public static void access$7000(NetworkConfig$RespApplyThreadConfig config) {
        config.clearStatus();
    }

    public static NetworkConfig$RespApplyThreadConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkConfig$RespApplyThreadConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static NetworkConfig$RespApplyThreadConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkConfig$RespApplyThreadConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static NetworkConfig$RespApplyThreadConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkConfig$RespApplyThreadConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static NetworkConfig$RespApplyThreadConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkConfig$RespApplyThreadConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static NetworkConfig$RespApplyThreadConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkConfig$RespApplyThreadConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static NetworkConfig$RespApplyThreadConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkConfig$RespApplyThreadConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static RespApplyThreadConfigBuilder newBuilder() {
        return (RespApplyThreadConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RespApplyThreadConfigBuilder newBuilder(NetworkConfig$RespApplyThreadConfig prototype) {
        return (RespApplyThreadConfigBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NetworkConfig$RespApplyThreadConfig();
            case NEW_BUILDER:
                return new RespApplyThreadConfigBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"status_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NetworkConfig$RespApplyThreadConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkConfig$RespApplyThreadConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static Parser<NetworkConfig$RespApplyThreadConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        NetworkConfig$RespApplyThreadConfig instance = new NetworkConfig$RespApplyThreadConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(NetworkConfig$RespApplyThreadConfig.class, instance);
    }

    public static NetworkConfig$RespApplyThreadConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
