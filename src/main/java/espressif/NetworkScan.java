package espressif;

import app.provisioning.WifiScanStatusBuilder;
import app.provisioning.ScanMessageBuilder;
import app.provisioning.ScanWifiStartBuilder;
import app.provisioning.ResponseStatus;
import app.provisioning.ScanMsgType;
import app.provisioning.ScanPayloadBuilder;
import app.provisioning.ScanPayloadCase;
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
import app.provisioning.ProvisionMessageBuilder19;
import app.provisioning.ProvisionMessageBuilder24;
import app.provisioning.ThreadStatusBuilder;
import app.provisioning.ProvisionMessageBuilder18;
import app.provisioning.ProvisionMessageBuilder23;
import app.provisioning.CtrlMessageOrBuilder;
import app.provisioning.WifiAuthMode;

/**
 * The NetworkScan provisioning messages, one nested class per message.
 */
public final class NetworkScan {
    private NetworkScan() {
    }

/**
 * Network scan message: a message type, a status and one of the scan command or response payloads.
 */
public static final class NetworkScanPayload extends
    com.google.protobuf.GeneratedMessageLite<
        NetworkScanPayload, ScanPayloadBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private NetworkScanPayload() {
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
  public ResponseStatus getStatus() {
    @SuppressWarnings("deprecation")
    ResponseStatus result = ResponseStatus.forNumber(status_);
    return result == null ? ResponseStatus.UNRECOGNIZED : result;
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
  private void setStatus(ResponseStatus value) {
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
  public CmdScanWifiStart getCmdScanWifiStart() {
    if (payloadCase_ == 10) {
       return (CmdScanWifiStart) payload_;
    }
    return CmdScanWifiStart.getDefaultInstance();
  }
  public final void setCmdScanWifiStart(CmdScanWifiStart value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 10;
  }
  @SuppressWarnings("unchecked")
  private void mergeCmdScanWifiStart(CmdScanWifiStart value) {
    value.getClass();
    if (payloadCase_ == 10 &&
        payload_ != CmdScanWifiStart.getDefaultInstance()) {
      payload_ = CmdScanWifiStart.newBuilder((CmdScanWifiStart) payload_)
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
  public RespScanWifiStart getRespScanWifiStart() {
    if (payloadCase_ == 11) {
       return (RespScanWifiStart) payload_;
    }
    return RespScanWifiStart.getDefaultInstance();
  }
  private void setRespScanWifiStart(RespScanWifiStart value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 11;
  }
  @SuppressWarnings("unchecked")
  private void mergeRespScanWifiStart(RespScanWifiStart value) {
    value.getClass();
    if (payloadCase_ == 11 &&
        payload_ != RespScanWifiStart.getDefaultInstance()) {
      payload_ = RespScanWifiStart.newBuilder((RespScanWifiStart) payload_)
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
  public CmdScanWifiStatus getCmdScanWifiStatus() {
    if (payloadCase_ == 12) {
       return (CmdScanWifiStatus) payload_;
    }
    return CmdScanWifiStatus.getDefaultInstance();
  }
  public final void setCmdScanWifiStatus(CmdScanWifiStatus value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 12;
  }
  @SuppressWarnings("unchecked")
  private void mergeCmdScanWifiStatus(CmdScanWifiStatus value) {
    value.getClass();
    if (payloadCase_ == 12 &&
        payload_ != CmdScanWifiStatus.getDefaultInstance()) {
      payload_ = CmdScanWifiStatus.newBuilder((CmdScanWifiStatus) payload_)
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
  public RespScanWifiStatus getRespScanWifiStatus() {
    if (payloadCase_ == 13) {
       return (RespScanWifiStatus) payload_;
    }
    return RespScanWifiStatus.getDefaultInstance();
  }
  private void setRespScanWifiStatus(RespScanWifiStatus value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 13;
  }
  @SuppressWarnings("unchecked")
  private void mergeRespScanWifiStatus(RespScanWifiStatus value) {
    value.getClass();
    if (payloadCase_ == 13 &&
        payload_ != RespScanWifiStatus.getDefaultInstance()) {
      payload_ = RespScanWifiStatus.newBuilder((RespScanWifiStatus) payload_)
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
  public CmdScanWifiResult getCmdScanWifiResult() {
    if (payloadCase_ == 14) {
       return (CmdScanWifiResult) payload_;
    }
    return CmdScanWifiResult.getDefaultInstance();
  }
  public final void setCmdScanWifiResult(CmdScanWifiResult value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 14;
  }
  @SuppressWarnings("unchecked")
  private void mergeCmdScanWifiResult(CmdScanWifiResult value) {
    value.getClass();
    if (payloadCase_ == 14 &&
        payload_ != CmdScanWifiResult.getDefaultInstance()) {
      payload_ = CmdScanWifiResult.newBuilder((CmdScanWifiResult) payload_)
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
  public RespScanWifiResult getRespScanWifiResult() {
    if (payloadCase_ == 15) {
       return (RespScanWifiResult) payload_;
    }
    return RespScanWifiResult.getDefaultInstance();
  }
  private void setRespScanWifiResult(RespScanWifiResult value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 15;
  }
  @SuppressWarnings("unchecked")
  private void mergeRespScanWifiResult(RespScanWifiResult value) {
    value.getClass();
    if (payloadCase_ == 15 &&
        payload_ != RespScanWifiResult.getDefaultInstance()) {
      payload_ = RespScanWifiResult.newBuilder((RespScanWifiResult) payload_)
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
  public CmdScanThreadStart getCmdScanThreadStart() {
    if (payloadCase_ == 16) {
       return (CmdScanThreadStart) payload_;
    }
    return CmdScanThreadStart.getDefaultInstance();
  }
  private void setCmdScanThreadStart(CmdScanThreadStart value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 16;
  }
  @SuppressWarnings("unchecked")
  private void mergeCmdScanThreadStart(CmdScanThreadStart value) {
    value.getClass();
    if (payloadCase_ == 16 &&
        payload_ != CmdScanThreadStart.getDefaultInstance()) {
      payload_ = CmdScanThreadStart.newBuilder((CmdScanThreadStart) payload_)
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
  public RespScanThreadStart getRespScanThreadStart() {
    if (payloadCase_ == 17) {
       return (RespScanThreadStart) payload_;
    }
    return RespScanThreadStart.getDefaultInstance();
  }
  private void setRespScanThreadStart(RespScanThreadStart value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 17;
  }
  @SuppressWarnings("unchecked")
  private void mergeRespScanThreadStart(RespScanThreadStart value) {
    value.getClass();
    if (payloadCase_ == 17 &&
        payload_ != RespScanThreadStart.getDefaultInstance()) {
      payload_ = RespScanThreadStart.newBuilder((RespScanThreadStart) payload_)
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
  public CmdScanThreadStatus getCmdScanThreadStatus() {
    if (payloadCase_ == 18) {
       return (CmdScanThreadStatus) payload_;
    }
    return CmdScanThreadStatus.getDefaultInstance();
  }
  private void setCmdScanThreadStatus(CmdScanThreadStatus value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 18;
  }
  @SuppressWarnings("unchecked")
  private void mergeCmdScanThreadStatus(CmdScanThreadStatus value) {
    value.getClass();
    if (payloadCase_ == 18 &&
        payload_ != CmdScanThreadStatus.getDefaultInstance()) {
      payload_ = CmdScanThreadStatus.newBuilder((CmdScanThreadStatus) payload_)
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
  public RespScanThreadStatus getRespScanThreadStatus() {
    if (payloadCase_ == 19) {
       return (RespScanThreadStatus) payload_;
    }
    return RespScanThreadStatus.getDefaultInstance();
  }
  private void setRespScanThreadStatus(RespScanThreadStatus value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 19;
  }
  @SuppressWarnings("unchecked")
  private void mergeRespScanThreadStatus(RespScanThreadStatus value) {
    value.getClass();
    if (payloadCase_ == 19 &&
        payload_ != RespScanThreadStatus.getDefaultInstance()) {
      payload_ = RespScanThreadStatus.newBuilder((RespScanThreadStatus) payload_)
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
  public CmdScanThreadResult getCmdScanThreadResult() {
    if (payloadCase_ == 20) {
       return (CmdScanThreadResult) payload_;
    }
    return CmdScanThreadResult.getDefaultInstance();
  }
  private void setCmdScanThreadResult(CmdScanThreadResult value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 20;
  }
  @SuppressWarnings("unchecked")
  private void mergeCmdScanThreadResult(CmdScanThreadResult value) {
    value.getClass();
    if (payloadCase_ == 20 &&
        payload_ != CmdScanThreadResult.getDefaultInstance()) {
      payload_ = CmdScanThreadResult.newBuilder((CmdScanThreadResult) payload_)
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
  public RespScanThreadResult getRespScanThreadResult() {
    if (payloadCase_ == 21) {
       return (RespScanThreadResult) payload_;
    }
    return RespScanThreadResult.getDefaultInstance();
  }
  private void setRespScanThreadResult(RespScanThreadResult value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 21;
  }
  @SuppressWarnings("unchecked")
  private void mergeRespScanThreadResult(RespScanThreadResult value) {
    value.getClass();
    if (payloadCase_ == 21 &&
        payload_ != RespScanThreadResult.getDefaultInstance()) {
      payload_ = RespScanThreadResult.newBuilder((RespScanThreadResult) payload_)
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

  public static NetworkScanPayload parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NetworkScanPayload parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NetworkScanPayload parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NetworkScanPayload parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NetworkScanPayload parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NetworkScanPayload parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NetworkScanPayload parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NetworkScanPayload parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NetworkScanPayload parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NetworkScanPayload parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NetworkScanPayload parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NetworkScanPayload parseDelimitedFrom(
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
  public static ScanPayloadBuilder newBuilder(NetworkScanPayload prototype) {
    return (ScanPayloadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  // Static accessors that let the builder reach the private mutators.
  public static void access$10000(NetworkScanPayload payload, ResponseStatus status) {
    payload.setStatus(status);
  }

  public static void access$10100(NetworkScanPayload payload) {
    payload.clearStatus();
  }

  public static void access$10300(NetworkScanPayload payload, CmdScanWifiStart start) {
    payload.mergeCmdScanWifiStart(start);
  }

  public static void access$10400(NetworkScanPayload payload) {
    payload.clearCmdScanWifiStart();
  }

  public static void access$10500(NetworkScanPayload payload, RespScanWifiStart start) {
    payload.setRespScanWifiStart(start);
  }

  public static void access$10600(NetworkScanPayload payload, RespScanWifiStart start) {
    payload.mergeRespScanWifiStart(start);
  }

  public static void access$10700(NetworkScanPayload payload) {
    payload.clearRespScanWifiStart();
  }

  public static void access$10900(NetworkScanPayload payload, CmdScanWifiStatus status) {
    payload.mergeCmdScanWifiStatus(status);
  }

  public static void access$11000(NetworkScanPayload payload) {
    payload.clearCmdScanWifiStatus();
  }

  public static void access$11100(NetworkScanPayload payload, RespScanWifiStatus status) {
    payload.setRespScanWifiStatus(status);
  }

  public static void access$11200(NetworkScanPayload payload, RespScanWifiStatus status) {
    payload.mergeRespScanWifiStatus(status);
  }

  public static void access$11300(NetworkScanPayload payload) {
    payload.clearRespScanWifiStatus();
  }

  public static void access$11500(NetworkScanPayload payload, CmdScanWifiResult result) {
    payload.mergeCmdScanWifiResult(result);
  }

  public static void access$11600(NetworkScanPayload payload) {
    payload.clearCmdScanWifiResult();
  }

  public static void access$11700(NetworkScanPayload payload, RespScanWifiResult result) {
    payload.setRespScanWifiResult(result);
  }

  public static void access$11800(NetworkScanPayload payload, RespScanWifiResult result) {
    payload.mergeRespScanWifiResult(result);
  }

  public static void access$11900(NetworkScanPayload payload) {
    payload.clearRespScanWifiResult();
  }

  public static void access$12000(NetworkScanPayload payload, CmdScanThreadStart start) {
    payload.setCmdScanThreadStart(start);
  }

  public static void access$12100(NetworkScanPayload payload, CmdScanThreadStart start) {
    payload.mergeCmdScanThreadStart(start);
  }

  public static void access$12200(NetworkScanPayload payload) {
    payload.clearCmdScanThreadStart();
  }

  public static void access$12300(NetworkScanPayload payload, RespScanThreadStart start) {
    payload.setRespScanThreadStart(start);
  }

  public static void access$12400(NetworkScanPayload payload, RespScanThreadStart start) {
    payload.mergeRespScanThreadStart(start);
  }

  public static void access$12500(NetworkScanPayload payload) {
    payload.clearRespScanThreadStart();
  }

  public static void access$12600(NetworkScanPayload payload, CmdScanThreadStatus status) {
    payload.setCmdScanThreadStatus(status);
  }

  public static void access$12700(NetworkScanPayload payload, CmdScanThreadStatus status) {
    payload.mergeCmdScanThreadStatus(status);
  }

  public static void access$12800(NetworkScanPayload payload) {
    payload.clearCmdScanThreadStatus();
  }

  public static void access$12900(NetworkScanPayload payload, RespScanThreadStatus status) {
    payload.setRespScanThreadStatus(status);
  }

  public static void access$13000(NetworkScanPayload payload, RespScanThreadStatus status) {
    payload.mergeRespScanThreadStatus(status);
  }

  public static void access$13100(NetworkScanPayload payload) {
    payload.clearRespScanThreadStatus();
  }

  public static void access$13200(NetworkScanPayload payload, CmdScanThreadResult result) {
    payload.setCmdScanThreadResult(result);
  }

  public static void access$13300(NetworkScanPayload payload, CmdScanThreadResult result) {
    payload.mergeCmdScanThreadResult(result);
  }

  public static void access$13400(NetworkScanPayload payload) {
    payload.clearCmdScanThreadResult();
  }

  public static void access$13500(NetworkScanPayload payload, RespScanThreadResult result) {
    payload.setRespScanThreadResult(result);
  }

  public static void access$13600(NetworkScanPayload payload, RespScanThreadResult result) {
    payload.mergeRespScanThreadResult(result);
  }

  public static void access$13700(NetworkScanPayload payload) {
    payload.clearRespScanThreadResult();
  }

  public static void access$9500(NetworkScanPayload payload) {
    payload.clearPayload();
  }

  public static void access$9600(NetworkScanPayload payload, int value) {
    payload.setMsgValue(value);
  }

  public static void access$9800(NetworkScanPayload payload) {
    payload.clearMsg();
  }

  public static void access$9900(NetworkScanPayload payload, int value) {
    payload.setStatusValue(value);
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NetworkScanPayload();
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
            CmdScanWifiStart.class,
            RespScanWifiStart.class,
            CmdScanWifiStatus.class,
            RespScanWifiStatus.class,
            CmdScanWifiResult.class,
            RespScanWifiResult.class,
            CmdScanThreadStart.class,
            RespScanThreadStart.class,
            CmdScanThreadStatus.class,
            RespScanThreadStatus.class,
            CmdScanThreadResult.class,
            RespScanThreadResult.class,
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
        com.google.protobuf.Parser<NetworkScanPayload> parser = PARSER;
        if (parser == null) {
          synchronized (NetworkScanPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<NetworkScanPayload>(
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


  private static final NetworkScanPayload DEFAULT_INSTANCE;
  static {
    NetworkScanPayload defaultInstance = new NetworkScanPayload();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      NetworkScanPayload.class, defaultInstance);
  }

  public static NetworkScanPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<NetworkScanPayload> PARSER;

  public static com.google.protobuf.Parser<NetworkScanPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

public static final class RespScanThreadResult extends GeneratedMessageLite<RespScanThreadResult, ProvisionMessageBuilder19> implements MessageLiteOrBuilder {
    private static final RespScanThreadResult DEFAULT_INSTANCE = new RespScanThreadResult();
    public static final int ENTRIES_FIELD_NUMBER = 1;
    private static volatile Parser<RespScanThreadResult> PARSER;
    private Internal.ProtobufList<ThreadScanResult> entries_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(RespScanThreadResult.class, DEFAULT_INSTANCE);
    }

    private RespScanThreadResult() {
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$8700(RespScanThreadResult result, int i, ThreadScanResult threadScanResult) {
        result.setEntries(i, threadScanResult);
    }

    public static void access$8800(RespScanThreadResult result, ThreadScanResult threadScanResult) {
        result.addEntries(threadScanResult);
    }

    public static void access$8900(RespScanThreadResult result, int i, ThreadScanResult threadScanResult) {
        result.addEntries(i, threadScanResult);
    }

    public static void access$9000(RespScanThreadResult result, Iterable iterable) {
        result.addAllEntries(iterable);
    }

    public static void access$9100(RespScanThreadResult result) {
        result.clearEntries();
    }

    public static void access$9200(RespScanThreadResult result, int i) {
        result.removeEntries(i);
    }

    private void addAllEntries(Iterable<? extends ThreadScanResult> iterable) {
        ensureEntriesIsMutable();
        AbstractMessageLite.addAll(iterable, this.entries_);
    }

    private void addEntries(int i, ThreadScanResult threadScanResult) {
        threadScanResult.getClass();
        ensureEntriesIsMutable();
        this.entries_.add(i, threadScanResult);
    }

    private void addEntries(ThreadScanResult threadScanResult) {
        threadScanResult.getClass();
        ensureEntriesIsMutable();
        this.entries_.add(threadScanResult);
    }

    private void clearEntries() {
        this.entries_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureEntriesIsMutable() {
        Internal.ProtobufList<ThreadScanResult> protobufList = this.entries_;
        if (!protobufList.isModifiable()) {
            this.entries_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static RespScanThreadResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProvisionMessageBuilder19 newBuilder() {
        return (ProvisionMessageBuilder19) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder19 newBuilder(RespScanThreadResult respScanThreadResult) {
        return (ProvisionMessageBuilder19) DEFAULT_INSTANCE.createBuilder(respScanThreadResult);
    }

    public static RespScanThreadResult parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RespScanThreadResult parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RespScanThreadResult parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static RespScanThreadResult parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static RespScanThreadResult parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static RespScanThreadResult parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static RespScanThreadResult parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static RespScanThreadResult parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static RespScanThreadResult parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RespScanThreadResult parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RespScanThreadResult parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static RespScanThreadResult parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<RespScanThreadResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeEntries(int i) {
        ensureEntriesIsMutable();
        this.entries_.remove(i);
    }

    private void setEntries(int i, ThreadScanResult threadScanResult) {
        threadScanResult.getClass();
        ensureEntriesIsMutable();
        this.entries_.set(i, threadScanResult);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RespScanThreadResult();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder19(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"entries_", ThreadScanResult.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RespScanThreadResult> parser = PARSER;
                if (parser == null) {
                    synchronized (RespScanThreadResult.class) {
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

    public ThreadScanResult getEntries(int i) {
        return this.entries_.get(i);
    }

    public int getEntriesCount() {
        return this.entries_.size();
    }

    public List<ThreadScanResult> getEntriesList() {
        return this.entries_;
    }

    public ProvisionMessageOrBuilder getEntriesOrBuilder(int i) {
        return this.entries_.get(i);
    }

    public List<? extends ProvisionMessageOrBuilder> getEntriesOrBuilderList() {
        return this.entries_;
    }
}

public static final class RespScanThreadStart extends GeneratedMessageLite<RespScanThreadStart, ProvisionMessageBuilder24> implements MessageLiteOrBuilder {
    private static final RespScanThreadStart DEFAULT_INSTANCE = new RespScanThreadStart();
    private static volatile Parser<RespScanThreadStart> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(RespScanThreadStart.class, DEFAULT_INSTANCE);
    }

    private RespScanThreadStart() {
    }

    public static RespScanThreadStart getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProvisionMessageBuilder24 newBuilder() {
        return (ProvisionMessageBuilder24) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder24 newBuilder(RespScanThreadStart respScanThreadStart) {
        return (ProvisionMessageBuilder24) DEFAULT_INSTANCE.createBuilder(respScanThreadStart);
    }

    public static RespScanThreadStart parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RespScanThreadStart parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RespScanThreadStart parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static RespScanThreadStart parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static RespScanThreadStart parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static RespScanThreadStart parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static RespScanThreadStart parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static RespScanThreadStart parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static RespScanThreadStart parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RespScanThreadStart parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RespScanThreadStart parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static RespScanThreadStart parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<RespScanThreadStart> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RespScanThreadStart();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder24(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RespScanThreadStart> parser = PARSER;
                if (parser == null) {
                    synchronized (RespScanThreadStart.class) {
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
}

public static final class RespScanThreadStatus extends GeneratedMessageLite<RespScanThreadStatus, ThreadStatusBuilder> implements MessageLiteOrBuilder {
    private static final RespScanThreadStatus DEFAULT_INSTANCE = new RespScanThreadStatus();
    private static volatile Parser<RespScanThreadStatus> PARSER;
    public static final int RESULT_COUNT_FIELD_NUMBER = 2;
    public static final int SCAN_FINISHED_FIELD_NUMBER = 1;
    private int resultCount_;
    private boolean scanFinished_;

    static {
        GeneratedMessageLite.registerDefaultInstance(RespScanThreadStatus.class, DEFAULT_INSTANCE);
    }

    private RespScanThreadStatus() {
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$3100(RespScanThreadStatus status, boolean z) {
        status.setScanFinished(z);
    }

    public static void access$3200(RespScanThreadStatus status) {
        status.clearScanFinished();
    }

    public static void access$3300(RespScanThreadStatus status, int i) {
        status.setResultCount(i);
    }

    public static void access$3400(RespScanThreadStatus status) {
        status.clearResultCount();
    }

    private void clearResultCount() {
        this.resultCount_ = 0;
    }

    private void clearScanFinished() {
        this.scanFinished_ = false;
    }

    public static RespScanThreadStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ThreadStatusBuilder newBuilder() {
        return (ThreadStatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ThreadStatusBuilder newBuilder(RespScanThreadStatus respScanThreadStatus) {
        return (ThreadStatusBuilder) DEFAULT_INSTANCE.createBuilder(respScanThreadStatus);
    }

    public static RespScanThreadStatus parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RespScanThreadStatus parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RespScanThreadStatus parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static RespScanThreadStatus parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static RespScanThreadStatus parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static RespScanThreadStatus parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static RespScanThreadStatus parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static RespScanThreadStatus parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static RespScanThreadStatus parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RespScanThreadStatus parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RespScanThreadStatus parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static RespScanThreadStatus parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<RespScanThreadStatus> parser() {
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
                return new RespScanThreadStatus();
            case NEW_BUILDER:
                return new ThreadStatusBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u000b", new Object[]{"scanFinished_", "resultCount_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RespScanThreadStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (RespScanThreadStatus.class) {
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

public static final class ThreadScanResult extends GeneratedMessageLite<ThreadScanResult, ProvisionMessageBuilder18> implements ProvisionMessageOrBuilder {
    public static final int CHANNEL_FIELD_NUMBER = 2;
    private static final ThreadScanResult DEFAULT_INSTANCE = new ThreadScanResult();
    public static final int EXT_ADDR_FIELD_NUMBER = 5;
    public static final int EXT_PAN_ID_FIELD_NUMBER = 7;
    public static final int LQI_FIELD_NUMBER = 4;
    public static final int NETWORK_NAME_FIELD_NUMBER = 6;
    public static final int PAN_ID_FIELD_NUMBER = 1;
    private static volatile Parser<ThreadScanResult> PARSER = null;
    public static final int RSSI_FIELD_NUMBER = 3;
    private int channel_;
    private ByteString extAddr_ = ByteString.EMPTY;
    private ByteString extPanId_;
    private int lqi_;
    private String networkName_ = "";
    private int panId_;
    private int rssi_;

    private ThreadScanResult() {
        ByteString byteString = ByteString.EMPTY;
        this.extPanId_ = byteString;
    }

    public static ThreadScanResult getDefaultInstance() {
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

    public static ThreadScanResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return ((ThreadScanResult) parseFrom(DEFAULT_INSTANCE, data));
    }

    public static ThreadScanResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((ThreadScanResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
    }

    public static ThreadScanResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return ((ThreadScanResult) parseFrom(DEFAULT_INSTANCE, data));
    }

    public static ThreadScanResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((ThreadScanResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
    }

    public static ThreadScanResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return ((ThreadScanResult) parseFrom(DEFAULT_INSTANCE, data));
    }

    public static ThreadScanResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((ThreadScanResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
    }

    public static ThreadScanResult parseFrom(InputStream input) throws IOException {
        return ((ThreadScanResult) parseFrom(DEFAULT_INSTANCE, input));
    }

    public static ThreadScanResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return ((ThreadScanResult) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry));
    }

    public static ThreadScanResult parseDelimitedFrom(InputStream input) throws IOException {
        return ((ThreadScanResult) parseDelimitedFrom(DEFAULT_INSTANCE, input));
    }

    public static ThreadScanResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return ((ThreadScanResult) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry));
    }

    public static ThreadScanResult parseFrom(CodedInputStream input) throws IOException {
        return ((ThreadScanResult) parseFrom(DEFAULT_INSTANCE, input));
    }

    public static ThreadScanResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return ((ThreadScanResult) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry));
    }

    public static ProvisionMessageBuilder18 newBuilder() {
        return (ProvisionMessageBuilder18) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder18 newBuilder(ThreadScanResult prototype) {
        return (ProvisionMessageBuilder18) ((ProvisionMessageBuilder18) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static Parser<ThreadScanResult> parser() {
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
                Parser<ThreadScanResult> parser = PARSER;
                if (parser == null) {
                    synchronized (ThreadScanResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case NEW_MUTABLE_INSTANCE:
                return new ThreadScanResult();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder18(DEFAULT_INSTANCE);
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ThreadScanResult.class, DEFAULT_INSTANCE);
    }
}

public static final class WiFiScanResult extends GeneratedMessageLite<WiFiScanResult, ProvisionMessageBuilder23> implements CtrlMessageOrBuilder {
    public static final int AUTH_FIELD_NUMBER = 5;
    public static final int BSSID_FIELD_NUMBER = 4;
    public static final int CHANNEL_FIELD_NUMBER = 2;
    private static final WiFiScanResult DEFAULT_INSTANCE = new WiFiScanResult();
    private static volatile Parser<WiFiScanResult> PARSER = null;
    public static final int RSSI_FIELD_NUMBER = 3;
    public static final int SSID_FIELD_NUMBER = 1;
    private int auth_;
    private ByteString bssid_ = ByteString.EMPTY;
    private int channel_;
    private int rssi_;
    private ByteString ssid_ = ByteString.EMPTY;

    private WiFiScanResult() {
    }

    public static WiFiScanResult getDefaultInstance() {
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

    public static WiFiScanResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return ((WiFiScanResult) parseFrom(DEFAULT_INSTANCE, data));
    }

    public static WiFiScanResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((WiFiScanResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
    }

    public static WiFiScanResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return ((WiFiScanResult) parseFrom(DEFAULT_INSTANCE, data));
    }

    public static WiFiScanResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((WiFiScanResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
    }

    public static WiFiScanResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return ((WiFiScanResult) parseFrom(DEFAULT_INSTANCE, data));
    }

    public static WiFiScanResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((WiFiScanResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
    }

    public static WiFiScanResult parseFrom(InputStream input) throws IOException {
        return ((WiFiScanResult) parseFrom(DEFAULT_INSTANCE, input));
    }

    public static WiFiScanResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return ((WiFiScanResult) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry));
    }

    public static WiFiScanResult parseDelimitedFrom(InputStream input) throws IOException {
        return ((WiFiScanResult) parseDelimitedFrom(DEFAULT_INSTANCE, input));
    }

    public static WiFiScanResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return ((WiFiScanResult) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry));
    }

    public static WiFiScanResult parseFrom(CodedInputStream input) throws IOException {
        return ((WiFiScanResult) parseFrom(DEFAULT_INSTANCE, input));
    }

    public static WiFiScanResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return ((WiFiScanResult) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry));
    }

    public static ProvisionMessageBuilder23 newBuilder() {
        return (ProvisionMessageBuilder23) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder23 newBuilder(WiFiScanResult prototype) {
        return (ProvisionMessageBuilder23) ((ProvisionMessageBuilder23) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static Parser<WiFiScanResult> parser() {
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
                Parser<WiFiScanResult> parser = PARSER;
                if (parser == null) {
                    synchronized (WiFiScanResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case NEW_MUTABLE_INSTANCE:
                return new WiFiScanResult();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder23(DEFAULT_INSTANCE);
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(WiFiScanResult.class, DEFAULT_INSTANCE);
    }
}

/**
 * Starts a Wi-Fi scan on the device.
 */
public static final class CmdScanWifiStart extends GeneratedMessageLite<CmdScanWifiStart, ScanWifiStartBuilder> implements MessageLiteOrBuilder {
    private static final CmdScanWifiStart DEFAULT_INSTANCE = new CmdScanWifiStart();
    private static volatile Parser<CmdScanWifiStart> PARSER;
    private boolean blocking_;
    private boolean passive_;
    private int groupChannels_;
    private int periodMs_;

    private CmdScanWifiStart() {
    }

    public boolean getBlocking() {
        return blocking_;
    }

    public final void setBlocking(boolean value) {
        blocking_ = value;
    }

    public boolean getPassive() {
        return passive_;
    }

    public final void setPassive(boolean value) {
        passive_ = value;
    }

    public int getGroupChannels() {
        return groupChannels_;
    }

    public final void setGroupChannels(int value) {
        groupChannels_ = value;
    }

    public int getPeriodMs() {
        return periodMs_;
    }

    public final void setPeriodMs(int value) {
        periodMs_ = value;
    }

    public static CmdScanWifiStart getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CmdScanWifiStart parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CmdScanWifiStart parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScanWifiStartBuilder newBuilder() {
        return (ScanWifiStartBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ScanWifiStartBuilder newBuilder(CmdScanWifiStart prototype) {
        return (ScanWifiStartBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CmdScanWifiStart();
            case NEW_BUILDER:
                return new ScanWifiStartBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u000b\u0004\u000b", new Object[]{"blocking_", "passive_", "groupChannels_", "periodMs_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CmdScanWifiStart> parser = PARSER;
                if (parser == null) {
                    synchronized (CmdScanWifiStart.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GeneratedMessageLite.registerDefaultInstance(CmdScanWifiStart.class, DEFAULT_INSTANCE);
    }
}

/**
 * Reply to the scan start; it carries no fields.
 */
public static final class RespScanWifiStart extends GeneratedMessageLite<RespScanWifiStart, ScanMessageBuilder<RespScanWifiStart>> implements MessageLiteOrBuilder {
    private static final RespScanWifiStart DEFAULT_INSTANCE = new RespScanWifiStart();
    private static volatile Parser<RespScanWifiStart> PARSER;

    private RespScanWifiStart() {
    }

    public static RespScanWifiStart getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RespScanWifiStart parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespScanWifiStart parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScanMessageBuilder<RespScanWifiStart> newBuilder() {
        return (ScanMessageBuilder<RespScanWifiStart>) DEFAULT_INSTANCE.createBuilder();
    }

    public static ScanMessageBuilder<RespScanWifiStart> newBuilder(RespScanWifiStart prototype) {
        return (ScanMessageBuilder<RespScanWifiStart>) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespScanWifiStart();
            case NEW_BUILDER:
                return new ScanMessageBuilder<>(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RespScanWifiStart> parser = PARSER;
                if (parser == null) {
                    synchronized (RespScanWifiStart.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GeneratedMessageLite.registerDefaultInstance(RespScanWifiStart.class, DEFAULT_INSTANCE);
    }
}

/**
 * Asks whether the Wi-Fi scan has finished.
 */
public static final class CmdScanWifiStatus extends GeneratedMessageLite<CmdScanWifiStatus, ScanMessageBuilder<CmdScanWifiStatus>> implements MessageLiteOrBuilder {
    private static final CmdScanWifiStatus DEFAULT_INSTANCE = new CmdScanWifiStatus();
    private static volatile Parser<CmdScanWifiStatus> PARSER;

    private CmdScanWifiStatus() {
    }

    public static CmdScanWifiStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CmdScanWifiStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CmdScanWifiStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScanMessageBuilder<CmdScanWifiStatus> newBuilder() {
        return (ScanMessageBuilder<CmdScanWifiStatus>) DEFAULT_INSTANCE.createBuilder();
    }

    public static ScanMessageBuilder<CmdScanWifiStatus> newBuilder(CmdScanWifiStatus prototype) {
        return (ScanMessageBuilder<CmdScanWifiStatus>) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CmdScanWifiStatus();
            case NEW_BUILDER:
                return new ScanMessageBuilder<>(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CmdScanWifiStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (CmdScanWifiStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GeneratedMessageLite.registerDefaultInstance(CmdScanWifiStatus.class, DEFAULT_INSTANCE);
    }
}

/**
 * Whether the scan has finished and how many networks it found.
 */
public static final class RespScanWifiStatus extends GeneratedMessageLite<RespScanWifiStatus, WifiScanStatusBuilder> implements MessageLiteOrBuilder {
    private static final RespScanWifiStatus DEFAULT_INSTANCE = new RespScanWifiStatus();
    private static volatile Parser<RespScanWifiStatus> PARSER;
    private boolean scanFinished_;
    private int resultCount_;

    private RespScanWifiStatus() {
    }

    public boolean getScanFinished() {
        return scanFinished_;
    }

    public final void setScanFinished(boolean value) {
        scanFinished_ = value;
    }

    public int getResultCount() {
        return resultCount_;
    }

    public final void setResultCount(int value) {
        resultCount_ = value;
    }

    public static RespScanWifiStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RespScanWifiStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespScanWifiStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static WifiScanStatusBuilder newBuilder() {
        return (WifiScanStatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static WifiScanStatusBuilder newBuilder(RespScanWifiStatus prototype) {
        return (WifiScanStatusBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespScanWifiStatus();
            case NEW_BUILDER:
                return new WifiScanStatusBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u000b", new Object[]{"scanFinished_", "resultCount_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RespScanWifiStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (RespScanWifiStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GeneratedMessageLite.registerDefaultInstance(RespScanWifiStatus.class, DEFAULT_INSTANCE);
    }
}

/**
 * Asks for count scan results from startIndex on.
 */
public static final class CmdScanWifiResult extends GeneratedMessageLite<CmdScanWifiResult, ScanMessageBuilder<CmdScanWifiResult>> implements MessageLiteOrBuilder {
    private static final CmdScanWifiResult DEFAULT_INSTANCE = new CmdScanWifiResult();
    private static volatile Parser<CmdScanWifiResult> PARSER;
    private int startIndex_;
    private int count_;

    private CmdScanWifiResult() {
    }

    public int getStartIndex() {
        return startIndex_;
    }

    public final void setStartIndex(int value) {
        startIndex_ = value;
    }

    public int getCount() {
        return count_;
    }

    public final void setCount(int value) {
        count_ = value;
    }

    public static CmdScanWifiResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CmdScanWifiResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CmdScanWifiResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScanMessageBuilder<CmdScanWifiResult> newBuilder() {
        return (ScanMessageBuilder<CmdScanWifiResult>) DEFAULT_INSTANCE.createBuilder();
    }

    public static ScanMessageBuilder<CmdScanWifiResult> newBuilder(CmdScanWifiResult prototype) {
        return (ScanMessageBuilder<CmdScanWifiResult>) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CmdScanWifiResult();
            case NEW_BUILDER:
                return new ScanMessageBuilder<>(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b", new Object[]{"startIndex_", "count_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CmdScanWifiResult> parser = PARSER;
                if (parser == null) {
                    synchronized (CmdScanWifiResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GeneratedMessageLite.registerDefaultInstance(CmdScanWifiResult.class, DEFAULT_INSTANCE);
    }
}

/**
 * The scan results asked for.
 */
public static final class RespScanWifiResult extends GeneratedMessageLite<RespScanWifiResult, ScanMessageBuilder<RespScanWifiResult>> implements MessageLiteOrBuilder {
    private static final RespScanWifiResult DEFAULT_INSTANCE = new RespScanWifiResult();
    private static volatile Parser<RespScanWifiResult> PARSER;
    private Internal.ProtobufList<WiFiScanResult> entries_ = emptyProtobufList();

    private RespScanWifiResult() {
    }

    public int getEntriesCount() {
        return entries_.size();
    }

    public WiFiScanResult getEntries(int index) {
        return entries_.get(index);
    }

    public static RespScanWifiResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RespScanWifiResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespScanWifiResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScanMessageBuilder<RespScanWifiResult> newBuilder() {
        return (ScanMessageBuilder<RespScanWifiResult>) DEFAULT_INSTANCE.createBuilder();
    }

    public static ScanMessageBuilder<RespScanWifiResult> newBuilder(RespScanWifiResult prototype) {
        return (ScanMessageBuilder<RespScanWifiResult>) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespScanWifiResult();
            case NEW_BUILDER:
                return new ScanMessageBuilder<>(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"entries_", WiFiScanResult.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RespScanWifiResult> parser = PARSER;
                if (parser == null) {
                    synchronized (RespScanWifiResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GeneratedMessageLite.registerDefaultInstance(RespScanWifiResult.class, DEFAULT_INSTANCE);
    }
}

/**
 * Starts a Thread scan on the device.
 */
public static final class CmdScanThreadStart extends GeneratedMessageLite<CmdScanThreadStart, ScanMessageBuilder<CmdScanThreadStart>> implements MessageLiteOrBuilder {
    private static final CmdScanThreadStart DEFAULT_INSTANCE = new CmdScanThreadStart();
    private static volatile Parser<CmdScanThreadStart> PARSER;

    private CmdScanThreadStart() {
    }

    public static CmdScanThreadStart getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CmdScanThreadStart parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CmdScanThreadStart parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScanMessageBuilder<CmdScanThreadStart> newBuilder() {
        return (ScanMessageBuilder<CmdScanThreadStart>) DEFAULT_INSTANCE.createBuilder();
    }

    public static ScanMessageBuilder<CmdScanThreadStart> newBuilder(CmdScanThreadStart prototype) {
        return (ScanMessageBuilder<CmdScanThreadStart>) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CmdScanThreadStart();
            case NEW_BUILDER:
                return new ScanMessageBuilder<>(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CmdScanThreadStart> parser = PARSER;
                if (parser == null) {
                    synchronized (CmdScanThreadStart.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GeneratedMessageLite.registerDefaultInstance(CmdScanThreadStart.class, DEFAULT_INSTANCE);
    }
}

/**
 * Asks whether the Thread scan has finished.
 */
public static final class CmdScanThreadStatus extends GeneratedMessageLite<CmdScanThreadStatus, ScanMessageBuilder<CmdScanThreadStatus>> implements MessageLiteOrBuilder {
    private static final CmdScanThreadStatus DEFAULT_INSTANCE = new CmdScanThreadStatus();
    private static volatile Parser<CmdScanThreadStatus> PARSER;

    private CmdScanThreadStatus() {
    }

    public static CmdScanThreadStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CmdScanThreadStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CmdScanThreadStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScanMessageBuilder<CmdScanThreadStatus> newBuilder() {
        return (ScanMessageBuilder<CmdScanThreadStatus>) DEFAULT_INSTANCE.createBuilder();
    }

    public static ScanMessageBuilder<CmdScanThreadStatus> newBuilder(CmdScanThreadStatus prototype) {
        return (ScanMessageBuilder<CmdScanThreadStatus>) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CmdScanThreadStatus();
            case NEW_BUILDER:
                return new ScanMessageBuilder<>(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CmdScanThreadStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (CmdScanThreadStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GeneratedMessageLite.registerDefaultInstance(CmdScanThreadStatus.class, DEFAULT_INSTANCE);
    }
}

/**
 * Asks for the Thread scan results.
 */
public static final class CmdScanThreadResult extends GeneratedMessageLite<CmdScanThreadResult, ScanMessageBuilder<CmdScanThreadResult>> implements MessageLiteOrBuilder {
    private static final CmdScanThreadResult DEFAULT_INSTANCE = new CmdScanThreadResult();
    private static volatile Parser<CmdScanThreadResult> PARSER;

    private CmdScanThreadResult() {
    }

    public static CmdScanThreadResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CmdScanThreadResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CmdScanThreadResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScanMessageBuilder<CmdScanThreadResult> newBuilder() {
        return (ScanMessageBuilder<CmdScanThreadResult>) DEFAULT_INSTANCE.createBuilder();
    }

    public static ScanMessageBuilder<CmdScanThreadResult> newBuilder(CmdScanThreadResult prototype) {
        return (ScanMessageBuilder<CmdScanThreadResult>) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CmdScanThreadResult();
            case NEW_BUILDER:
                return new ScanMessageBuilder<>(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CmdScanThreadResult> parser = PARSER;
                if (parser == null) {
                    synchronized (CmdScanThreadResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GeneratedMessageLite.registerDefaultInstance(CmdScanThreadResult.class, DEFAULT_INSTANCE);
    }
}
}
