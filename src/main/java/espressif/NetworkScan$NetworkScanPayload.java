package espressif;

import provisioning.MachineSettingsCell;
import app.provisioning.ScanMsgType;
import app.provisioning.ScanPayloadBuilder;
import app.provisioning.ScanPayloadCase;

/**
 * Network scan message: a message type, a status and one of the scan command or response payloads.
 */
public final class NetworkScan$NetworkScanPayload extends
    com.google.protobuf.GeneratedMessageLite<
        NetworkScan$NetworkScanPayload, ScanPayloadBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private NetworkScan$NetworkScanPayload() {
  }
  private int payloadCase_ = 0;
  private java.lang.Object payload_;

  public ScanPayloadCase
  getPayloadCase() {
    return ScanPayloadCase.forNumber(
        payloadCase_);
  }

  private void clearPayload() {
    payloadCase_ = 0;
    payload_ = null;
  }

  public static final int MSG_FIELD_NUMBER = 1;
  private int msg_;
  /**
   * @return The enum numeric value on the wire for msg.
   */
  public int getMsgValue() {
    return msg_;
  }
  /**
   * @return The msg.
   */
  public ScanMsgType getMsg() {
    @SuppressWarnings("deprecation")
    ScanMsgType result = ScanMsgType.forNumber(msg_);
    return result == null ? ScanMsgType.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for msg to set.
   */
  private void setMsgValue(int value) {
      msg_ = value;
  }
  /**
   * @param value The msg to set.
   */
  public final void setMsg(ScanMsgType value) {
    msg_ = value.getNumber();

  }
  private void clearMsg() {

    msg_ = 0;
  }

  public static final int STATUS_FIELD_NUMBER = 2;
  private int status_;
  /**
   * @return The enum numeric value on the wire for status.
   */
  public int getStatusValue() {
    return status_;
  }
  /**
   * @return The status.
   */
  public MachineSettingsCell getStatus() {
    @SuppressWarnings("deprecation")
    MachineSettingsCell result = MachineSettingsCell.forNumber(status_);
    return result == null ? MachineSettingsCell.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for status to set.
   */
  private void setStatusValue(int value) {
      status_ = value;
  }
  /**
   * @param value The status to set.
   */
  private void setStatus(MachineSettingsCell value) {
    status_ = value.getNumber();

  }
  private void clearStatus() {

    status_ = 0;
  }

  public static final int CMD_SCAN_WIFI_START_FIELD_NUMBER = 10;
  /**
   * @return Whether the cmdScanWifiStart field is set.
   */
  public boolean hasCmdScanWifiStart() {
    return payloadCase_ == 10;
  }
  /**
   * @return The cmdScanWifiStart.
   */
  public NetworkScan$CmdScanWifiStart getCmdScanWifiStart() {
    if (payloadCase_ == 10) {
       return (NetworkScan$CmdScanWifiStart) payload_;
    }
    return NetworkScan$CmdScanWifiStart.getDefaultInstance();
  }
  public final void setCmdScanWifiStart(NetworkScan$CmdScanWifiStart value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 10;
  }
  @SuppressWarnings("unchecked")
  private void mergeCmdScanWifiStart(NetworkScan$CmdScanWifiStart value) {
    value.getClass();
    if (payloadCase_ == 10 &&
        payload_ != NetworkScan$CmdScanWifiStart.getDefaultInstance()) {
      payload_ = NetworkScan$CmdScanWifiStart.newBuilder((NetworkScan$CmdScanWifiStart) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 10;
  }
  private void clearCmdScanWifiStart() {
    if (payloadCase_ == 10) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int RESP_SCAN_WIFI_START_FIELD_NUMBER = 11;
  /**
   * @return Whether the respScanWifiStart field is set.
   */
  public boolean hasRespScanWifiStart() {
    return payloadCase_ == 11;
  }
  /**
   * @return The respScanWifiStart.
   */
  public NetworkScan$RespScanWifiStart getRespScanWifiStart() {
    if (payloadCase_ == 11) {
       return (NetworkScan$RespScanWifiStart) payload_;
    }
    return NetworkScan$RespScanWifiStart.getDefaultInstance();
  }
  private void setRespScanWifiStart(NetworkScan$RespScanWifiStart value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 11;
  }
  @SuppressWarnings("unchecked")
  private void mergeRespScanWifiStart(NetworkScan$RespScanWifiStart value) {
    value.getClass();
    if (payloadCase_ == 11 &&
        payload_ != NetworkScan$RespScanWifiStart.getDefaultInstance()) {
      payload_ = NetworkScan$RespScanWifiStart.newBuilder((NetworkScan$RespScanWifiStart) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 11;
  }
  private void clearRespScanWifiStart() {
    if (payloadCase_ == 11) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int CMD_SCAN_WIFI_STATUS_FIELD_NUMBER = 12;
  /**
   * @return Whether the cmdScanWifiStatus field is set.
   */
  public boolean hasCmdScanWifiStatus() {
    return payloadCase_ == 12;
  }
  /**
   * @return The cmdScanWifiStatus.
   */
  public NetworkScan$CmdScanWifiStatus getCmdScanWifiStatus() {
    if (payloadCase_ == 12) {
       return (NetworkScan$CmdScanWifiStatus) payload_;
    }
    return NetworkScan$CmdScanWifiStatus.getDefaultInstance();
  }
  public final void setCmdScanWifiStatus(NetworkScan$CmdScanWifiStatus value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 12;
  }
  @SuppressWarnings("unchecked")
  private void mergeCmdScanWifiStatus(NetworkScan$CmdScanWifiStatus value) {
    value.getClass();
    if (payloadCase_ == 12 &&
        payload_ != NetworkScan$CmdScanWifiStatus.getDefaultInstance()) {
      payload_ = NetworkScan$CmdScanWifiStatus.newBuilder((NetworkScan$CmdScanWifiStatus) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 12;
  }
  private void clearCmdScanWifiStatus() {
    if (payloadCase_ == 12) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int RESP_SCAN_WIFI_STATUS_FIELD_NUMBER = 13;
  /**
   * @return Whether the respScanWifiStatus field is set.
   */
  public boolean hasRespScanWifiStatus() {
    return payloadCase_ == 13;
  }
  /**
   * @return The respScanWifiStatus.
   */
  public NetworkScan$RespScanWifiStatus getRespScanWifiStatus() {
    if (payloadCase_ == 13) {
       return (NetworkScan$RespScanWifiStatus) payload_;
    }
    return NetworkScan$RespScanWifiStatus.getDefaultInstance();
  }
  private void setRespScanWifiStatus(NetworkScan$RespScanWifiStatus value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 13;
  }
  @SuppressWarnings("unchecked")
  private void mergeRespScanWifiStatus(NetworkScan$RespScanWifiStatus value) {
    value.getClass();
    if (payloadCase_ == 13 &&
        payload_ != NetworkScan$RespScanWifiStatus.getDefaultInstance()) {
      payload_ = NetworkScan$RespScanWifiStatus.newBuilder((NetworkScan$RespScanWifiStatus) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 13;
  }
  private void clearRespScanWifiStatus() {
    if (payloadCase_ == 13) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int CMD_SCAN_WIFI_RESULT_FIELD_NUMBER = 14;
  /**
   * @return Whether the cmdScanWifiResult field is set.
   */
  public boolean hasCmdScanWifiResult() {
    return payloadCase_ == 14;
  }
  /**
   * @return The cmdScanWifiResult.
   */
  public NetworkScan$CmdScanWifiResult getCmdScanWifiResult() {
    if (payloadCase_ == 14) {
       return (NetworkScan$CmdScanWifiResult) payload_;
    }
    return NetworkScan$CmdScanWifiResult.getDefaultInstance();
  }
  public final void setCmdScanWifiResult(NetworkScan$CmdScanWifiResult value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 14;
  }
  @SuppressWarnings("unchecked")
  private void mergeCmdScanWifiResult(NetworkScan$CmdScanWifiResult value) {
    value.getClass();
    if (payloadCase_ == 14 &&
        payload_ != NetworkScan$CmdScanWifiResult.getDefaultInstance()) {
      payload_ = NetworkScan$CmdScanWifiResult.newBuilder((NetworkScan$CmdScanWifiResult) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 14;
  }
  private void clearCmdScanWifiResult() {
    if (payloadCase_ == 14) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int RESP_SCAN_WIFI_RESULT_FIELD_NUMBER = 15;
  /**
   * @return Whether the respScanWifiResult field is set.
   */
  public boolean hasRespScanWifiResult() {
    return payloadCase_ == 15;
  }
  /**
   * @return The respScanWifiResult.
   */
  public NetworkScan$RespScanWifiResult getRespScanWifiResult() {
    if (payloadCase_ == 15) {
       return (NetworkScan$RespScanWifiResult) payload_;
    }
    return NetworkScan$RespScanWifiResult.getDefaultInstance();
  }
  private void setRespScanWifiResult(NetworkScan$RespScanWifiResult value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 15;
  }
  @SuppressWarnings("unchecked")
  private void mergeRespScanWifiResult(NetworkScan$RespScanWifiResult value) {
    value.getClass();
    if (payloadCase_ == 15 &&
        payload_ != NetworkScan$RespScanWifiResult.getDefaultInstance()) {
      payload_ = NetworkScan$RespScanWifiResult.newBuilder((NetworkScan$RespScanWifiResult) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 15;
  }
  private void clearRespScanWifiResult() {
    if (payloadCase_ == 15) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int CMD_SCAN_THREAD_START_FIELD_NUMBER = 16;
  /**
   * @return Whether the cmdScanThreadStart field is set.
   */
  public boolean hasCmdScanThreadStart() {
    return payloadCase_ == 16;
  }
  /**
   * @return The cmdScanThreadStart.
   */
  public NetworkScan$CmdScanThreadStart getCmdScanThreadStart() {
    if (payloadCase_ == 16) {
       return (NetworkScan$CmdScanThreadStart) payload_;
    }
    return NetworkScan$CmdScanThreadStart.getDefaultInstance();
  }
  private void setCmdScanThreadStart(NetworkScan$CmdScanThreadStart value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 16;
  }
  @SuppressWarnings("unchecked")
  private void mergeCmdScanThreadStart(NetworkScan$CmdScanThreadStart value) {
    value.getClass();
    if (payloadCase_ == 16 &&
        payload_ != NetworkScan$CmdScanThreadStart.getDefaultInstance()) {
      payload_ = NetworkScan$CmdScanThreadStart.newBuilder((NetworkScan$CmdScanThreadStart) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 16;
  }
  private void clearCmdScanThreadStart() {
    if (payloadCase_ == 16) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int RESP_SCAN_THREAD_START_FIELD_NUMBER = 17;
  /**
   * @return Whether the respScanThreadStart field is set.
   */
  public boolean hasRespScanThreadStart() {
    return payloadCase_ == 17;
  }
  /**
   * @return The respScanThreadStart.
   */
  public NetworkScan$RespScanThreadStart getRespScanThreadStart() {
    if (payloadCase_ == 17) {
       return (NetworkScan$RespScanThreadStart) payload_;
    }
    return NetworkScan$RespScanThreadStart.getDefaultInstance();
  }
  private void setRespScanThreadStart(NetworkScan$RespScanThreadStart value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 17;
  }
  @SuppressWarnings("unchecked")
  private void mergeRespScanThreadStart(NetworkScan$RespScanThreadStart value) {
    value.getClass();
    if (payloadCase_ == 17 &&
        payload_ != NetworkScan$RespScanThreadStart.getDefaultInstance()) {
      payload_ = NetworkScan$RespScanThreadStart.newBuilder((NetworkScan$RespScanThreadStart) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 17;
  }
  private void clearRespScanThreadStart() {
    if (payloadCase_ == 17) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int CMD_SCAN_THREAD_STATUS_FIELD_NUMBER = 18;
  /**
   * @return Whether the cmdScanThreadStatus field is set.
   */
  public boolean hasCmdScanThreadStatus() {
    return payloadCase_ == 18;
  }
  /**
   * @return The cmdScanThreadStatus.
   */
  public NetworkScan$CmdScanThreadStatus getCmdScanThreadStatus() {
    if (payloadCase_ == 18) {
       return (NetworkScan$CmdScanThreadStatus) payload_;
    }
    return NetworkScan$CmdScanThreadStatus.getDefaultInstance();
  }
  private void setCmdScanThreadStatus(NetworkScan$CmdScanThreadStatus value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 18;
  }
  @SuppressWarnings("unchecked")
  private void mergeCmdScanThreadStatus(NetworkScan$CmdScanThreadStatus value) {
    value.getClass();
    if (payloadCase_ == 18 &&
        payload_ != NetworkScan$CmdScanThreadStatus.getDefaultInstance()) {
      payload_ = NetworkScan$CmdScanThreadStatus.newBuilder((NetworkScan$CmdScanThreadStatus) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 18;
  }
  private void clearCmdScanThreadStatus() {
    if (payloadCase_ == 18) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int RESP_SCAN_THREAD_STATUS_FIELD_NUMBER = 19;
  /**
   * @return Whether the respScanThreadStatus field is set.
   */
  public boolean hasRespScanThreadStatus() {
    return payloadCase_ == 19;
  }
  /**
   * @return The respScanThreadStatus.
   */
  public NetworkScan$RespScanThreadStatus getRespScanThreadStatus() {
    if (payloadCase_ == 19) {
       return (NetworkScan$RespScanThreadStatus) payload_;
    }
    return NetworkScan$RespScanThreadStatus.getDefaultInstance();
  }
  private void setRespScanThreadStatus(NetworkScan$RespScanThreadStatus value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 19;
  }
  @SuppressWarnings("unchecked")
  private void mergeRespScanThreadStatus(NetworkScan$RespScanThreadStatus value) {
    value.getClass();
    if (payloadCase_ == 19 &&
        payload_ != NetworkScan$RespScanThreadStatus.getDefaultInstance()) {
      payload_ = NetworkScan$RespScanThreadStatus.newBuilder((NetworkScan$RespScanThreadStatus) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 19;
  }
  private void clearRespScanThreadStatus() {
    if (payloadCase_ == 19) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int CMD_SCAN_THREAD_RESULT_FIELD_NUMBER = 20;
  /**
   * @return Whether the cmdScanThreadResult field is set.
   */
  public boolean hasCmdScanThreadResult() {
    return payloadCase_ == 20;
  }
  /**
   * @return The cmdScanThreadResult.
   */
  public NetworkScan$CmdScanThreadResult getCmdScanThreadResult() {
    if (payloadCase_ == 20) {
       return (NetworkScan$CmdScanThreadResult) payload_;
    }
    return NetworkScan$CmdScanThreadResult.getDefaultInstance();
  }
  private void setCmdScanThreadResult(NetworkScan$CmdScanThreadResult value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 20;
  }
  @SuppressWarnings("unchecked")
  private void mergeCmdScanThreadResult(NetworkScan$CmdScanThreadResult value) {
    value.getClass();
    if (payloadCase_ == 20 &&
        payload_ != NetworkScan$CmdScanThreadResult.getDefaultInstance()) {
      payload_ = NetworkScan$CmdScanThreadResult.newBuilder((NetworkScan$CmdScanThreadResult) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 20;
  }
  private void clearCmdScanThreadResult() {
    if (payloadCase_ == 20) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int RESP_SCAN_THREAD_RESULT_FIELD_NUMBER = 21;
  /**
   * @return Whether the respScanThreadResult field is set.
   */
  public boolean hasRespScanThreadResult() {
    return payloadCase_ == 21;
  }
  /**
   * @return The respScanThreadResult.
   */
  public NetworkScan$RespScanThreadResult getRespScanThreadResult() {
    if (payloadCase_ == 21) {
       return (NetworkScan$RespScanThreadResult) payload_;
    }
    return NetworkScan$RespScanThreadResult.getDefaultInstance();
  }
  private void setRespScanThreadResult(NetworkScan$RespScanThreadResult value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 21;
  }
  @SuppressWarnings("unchecked")
  private void mergeRespScanThreadResult(NetworkScan$RespScanThreadResult value) {
    value.getClass();
    if (payloadCase_ == 21 &&
        payload_ != NetworkScan$RespScanThreadResult.getDefaultInstance()) {
      payload_ = NetworkScan$RespScanThreadResult.newBuilder((NetworkScan$RespScanThreadResult) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 21;
  }
  private void clearRespScanThreadResult() {
    if (payloadCase_ == 21) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static NetworkScan$NetworkScanPayload parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NetworkScan$NetworkScanPayload parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NetworkScan$NetworkScanPayload parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NetworkScan$NetworkScanPayload parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NetworkScan$NetworkScanPayload parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NetworkScan$NetworkScanPayload parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NetworkScan$NetworkScanPayload parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NetworkScan$NetworkScanPayload parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NetworkScan$NetworkScanPayload parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NetworkScan$NetworkScanPayload parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NetworkScan$NetworkScanPayload parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NetworkScan$NetworkScanPayload parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }


  public static ScanPayloadBuilder
  newBuilder() {
    return (ScanPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static ScanPayloadBuilder newBuilder(NetworkScan$NetworkScanPayload prototype) {
    return (ScanPayloadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  // Static accessors that let the builder reach the private mutators.
  public static void access$10000(NetworkScan$NetworkScanPayload payload, MachineSettingsCell status) {
    payload.setStatus(status);
  }

  public static void access$10100(NetworkScan$NetworkScanPayload payload) {
    payload.clearStatus();
  }

  public static void access$10300(NetworkScan$NetworkScanPayload payload, NetworkScan$CmdScanWifiStart start) {
    payload.mergeCmdScanWifiStart(start);
  }

  public static void access$10400(NetworkScan$NetworkScanPayload payload) {
    payload.clearCmdScanWifiStart();
  }

  public static void access$10500(NetworkScan$NetworkScanPayload payload, NetworkScan$RespScanWifiStart start) {
    payload.setRespScanWifiStart(start);
  }

  public static void access$10600(NetworkScan$NetworkScanPayload payload, NetworkScan$RespScanWifiStart start) {
    payload.mergeRespScanWifiStart(start);
  }

  public static void access$10700(NetworkScan$NetworkScanPayload payload) {
    payload.clearRespScanWifiStart();
  }

  public static void access$10900(NetworkScan$NetworkScanPayload payload, NetworkScan$CmdScanWifiStatus status) {
    payload.mergeCmdScanWifiStatus(status);
  }

  public static void access$11000(NetworkScan$NetworkScanPayload payload) {
    payload.clearCmdScanWifiStatus();
  }

  public static void access$11100(NetworkScan$NetworkScanPayload payload, NetworkScan$RespScanWifiStatus status) {
    payload.setRespScanWifiStatus(status);
  }

  public static void access$11200(NetworkScan$NetworkScanPayload payload, NetworkScan$RespScanWifiStatus status) {
    payload.mergeRespScanWifiStatus(status);
  }

  public static void access$11300(NetworkScan$NetworkScanPayload payload) {
    payload.clearRespScanWifiStatus();
  }

  public static void access$11500(NetworkScan$NetworkScanPayload payload, NetworkScan$CmdScanWifiResult result) {
    payload.mergeCmdScanWifiResult(result);
  }

  public static void access$11600(NetworkScan$NetworkScanPayload payload) {
    payload.clearCmdScanWifiResult();
  }

  public static void access$11700(NetworkScan$NetworkScanPayload payload, NetworkScan$RespScanWifiResult result) {
    payload.setRespScanWifiResult(result);
  }

  public static void access$11800(NetworkScan$NetworkScanPayload payload, NetworkScan$RespScanWifiResult result) {
    payload.mergeRespScanWifiResult(result);
  }

  public static void access$11900(NetworkScan$NetworkScanPayload payload) {
    payload.clearRespScanWifiResult();
  }

  public static void access$12000(NetworkScan$NetworkScanPayload payload, NetworkScan$CmdScanThreadStart start) {
    payload.setCmdScanThreadStart(start);
  }

  public static void access$12100(NetworkScan$NetworkScanPayload payload, NetworkScan$CmdScanThreadStart start) {
    payload.mergeCmdScanThreadStart(start);
  }

  public static void access$12200(NetworkScan$NetworkScanPayload payload) {
    payload.clearCmdScanThreadStart();
  }

  public static void access$12300(NetworkScan$NetworkScanPayload payload, NetworkScan$RespScanThreadStart start) {
    payload.setRespScanThreadStart(start);
  }

  public static void access$12400(NetworkScan$NetworkScanPayload payload, NetworkScan$RespScanThreadStart start) {
    payload.mergeRespScanThreadStart(start);
  }

  public static void access$12500(NetworkScan$NetworkScanPayload payload) {
    payload.clearRespScanThreadStart();
  }

  public static void access$12600(NetworkScan$NetworkScanPayload payload, NetworkScan$CmdScanThreadStatus status) {
    payload.setCmdScanThreadStatus(status);
  }

  public static void access$12700(NetworkScan$NetworkScanPayload payload, NetworkScan$CmdScanThreadStatus status) {
    payload.mergeCmdScanThreadStatus(status);
  }

  public static void access$12800(NetworkScan$NetworkScanPayload payload) {
    payload.clearCmdScanThreadStatus();
  }

  public static void access$12900(NetworkScan$NetworkScanPayload payload, NetworkScan$RespScanThreadStatus status) {
    payload.setRespScanThreadStatus(status);
  }

  public static void access$13000(NetworkScan$NetworkScanPayload payload, NetworkScan$RespScanThreadStatus status) {
    payload.mergeRespScanThreadStatus(status);
  }

  public static void access$13100(NetworkScan$NetworkScanPayload payload) {
    payload.clearRespScanThreadStatus();
  }

  public static void access$13200(NetworkScan$NetworkScanPayload payload, NetworkScan$CmdScanThreadResult result) {
    payload.setCmdScanThreadResult(result);
  }

  public static void access$13300(NetworkScan$NetworkScanPayload payload, NetworkScan$CmdScanThreadResult result) {
    payload.mergeCmdScanThreadResult(result);
  }

  public static void access$13400(NetworkScan$NetworkScanPayload payload) {
    payload.clearCmdScanThreadResult();
  }

  public static void access$13500(NetworkScan$NetworkScanPayload payload, NetworkScan$RespScanThreadResult result) {
    payload.setRespScanThreadResult(result);
  }

  public static void access$13600(NetworkScan$NetworkScanPayload payload, NetworkScan$RespScanThreadResult result) {
    payload.mergeRespScanThreadResult(result);
  }

  public static void access$13700(NetworkScan$NetworkScanPayload payload) {
    payload.clearRespScanThreadResult();
  }

  public static void access$9500(NetworkScan$NetworkScanPayload payload) {
    payload.clearPayload();
  }

  public static void access$9600(NetworkScan$NetworkScanPayload payload, int value) {
    payload.setMsgValue(value);
  }

  public static void access$9800(NetworkScan$NetworkScanPayload payload) {
    payload.clearMsg();
  }

  public static void access$9900(NetworkScan$NetworkScanPayload payload, int value) {
    payload.setStatusValue(value);
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NetworkScan$NetworkScanPayload();
      }
      case NEW_BUILDER: {
        return new ScanPayloadBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "payload_",
            "payloadCase_",
            "msg_",
            "status_",
            NetworkScan$CmdScanWifiStart.class,
            NetworkScan$RespScanWifiStart.class,
            NetworkScan$CmdScanWifiStatus.class,
            NetworkScan$RespScanWifiStatus.class,
            NetworkScan$CmdScanWifiResult.class,
            NetworkScan$RespScanWifiResult.class,
            NetworkScan$CmdScanThreadStart.class,
            NetworkScan$RespScanThreadStart.class,
            NetworkScan$CmdScanThreadStatus.class,
            NetworkScan$RespScanThreadStatus.class,
            NetworkScan$CmdScanThreadResult.class,
            NetworkScan$RespScanThreadResult.class,
          };
          java.lang.String info =
              "\u0000\u000e\u0001\u0000\u0001\u0015\u000e\u0000\u0000\u0000\u0001\f\u0002\f" +
              "\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000" +
              "\u0010<\u0000\u0011<\u0000\u0012<\u0000\u0013<\u0000\u0014<\u0000" +
              "\u0015<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<NetworkScan$NetworkScanPayload> parser = PARSER;
        if (parser == null) {
          synchronized (NetworkScan$NetworkScanPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<NetworkScan$NetworkScanPayload>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final NetworkScan$NetworkScanPayload DEFAULT_INSTANCE;
  static {
    NetworkScan$NetworkScanPayload defaultInstance = new NetworkScan$NetworkScanPayload();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      NetworkScan$NetworkScanPayload.class, defaultInstance);
  }

  public static NetworkScan$NetworkScanPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<NetworkScan$NetworkScanPayload> PARSER;

  public static com.google.protobuf.Parser<NetworkScan$NetworkScanPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
