package espressif;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.provisioning.ProvisionMessageBuilder18;
import app.provisioning.ProvisionMessageOrBuilder;

public final class NetworkScan$ThreadScanResult extends GeneratedMessageLite<NetworkScan$ThreadScanResult, ProvisionMessageBuilder18> implements ProvisionMessageOrBuilder {
    public static final int CHANNEL_FIELD_NUMBER = 2;
    private static final NetworkScan$ThreadScanResult DEFAULT_INSTANCE = new NetworkScan$ThreadScanResult();
    public static final int EXT_ADDR_FIELD_NUMBER = 5;
    public static final int EXT_PAN_ID_FIELD_NUMBER = 7;
    public static final int LQI_FIELD_NUMBER = 4;
    public static final int NETWORK_NAME_FIELD_NUMBER = 6;
    public static final int PAN_ID_FIELD_NUMBER = 1;
    private static volatile Parser<NetworkScan$ThreadScanResult> PARSER = null;
    public static final int RSSI_FIELD_NUMBER = 3;
    private int channel_;
    private ByteString extAddr_ = ByteString.EMPTY;
    private ByteString extPanId_;
    private int lqi_;
    private String networkName_ = "";
    private int panId_;
    private int rssi_;

    private NetworkScan$ThreadScanResult() {
        ByteString byteString = ByteString.EMPTY;
        this.extPanId_ = byteString;
    }

    public static NetworkScan$ThreadScanResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getPanId() {
        return this.panId_;
    }

    private void setPanId(int value) {
        this.panId_ = value;
    }

    private void clearPanId() {
        this.panId_ = 0;
    }

    public int getChannel() {
        return this.channel_;
    }

    private void setChannel(int value) {
        this.channel_ = value;
    }

    private void clearChannel() {
        this.channel_ = 0;
    }

    public int getRssi() {
        return this.rssi_;
    }

    private void setRssi(int value) {
        this.rssi_ = value;
    }

    private void clearRssi() {
        this.rssi_ = 0;
    }

    public int getLqi() {
        return this.lqi_;
    }

    private void setLqi(int value) {
        this.lqi_ = value;
    }

    private void clearLqi() {
        this.lqi_ = 0;
    }

    public ByteString getExtAddr() {
        return this.extAddr_;
    }

    private void setExtAddr(ByteString value) {
        value.getClass();
        this.extAddr_ = value;
    }

    private void clearExtAddr() {
        this.extAddr_ = getDefaultInstance().getExtAddr();
    }

    public String getNetworkName() {
        return this.networkName_;
    }

    public ByteString getNetworkNameBytes() {
        return ByteString.copyFromUtf8(this.networkName_);
    }

    private void setNetworkName(String value) {
        value.getClass();
        this.networkName_ = value;
    }

    private void setNetworkNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.networkName_ = value.toStringUtf8();
    }

    private void clearNetworkName() {
        this.networkName_ = getDefaultInstance().getNetworkName();
    }

    public ByteString getExtPanId() {
        return this.extPanId_;
    }

    private void setExtPanId(ByteString value) {
        value.getClass();
        this.extPanId_ = value;
    }

    private void clearExtPanId() {
        this.extPanId_ = getDefaultInstance().getExtPanId();
    }

    public static NetworkScan$ThreadScanResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return ((NetworkScan$ThreadScanResult) parseFrom(DEFAULT_INSTANCE, data));
    }

    public static NetworkScan$ThreadScanResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((NetworkScan$ThreadScanResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
    }

    public static NetworkScan$ThreadScanResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return ((NetworkScan$ThreadScanResult) parseFrom(DEFAULT_INSTANCE, data));
    }

    public static NetworkScan$ThreadScanResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((NetworkScan$ThreadScanResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
    }

    public static NetworkScan$ThreadScanResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return ((NetworkScan$ThreadScanResult) parseFrom(DEFAULT_INSTANCE, data));
    }

    public static NetworkScan$ThreadScanResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((NetworkScan$ThreadScanResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
    }

    public static NetworkScan$ThreadScanResult parseFrom(InputStream input) throws IOException {
        return ((NetworkScan$ThreadScanResult) parseFrom(DEFAULT_INSTANCE, input));
    }

    public static NetworkScan$ThreadScanResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return ((NetworkScan$ThreadScanResult) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry));
    }

    public static NetworkScan$ThreadScanResult parseDelimitedFrom(InputStream input) throws IOException {
        return ((NetworkScan$ThreadScanResult) parseDelimitedFrom(DEFAULT_INSTANCE, input));
    }

    public static NetworkScan$ThreadScanResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return ((NetworkScan$ThreadScanResult) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry));
    }

    public static NetworkScan$ThreadScanResult parseFrom(CodedInputStream input) throws IOException {
        return ((NetworkScan$ThreadScanResult) parseFrom(DEFAULT_INSTANCE, input));
    }

    public static NetworkScan$ThreadScanResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return ((NetworkScan$ThreadScanResult) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry));
    }

    public static ProvisionMessageBuilder18 newBuilder() {
        return (ProvisionMessageBuilder18) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder18 newBuilder(NetworkScan$ThreadScanResult prototype) {
        return (ProvisionMessageBuilder18) ((ProvisionMessageBuilder18) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static Parser<NetworkScan$ThreadScanResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                // Encoded field layout for the lite runtime, paired with the field names in order
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u0004\u0004\u000b\u0005\n\u0006\u0208\u0007\n", new Object[]{"panId_", "channel_", "rssi_", "lqi_", "extAddr_", "networkName_", "extPanId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NetworkScan$ThreadScanResult> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkScan$ThreadScanResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case NEW_MUTABLE_INSTANCE:
                return new NetworkScan$ThreadScanResult();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder18(DEFAULT_INSTANCE);
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(NetworkScan$ThreadScanResult.class, DEFAULT_INSTANCE);
    }
}
