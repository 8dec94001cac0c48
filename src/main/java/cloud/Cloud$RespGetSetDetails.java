package cloud;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import app.provisioning.ResponseStatus;
import protocol.ComponentHolder;

/**
 * Protobuf type {@code cloud.RespGetSetDetails}
 */
public final class Cloud$RespGetSetDetails extends
    GeneratedMessageLite<Cloud$RespGetSetDetails,
        ComponentHolder> implements
    MessageLiteOrBuilder {
  private Cloud$RespGetSetDetails() {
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


  public static Cloud$RespGetSetDetails parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cloud$RespGetSetDetails parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cloud$RespGetSetDetails parseFrom(ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cloud$RespGetSetDetails parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cloud$RespGetSetDetails parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cloud$RespGetSetDetails parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cloud$RespGetSetDetails parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cloud$RespGetSetDetails parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Cloud$RespGetSetDetails parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cloud$RespGetSetDetails parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Cloud$RespGetSetDetails parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cloud$RespGetSetDetails parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ComponentHolder newBuilder() {
    return (ComponentHolder) DEFAULT_INSTANCE.createBuilder();
  }
  public static ComponentHolder newBuilder(Cloud$RespGetSetDetails prototype) {
    return (ComponentHolder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  // Accessors used by the builder class to reach the private mutators.
  public static void access$1000(Cloud$RespGetSetDetails details, ResponseStatus value) {
    details.setStatus(value);
  }

  public static void access$1100(Cloud$RespGetSetDetails details) {
    details.clearStatus();
  }

  public static void access$1200(Cloud$RespGetSetDetails details, String value) {
    details.setDeviceSecret(value);
  }

  public static void access$1300(Cloud$RespGetSetDetails details) {
    details.clearDeviceSecret();
  }

  public static void access$1400(Cloud$RespGetSetDetails details, ByteString value) {
    details.setDeviceSecretBytes(value);
  }

  public static void access$900(Cloud$RespGetSetDetails details, int value) {
    details.setStatusValue(value);
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Cloud$RespGetSetDetails();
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
        com.google.protobuf.Parser<Cloud$RespGetSetDetails> parser = PARSER;
        if (parser == null) {
          synchronized (Cloud$RespGetSetDetails.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Cloud$RespGetSetDetails>(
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


  private static final Cloud$RespGetSetDetails DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Cloud$RespGetSetDetails();
    GeneratedMessageLite.registerDefaultInstance(
      Cloud$RespGetSetDetails.class, DEFAULT_INSTANCE);
  }

  public static Cloud$RespGetSetDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Cloud$RespGetSetDetails> PARSER;

  public static com.google.protobuf.Parser<Cloud$RespGetSetDetails> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
