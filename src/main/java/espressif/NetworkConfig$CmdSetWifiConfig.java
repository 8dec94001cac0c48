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

import app.provisioning.SetWifiConfigBuilder;

public final class NetworkConfig$CmdSetWifiConfig extends GeneratedMessageLite<NetworkConfig$CmdSetWifiConfig, SetWifiConfigBuilder> implements MessageLiteOrBuilder {
    public static final int BSSID_FIELD_NUMBER = 3;
    public static final int CHANNEL_FIELD_NUMBER = 4;
    private static final NetworkConfig$CmdSetWifiConfig DEFAULT_INSTANCE;
    private static volatile Parser<NetworkConfig$CmdSetWifiConfig> PARSER;
    public static final int PASSPHRASE_FIELD_NUMBER = 2;
    public static final int SSID_FIELD_NUMBER = 1;
    private ByteString bssid_;
    private int channel_;
    private ByteString passphrase_;
    private ByteString ssid_;

    private NetworkConfig$CmdSetWifiConfig() {
        ByteString byteString = ByteString.EMPTY;
        this.ssid_ = byteString;
        this.passphrase_ = byteString;
        this.bssid_ = byteString;
    }

    public ByteString getSsid() {
        return this.ssid_;
    }

    public final void setSsid(ByteString value) {
        value.getClass();
        this.ssid_ = value;
    }

    private void clearSsid() {
        this.ssid_ = getDefaultInstance().getSsid();
    }

    public ByteString getPassphrase() {
        return this.passphrase_;
    }

    public final void setPassphrase(ByteString value) {
        value.getClass();
        this.passphrase_ = value;
    }

    private void clearPassphrase() {
        this.passphrase_ = getDefaultInstance().getPassphrase();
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

    public int getChannel() {
        return this.channel_;
    }

    private void setChannel(int value) {
        this.channel_ = value;
    }

    private void clearChannel() {
        this.channel_ = 0;
    }

    // Entry points for the builder, which lives in another package.
    public static void access$3600(NetworkConfig$CmdSetWifiConfig config) {
        config.clearSsid();
    }

    public static void access$3800(NetworkConfig$CmdSetWifiConfig config) {
        config.clearPassphrase();
    }

    public static void access$3900(NetworkConfig$CmdSetWifiConfig config, ByteString value) {
        config.setBssid(value);
    }

    public static void access$4000(NetworkConfig$CmdSetWifiConfig config) {
        config.clearBssid();
    }

    public static void access$4100(NetworkConfig$CmdSetWifiConfig config, int value) {
        config.setChannel(value);
    }

    public static void access$4200(NetworkConfig$CmdSetWifiConfig config) {
        config.clearChannel();
    }

    public static NetworkConfig$CmdSetWifiConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkConfig$CmdSetWifiConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static NetworkConfig$CmdSetWifiConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkConfig$CmdSetWifiConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static NetworkConfig$CmdSetWifiConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkConfig$CmdSetWifiConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static NetworkConfig$CmdSetWifiConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkConfig$CmdSetWifiConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static NetworkConfig$CmdSetWifiConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkConfig$CmdSetWifiConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static NetworkConfig$CmdSetWifiConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkConfig$CmdSetWifiConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static SetWifiConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SetWifiConfigBuilder newBuilder(NetworkConfig$CmdSetWifiConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NetworkConfig$CmdSetWifiConfig();
            case NEW_BUILDER:
                return new SetWifiConfigBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"ssid_", "passphrase_", "bssid_", "channel_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n\u0002\n\u0003\n\u0004\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NetworkConfig$CmdSetWifiConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkConfig$CmdSetWifiConfig.class) {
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

    public static Parser<NetworkConfig$CmdSetWifiConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        NetworkConfig$CmdSetWifiConfig instance = new NetworkConfig$CmdSetWifiConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(NetworkConfig$CmdSetWifiConfig.class, instance);
    }

    public static NetworkConfig$CmdSetWifiConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
