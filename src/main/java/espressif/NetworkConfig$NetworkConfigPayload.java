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

import provisioning.AppComponent;
import provisioning.CapsuleRecommendationViewHolder;
import app.provisioning.ConfigMsgType;
import app.provisioning.ConfigPayloadBuilder;
import app.provisioning.ConfigPayloadCase;
import provisioning.KeySelector;
import provisioning.MapDisplayContinuation;
import app.provisioning.ProvisionMessageBuilder03;
import app.provisioning.ProvisionMessageBuilder07;
import app.provisioning.ProvisionMessageBuilder10;
import app.provisioning.ProvisionMessageBuilder15;
import app.provisioning.ProvisionMessageBuilder20;
import app.provisioning.ProvisionMessageBuilder21;
import provisioning.SetThreadConfigBuilder;
import app.provisioning.SetWifiConfigBuilder;

public  final class NetworkConfig$NetworkConfigPayload extends GeneratedMessageLite<NetworkConfig$NetworkConfigPayload, ConfigPayloadBuilder> implements MessageLiteOrBuilder {
    public static final int CMD_APPLY_THREAD_CONFIG_FIELD_NUMBER = 20;
    public static final int CMD_APPLY_WIFI_CONFIG_FIELD_NUMBER = 14;
    public static final int CMD_GET_THREAD_STATUS_FIELD_NUMBER = 16;
    public static final int CMD_GET_WIFI_STATUS_FIELD_NUMBER = 10;
    public static final int CMD_SET_THREAD_CONFIG_FIELD_NUMBER = 18;
    public static final int CMD_SET_WIFI_CONFIG_FIELD_NUMBER = 12;
    private static final NetworkConfig$NetworkConfigPayload DEFAULT_INSTANCE;
    public static final int MSG_FIELD_NUMBER = 1;
    private static volatile Parser<NetworkConfig$NetworkConfigPayload> PARSER = null;
    public static final int RESP_APPLY_THREAD_CONFIG_FIELD_NUMBER = 21;
    public static final int RESP_APPLY_WIFI_CONFIG_FIELD_NUMBER = 15;
    public static final int RESP_GET_THREAD_STATUS_FIELD_NUMBER = 17;
    public static final int RESP_GET_WIFI_STATUS_FIELD_NUMBER = 11;
    public static final int RESP_SET_THREAD_CONFIG_FIELD_NUMBER = 19;
    public static final int RESP_SET_WIFI_CONFIG_FIELD_NUMBER = 13;
    private int msg_;
    private Object payload_;
    private int payloadCase_;

    static {
        NetworkConfig$NetworkConfigPayload defaultInstance = new NetworkConfig$NetworkConfigPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NetworkConfig$NetworkConfigPayload.class, defaultInstance);
    }

    private NetworkConfig$NetworkConfigPayload() {
        this.payloadCase_ = 0;
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$10000(NetworkConfig$NetworkConfigPayload payload) {
        payload.clearRespGetThreadStatus();
    }

    public static void access$10100(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$CmdSetThreadConfig value) {
        payload.setCmdSetThreadConfig(value);
    }

    public static void access$10200(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$CmdSetThreadConfig value) {
        payload.mergeCmdSetThreadConfig(value);
    }

    public static void access$10300(NetworkConfig$NetworkConfigPayload payload) {
        payload.clearCmdSetThreadConfig();
    }

    public static void access$10400(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$RespSetThreadConfig value) {
        payload.setRespSetThreadConfig(value);
    }

    public static void access$10500(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$RespSetThreadConfig value) {
        payload.mergeRespSetThreadConfig(value);
    }

    public static void access$10600(NetworkConfig$NetworkConfigPayload payload) {
        payload.clearRespSetThreadConfig();
    }

    public static void access$10700(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$CmdApplyThreadConfig value) {
        payload.setCmdApplyThreadConfig(value);
    }

    public static void access$10800(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$CmdApplyThreadConfig value) {
        payload.mergeCmdApplyThreadConfig(value);
    }

    public static void access$10900(NetworkConfig$NetworkConfigPayload payload) {
        payload.clearCmdApplyThreadConfig();
    }

    public static void access$11000(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$RespApplyThreadConfig value) {
        payload.setRespApplyThreadConfig(value);
    }

    public static void access$11100(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$RespApplyThreadConfig value) {
        payload.mergeRespApplyThreadConfig(value);
    }

    public static void access$11200(NetworkConfig$NetworkConfigPayload payload) {
        payload.clearRespApplyThreadConfig();
    }

    public static void access$7300(NetworkConfig$NetworkConfigPayload payload) {
        payload.clearPayload();
    }

    public static void access$7400(NetworkConfig$NetworkConfigPayload payload, int value) {
        payload.setMsgValue(value);
    }

    public static void access$7600(NetworkConfig$NetworkConfigPayload payload) {
        payload.clearMsg();
    }

    public static void access$7800(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$CmdGetWifiStatus value) {
        payload.mergeCmdGetWifiStatus(value);
    }

    public static void access$7900(NetworkConfig$NetworkConfigPayload payload) {
        payload.clearCmdGetWifiStatus();
    }

    public static void access$8000(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$RespGetWifiStatus value) {
        payload.setRespGetWifiStatus(value);
    }

    public static void access$8100(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$RespGetWifiStatus value) {
        payload.mergeRespGetWifiStatus(value);
    }

    public static void access$8200(NetworkConfig$NetworkConfigPayload payload) {
        payload.clearRespGetWifiStatus();
    }

    public static void access$8400(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$CmdSetWifiConfig value) {
        payload.mergeCmdSetWifiConfig(value);
    }

    public static void access$8500(NetworkConfig$NetworkConfigPayload payload) {
        payload.clearCmdSetWifiConfig();
    }

    public static void access$8600(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$RespSetWifiConfig value) {
        payload.setRespSetWifiConfig(value);
    }

    public static void access$8700(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$RespSetWifiConfig value) {
        payload.mergeRespSetWifiConfig(value);
    }

    public static void access$8800(NetworkConfig$NetworkConfigPayload payload) {
        payload.clearRespSetWifiConfig();
    }

    public static void access$9000(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$CmdApplyWifiConfig value) {
        payload.mergeCmdApplyWifiConfig(value);
    }

    public static void access$9100(NetworkConfig$NetworkConfigPayload payload) {
        payload.clearCmdApplyWifiConfig();
    }

    public static void access$9200(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$RespApplyWifiConfig value) {
        payload.setRespApplyWifiConfig(value);
    }

    public static void access$9300(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$RespApplyWifiConfig value) {
        payload.mergeRespApplyWifiConfig(value);
    }

    public static void access$9400(NetworkConfig$NetworkConfigPayload payload) {
        payload.clearRespApplyWifiConfig();
    }

    public static void access$9500(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$CmdGetThreadStatus value) {
        payload.setCmdGetThreadStatus(value);
    }

    public static void access$9600(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$CmdGetThreadStatus value) {
        payload.mergeCmdGetThreadStatus(value);
    }

    public static void access$9700(NetworkConfig$NetworkConfigPayload payload) {
        payload.clearCmdGetThreadStatus();
    }

    public static void access$9800(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$RespGetThreadStatus value) {
        payload.setRespGetThreadStatus(value);
    }

    public static void access$9900(NetworkConfig$NetworkConfigPayload payload, NetworkConfig$RespGetThreadStatus value) {
        payload.mergeRespGetThreadStatus(value);
    }

    private void clearCmdApplyThreadConfig() {
        if (this.payloadCase_ == 20) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    private void clearCmdApplyWifiConfig() {
        if (this.payloadCase_ == 14) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    private void clearCmdGetThreadStatus() {
        if (this.payloadCase_ == 16) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    private void clearCmdGetWifiStatus() {
        if (this.payloadCase_ == 10) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    private void clearCmdSetThreadConfig() {
        if (this.payloadCase_ == 18) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    private void clearCmdSetWifiConfig() {
        if (this.payloadCase_ == 12) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    private void clearMsg() {
        this.msg_ = 0;
    }

    private void clearPayload() {
        this.payloadCase_ = 0;
        this.payload_ = null;
    }

    private void clearRespApplyThreadConfig() {
        if (this.payloadCase_ == 21) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    private void clearRespApplyWifiConfig() {
        if (this.payloadCase_ == 15) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    private void clearRespGetThreadStatus() {
        if (this.payloadCase_ == 17) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    private void clearRespGetWifiStatus() {
        if (this.payloadCase_ == 11) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    private void clearRespSetThreadConfig() {
        if (this.payloadCase_ == 19) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    private void clearRespSetWifiConfig() {
        if (this.payloadCase_ == 13) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public static NetworkConfig$NetworkConfigPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeCmdApplyThreadConfig(NetworkConfig$CmdApplyThreadConfig value) {
        value.getClass();
        if (this.payloadCase_ != 20 || this.payload_ == NetworkConfig$CmdApplyThreadConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((CapsuleRecommendationViewHolder) NetworkConfig$CmdApplyThreadConfig.newBuilder((NetworkConfig$CmdApplyThreadConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 20;
    }

    private void mergeCmdApplyWifiConfig(NetworkConfig$CmdApplyWifiConfig value) {
        value.getClass();
        if (this.payloadCase_ != 14 || this.payload_ == NetworkConfig$CmdApplyWifiConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((AppComponent) NetworkConfig$CmdApplyWifiConfig.newBuilder((NetworkConfig$CmdApplyWifiConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 14;
    }

    private void mergeCmdGetThreadStatus(NetworkConfig$CmdGetThreadStatus value) {
        value.getClass();
        if (this.payloadCase_ != 16 || this.payload_ == NetworkConfig$CmdGetThreadStatus.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((KeySelector) NetworkConfig$CmdGetThreadStatus.newBuilder((NetworkConfig$CmdGetThreadStatus) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 16;
    }

    private void mergeCmdGetWifiStatus(NetworkConfig$CmdGetWifiStatus value) {
        value.getClass();
        if (this.payloadCase_ != 10 || this.payload_ == NetworkConfig$CmdGetWifiStatus.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((MapDisplayContinuation) NetworkConfig$CmdGetWifiStatus.newBuilder((NetworkConfig$CmdGetWifiStatus) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 10;
    }

    private void mergeCmdSetThreadConfig(NetworkConfig$CmdSetThreadConfig value) {
        value.getClass();
        if (this.payloadCase_ != 18 || this.payload_ == NetworkConfig$CmdSetThreadConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((SetThreadConfigBuilder) NetworkConfig$CmdSetThreadConfig.newBuilder((NetworkConfig$CmdSetThreadConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 18;
    }

    private void mergeCmdSetWifiConfig(NetworkConfig$CmdSetWifiConfig value) {
        value.getClass();
        if (this.payloadCase_ != 12 || this.payload_ == NetworkConfig$CmdSetWifiConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((SetWifiConfigBuilder) NetworkConfig$CmdSetWifiConfig.newBuilder((NetworkConfig$CmdSetWifiConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 12;
    }

    private void mergeRespApplyThreadConfig(NetworkConfig$RespApplyThreadConfig value) {
        value.getClass();
        if (this.payloadCase_ != 21 || this.payload_ == NetworkConfig$RespApplyThreadConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder03) NetworkConfig$RespApplyThreadConfig.newBuilder((NetworkConfig$RespApplyThreadConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 21;
    }

    private void mergeRespApplyWifiConfig(NetworkConfig$RespApplyWifiConfig value) {
        value.getClass();
        if (this.payloadCase_ != 15 || this.payload_ == NetworkConfig$RespApplyWifiConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder07) NetworkConfig$RespApplyWifiConfig.newBuilder((NetworkConfig$RespApplyWifiConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 15;
    }

    private void mergeRespGetThreadStatus(NetworkConfig$RespGetThreadStatus value) {
        value.getClass();
        if (this.payloadCase_ != 17 || this.payload_ == NetworkConfig$RespGetThreadStatus.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder10) NetworkConfig$RespGetThreadStatus.newBuilder((NetworkConfig$RespGetThreadStatus) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 17;
    }

    private void mergeRespGetWifiStatus(NetworkConfig$RespGetWifiStatus value) {
        value.getClass();
        if (this.payloadCase_ != 11 || this.payload_ == NetworkConfig$RespGetWifiStatus.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder15) NetworkConfig$RespGetWifiStatus.newBuilder((NetworkConfig$RespGetWifiStatus) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 11;
    }

    private void mergeRespSetThreadConfig(NetworkConfig$RespSetThreadConfig value) {
        value.getClass();
        if (this.payloadCase_ != 19 || this.payload_ == NetworkConfig$RespSetThreadConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder20) NetworkConfig$RespSetThreadConfig.newBuilder((NetworkConfig$RespSetThreadConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 19;
    }

    private void mergeRespSetWifiConfig(NetworkConfig$RespSetWifiConfig value) {
        value.getClass();
        if (this.payloadCase_ != 13 || this.payload_ == NetworkConfig$RespSetWifiConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder21) NetworkConfig$RespSetWifiConfig.newBuilder((NetworkConfig$RespSetWifiConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 13;
    }

    public static ConfigPayloadBuilder newBuilder() {
        return (ConfigPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigPayloadBuilder newBuilder(NetworkConfig$NetworkConfigPayload prototype) {
        return (ConfigPayloadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NetworkConfig$NetworkConfigPayload parseDelimitedFrom(InputStream input) throws IOException {
        return (NetworkConfig$NetworkConfigPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkConfig$NetworkConfigPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NetworkConfig$NetworkConfigPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkConfig$NetworkConfigPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (NetworkConfig$NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkConfig$NetworkConfigPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NetworkConfig$NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkConfig$NetworkConfigPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (NetworkConfig$NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkConfig$NetworkConfigPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NetworkConfig$NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkConfig$NetworkConfigPayload parseFrom(CodedInputStream input) throws IOException {
        return (NetworkConfig$NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkConfig$NetworkConfigPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NetworkConfig$NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkConfig$NetworkConfigPayload parseFrom(InputStream input) throws IOException {
        return (NetworkConfig$NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkConfig$NetworkConfigPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NetworkConfig$NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkConfig$NetworkConfigPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (NetworkConfig$NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkConfig$NetworkConfigPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NetworkConfig$NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<NetworkConfig$NetworkConfigPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCmdApplyThreadConfig(NetworkConfig$CmdApplyThreadConfig value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 20;
    }

    public final void setCmdApplyWifiConfig(NetworkConfig$CmdApplyWifiConfig value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 14;
    }

    private void setCmdGetThreadStatus(NetworkConfig$CmdGetThreadStatus value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 16;
    }

    public final void setCmdGetWifiStatus(NetworkConfig$CmdGetWifiStatus value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 10;
    }

    private void setCmdSetThreadConfig(NetworkConfig$CmdSetThreadConfig value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 18;
    }

    public final void setCmdSetWifiConfig(NetworkConfig$CmdSetWifiConfig value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 12;
    }

    public final void setMsg(ConfigMsgType value) {
        this.msg_ = value.getNumber();
    }

    private void setMsgValue(int value) {
        this.msg_ = value;
    }

    private void setRespApplyThreadConfig(NetworkConfig$RespApplyThreadConfig value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 21;
    }

    private void setRespApplyWifiConfig(NetworkConfig$RespApplyWifiConfig value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 15;
    }

    private void setRespGetThreadStatus(NetworkConfig$RespGetThreadStatus value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 17;
    }

    private void setRespGetWifiStatus(NetworkConfig$RespGetWifiStatus value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 11;
    }

    private void setRespSetThreadConfig(NetworkConfig$RespSetThreadConfig value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 19;
    }

    private void setRespSetWifiConfig(NetworkConfig$RespSetWifiConfig value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 13;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0001\u0000\u0001\u0015\r\u0000\u0000\u0000\u0001\f\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010<\u0000\u0011<\u0000\u0012<\u0000\u0013<\u0000\u0014<\u0000\u0015<\u0000", new Object[]{"payload_", "payloadCase_", "msg_", NetworkConfig$CmdGetWifiStatus.class, NetworkConfig$RespGetWifiStatus.class, NetworkConfig$CmdSetWifiConfig.class, NetworkConfig$RespSetWifiConfig.class, NetworkConfig$CmdApplyWifiConfig.class, NetworkConfig$RespApplyWifiConfig.class, NetworkConfig$CmdGetThreadStatus.class, NetworkConfig$RespGetThreadStatus.class, NetworkConfig$CmdSetThreadConfig.class, NetworkConfig$RespSetThreadConfig.class, NetworkConfig$CmdApplyThreadConfig.class, NetworkConfig$RespApplyThreadConfig.class});
            case NEW_MUTABLE_INSTANCE:
                return new NetworkConfig$NetworkConfigPayload();
            case NEW_BUILDER:
                return new ConfigPayloadBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NetworkConfig$NetworkConfigPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkConfig$NetworkConfigPayload.class) {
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

    public NetworkConfig$CmdApplyThreadConfig getCmdApplyThreadConfig() {
        if (this.payloadCase_ == 20) {
            return (NetworkConfig$CmdApplyThreadConfig) this.payload_;
        }
        return NetworkConfig$CmdApplyThreadConfig.getDefaultInstance();
    }

    public NetworkConfig$CmdApplyWifiConfig getCmdApplyWifiConfig() {
        if (this.payloadCase_ == 14) {
            return (NetworkConfig$CmdApplyWifiConfig) this.payload_;
        }
        return NetworkConfig$CmdApplyWifiConfig.getDefaultInstance();
    }

    public NetworkConfig$CmdGetThreadStatus getCmdGetThreadStatus() {
        if (this.payloadCase_ == 16) {
            return (NetworkConfig$CmdGetThreadStatus) this.payload_;
        }
        return NetworkConfig$CmdGetThreadStatus.getDefaultInstance();
    }

    public NetworkConfig$CmdGetWifiStatus getCmdGetWifiStatus() {
        if (this.payloadCase_ == 10) {
            return (NetworkConfig$CmdGetWifiStatus) this.payload_;
        }
        return NetworkConfig$CmdGetWifiStatus.getDefaultInstance();
    }

    public NetworkConfig$CmdSetThreadConfig getCmdSetThreadConfig() {
        if (this.payloadCase_ == 18) {
            return (NetworkConfig$CmdSetThreadConfig) this.payload_;
        }
        return NetworkConfig$CmdSetThreadConfig.getDefaultInstance();
    }

    public NetworkConfig$CmdSetWifiConfig getCmdSetWifiConfig() {
        if (this.payloadCase_ == 12) {
            return (NetworkConfig$CmdSetWifiConfig) this.payload_;
        }
        return NetworkConfig$CmdSetWifiConfig.getDefaultInstance();
    }

    public ConfigMsgType getMsg() {
        ConfigMsgType result = ConfigMsgType.forNumber(this.msg_);
        return result == null ? ConfigMsgType.UNRECOGNIZED : result;
    }

    public int getMsgValue() {
        return this.msg_;
    }

    public ConfigPayloadCase getPayloadCase() {
        return ConfigPayloadCase.forNumber(this.payloadCase_);
    }

    public NetworkConfig$RespApplyThreadConfig getRespApplyThreadConfig() {
        if (this.payloadCase_ == 21) {
            return (NetworkConfig$RespApplyThreadConfig) this.payload_;
        }
        return NetworkConfig$RespApplyThreadConfig.getDefaultInstance();
    }

    public NetworkConfig$RespApplyWifiConfig getRespApplyWifiConfig() {
        if (this.payloadCase_ == 15) {
            return (NetworkConfig$RespApplyWifiConfig) this.payload_;
        }
        return NetworkConfig$RespApplyWifiConfig.getDefaultInstance();
    }

    public NetworkConfig$RespGetThreadStatus getRespGetThreadStatus() {
        if (this.payloadCase_ == 17) {
            return (NetworkConfig$RespGetThreadStatus) this.payload_;
        }
        return NetworkConfig$RespGetThreadStatus.getDefaultInstance();
    }

    public NetworkConfig$RespGetWifiStatus getRespGetWifiStatus() {
        if (this.payloadCase_ == 11) {
            return (NetworkConfig$RespGetWifiStatus) this.payload_;
        }
        return NetworkConfig$RespGetWifiStatus.getDefaultInstance();
    }

    public NetworkConfig$RespSetThreadConfig getRespSetThreadConfig() {
        if (this.payloadCase_ == 19) {
            return (NetworkConfig$RespSetThreadConfig) this.payload_;
        }
        return NetworkConfig$RespSetThreadConfig.getDefaultInstance();
    }

    public NetworkConfig$RespSetWifiConfig getRespSetWifiConfig() {
        if (this.payloadCase_ == 13) {
            return (NetworkConfig$RespSetWifiConfig) this.payload_;
        }
        return NetworkConfig$RespSetWifiConfig.getDefaultInstance();
    }

    public boolean hasCmdApplyThreadConfig() {
        return this.payloadCase_ == 20;
    }

    public boolean hasCmdApplyWifiConfig() {
        return this.payloadCase_ == 14;
    }

    public boolean hasCmdGetThreadStatus() {
        return this.payloadCase_ == 16;
    }

    public boolean hasCmdGetWifiStatus() {
        return this.payloadCase_ == 10;
    }

    public boolean hasCmdSetThreadConfig() {
        return this.payloadCase_ == 18;
    }

    public boolean hasCmdSetWifiConfig() {
        return this.payloadCase_ == 12;
    }

    public boolean hasRespApplyThreadConfig() {
        return this.payloadCase_ == 21;
    }

    public boolean hasRespApplyWifiConfig() {
        return this.payloadCase_ == 15;
    }

    public boolean hasRespGetThreadStatus() {
        return this.payloadCase_ == 17;
    }

    public boolean hasRespGetWifiStatus() {
        return this.payloadCase_ == 11;
    }

    public boolean hasRespSetThreadConfig() {
        return this.payloadCase_ == 19;
    }

    public boolean hasRespSetWifiConfig() {
        return this.payloadCase_ == 13;
    }
}
