package cloud;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import protocol.CmdGetSetDetailsBuilder;

/**
 * Protobuf type {@code cloud.CmdGetSetDetails}
 */
public final class Cloud$CmdGetSetDetails extends
    GeneratedMessageLite<Cloud$CmdGetSetDetails,
        CmdGetSetDetailsBuilder> implements
    MessageLiteOrBuilder {
  private Cloud$CmdGetSetDetails() {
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


  public static Cloud$CmdGetSetDetails parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cloud$CmdGetSetDetails parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cloud$CmdGetSetDetails parseFrom(ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cloud$CmdGetSetDetails parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cloud$CmdGetSetDetails parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cloud$CmdGetSetDetails parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cloud$CmdGetSetDetails parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cloud$CmdGetSetDetails parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Cloud$CmdGetSetDetails parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cloud$CmdGetSetDetails parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Cloud$CmdGetSetDetails parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cloud$CmdGetSetDetails parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CmdGetSetDetailsBuilder newBuilder() {
    return (CmdGetSetDetailsBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static CmdGetSetDetailsBuilder newBuilder(Cloud$CmdGetSetDetails prototype) {
    return (CmdGetSetDetailsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  // Accessors used by the builder class to reach the private mutators.
  public static void access$100(Cloud$CmdGetSetDetails details, String value) {
    details.setUserID(value);
  }

  public static void access$200(Cloud$CmdGetSetDetails details) {
    details.clearUserID();
  }

  public static void access$300(Cloud$CmdGetSetDetails details, ByteString value) {
    details.setUserIDBytes(value);
  }

  public static void access$400(Cloud$CmdGetSetDetails details, String value) {
    details.setSecretKey(value);
  }

  public static void access$500(Cloud$CmdGetSetDetails details) {
    details.clearSecretKey();
  }

  public static void access$600(Cloud$CmdGetSetDetails details, ByteString value) {
    details.setSecretKeyBytes(value);
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Cloud$CmdGetSetDetails();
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
        com.google.protobuf.Parser<Cloud$CmdGetSetDetails> parser = PARSER;
        if (parser == null) {
          synchronized (Cloud$CmdGetSetDetails.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Cloud$CmdGetSetDetails>(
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


  private static final Cloud$CmdGetSetDetails DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Cloud$CmdGetSetDetails();
    GeneratedMessageLite.registerDefaultInstance(
      Cloud$CmdGetSetDetails.class, DEFAULT_INSTANCE);
  }

  public static Cloud$CmdGetSetDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Cloud$CmdGetSetDetails> PARSER;

  public static com.google.protobuf.Parser<Cloud$CmdGetSetDetails> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
