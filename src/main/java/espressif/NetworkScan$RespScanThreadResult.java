package espressif;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import app.provisioning.ProvisionMessageOrBuilder;
import provisioning.RespScanThreadResultBuilder;

public final class NetworkScan$RespScanThreadResult extends GeneratedMessageLite<NetworkScan$RespScanThreadResult, RespScanThreadResultBuilder> implements MessageLiteOrBuilder {
    private static final NetworkScan$RespScanThreadResult DEFAULT_INSTANCE = new NetworkScan$RespScanThreadResult();
    public static final int ENTRIES_FIELD_NUMBER = 1;
    private static volatile Parser<NetworkScan$RespScanThreadResult> PARSER;
    private Internal.ProtobufList<NetworkScan$ThreadScanResult> entries_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(NetworkScan$RespScanThreadResult.class, DEFAULT_INSTANCE);
    }

    private NetworkScan$RespScanThreadResult() {
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$8700(NetworkScan$RespScanThreadResult result, int i, NetworkScan$ThreadScanResult threadScanResult) {
        result.setEntries(i, threadScanResult);
    }

    public static void access$8800(NetworkScan$RespScanThreadResult result, NetworkScan$ThreadScanResult threadScanResult) {
        result.addEntries(threadScanResult);
    }

    public static void access$8900(NetworkScan$RespScanThreadResult result, int i, NetworkScan$ThreadScanResult threadScanResult) {
        result.addEntries(i, threadScanResult);
    }

    public static void access$9000(NetworkScan$RespScanThreadResult result, Iterable iterable) {
        result.addAllEntries(iterable);
    }

    public static void access$9100(NetworkScan$RespScanThreadResult result) {
        result.clearEntries();
    }

    public static void access$9200(NetworkScan$RespScanThreadResult result, int i) {
        result.removeEntries(i);
    }

    private void addAllEntries(Iterable<? extends NetworkScan$ThreadScanResult> iterable) {
        ensureEntriesIsMutable();
        AbstractMessageLite.addAll(iterable, this.entries_);
    }

    private void addEntries(int i, NetworkScan$ThreadScanResult threadScanResult) {
        threadScanResult.getClass();
        ensureEntriesIsMutable();
        this.entries_.add(i, threadScanResult);
    }

    private void addEntries(NetworkScan$ThreadScanResult threadScanResult) {
        threadScanResult.getClass();
        ensureEntriesIsMutable();
        this.entries_.add(threadScanResult);
    }

    private void clearEntries() {
        this.entries_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureEntriesIsMutable() {
        Internal.ProtobufList<NetworkScan$ThreadScanResult> protobufList = this.entries_;
        if (!protobufList.isModifiable()) {
            this.entries_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static NetworkScan$RespScanThreadResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RespScanThreadResultBuilder newBuilder() {
        return (RespScanThreadResultBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RespScanThreadResultBuilder newBuilder(NetworkScan$RespScanThreadResult respScanThreadResult) {
        return (RespScanThreadResultBuilder) DEFAULT_INSTANCE.createBuilder(respScanThreadResult);
    }

    public static NetworkScan$RespScanThreadResult parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NetworkScan$RespScanThreadResult parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NetworkScan$RespScanThreadResult parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static NetworkScan$RespScanThreadResult parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static NetworkScan$RespScanThreadResult parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NetworkScan$RespScanThreadResult parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static NetworkScan$RespScanThreadResult parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static NetworkScan$RespScanThreadResult parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static NetworkScan$RespScanThreadResult parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NetworkScan$RespScanThreadResult parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NetworkScan$RespScanThreadResult parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static NetworkScan$RespScanThreadResult parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<NetworkScan$RespScanThreadResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeEntries(int i) {
        ensureEntriesIsMutable();
        this.entries_.remove(i);
    }

    private void setEntries(int i, NetworkScan$ThreadScanResult threadScanResult) {
        threadScanResult.getClass();
        ensureEntriesIsMutable();
        this.entries_.set(i, threadScanResult);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NetworkScan$RespScanThreadResult();
            case NEW_BUILDER:
                return new RespScanThreadResultBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"entries_", NetworkScan$ThreadScanResult.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NetworkScan$RespScanThreadResult> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkScan$RespScanThreadResult.class) {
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

    public NetworkScan$ThreadScanResult getEntries(int i) {
        return this.entries_.get(i);
    }

    public int getEntriesCount() {
        return this.entries_.size();
    }

    public List<NetworkScan$ThreadScanResult> getEntriesList() {
        return this.entries_;
    }

    public ProvisionMessageOrBuilder getEntriesOrBuilder(int i) {
        return this.entries_.get(i);
    }

    public List<? extends ProvisionMessageOrBuilder> getEntriesOrBuilderList() {
        return this.entries_;
    }
}
