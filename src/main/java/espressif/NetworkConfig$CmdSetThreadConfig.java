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

import app.provisioning.CmdSetThreadConfigBuilder;

public final class NetworkConfig$CmdSetThreadConfig extends GeneratedMessageLite<NetworkConfig$CmdSetThreadConfig, CmdSetThreadConfigBuilder> implements MessageLiteOrBuilder {
    private static final NetworkConfig$CmdSetThreadConfig DEFAULT_INSTANCE;
    public static final int DATASET_FIELD_NUMBER = 1;
    private static volatile Parser<NetworkConfig$CmdSetThreadConfig> PARSER;
    private ByteString dataset_ = ByteString.EMPTY;

    public ByteString getDataset() {
        return dataset_;
    }

    private void setDataset(ByteString value) {
        value.getClass();
        dataset_ = value;
    }

    private void clearDataset() {
        dataset_ = getDefaultInstance().getDataset();
    }

    // Entry points for the builder, which lives in another package.
    public static void access$4500(NetworkConfig$CmdSetThreadConfig config, ByteString value) {
        config.setDataset(value);
    }

    public static void access$4600(NetworkConfig$CmdSetThreadConfig config) {
        config.clearDataset();
    }

    public static NetworkConfig$CmdSetThreadConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkConfig$CmdSetThreadConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static NetworkConfig$CmdSetThreadConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkConfig$CmdSetThreadConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static NetworkConfig$CmdSetThreadConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkConfig$CmdSetThreadConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static NetworkConfig$CmdSetThreadConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkConfig$CmdSetThreadConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static NetworkConfig$CmdSetThreadConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkConfig$CmdSetThreadConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static NetworkConfig$CmdSetThreadConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkConfig$CmdSetThreadConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static CmdSetThreadConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CmdSetThreadConfigBuilder newBuilder(NetworkConfig$CmdSetThreadConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NetworkConfig$CmdSetThreadConfig();
            case NEW_BUILDER:
                return new CmdSetThreadConfigBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"dataset_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NetworkConfig$CmdSetThreadConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkConfig$CmdSetThreadConfig.class) {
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

    public static NetworkConfig$CmdSetThreadConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NetworkConfig$CmdSetThreadConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        NetworkConfig$CmdSetThreadConfig instance = new NetworkConfig$CmdSetThreadConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(NetworkConfig$CmdSetThreadConfig.class, instance);
    }

    private NetworkConfig$CmdSetThreadConfig() {
    }
}
