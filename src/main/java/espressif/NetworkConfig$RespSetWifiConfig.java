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

import app.provisioning.ProvisionMessageBuilder21;
import app.provisioning.ResponseStatus;

public final class NetworkConfig$RespSetWifiConfig
        extends GeneratedMessageLite<NetworkConfig$RespSetWifiConfig, ProvisionMessageBuilder21>
        implements MessageLiteOrBuilder {
    private static final NetworkConfig$RespSetWifiConfig DEFAULT_INSTANCE;
    public static final int STATUS_FIELD_NUMBER = 1;
    private static volatile Parser<NetworkConfig$RespSetWifiConfig> PARSER;
    private int status_;

    static {
        NetworkConfig$RespSetWifiConfig networkConfig$RespSetWifiConfig = new NetworkConfig$RespSetWifiConfig();
        DEFAULT_INSTANCE = networkConfig$RespSetWifiConfig;
        GeneratedMessageLite.registerDefaultInstance(
                NetworkConfig$RespSetWifiConfig.class, networkConfig$RespSetWifiConfig);
    }

    private NetworkConfig$RespSetWifiConfig() {
    }

    // Accessors used by the builder, which lives in another package.
    public static void access$4900(NetworkConfig$RespSetWifiConfig respSetWifiConfig, int i) {
        respSetWifiConfig.setStatusValue(i);
    }

    public static void access$5000(NetworkConfig$RespSetWifiConfig respSetWifiConfig, ResponseStatus responseStatus) {
        respSetWifiConfig.setStatus(responseStatus);
    }

    public static void access$5100(NetworkConfig$RespSetWifiConfig respSetWifiConfig) {
        respSetWifiConfig.clearStatus();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public static NetworkConfig$RespSetWifiConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProvisionMessageBuilder21 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder21 newBuilder(
            NetworkConfig$RespSetWifiConfig respSetWifiConfig) {
        return DEFAULT_INSTANCE.createBuilder(respSetWifiConfig);
    }

    public static NetworkConfig$RespSetWifiConfig parseDelimitedFrom(InputStream inputStream)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, inputStream);
    }

    public static NetworkConfig$RespSetWifiConfig parseFrom(ByteBuffer byteBuffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NetworkConfig$RespSetWifiConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setStatus(ResponseStatus responseStatus) {
        this.status_ = responseStatus.getNumber();
    }

    private void setStatusValue(int i) {
        this.status_ = i;
    }

    public static NetworkConfig$RespSetWifiConfig parseDelimitedFrom(
            InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NetworkConfig$RespSetWifiConfig parseFrom(
            ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static NetworkConfig$RespSetWifiConfig parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, byteString);
    }

    public ResponseStatus getStatus() {
        ResponseStatus forNumber = ResponseStatus.forNumber(this.status_);
        return forNumber == null ? ResponseStatus.UNRECOGNIZED : forNumber;
    }

    public int getStatusValue() {
        return this.status_;
    }

    public static NetworkConfig$RespSetWifiConfig parseFrom(
            ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static NetworkConfig$RespSetWifiConfig parseFrom(byte[] bArr)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, bArr);
    }

    public static NetworkConfig$RespSetWifiConfig parseFrom(
            byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static NetworkConfig$RespSetWifiConfig parseFrom(InputStream inputStream)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, inputStream);
    }

    public static NetworkConfig$RespSetWifiConfig parseFrom(
            InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NetworkConfig$RespSetWifiConfig parseFrom(CodedInputStream codedInputStream)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, codedInputStream);
    }

    public static NetworkConfig$RespSetWifiConfig parseFrom(
            CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object obj,
            Object obj2) {
        switch (methodToInvoke) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new NetworkConfig$RespSetWifiConfig();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder21(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NetworkConfig$RespSetWifiConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkConfig$RespSetWifiConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
