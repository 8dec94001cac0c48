package cloud;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import protocol.CmdGetSetDetailsBuilder;
import app.provisioning.ResponseStatus;
import protocol.ComponentHolder;
import protocol.ActionCellItem;
import protocol.CapsuleRecommendationViewHolder;
import protocol.AppComponent;

/**
 * The cloud provisioning messages, one nested class per message.
 */
public final class Cloud {
    private Cloud() {
    }

/**
 * Protobuf type {@code cloud.CmdGetSetDetails}
 */
public static final class CmdGetSetDetails extends
    GeneratedMessageLite<CmdGetSetDetails,
        CmdGetSetDetailsBuilder> implements
    MessageLiteOrBuilder {
  private CmdGetSetDetails() {
  }
  public static final int USERID_FIELD_NUMBER = 1;
  private String userID_ = "";
  /**
   * @return The userID.
   */
  public String getUserID() {
    return userID_;
  }
  /**
   * @return The bytes for userID.
   */
  public ByteString
      getUserIDBytes() {
    return ByteString.copyFromUtf8(userID_);
  }
  /**
   * @param value The userID to set.
   */
  private void setUserID(
      String value) {
    value.getClass();
  
    userID_ = value;
    
  }
  private void clearUserID() {
    
    userID_ = getDefaultInstance().getUserID();
  }
  /**
   * @param value The bytes for userID to set.
   */
  private void setUserIDBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    userID_ = value.toStringUtf8();
    
  }

  public static final int SECRETKEY_FIELD_NUMBER = 2;
  private String secretKey_ = "";
  /**
   * @return The secretKey.
   */
  public String getSecretKey() {
    return secretKey_;
  }
  /**
   * @return The bytes for secretKey.
   */
  public ByteString
      getSecretKeyBytes() {
    return ByteString.copyFromUtf8(secretKey_);
  }
  /**
   * @param value The secretKey to set.
   */
  private void setSecretKey(
      String value) {
    value.getClass();
  
    secretKey_ = value;
    
  }
  private void clearSecretKey() {
    
    secretKey_ = getDefaultInstance().getSecretKey();
  }
  /**
   * @param value The bytes for secretKey to set.
   */
  private void setSecretKeyBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    secretKey_ = value.toStringUtf8();
    
  }


  public static CmdGetSetDetails parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CmdGetSetDetails parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmdGetSetDetails parseFrom(ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CmdGetSetDetails parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmdGetSetDetails parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CmdGetSetDetails parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmdGetSetDetails parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CmdGetSetDetails parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CmdGetSetDetails parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CmdGetSetDetails parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CmdGetSetDetails parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CmdGetSetDetails parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CmdGetSetDetailsBuilder newBuilder() {
    return (CmdGetSetDetailsBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static CmdGetSetDetailsBuilder newBuilder(CmdGetSetDetails prototype) {
    return (CmdGetSetDetailsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  // Accessors used by the builder class to reach the private mutators.
  public static void access$100(CmdGetSetDetails details, String value) {
    details.setUserID(value);
  }

  public static void access$200(CmdGetSetDetails details) {
    details.clearUserID();
  }

  public static void access$300(CmdGetSetDetails details, ByteString value) {
    details.setUserIDBytes(value);
  }

  public static void access$400(CmdGetSetDetails details, String value) {
    details.setSecretKey(value);
  }

  public static void access$500(CmdGetSetDetails details) {
    details.clearSecretKey();
  }

  public static void access$600(CmdGetSetDetails details, ByteString value) {
    details.setSecretKeyBytes(value);
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CmdGetSetDetails();
      }
      case NEW_BUILDER: {
        return new CmdGetSetDetailsBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "userID_",
            "secretKey_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CmdGetSetDetails> parser = PARSER;
        if (parser == null) {
          synchronized (CmdGetSetDetails.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CmdGetSetDetails>(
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


  private static final CmdGetSetDetails DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CmdGetSetDetails();
    GeneratedMessageLite.registerDefaultInstance(
      CmdGetSetDetails.class, DEFAULT_INSTANCE);
  }

  public static CmdGetSetDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CmdGetSetDetails> PARSER;

  public static com.google.protobuf.Parser<CmdGetSetDetails> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/**
 * Protobuf type {@code cloud.RespGetSetDetails}
 */
public static final class RespGetSetDetails extends
    GeneratedMessageLite<RespGetSetDetails,
        ComponentHolder> implements
    MessageLiteOrBuilder {
  private RespGetSetDetails() {
  }
  public static final int STATUS_FIELD_NUMBER = 1;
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

  public static final int DEVICESECRET_FIELD_NUMBER = 2;
  private String deviceSecret_ = "";
  /**
   * @return The deviceSecret.
   */
  public String getDeviceSecret() {
    return deviceSecret_;
  }
  /**
   * @return The bytes for deviceSecret.
   */
  public ByteString
      getDeviceSecretBytes() {
    return ByteString.copyFromUtf8(deviceSecret_);
  }
  /**
   * @param value The deviceSecret to set.
   */
  private void setDeviceSecret(
      String value) {
    value.getClass();
  
    deviceSecret_ = value;
    
  }
  private void clearDeviceSecret() {
    
    deviceSecret_ = getDefaultInstance().getDeviceSecret();
  }
  /**
   * @param value The bytes for deviceSecret to set.
   */
  private void setDeviceSecretBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    deviceSecret_ = value.toStringUtf8();
    
  }


  public static RespGetSetDetails parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RespGetSetDetails parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RespGetSetDetails parseFrom(ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RespGetSetDetails parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RespGetSetDetails parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RespGetSetDetails parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RespGetSetDetails parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RespGetSetDetails parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RespGetSetDetails parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RespGetSetDetails parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RespGetSetDetails parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RespGetSetDetails parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ComponentHolder newBuilder() {
    return (ComponentHolder) DEFAULT_INSTANCE.createBuilder();
  }
  public static ComponentHolder newBuilder(RespGetSetDetails prototype) {
    return (ComponentHolder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  // Accessors used by the builder class to reach the private mutators.
  public static void access$1000(RespGetSetDetails details, ResponseStatus value) {
    details.setStatus(value);
  }

  public static void access$1100(RespGetSetDetails details) {
    details.clearStatus();
  }

  public static void access$1200(RespGetSetDetails details, String value) {
    details.setDeviceSecret(value);
  }

  public static void access$1300(RespGetSetDetails details) {
    details.clearDeviceSecret();
  }

  public static void access$1400(RespGetSetDetails details, ByteString value) {
    details.setDeviceSecretBytes(value);
  }

  public static void access$900(RespGetSetDetails details, int value) {
    details.setStatusValue(value);
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RespGetSetDetails();
      }
      case NEW_BUILDER: {
        return new ComponentHolder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "status_",
            "deviceSecret_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<RespGetSetDetails> parser = PARSER;
        if (parser == null) {
          synchronized (RespGetSetDetails.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RespGetSetDetails>(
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


  private static final RespGetSetDetails DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RespGetSetDetails();
    GeneratedMessageLite.registerDefaultInstance(
      RespGetSetDetails.class, DEFAULT_INSTANCE);
  }

  public static RespGetSetDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RespGetSetDetails> PARSER;

  public static com.google.protobuf.Parser<RespGetSetDetails> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/**
 * Protobuf type {@code cloud.CloudConfigPayload}
 */
public static final class CloudConfigPayload extends
    GeneratedMessageLite<CloudConfigPayload,
        CapsuleRecommendationViewHolder> implements
    MessageLiteOrBuilder {
  private CloudConfigPayload() {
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
  public CmdGetSetDetails getCmdGetSetDetails() {
    if (payloadCase_ == 10) {
       return (CmdGetSetDetails) payload_;
    }
    return CmdGetSetDetails.getDefaultInstance();
  }
  private void setCmdGetSetDetails(CmdGetSetDetails value) {
    value.getClass();
  payload_ = value;
    payloadCase_ = 10;
  }
  private void mergeCmdGetSetDetails(CmdGetSetDetails value) {
    value.getClass();
    if (payloadCase_ == 10 &&
        payload_ != CmdGetSetDetails.getDefaultInstance()) {
      payload_ = CmdGetSetDetails.newBuilder((CmdGetSetDetails) payload_)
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
  public RespGetSetDetails getRespGetSetDetails() {
    if (payloadCase_ == 11) {
       return (RespGetSetDetails) payload_;
    }
    return RespGetSetDetails.getDefaultInstance();
  }
  private void setRespGetSetDetails(RespGetSetDetails value) {
    value.getClass();
  payload_ = value;
    payloadCase_ = 11;
  }
  private void mergeRespGetSetDetails(RespGetSetDetails value) {
    value.getClass();
    if (payloadCase_ == 11 &&
        payload_ != RespGetSetDetails.getDefaultInstance()) {
      payload_ = RespGetSetDetails.newBuilder((RespGetSetDetails) payload_)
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


  public static CloudConfigPayload parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CloudConfigPayload parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CloudConfigPayload parseFrom(ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CloudConfigPayload parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CloudConfigPayload parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CloudConfigPayload parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CloudConfigPayload parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CloudConfigPayload parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CloudConfigPayload parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CloudConfigPayload parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CloudConfigPayload parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CloudConfigPayload parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CapsuleRecommendationViewHolder newBuilder() {
    return (CapsuleRecommendationViewHolder) DEFAULT_INSTANCE.createBuilder();
  }
  public static CapsuleRecommendationViewHolder newBuilder(CloudConfigPayload prototype) {
    return (CapsuleRecommendationViewHolder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  // Accessors used by the builder class to reach the private mutators.
  public static void access$1700(CloudConfigPayload payload) {
    payload.clearPayload();
  }

  public static void access$1800(CloudConfigPayload payload, int value) {
    payload.setMsgValue(value);
  }

  public static void access$1900(CloudConfigPayload payload, ActionCellItem value) {
    payload.setMsg(value);
  }

  public static void access$2000(CloudConfigPayload payload) {
    payload.clearMsg();
  }

  public static void access$2100(CloudConfigPayload payload, CmdGetSetDetails value) {
    payload.setCmdGetSetDetails(value);
  }

  public static void access$2200(CloudConfigPayload payload, CmdGetSetDetails value) {
    payload.mergeCmdGetSetDetails(value);
  }

  public static void access$2300(CloudConfigPayload payload) {
    payload.clearCmdGetSetDetails();
  }

  public static void access$2400(CloudConfigPayload payload, RespGetSetDetails value) {
    payload.setRespGetSetDetails(value);
  }

  public static void access$2500(CloudConfigPayload payload, RespGetSetDetails value) {
    payload.mergeRespGetSetDetails(value);
  }

  public static void access$2600(CloudConfigPayload payload) {
    payload.clearRespGetSetDetails();
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CloudConfigPayload();
      }
      case NEW_BUILDER: {
        return new CapsuleRecommendationViewHolder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "payload_",
            "payloadCase_",
            "msg_",
            CmdGetSetDetails.class,
            RespGetSetDetails.class,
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
        com.google.protobuf.Parser<CloudConfigPayload> parser = PARSER;
        if (parser == null) {
          synchronized (CloudConfigPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CloudConfigPayload>(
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


  private static final CloudConfigPayload DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CloudConfigPayload();
    GeneratedMessageLite.registerDefaultInstance(
      CloudConfigPayload.class, DEFAULT_INSTANCE);
  }

  public static CloudConfigPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CloudConfigPayload> PARSER;

  public static com.google.protobuf.Parser<CloudConfigPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
}
