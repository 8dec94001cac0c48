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

import provisioning.RespScanThreadStatusBuilder;

public final class NetworkScan$RespScanThreadStatus extends GeneratedMessageLite<NetworkScan$RespScanThreadStatus, RespScanThreadStatusBuilder> implements MessageLiteOrBuilder {
    private static final NetworkScan$RespScanThreadStatus DEFAULT_INSTANCE = new NetworkScan$RespScanThreadStatus();
    private static volatile Parser<NetworkScan$RespScanThreadStatus> PARSER;
    public static final int RESULT_COUNT_FIELD_NUMBER = 2;
    public static final int SCAN_FINISHED_FIELD_NUMBER = 1;
    private int resultCount_;
    private boolean scanFinished_;

    static {
        GeneratedMessageLite.registerDefaultInstance(NetworkScan$RespScanThreadStatus.class, DEFAULT_INSTANCE);
    }

    private NetworkScan$RespScanThreadStatus() {
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$3100(NetworkScan$RespScanThreadStatus status, boolean z) {
        status.setScanFinished(z);
    }

    public static void access$3200(NetworkScan$RespScanThreadStatus status) {
        status.clearScanFinished();
    }

    public static void access$3300(NetworkScan$RespScanThreadStatus status, int i) {
        status.setResultCount(i);
    }

    public static void access$3400(NetworkScan$RespScanThreadStatus status) {
        status.clearResultCount();
    }

    private void clearResultCount() {
        this.resultCount_ = 0;
    }

    private void clearScanFinished() {
        this.scanFinished_ = false;
    }

    public static NetworkScan$RespScanThreadStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RespScanThreadStatusBuilder newBuilder() {
        return (RespScanThreadStatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RespScanThreadStatusBuilder newBuilder(NetworkScan$RespScanThreadStatus respScanThreadStatus) {
        return (RespScanThreadStatusBuilder) DEFAULT_INSTANCE.createBuilder(respScanThreadStatus);
    }

    public static NetworkScan$RespScanThreadStatus parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NetworkScan$RespScanThreadStatus parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NetworkScan$RespScanThreadStatus parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static NetworkScan$RespScanThreadStatus parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static NetworkScan$RespScanThreadStatus parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NetworkScan$RespScanThreadStatus parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static NetworkScan$RespScanThreadStatus parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static NetworkScan$RespScanThreadStatus parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static NetworkScan$RespScanThreadStatus parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NetworkScan$RespScanThreadStatus parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NetworkScan$RespScanThreadStatus parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static NetworkScan$RespScanThreadStatus parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<NetworkScan$RespScanThreadStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setResultCount(int i) {
        this.resultCount_ = i;
    }

    private void setScanFinished(boolean z) {
        this.scanFinished_ = z;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NetworkScan$RespScanThreadStatus();
            case NEW_BUILDER:
                return new RespScanThreadStatusBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u000b", new Object[]{"scanFinished_", "resultCount_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NetworkScan$RespScanThreadStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkScan$RespScanThreadStatus.class) {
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

    public int getResultCount() {
        return this.resultCount_;
    }

    public boolean getScanFinished() {
        return this.scanFinished_;
    }
}
