package cloud;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import protocol.ActionCellItem;
import protocol.CapsuleRecommendationViewHolder;
import protocol.AppComponent;

/**
 * Protobuf type {@code cloud.CloudConfigPayload}
 */
public final class Cloud$CloudConfigPayload extends
    GeneratedMessageLite<Cloud$CloudConfigPayload,
        CapsuleRecommendationViewHolder> implements
    MessageLiteOrBuilder {
  private Cloud$CloudConfigPayload() {
  }
  private int payloadCase_ = 0;
  private java.lang.Object payload_;

  public AppComponent
      getPayloadCase() {
    return AppComponent.forNumber(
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
  public ActionCellItem getMsg() {
    ActionCellItem result = ActionCellItem.forNumber(msg_);
    return result == null ? ActionCellItem.UNRECOGNIZED : result;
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
  private void setMsg(ActionCellItem value) {
    msg_ = value.getNumber();
    
  }
  private void clearMsg() {
    
    msg_ = 0;
  }

  public static final int CMD_GET_SET_DETAILS_FIELD_NUMBER = 10;
  public boolean hasCmdGetSetDetails() {
    return payloadCase_ == 10;
  }
  public Cloud$CmdGetSetDetails getCmdGetSetDetails() {
    if (payloadCase_ == 10) {
       return (Cloud$CmdGetSetDetails) payload_;
    }
    return Cloud$CmdGetSetDetails.getDefaultInstance();
  }
  private void setCmdGetSetDetails(Cloud$CmdGetSetDetails value) {
    value.getClass();
  payload_ = value;
    payloadCase_ = 10;
  }
  private void mergeCmdGetSetDetails(Cloud$CmdGetSetDetails value) {
    value.getClass();
    if (payloadCase_ == 10 &&
        payload_ != Cloud$CmdGetSetDetails.getDefaultInstance()) {
      payload_ = Cloud$CmdGetSetDetails.newBuilder((Cloud$CmdGetSetDetails) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 10;
  }
  private void clearCmdGetSetDetails() {
    if (payloadCase_ == 10) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int RESP_GET_SET_DETAILS_FIELD_NUMBER = 11;
  public boolean hasRespGetSetDetails() {
    return payloadCase_ == 11;
  }
  public Cloud$RespGetSetDetails getRespGetSetDetails() {
    if (payloadCase_ == 11) {
       return (Cloud$RespGetSetDetails) payload_;
    }
    return Cloud$RespGetSetDetails.getDefaultInstance();
  }
  private void setRespGetSetDetails(Cloud$RespGetSetDetails value) {
    value.getClass();
  payload_ = value;
    payloadCase_ = 11;
  }
  private void mergeRespGetSetDetails(Cloud$RespGetSetDetails value) {
    value.getClass();
    if (payloadCase_ == 11 &&
        payload_ != Cloud$RespGetSetDetails.getDefaultInstance()) {
      payload_ = Cloud$RespGetSetDetails.newBuilder((Cloud$RespGetSetDetails) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 11;
  }
  private void clearRespGetSetDetails() {
    if (payloadCase_ == 11) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }


  public static Cloud$CloudConfigPayload parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cloud$CloudConfigPayload parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cloud$CloudConfigPayload parseFrom(ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cloud$CloudConfigPayload parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cloud$CloudConfigPayload parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cloud$CloudConfigPayload parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cloud$CloudConfigPayload parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cloud$CloudConfigPayload parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Cloud$CloudConfigPayload parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cloud$CloudConfigPayload parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Cloud$CloudConfigPayload parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cloud$CloudConfigPayload parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CapsuleRecommendationViewHolder newBuilder() {
    return (CapsuleRecommendationViewHolder) DEFAULT_INSTANCE.createBuilder();
  }
  public static CapsuleRecommendationViewHolder newBuilder(Cloud$CloudConfigPayload prototype) {
    return (CapsuleRecommendationViewHolder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  // Accessors used by the builder class to reach the private mutators.
  public static void access$1700(Cloud$CloudConfigPayload payload) {
    payload.clearPayload();
  }

  public static void access$1800(Cloud$CloudConfigPayload payload, int value) {
    payload.setMsgValue(value);
  }

  public static void access$1900(Cloud$CloudConfigPayload payload, ActionCellItem value) {
    payload.setMsg(value);
  }

  public static void access$2000(Cloud$CloudConfigPayload payload) {
    payload.clearMsg();
  }

  public static void access$2100(Cloud$CloudConfigPayload payload, Cloud$CmdGetSetDetails value) {
    payload.setCmdGetSetDetails(value);
  }

  public static void access$2200(Cloud$CloudConfigPayload payload, Cloud$CmdGetSetDetails value) {
    payload.mergeCmdGetSetDetails(value);
  }

  public static void access$2300(Cloud$CloudConfigPayload payload) {
    payload.clearCmdGetSetDetails();
  }

  public static void access$2400(Cloud$CloudConfigPayload payload, Cloud$RespGetSetDetails value) {
    payload.setRespGetSetDetails(value);
  }

  public static void access$2500(Cloud$CloudConfigPayload payload, Cloud$RespGetSetDetails value) {
    payload.mergeRespGetSetDetails(value);
  }

  public static void access$2600(Cloud$CloudConfigPayload payload) {
    payload.clearRespGetSetDetails();
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Cloud$CloudConfigPayload();
      }
      case NEW_BUILDER: {
        return new CapsuleRecommendationViewHolder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "payload_",
            "payloadCase_",
            "msg_",
            Cloud$CmdGetSetDetails.class,
            Cloud$RespGetSetDetails.class,
          };
          java.lang.String info =
              "\u0000\u0003\u0001\u0000\u0001\u000b\u0003\u0000\u0000\u0000\u0001\f\n<\u0000\u000b" +
              "<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Cloud$CloudConfigPayload> parser = PARSER;
        if (parser == null) {
          synchronized (Cloud$CloudConfigPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Cloud$CloudConfigPayload>(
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


  private static final Cloud$CloudConfigPayload DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Cloud$CloudConfigPayload();
    GeneratedMessageLite.registerDefaultInstance(
      Cloud$CloudConfigPayload.class, DEFAULT_INSTANCE);
  }

  public static Cloud$CloudConfigPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Cloud$CloudConfigPayload> PARSER;

  public static com.google.protobuf.Parser<Cloud$CloudConfigPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
