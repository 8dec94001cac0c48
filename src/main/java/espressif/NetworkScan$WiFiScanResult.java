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

import app.provisioning.ProvisionMessageBuilder23;
import app.provisioning.CtrlMessageOrBuilder;
import provisioning.WifiAuthMode;

public final class NetworkScan$WiFiScanResult extends GeneratedMessageLite<NetworkScan$WiFiScanResult, ProvisionMessageBuilder23> implements CtrlMessageOrBuilder {
    public static final int AUTH_FIELD_NUMBER = 5;
    public static final int BSSID_FIELD_NUMBER = 4;
    public static final int CHANNEL_FIELD_NUMBER = 2;
    private static final NetworkScan$WiFiScanResult DEFAULT_INSTANCE = new NetworkScan$WiFiScanResult();
    private static volatile Parser<NetworkScan$WiFiScanResult> PARSER = null;
    public static final int RSSI_FIELD_NUMBER = 3;
    public static final int SSID_FIELD_NUMBER = 1;
    private int auth_;
    private ByteString bssid_ = ByteString.EMPTY;
    private int channel_;
    private int rssi_;
    private ByteString ssid_ = ByteString.EMPTY;

    private NetworkScan$WiFiScanResult() {
    }

    public static NetworkScan$WiFiScanResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ByteString getSsid() {
        return this.ssid_;
    }

    private void setSsid(ByteString value) {
        value.getClass();
        this.ssid_ = value;
    }

    private void clearSsid() {
        this.ssid_ = getDefaultInstance().getSsid();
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

    public ByteString getBssid() {
        return this.bssid_;
    }

    private void setBssid(ByteString value) {
        value.getClass();
        this.bssid_ = value;
    }

    private void clearBssid() {
        this.bssid_ = getDefaultInstance().getBssid();
    }

    public int getAuthValue() {
        return this.auth_;
    }

    public WifiAuthMode getAuth() {
        WifiAuthMode result = WifiAuthMode.forNumber(this.auth_);
        return result == null ? WifiAuthMode.UNRECOGNIZED : result;
    }

    private void setAuthValue(int value) {
        this.auth_ = value;
    }

    private void setAuth(WifiAuthMode value) {
        this.auth_ = value.getNumber();
    }

    private void clearAuth() {
        this.auth_ = 0;
    }

    public static NetworkScan$WiFiScanResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return ((NetworkScan$WiFiScanResult) parseFrom(DEFAULT_INSTANCE, data));
    }

    public static NetworkScan$WiFiScanResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((NetworkScan$WiFiScanResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
    }

    public static NetworkScan$WiFiScanResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return ((NetworkScan$WiFiScanResult) parseFrom(DEFAULT_INSTANCE, data));
    }

    public static NetworkScan$WiFiScanResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((NetworkScan$WiFiScanResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
    }

    public static NetworkScan$WiFiScanResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return ((NetworkScan$WiFiScanResult) parseFrom(DEFAULT_INSTANCE, data));
    }

    public static NetworkScan$WiFiScanResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((NetworkScan$WiFiScanResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
    }

    public static NetworkScan$WiFiScanResult parseFrom(InputStream input) throws IOException {
        return ((NetworkScan$WiFiScanResult) parseFrom(DEFAULT_INSTANCE, input));
    }

    public static NetworkScan$WiFiScanResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return ((NetworkScan$WiFiScanResult) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry));
    }

    public static NetworkScan$WiFiScanResult parseDelimitedFrom(InputStream input) throws IOException {
        return ((NetworkScan$WiFiScanResult) parseDelimitedFrom(DEFAULT_INSTANCE, input));
    }

    public static NetworkScan$WiFiScanResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return ((NetworkScan$WiFiScanResult) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry));
    }

    public static NetworkScan$WiFiScanResult parseFrom(CodedInputStream input) throws IOException {
        return ((NetworkScan$WiFiScanResult) parseFrom(DEFAULT_INSTANCE, input));
    }

    public static NetworkScan$WiFiScanResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return ((NetworkScan$WiFiScanResult) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry));
    }

    public static ProvisionMessageBuilder23 newBuilder() {
        return (ProvisionMessageBuilder23) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder23 newBuilder(NetworkScan$WiFiScanResult prototype) {
        return (ProvisionMessageBuilder23) ((ProvisionMessageBuilder23) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static Parser<NetworkScan$WiFiScanResult> parser() {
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\n\u0002\u000b\u0003\u0004\u0004\n\u0005\f", new Object[]{"ssid_", "channel_", "rssi_", "bssid_", "auth_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NetworkScan$WiFiScanResult> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkScan$WiFiScanResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case NEW_MUTABLE_INSTANCE:
                return new NetworkScan$WiFiScanResult();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder23(DEFAULT_INSTANCE);
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(NetworkScan$WiFiScanResult.class, DEFAULT_INSTANCE);
    }
}
