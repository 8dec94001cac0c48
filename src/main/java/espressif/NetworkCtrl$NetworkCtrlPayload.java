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

import provisioning.MachineSettingsCell;
import app.provisioning.CtrlMsgType;
import app.provisioning.ProvisionMessageBuilder22;
import app.provisioning.CtrlPayloadCase;

public final class NetworkCtrl$NetworkCtrlPayload extends GeneratedMessageLite<NetworkCtrl$NetworkCtrlPayload, ProvisionMessageBuilder22> implements MessageLiteOrBuilder {
    public static final int CMD_CTRL_THREAD_REPROV_FIELD_NUMBER = 17;
    public static final int CMD_CTRL_THREAD_RESET_FIELD_NUMBER = 15;
    public static final int CMD_CTRL_WIFI_REPROV_FIELD_NUMBER = 13;
    public static final int CMD_CTRL_WIFI_RESET_FIELD_NUMBER = 11;
    private static final NetworkCtrl$NetworkCtrlPayload DEFAULT_INSTANCE;
    public static final int MSG_FIELD_NUMBER = 1;
    private static volatile Parser<NetworkCtrl$NetworkCtrlPayload> PARSER = null;
    public static final int RESP_CTRL_THREAD_REPROV_FIELD_NUMBER = 18;
    public static final int RESP_CTRL_THREAD_RESET_FIELD_NUMBER = 16;
    public static final int RESP_CTRL_WIFI_REPROV_FIELD_NUMBER = 14;
    public static final int RESP_CTRL_WIFI_RESET_FIELD_NUMBER = 12;
    public static final int STATUS_FIELD_NUMBER = 2;
    private int msg_ = 0;
    private Object payload_;
    private int payloadCase_ = 0;
    private int status_ = 0;

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NetworkCtrl$NetworkCtrlPayload();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder22(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"payload_", "payloadCase_", "msg_", "status_", NetworkCtrl$CmdCtrlFennoNix.class,
                        NetworkCtrl$RespCtrlFennoNix.class, NetworkCtrl$CmdCtrlWifiReprov.class,
                        NetworkCtrl$RespCtrlWifiReprov.class, NetworkCtrl$CmdCtrlThreadReset.class,
                        NetworkCtrl$RespCtrlThreadReset.class, NetworkCtrl$CmdCtrlThreadReprov.class,
                        NetworkCtrl$RespCtrlThreadReprov.class};
                // Encoded field layout read by the lite runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\n\u0001\u0000\u0001\u0012\n\u0000\u0000\u0000\u0001\f\u0002\f\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010<\u0000\u0011<\u0000\u0012<\u0000",
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<NetworkCtrl$NetworkCtrlPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkCtrl$NetworkCtrlPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new NetworkCtrl$NetworkCtrlPayload();
        GeneratedMessageLite.registerDefaultInstance(NetworkCtrl$NetworkCtrlPayload.class, DEFAULT_INSTANCE);
    }

    public CtrlPayloadCase getPayloadCase() {
        return CtrlPayloadCase.forNumber(this.payloadCase_);
    }

    private void clearPayload() {
        this.payloadCase_ = 0;
        this.payload_ = null;
    }

    public int getMsgValue() {
        return this.msg_;
    }

    public CtrlMsgType getMsg() {
        CtrlMsgType result = CtrlMsgType.forNumber(this.msg_);
        return result == null ? CtrlMsgType.UNRECOGNIZED : result;
    }

    private void setMsgValue(int value) {
        this.msg_ = value;
    }

    private void setMsg(CtrlMsgType value) {
        this.msg_ = value.getNumber();
    }

    private void clearMsg() {
        this.msg_ = 0;
    }

    public boolean hasCmdCtrlFennoNix() {
        return this.payloadCase_ == 11;
    }

    public NetworkCtrl$CmdCtrlFennoNix getCmdCtrlFennoNix() {
        if (this.payloadCase_ == 11) {
            return (NetworkCtrl$CmdCtrlFennoNix) this.payload_;
        }
        return NetworkCtrl$CmdCtrlFennoNix.getDefaultInstance();
    }

    private void setCmdCtrlFennoNix(NetworkCtrl$CmdCtrlFennoNix value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 11;
    }

    private void mergeCmdCtrlFennoNix(NetworkCtrl$CmdCtrlFennoNix value) {
        value.getClass();
        if (this.payloadCase_ == 11 && this.payload_ != NetworkCtrl$CmdCtrlFennoNix.getDefaultInstance()) {
            this.payload_ = NetworkCtrl$CmdCtrlFennoNix.newBuilder((NetworkCtrl$CmdCtrlFennoNix) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 11;
    }

    private void clearCmdCtrlFennoNix() {
        if (this.payloadCase_ == 11) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasRespCtrlFennoNix() {
        return this.payloadCase_ == 12;
    }

    public NetworkCtrl$RespCtrlFennoNix getRespCtrlFennoNix() {
        if (this.payloadCase_ == 12) {
            return (NetworkCtrl$RespCtrlFennoNix) this.payload_;
        }
        return NetworkCtrl$RespCtrlFennoNix.getDefaultInstance();
    }

    private void setRespCtrlFennoNix(NetworkCtrl$RespCtrlFennoNix value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 12;
    }

    private void mergeRespCtrlFennoNix(NetworkCtrl$RespCtrlFennoNix value) {
        value.getClass();
        if (this.payloadCase_ == 12 && this.payload_ != NetworkCtrl$RespCtrlFennoNix.getDefaultInstance()) {
            this.payload_ = NetworkCtrl$RespCtrlFennoNix.newBuilder((NetworkCtrl$RespCtrlFennoNix) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 12;
    }

    private void clearRespCtrlFennoNix() {
        if (this.payloadCase_ == 12) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasCmdCtrlWifiReprov() {
        return this.payloadCase_ == 13;
    }

    public NetworkCtrl$CmdCtrlWifiReprov getCmdCtrlWifiReprov() {
        if (this.payloadCase_ == 13) {
            return (NetworkCtrl$CmdCtrlWifiReprov) this.payload_;
        }
        return NetworkCtrl$CmdCtrlWifiReprov.getDefaultInstance();
    }

    private void setCmdCtrlWifiReprov(NetworkCtrl$CmdCtrlWifiReprov value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 13;
    }

    private void mergeCmdCtrlWifiReprov(NetworkCtrl$CmdCtrlWifiReprov value) {
        value.getClass();
        if (this.payloadCase_ == 13 && this.payload_ != NetworkCtrl$CmdCtrlWifiReprov.getDefaultInstance()) {
            this.payload_ = NetworkCtrl$CmdCtrlWifiReprov.newBuilder((NetworkCtrl$CmdCtrlWifiReprov) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 13;
    }

    private void clearCmdCtrlWifiReprov() {
        if (this.payloadCase_ == 13) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasRespCtrlWifiReprov() {
        return this.payloadCase_ == 14;
    }

    public NetworkCtrl$RespCtrlWifiReprov getRespCtrlWifiReprov() {
        if (this.payloadCase_ == 14) {
            return (NetworkCtrl$RespCtrlWifiReprov) this.payload_;
        }
        return NetworkCtrl$RespCtrlWifiReprov.getDefaultInstance();
    }

    private void setRespCtrlWifiReprov(NetworkCtrl$RespCtrlWifiReprov value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 14;
    }

    private void mergeRespCtrlWifiReprov(NetworkCtrl$RespCtrlWifiReprov value) {
        value.getClass();
        if (this.payloadCase_ == 14 && this.payload_ != NetworkCtrl$RespCtrlWifiReprov.getDefaultInstance()) {
            this.payload_ = NetworkCtrl$RespCtrlWifiReprov.newBuilder((NetworkCtrl$RespCtrlWifiReprov) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 14;
    }

    private void clearRespCtrlWifiReprov() {
        if (this.payloadCase_ == 14) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasCmdCtrlThreadReset() {
        return this.payloadCase_ == 15;
    }

    public NetworkCtrl$CmdCtrlThreadReset getCmdCtrlThreadReset() {
        if (this.payloadCase_ == 15) {
            return (NetworkCtrl$CmdCtrlThreadReset) this.payload_;
        }
        return NetworkCtrl$CmdCtrlThreadReset.getDefaultInstance();
    }

    private void setCmdCtrlThreadReset(NetworkCtrl$CmdCtrlThreadReset value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 15;
    }

    private void mergeCmdCtrlThreadReset(NetworkCtrl$CmdCtrlThreadReset value) {
        value.getClass();
        if (this.payloadCase_ == 15 && this.payload_ != NetworkCtrl$CmdCtrlThreadReset.getDefaultInstance()) {
            this.payload_ = NetworkCtrl$CmdCtrlThreadReset.newBuilder((NetworkCtrl$CmdCtrlThreadReset) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 15;
    }

    private void clearCmdCtrlThreadReset() {
        if (this.payloadCase_ == 15) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasRespCtrlThreadReset() {
        return this.payloadCase_ == 16;
    }

    public NetworkCtrl$RespCtrlThreadReset getRespCtrlThreadReset() {
        if (this.payloadCase_ == 16) {
            return (NetworkCtrl$RespCtrlThreadReset) this.payload_;
        }
        return NetworkCtrl$RespCtrlThreadReset.getDefaultInstance();
    }

    private void setRespCtrlThreadReset(NetworkCtrl$RespCtrlThreadReset value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 16;
    }

    private void mergeRespCtrlThreadReset(NetworkCtrl$RespCtrlThreadReset value) {
        value.getClass();
        if (this.payloadCase_ == 16 && this.payload_ != NetworkCtrl$RespCtrlThreadReset.getDefaultInstance()) {
            this.payload_ = NetworkCtrl$RespCtrlThreadReset.newBuilder((NetworkCtrl$RespCtrlThreadReset) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 16;
    }

    private void clearRespCtrlThreadReset() {
        if (this.payloadCase_ == 16) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasCmdCtrlThreadReprov() {
        return this.payloadCase_ == 17;
    }

    public NetworkCtrl$CmdCtrlThreadReprov getCmdCtrlThreadReprov() {
        if (this.payloadCase_ == 17) {
            return (NetworkCtrl$CmdCtrlThreadReprov) this.payload_;
        }
        return NetworkCtrl$CmdCtrlThreadReprov.getDefaultInstance();
    }

    private void setCmdCtrlThreadReprov(NetworkCtrl$CmdCtrlThreadReprov value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 17;
    }

    private void mergeCmdCtrlThreadReprov(NetworkCtrl$CmdCtrlThreadReprov value) {
        value.getClass();
        if (this.payloadCase_ == 17 && this.payload_ != NetworkCtrl$CmdCtrlThreadReprov.getDefaultInstance()) {
            this.payload_ = NetworkCtrl$CmdCtrlThreadReprov.newBuilder((NetworkCtrl$CmdCtrlThreadReprov) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 17;
    }

    private void clearCmdCtrlThreadReprov() {
        if (this.payloadCase_ == 17) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasRespCtrlThreadReprov() {
        return this.payloadCase_ == 18;
    }

    public NetworkCtrl$RespCtrlThreadReprov getRespCtrlThreadReprov() {
        if (this.payloadCase_ == 18) {
            return (NetworkCtrl$RespCtrlThreadReprov) this.payload_;
        }
        return NetworkCtrl$RespCtrlThreadReprov.getDefaultInstance();
    }

    private void setRespCtrlThreadReprov(NetworkCtrl$RespCtrlThreadReprov value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 18;
    }

    private void mergeRespCtrlThreadReprov(NetworkCtrl$RespCtrlThreadReprov value) {
        value.getClass();
        if (this.payloadCase_ == 18 && this.payload_ != NetworkCtrl$RespCtrlThreadReprov.getDefaultInstance()) {
            this.payload_ = NetworkCtrl$RespCtrlThreadReprov.newBuilder((NetworkCtrl$RespCtrlThreadReprov) this.payload_).mergeFrom(value).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 18;
    }

    private void clearRespCtrlThreadReprov() {
        if (this.payloadCase_ == 18) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public int getStatusValue() {
        return this.status_;
    }

    public MachineSettingsCell getStatus() {
        MachineSettingsCell result = MachineSettingsCell.forNumber(this.status_);
        return result == null ? MachineSettingsCell.UNRECOGNIZED : result;
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    private void setStatus(MachineSettingsCell value) {
        this.status_ = value.getNumber();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public static NetworkCtrl$NetworkCtrlPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NetworkCtrl$NetworkCtrlPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static NetworkCtrl$NetworkCtrlPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrl$NetworkCtrlPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkCtrl$NetworkCtrlPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrl$NetworkCtrlPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkCtrl$NetworkCtrlPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkCtrl$NetworkCtrlPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkCtrl$NetworkCtrlPayload parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrl$NetworkCtrlPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkCtrl$NetworkCtrlPayload parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrl$NetworkCtrlPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkCtrl$NetworkCtrlPayload parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkCtrl$NetworkCtrlPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProvisionMessageBuilder22 newBuilder() {
        return (ProvisionMessageBuilder22) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder22 newBuilder(NetworkCtrl$NetworkCtrlPayload prototype) {
        return (ProvisionMessageBuilder22) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    private NetworkCtrl$NetworkCtrlPayload() {
    }

    // Entry points for the builder, which lives outside this class
    public static void access$1700(NetworkCtrl$NetworkCtrlPayload payload) {
        payload.clearPayload();
    }

    public static void access$1800(NetworkCtrl$NetworkCtrlPayload payload, int value) {
        payload.setMsgValue(value);
    }

    public static void access$1900(NetworkCtrl$NetworkCtrlPayload payload, CtrlMsgType value) {
        payload.setMsg(value);
    }

    public static void access$2000(NetworkCtrl$NetworkCtrlPayload payload) {
        payload.clearMsg();
    }

    public static void access$2100(NetworkCtrl$NetworkCtrlPayload payload, int value) {
        payload.setStatusValue(value);
    }

    public static void access$2200(NetworkCtrl$NetworkCtrlPayload payload, MachineSettingsCell value) {
        payload.setStatus(value);
    }

    public static void access$2300(NetworkCtrl$NetworkCtrlPayload payload) {
        payload.clearStatus();
    }

    public static void access$2400(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$CmdCtrlFennoNix value) {
        payload.setCmdCtrlFennoNix(value);
    }

    public static void access$2500(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$CmdCtrlFennoNix value) {
        payload.mergeCmdCtrlFennoNix(value);
    }

    public static void access$2600(NetworkCtrl$NetworkCtrlPayload payload) {
        payload.clearCmdCtrlFennoNix();
    }

    public static void access$2700(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$RespCtrlFennoNix value) {
        payload.setRespCtrlFennoNix(value);
    }

    public static void access$2800(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$RespCtrlFennoNix value) {
        payload.mergeRespCtrlFennoNix(value);
    }

    public static void access$2900(NetworkCtrl$NetworkCtrlPayload payload) {
        payload.clearRespCtrlFennoNix();
    }

    public static void access$3000(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$CmdCtrlWifiReprov value) {
        payload.setCmdCtrlWifiReprov(value);
    }

    public static void access$3100(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$CmdCtrlWifiReprov value) {
        payload.mergeCmdCtrlWifiReprov(value);
    }

    public static void access$3200(NetworkCtrl$NetworkCtrlPayload payload) {
        payload.clearCmdCtrlWifiReprov();
    }

    public static void access$3300(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$RespCtrlWifiReprov value) {
        payload.setRespCtrlWifiReprov(value);
    }

    public static void access$3400(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$RespCtrlWifiReprov value) {
        payload.mergeRespCtrlWifiReprov(value);
    }

    public static void access$3500(NetworkCtrl$NetworkCtrlPayload payload) {
        payload.clearRespCtrlWifiReprov();
    }

    public static void access$3600(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$CmdCtrlThreadReset value) {
        payload.setCmdCtrlThreadReset(value);
    }

    public static void access$3700(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$CmdCtrlThreadReset value) {
        payload.mergeCmdCtrlThreadReset(value);
    }

    public static void access$3800(NetworkCtrl$NetworkCtrlPayload payload) {
        payload.clearCmdCtrlThreadReset();
    }

    public static void access$3900(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$RespCtrlThreadReset value) {
        payload.setRespCtrlThreadReset(value);
    }

    public static void access$4000(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$RespCtrlThreadReset value) {
        payload.mergeRespCtrlThreadReset(value);
    }

    public static void access$4100(NetworkCtrl$NetworkCtrlPayload payload) {
        payload.clearRespCtrlThreadReset();
    }

    public static void access$4200(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$CmdCtrlThreadReprov value) {
        payload.setCmdCtrlThreadReprov(value);
    }

    public static void access$4300(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$CmdCtrlThreadReprov value) {
        payload.mergeCmdCtrlThreadReprov(value);
    }

    public static void access$4400(NetworkCtrl$NetworkCtrlPayload payload) {
        payload.clearCmdCtrlThreadReprov();
    }

    public static void access$4500(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$RespCtrlThreadReprov value) {
        payload.setRespCtrlThreadReprov(value);
    }

    public static void access$4600(NetworkCtrl$NetworkCtrlPayload payload, NetworkCtrl$RespCtrlThreadReprov value) {
        payload.mergeRespCtrlThreadReprov(value);
    }

    public static void access$4700(NetworkCtrl$NetworkCtrlPayload payload) {
        payload.clearRespCtrlThreadReprov();
    }
}
