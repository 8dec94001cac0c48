package espressif;

import app.provisioning.WifiStatusType;
import app.provisioning.StatusPayloadCase;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import app.provisioning.ProvisionMessageBuilder02;
import app.provisioning.ProvisionMessageBuilder01;
import app.provisioning.ProvisionMessageBuilder04;
import app.provisioning.ProvisionMessageBuilder05;
import com.google.protobuf.Parser;
import app.provisioning.ProvisionMessageBuilder06;
import app.provisioning.SetWifiConfigBuilder;
import app.provisioning.ConfigMsgType;
import app.provisioning.ConfigPayloadBuilder;
import app.provisioning.ConfigPayloadCase;
import app.provisioning.ProvisionMessageBuilder03;
import app.provisioning.ProvisionMessageBuilder07;
import app.provisioning.ProvisionMessageBuilder10;
import app.provisioning.ProvisionMessageBuilder15;
import app.provisioning.ProvisionMessageBuilder20;
import app.provisioning.ProvisionMessageBuilder21;
import app.provisioning.ResponseStatus;

/**
 * The NetworkConfig provisioning messages, one nested class per message.
 */
public final class NetworkConfig {
    private NetworkConfig() {
    }

public static final class CmdApplyThreadConfig extends
        GeneratedMessageLite<
                CmdApplyThreadConfig, ProvisionMessageBuilder02> implements
        MessageLiteOrBuilder {
  private CmdApplyThreadConfig() {
  }

  public static CmdApplyThreadConfig parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CmdApplyThreadConfig parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmdApplyThreadConfig parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CmdApplyThreadConfig parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmdApplyThreadConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CmdApplyThreadConfig parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmdApplyThreadConfig parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CmdApplyThreadConfig parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CmdApplyThreadConfig parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CmdApplyThreadConfig parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CmdApplyThreadConfig parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CmdApplyThreadConfig parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ProvisionMessageBuilder02 newBuilder() {
    return (ProvisionMessageBuilder02) DEFAULT_INSTANCE.createBuilder();
  }
  public static ProvisionMessageBuilder02 newBuilder(CmdApplyThreadConfig prototype) {
    return (ProvisionMessageBuilder02) DEFAULT_INSTANCE.createBuilder(prototype);
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CmdApplyThreadConfig();
      }
      case NEW_BUILDER: {
        return new ProvisionMessageBuilder02(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CmdApplyThreadConfig> parser = PARSER;
        if (parser == null) {
          synchronized (CmdApplyThreadConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CmdApplyThreadConfig>(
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
    default: {
      throw new UnsupportedOperationException();
    }
  }
}

private static final CmdApplyThreadConfig DEFAULT_INSTANCE;
static {
  DEFAULT_INSTANCE = new CmdApplyThreadConfig();
  GeneratedMessageLite.registerDefaultInstance(
      CmdApplyThreadConfig.class, DEFAULT_INSTANCE);
}

public static CmdApplyThreadConfig getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

private static volatile com.google.protobuf.Parser<CmdApplyThreadConfig> PARSER;

public static com.google.protobuf.Parser<CmdApplyThreadConfig> parser() {
  return DEFAULT_INSTANCE.getParserForType();
}
}

public static final class CmdApplyWifiConfig extends
        GeneratedMessageLite<
                CmdApplyWifiConfig, ProvisionMessageBuilder01> implements
        MessageLiteOrBuilder {
  private CmdApplyWifiConfig() {
  }

  public static CmdApplyWifiConfig parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CmdApplyWifiConfig parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmdApplyWifiConfig parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CmdApplyWifiConfig parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmdApplyWifiConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CmdApplyWifiConfig parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmdApplyWifiConfig parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CmdApplyWifiConfig parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CmdApplyWifiConfig parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CmdApplyWifiConfig parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CmdApplyWifiConfig parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CmdApplyWifiConfig parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ProvisionMessageBuilder01 newBuilder() {
    return (ProvisionMessageBuilder01) DEFAULT_INSTANCE.createBuilder();
  }
  public static ProvisionMessageBuilder01 newBuilder(CmdApplyWifiConfig prototype) {
    return (ProvisionMessageBuilder01) DEFAULT_INSTANCE.createBuilder(prototype);
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CmdApplyWifiConfig();
      }
      case NEW_BUILDER: {
        return new ProvisionMessageBuilder01(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CmdApplyWifiConfig> parser = PARSER;
        if (parser == null) {
          synchronized (CmdApplyWifiConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CmdApplyWifiConfig>(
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
    default: {
      throw new UnsupportedOperationException();
    }
  }
}

private static final CmdApplyWifiConfig DEFAULT_INSTANCE;
static {
  DEFAULT_INSTANCE = new CmdApplyWifiConfig();
  GeneratedMessageLite.registerDefaultInstance(
      CmdApplyWifiConfig.class, DEFAULT_INSTANCE);
}

public static CmdApplyWifiConfig getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

private static volatile com.google.protobuf.Parser<CmdApplyWifiConfig> PARSER;

public static com.google.protobuf.Parser<CmdApplyWifiConfig> parser() {
  return DEFAULT_INSTANCE.getParserForType();
}
}

public static final class CmdGetThreadStatus extends
        GeneratedMessageLite<
                CmdGetThreadStatus, ProvisionMessageBuilder04> implements
        MessageLiteOrBuilder {
  private CmdGetThreadStatus() {
  }

  public static CmdGetThreadStatus parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CmdGetThreadStatus parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmdGetThreadStatus parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CmdGetThreadStatus parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmdGetThreadStatus parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CmdGetThreadStatus parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmdGetThreadStatus parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CmdGetThreadStatus parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CmdGetThreadStatus parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CmdGetThreadStatus parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CmdGetThreadStatus parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CmdGetThreadStatus parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ProvisionMessageBuilder04 newBuilder() {
    return (ProvisionMessageBuilder04) DEFAULT_INSTANCE.createBuilder();
  }
  public static ProvisionMessageBuilder04 newBuilder(CmdGetThreadStatus prototype) {
    return (ProvisionMessageBuilder04) DEFAULT_INSTANCE.createBuilder(prototype);
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CmdGetThreadStatus();
      }
      case NEW_BUILDER: {
        return new ProvisionMessageBuilder04(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CmdGetThreadStatus> parser = PARSER;
        if (parser == null) {
          synchronized (CmdGetThreadStatus.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CmdGetThreadStatus>(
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
    default: {
      throw new UnsupportedOperationException();
    }
  }
}

private static final CmdGetThreadStatus DEFAULT_INSTANCE;
static {
  DEFAULT_INSTANCE = new CmdGetThreadStatus();
  GeneratedMessageLite.registerDefaultInstance(
      CmdGetThreadStatus.class, DEFAULT_INSTANCE);
}

public static CmdGetThreadStatus getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

private static volatile com.google.protobuf.Parser<CmdGetThreadStatus> PARSER;

public static com.google.protobuf.Parser<CmdGetThreadStatus> parser() {
  return DEFAULT_INSTANCE.getParserForType();
}
}

public static final class CmdGetWifiStatus extends
        GeneratedMessageLite<
                CmdGetWifiStatus, ProvisionMessageBuilder05> implements
        MessageLiteOrBuilder {
  private CmdGetWifiStatus() {
  }

  public static CmdGetWifiStatus parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CmdGetWifiStatus parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmdGetWifiStatus parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CmdGetWifiStatus parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmdGetWifiStatus parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CmdGetWifiStatus parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmdGetWifiStatus parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CmdGetWifiStatus parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CmdGetWifiStatus parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CmdGetWifiStatus parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CmdGetWifiStatus parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CmdGetWifiStatus parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ProvisionMessageBuilder05 newBuilder() {
    return (ProvisionMessageBuilder05) DEFAULT_INSTANCE.createBuilder();
  }
  public static ProvisionMessageBuilder05 newBuilder(CmdGetWifiStatus prototype) {
    return (ProvisionMessageBuilder05) DEFAULT_INSTANCE.createBuilder(prototype);
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CmdGetWifiStatus();
      }
      case NEW_BUILDER: {
        return new ProvisionMessageBuilder05(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CmdGetWifiStatus> parser = PARSER;
        if (parser == null) {
          synchronized (CmdGetWifiStatus.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CmdGetWifiStatus>(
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
    default: {
      throw new UnsupportedOperationException();
    }
  }
}

private static final CmdGetWifiStatus DEFAULT_INSTANCE;
static {
  DEFAULT_INSTANCE = new CmdGetWifiStatus();
  GeneratedMessageLite.registerDefaultInstance(
      CmdGetWifiStatus.class, DEFAULT_INSTANCE);
}

public static CmdGetWifiStatus getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

private static volatile com.google.protobuf.Parser<CmdGetWifiStatus> PARSER;

public static com.google.protobuf.Parser<CmdGetWifiStatus> parser() {
  return DEFAULT_INSTANCE.getParserForType();
}
}

public static final class CmdSetThreadConfig extends GeneratedMessageLite<CmdSetThreadConfig, ProvisionMessageBuilder06> implements MessageLiteOrBuilder {
    private static final CmdSetThreadConfig DEFAULT_INSTANCE;
    public static final int DATASET_FIELD_NUMBER = 1;
    private static volatile Parser<CmdSetThreadConfig> PARSER;
    private ByteString dataset_ = ByteString.EMPTY;

    public ByteString getDataset() {
        return dataset_;
    }

    private void setDataset(ByteString value) {
        value.getClass();
        dataset_ = value;
    }

    private void clearDataset() {
        dataset_ = getDefaultInstance().getDataset();
    }

    // Entry points for the builder, which lives in another package.
    public static void access$4500(CmdSetThreadConfig config, ByteString value) {
        config.setDataset(value);
    }

    public static void access$4600(CmdSetThreadConfig config) {
        config.clearDataset();
    }

    public static CmdSetThreadConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CmdSetThreadConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static CmdSetThreadConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CmdSetThreadConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static CmdSetThreadConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CmdSetThreadConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static CmdSetThreadConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CmdSetThreadConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static CmdSetThreadConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CmdSetThreadConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static CmdSetThreadConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CmdSetThreadConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static ProvisionMessageBuilder06 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder06 newBuilder(CmdSetThreadConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CmdSetThreadConfig();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder06(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"dataset_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CmdSetThreadConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (CmdSetThreadConfig.class) {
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

    public static CmdSetThreadConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CmdSetThreadConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        CmdSetThreadConfig instance = new CmdSetThreadConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CmdSetThreadConfig.class, instance);
    }

    private CmdSetThreadConfig() {
    }
}

public static final class CmdSetWifiConfig extends GeneratedMessageLite<CmdSetWifiConfig, SetWifiConfigBuilder> implements MessageLiteOrBuilder {
    public static final int BSSID_FIELD_NUMBER = 3;
    public static final int CHANNEL_FIELD_NUMBER = 4;
    private static final CmdSetWifiConfig DEFAULT_INSTANCE;
    private static volatile Parser<CmdSetWifiConfig> PARSER;
    public static final int PASSPHRASE_FIELD_NUMBER = 2;
    public static final int SSID_FIELD_NUMBER = 1;
    private ByteString bssid_;
    private int channel_;
    private ByteString passphrase_;
    private ByteString ssid_;

    private CmdSetWifiConfig() {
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
    public static void access$3600(CmdSetWifiConfig config) {
        config.clearSsid();
    }

    public static void access$3800(CmdSetWifiConfig config) {
        config.clearPassphrase();
    }

    public static void access$3900(CmdSetWifiConfig config, ByteString value) {
        config.setBssid(value);
    }

    public static void access$4000(CmdSetWifiConfig config) {
        config.clearBssid();
    }

    public static void access$4100(CmdSetWifiConfig config, int value) {
        config.setChannel(value);
    }

    public static void access$4200(CmdSetWifiConfig config) {
        config.clearChannel();
    }

    public static CmdSetWifiConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CmdSetWifiConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static CmdSetWifiConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CmdSetWifiConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static CmdSetWifiConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CmdSetWifiConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static CmdSetWifiConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CmdSetWifiConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static CmdSetWifiConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CmdSetWifiConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static CmdSetWifiConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CmdSetWifiConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static SetWifiConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SetWifiConfigBuilder newBuilder(CmdSetWifiConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CmdSetWifiConfig();
            case NEW_BUILDER:
                return new SetWifiConfigBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"ssid_", "passphrase_", "bssid_", "channel_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n\u0002\n\u0003\n\u0004\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CmdSetWifiConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (CmdSetWifiConfig.class) {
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

    public static Parser<CmdSetWifiConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        CmdSetWifiConfig instance = new CmdSetWifiConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CmdSetWifiConfig.class, instance);
    }

    public static CmdSetWifiConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

public static final class NetworkConfigPayload extends GeneratedMessageLite<NetworkConfigPayload, ConfigPayloadBuilder> implements MessageLiteOrBuilder {
    public static final int CMD_APPLY_THREAD_CONFIG_FIELD_NUMBER = 20;
    public static final int CMD_APPLY_WIFI_CONFIG_FIELD_NUMBER = 14;
    public static final int CMD_GET_THREAD_STATUS_FIELD_NUMBER = 16;
    public static final int CMD_GET_WIFI_STATUS_FIELD_NUMBER = 10;
    public static final int CMD_SET_THREAD_CONFIG_FIELD_NUMBER = 18;
    public static final int CMD_SET_WIFI_CONFIG_FIELD_NUMBER = 12;
    private static final NetworkConfigPayload DEFAULT_INSTANCE;
    public static final int MSG_FIELD_NUMBER = 1;
    private static volatile Parser<NetworkConfigPayload> PARSER = null;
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
        NetworkConfigPayload defaultInstance = new NetworkConfigPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NetworkConfigPayload.class, defaultInstance);
    }

    private NetworkConfigPayload() {
        this.payloadCase_ = 0;
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$10000(NetworkConfigPayload payload) {
        payload.clearRespGetThreadStatus();
    }

    public static void access$10100(NetworkConfigPayload payload, CmdSetThreadConfig value) {
        payload.setCmdSetThreadConfig(value);
    }

    public static void access$10200(NetworkConfigPayload payload, CmdSetThreadConfig value) {
        payload.mergeCmdSetThreadConfig(value);
    }

    public static void access$10300(NetworkConfigPayload payload) {
        payload.clearCmdSetThreadConfig();
    }

    public static void access$10400(NetworkConfigPayload payload, RespSetThreadConfig value) {
        payload.setRespSetThreadConfig(value);
    }

    public static void access$10500(NetworkConfigPayload payload, RespSetThreadConfig value) {
        payload.mergeRespSetThreadConfig(value);
    }

    public static void access$10600(NetworkConfigPayload payload) {
        payload.clearRespSetThreadConfig();
    }

    public static void access$10700(NetworkConfigPayload payload, CmdApplyThreadConfig value) {
        payload.setCmdApplyThreadConfig(value);
    }

    public static void access$10800(NetworkConfigPayload payload, CmdApplyThreadConfig value) {
        payload.mergeCmdApplyThreadConfig(value);
    }

    public static void access$10900(NetworkConfigPayload payload) {
        payload.clearCmdApplyThreadConfig();
    }

    public static void access$11000(NetworkConfigPayload payload, RespApplyThreadConfig value) {
        payload.setRespApplyThreadConfig(value);
    }

    public static void access$11100(NetworkConfigPayload payload, RespApplyThreadConfig value) {
        payload.mergeRespApplyThreadConfig(value);
    }

    public static void access$11200(NetworkConfigPayload payload) {
        payload.clearRespApplyThreadConfig();
    }

    public static void access$7300(NetworkConfigPayload payload) {
        payload.clearPayload();
    }

    public static void access$7400(NetworkConfigPayload payload, int value) {
        payload.setMsgValue(value);
    }

    public static void access$7600(NetworkConfigPayload payload) {
        payload.clearMsg();
    }

    public static void access$7800(NetworkConfigPayload payload, CmdGetWifiStatus value) {
        payload.mergeCmdGetWifiStatus(value);
    }

    public static void access$7900(NetworkConfigPayload payload) {
        payload.clearCmdGetWifiStatus();
    }

    public static void access$8000(NetworkConfigPayload payload, RespGetWifiStatus value) {
        payload.setRespGetWifiStatus(value);
    }

    public static void access$8100(NetworkConfigPayload payload, RespGetWifiStatus value) {
        payload.mergeRespGetWifiStatus(value);
    }

    public static void access$8200(NetworkConfigPayload payload) {
        payload.clearRespGetWifiStatus();
    }

    public static void access$8400(NetworkConfigPayload payload, CmdSetWifiConfig value) {
        payload.mergeCmdSetWifiConfig(value);
    }

    public static void access$8500(NetworkConfigPayload payload) {
        payload.clearCmdSetWifiConfig();
    }

    public static void access$8600(NetworkConfigPayload payload, RespSetWifiConfig value) {
        payload.setRespSetWifiConfig(value);
    }

    public static void access$8700(NetworkConfigPayload payload, RespSetWifiConfig value) {
        payload.mergeRespSetWifiConfig(value);
    }

    public static void access$8800(NetworkConfigPayload payload) {
        payload.clearRespSetWifiConfig();
    }

    public static void access$9000(NetworkConfigPayload payload, CmdApplyWifiConfig value) {
        payload.mergeCmdApplyWifiConfig(value);
    }

    public static void access$9100(NetworkConfigPayload payload) {
        payload.clearCmdApplyWifiConfig();
    }

    public static void access$9200(NetworkConfigPayload payload, RespApplyWifiConfig value) {
        payload.setRespApplyWifiConfig(value);
    }

    public static void access$9300(NetworkConfigPayload payload, RespApplyWifiConfig value) {
        payload.mergeRespApplyWifiConfig(value);
    }

    public static void access$9400(NetworkConfigPayload payload) {
        payload.clearRespApplyWifiConfig();
    }

    public static void access$9500(NetworkConfigPayload payload, CmdGetThreadStatus value) {
        payload.setCmdGetThreadStatus(value);
    }

    public static void access$9600(NetworkConfigPayload payload, CmdGetThreadStatus value) {
        payload.mergeCmdGetThreadStatus(value);
    }

    public static void access$9700(NetworkConfigPayload payload) {
        payload.clearCmdGetThreadStatus();
    }

    public static void access$9800(NetworkConfigPayload payload, RespGetThreadStatus value) {
        payload.setRespGetThreadStatus(value);
    }

    public static void access$9900(NetworkConfigPayload payload, RespGetThreadStatus value) {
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

    public static NetworkConfigPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeCmdApplyThreadConfig(CmdApplyThreadConfig value) {
        value.getClass();
        if (this.payloadCase_ != 20 || this.payload_ == CmdApplyThreadConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder02) CmdApplyThreadConfig.newBuilder((CmdApplyThreadConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 20;
    }

    private void mergeCmdApplyWifiConfig(CmdApplyWifiConfig value) {
        value.getClass();
        if (this.payloadCase_ != 14 || this.payload_ == CmdApplyWifiConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder01) CmdApplyWifiConfig.newBuilder((CmdApplyWifiConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 14;
    }

    private void mergeCmdGetThreadStatus(CmdGetThreadStatus value) {
        value.getClass();
        if (this.payloadCase_ != 16 || this.payload_ == CmdGetThreadStatus.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder04) CmdGetThreadStatus.newBuilder((CmdGetThreadStatus) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 16;
    }

    private void mergeCmdGetWifiStatus(CmdGetWifiStatus value) {
        value.getClass();
        if (this.payloadCase_ != 10 || this.payload_ == CmdGetWifiStatus.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder05) CmdGetWifiStatus.newBuilder((CmdGetWifiStatus) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 10;
    }

    private void mergeCmdSetThreadConfig(CmdSetThreadConfig value) {
        value.getClass();
        if (this.payloadCase_ != 18 || this.payload_ == CmdSetThreadConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder06) CmdSetThreadConfig.newBuilder((CmdSetThreadConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 18;
    }

    private void mergeCmdSetWifiConfig(CmdSetWifiConfig value) {
        value.getClass();
        if (this.payloadCase_ != 12 || this.payload_ == CmdSetWifiConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((SetWifiConfigBuilder) CmdSetWifiConfig.newBuilder((CmdSetWifiConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 12;
    }

    private void mergeRespApplyThreadConfig(RespApplyThreadConfig value) {
        value.getClass();
        if (this.payloadCase_ != 21 || this.payload_ == RespApplyThreadConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder03) RespApplyThreadConfig.newBuilder((RespApplyThreadConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 21;
    }

    private void mergeRespApplyWifiConfig(RespApplyWifiConfig value) {
        value.getClass();
        if (this.payloadCase_ != 15 || this.payload_ == RespApplyWifiConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder07) RespApplyWifiConfig.newBuilder((RespApplyWifiConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 15;
    }

    private void mergeRespGetThreadStatus(RespGetThreadStatus value) {
        value.getClass();
        if (this.payloadCase_ != 17 || this.payload_ == RespGetThreadStatus.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder10) RespGetThreadStatus.newBuilder((RespGetThreadStatus) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 17;
    }

    private void mergeRespGetWifiStatus(RespGetWifiStatus value) {
        value.getClass();
        if (this.payloadCase_ != 11 || this.payload_ == RespGetWifiStatus.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder15) RespGetWifiStatus.newBuilder((RespGetWifiStatus) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 11;
    }

    private void mergeRespSetThreadConfig(RespSetThreadConfig value) {
        value.getClass();
        if (this.payloadCase_ != 19 || this.payload_ == RespSetThreadConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder20) RespSetThreadConfig.newBuilder((RespSetThreadConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 19;
    }

    private void mergeRespSetWifiConfig(RespSetWifiConfig value) {
        value.getClass();
        if (this.payloadCase_ != 13 || this.payload_ == RespSetWifiConfig.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((ProvisionMessageBuilder21) RespSetWifiConfig.newBuilder((RespSetWifiConfig) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 13;
    }

    public static ConfigPayloadBuilder newBuilder() {
        return (ConfigPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigPayloadBuilder newBuilder(NetworkConfigPayload prototype) {
        return (ConfigPayloadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NetworkConfigPayload parseDelimitedFrom(InputStream input) throws IOException {
        return (NetworkConfigPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkConfigPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NetworkConfigPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkConfigPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkConfigPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkConfigPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkConfigPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NetworkConfigPayload parseFrom(CodedInputStream input) throws IOException {
        return (NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkConfigPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkConfigPayload parseFrom(InputStream input) throws IOException {
        return (NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NetworkConfigPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NetworkConfigPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetworkConfigPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NetworkConfigPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<NetworkConfigPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCmdApplyThreadConfig(CmdApplyThreadConfig value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 20;
    }

    public final void setCmdApplyWifiConfig(CmdApplyWifiConfig value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 14;
    }

    private void setCmdGetThreadStatus(CmdGetThreadStatus value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 16;
    }

    public final void setCmdGetWifiStatus(CmdGetWifiStatus value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 10;
    }

    private void setCmdSetThreadConfig(CmdSetThreadConfig value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 18;
    }

    public final void setCmdSetWifiConfig(CmdSetWifiConfig value) {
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

    private void setRespApplyThreadConfig(RespApplyThreadConfig value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 21;
    }

    private void setRespApplyWifiConfig(RespApplyWifiConfig value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 15;
    }

    private void setRespGetThreadStatus(RespGetThreadStatus value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 17;
    }

    private void setRespGetWifiStatus(RespGetWifiStatus value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 11;
    }

    private void setRespSetThreadConfig(RespSetThreadConfig value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 19;
    }

    private void setRespSetWifiConfig(RespSetWifiConfig value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 13;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0001\u0000\u0001\u0015\r\u0000\u0000\u0000\u0001\f\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010<\u0000\u0011<\u0000\u0012<\u0000\u0013<\u0000\u0014<\u0000\u0015<\u0000", new Object[]{"payload_", "payloadCase_", "msg_", CmdGetWifiStatus.class, RespGetWifiStatus.class, CmdSetWifiConfig.class, RespSetWifiConfig.class, CmdApplyWifiConfig.class, RespApplyWifiConfig.class, CmdGetThreadStatus.class, RespGetThreadStatus.class, CmdSetThreadConfig.class, RespSetThreadConfig.class, CmdApplyThreadConfig.class, RespApplyThreadConfig.class});
            case NEW_MUTABLE_INSTANCE:
                return new NetworkConfigPayload();
            case NEW_BUILDER:
                return new ConfigPayloadBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NetworkConfigPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkConfigPayload.class) {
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

    public CmdApplyThreadConfig getCmdApplyThreadConfig() {
        if (this.payloadCase_ == 20) {
            return (CmdApplyThreadConfig) this.payload_;
        }
        return CmdApplyThreadConfig.getDefaultInstance();
    }

    public CmdApplyWifiConfig getCmdApplyWifiConfig() {
        if (this.payloadCase_ == 14) {
            return (CmdApplyWifiConfig) this.payload_;
        }
        return CmdApplyWifiConfig.getDefaultInstance();
    }

    public CmdGetThreadStatus getCmdGetThreadStatus() {
        if (this.payloadCase_ == 16) {
            return (CmdGetThreadStatus) this.payload_;
        }
        return CmdGetThreadStatus.getDefaultInstance();
    }

    public CmdGetWifiStatus getCmdGetWifiStatus() {
        if (this.payloadCase_ == 10) {
            return (CmdGetWifiStatus) this.payload_;
        }
        return CmdGetWifiStatus.getDefaultInstance();
    }

    public CmdSetThreadConfig getCmdSetThreadConfig() {
        if (this.payloadCase_ == 18) {
            return (CmdSetThreadConfig) this.payload_;
        }
        return CmdSetThreadConfig.getDefaultInstance();
    }

    public CmdSetWifiConfig getCmdSetWifiConfig() {
        if (this.payloadCase_ == 12) {
            return (CmdSetWifiConfig) this.payload_;
        }
        return CmdSetWifiConfig.getDefaultInstance();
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

    public RespApplyThreadConfig getRespApplyThreadConfig() {
        if (this.payloadCase_ == 21) {
            return (RespApplyThreadConfig) this.payload_;
        }
        return RespApplyThreadConfig.getDefaultInstance();
    }

    public RespApplyWifiConfig getRespApplyWifiConfig() {
        if (this.payloadCase_ == 15) {
            return (RespApplyWifiConfig) this.payload_;
        }
        return RespApplyWifiConfig.getDefaultInstance();
    }

    public RespGetThreadStatus getRespGetThreadStatus() {
        if (this.payloadCase_ == 17) {
            return (RespGetThreadStatus) this.payload_;
        }
        return RespGetThreadStatus.getDefaultInstance();
    }

    public RespGetWifiStatus getRespGetWifiStatus() {
        if (this.payloadCase_ == 11) {
            return (RespGetWifiStatus) this.payload_;
        }
        return RespGetWifiStatus.getDefaultInstance();
    }

    public RespSetThreadConfig getRespSetThreadConfig() {
        if (this.payloadCase_ == 19) {
            return (RespSetThreadConfig) this.payload_;
        }
        return RespSetThreadConfig.getDefaultInstance();
    }

    public RespSetWifiConfig getRespSetWifiConfig() {
        if (this.payloadCase_ == 13) {
            return (RespSetWifiConfig) this.payload_;
        }
        return RespSetWifiConfig.getDefaultInstance();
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

public static final class RespApplyThreadConfig extends GeneratedMessageLite<RespApplyThreadConfig, ProvisionMessageBuilder03> implements MessageLiteOrBuilder {
    private static final RespApplyThreadConfig DEFAULT_INSTANCE;
    private static volatile Parser<RespApplyThreadConfig> PARSER;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;

    private RespApplyThreadConfig() {
    }

    public int getStatusValue() {
        return this.status_;
    }

    public ResponseStatus getStatus() {
        ResponseStatus result = ResponseStatus.forNumber(this.status_);
        return result == null ? ResponseStatus.UNRECOGNIZED : result;
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    private void setStatus(ResponseStatus value) {
        this.status_ = value.getNumber();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    // Entry points for the builder, which lives in another package.
    public static void access$6800(RespApplyThreadConfig config, int value) {
        config.setStatusValue(value);
    }

    public static void access$6900(RespApplyThreadConfig config, ResponseStatus value) {
        config.setStatus(value);
    }

    public static void access$7000(RespApplyThreadConfig config) {
        config.clearStatus();
    }

    public static RespApplyThreadConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespApplyThreadConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static RespApplyThreadConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespApplyThreadConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static RespApplyThreadConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespApplyThreadConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static RespApplyThreadConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RespApplyThreadConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static RespApplyThreadConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RespApplyThreadConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static RespApplyThreadConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RespApplyThreadConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static ProvisionMessageBuilder03 newBuilder() {
        return (ProvisionMessageBuilder03) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder03 newBuilder(RespApplyThreadConfig prototype) {
        return (ProvisionMessageBuilder03) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespApplyThreadConfig();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder03(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"status_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RespApplyThreadConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (RespApplyThreadConfig.class) {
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

    public static Parser<RespApplyThreadConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        RespApplyThreadConfig instance = new RespApplyThreadConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RespApplyThreadConfig.class, instance);
    }

    public static RespApplyThreadConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

public static final class RespSetWifiConfig
        extends GeneratedMessageLite<RespSetWifiConfig, ProvisionMessageBuilder21>
        implements MessageLiteOrBuilder {
    private static final RespSetWifiConfig DEFAULT_INSTANCE;
    public static final int STATUS_FIELD_NUMBER = 1;
    private static volatile Parser<RespSetWifiConfig> PARSER;
    private int status_;

    static {
        RespSetWifiConfig networkConfig$RespSetWifiConfig = new RespSetWifiConfig();
        DEFAULT_INSTANCE = networkConfig$RespSetWifiConfig;
        GeneratedMessageLite.registerDefaultInstance(
                RespSetWifiConfig.class, networkConfig$RespSetWifiConfig);
    }

    private RespSetWifiConfig() {
    }

    // Accessors used by the builder, which lives in another package.
    public static void access$4900(RespSetWifiConfig respSetWifiConfig, int i) {
        respSetWifiConfig.setStatusValue(i);
    }

    public static void access$5000(RespSetWifiConfig respSetWifiConfig, ResponseStatus responseStatus) {
        respSetWifiConfig.setStatus(responseStatus);
    }

    public static void access$5100(RespSetWifiConfig respSetWifiConfig) {
        respSetWifiConfig.clearStatus();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public static RespSetWifiConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProvisionMessageBuilder21 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder21 newBuilder(
            RespSetWifiConfig respSetWifiConfig) {
        return DEFAULT_INSTANCE.createBuilder(respSetWifiConfig);
    }

    public static RespSetWifiConfig parseDelimitedFrom(InputStream inputStream)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, inputStream);
    }

    public static RespSetWifiConfig parseFrom(ByteBuffer byteBuffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<RespSetWifiConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setStatus(ResponseStatus responseStatus) {
        this.status_ = responseStatus.getNumber();
    }

    private void setStatusValue(int i) {
        this.status_ = i;
    }

    public static RespSetWifiConfig parseDelimitedFrom(
            InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RespSetWifiConfig parseFrom(
            ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static RespSetWifiConfig parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, byteString);
    }

    public ResponseStatus getStatus() {
        ResponseStatus forNumber = ResponseStatus.forNumber(this.status_);
        return forNumber == null ? ResponseStatus.UNRECOGNIZED : forNumber;
    }

    public int getStatusValue() {
        return this.status_;
    }

    public static RespSetWifiConfig parseFrom(
            ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static RespSetWifiConfig parseFrom(byte[] bArr)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, bArr);
    }

    public static RespSetWifiConfig parseFrom(
            byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static RespSetWifiConfig parseFrom(InputStream inputStream)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, inputStream);
    }

    public static RespSetWifiConfig parseFrom(
            InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RespSetWifiConfig parseFrom(CodedInputStream codedInputStream)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, codedInputStream);
    }

    public static RespSetWifiConfig parseFrom(
            CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object obj,
            Object obj2) {
        switch (methodToInvoke) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new RespSetWifiConfig();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder21(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RespSetWifiConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (RespSetWifiConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

/**
 * Reply to the Wi-Fi status query: the station state, and why the last connection failed.
 */
public static final class RespGetWifiStatus extends GeneratedMessageLite<RespGetWifiStatus, ProvisionMessageBuilder15> implements MessageLiteOrBuilder {
    private static final RespGetWifiStatus DEFAULT_INSTANCE = new RespGetWifiStatus();
    private static volatile Parser<RespGetWifiStatus> PARSER;
    private int status_;
    private int wifiStaState_;
    private int wifiFailReason_;

    private RespGetWifiStatus() {
    }

    public int getStatusValue() {
        return status_;
    }

    public ResponseStatus getStatus() {
        ResponseStatus result = ResponseStatus.forNumber(status_);
        return result == null ? ResponseStatus.UNRECOGNIZED : result;
    }

    public final void setStatus(ResponseStatus value) {
        status_ = value.getNumber();
    }

    public int getWifiStaStateValue() {
        return wifiStaState_;
    }

    public StatusPayloadCase getWifiStaState() {
        StatusPayloadCase result = StatusPayloadCase.forNumber(wifiStaState_);
        return result == null ? StatusPayloadCase.UNRECOGNIZED : result;
    }

    public final void setWifiStaState(StatusPayloadCase value) {
        wifiStaState_ = value.getNumber();
    }

    public int getWifiFailReasonValue() {
        return wifiFailReason_;
    }

    public WifiStatusType getWifiFailReason() {
        WifiStatusType result = WifiStatusType.forNumber(wifiFailReason_);
        return result == null ? WifiStatusType.UNRECOGNIZED : result;
    }

    public final void setWifiFailReason(WifiStatusType value) {
        wifiFailReason_ = value.getNumber();
    }

    public static RespGetWifiStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RespGetWifiStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespGetWifiStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProvisionMessageBuilder15 newBuilder() {
        return (ProvisionMessageBuilder15) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder15 newBuilder(RespGetWifiStatus prototype) {
        return (ProvisionMessageBuilder15) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespGetWifiStatus();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder15(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\n\u0003\u0000\u0000\u0000\u0001\u000c\u0002\u000c\n\u000c", new Object[]{"status_", "wifiStaState_", "wifiFailReason_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RespGetWifiStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (RespGetWifiStatus.class) {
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
        GeneratedMessageLite.registerDefaultInstance(RespGetWifiStatus.class, DEFAULT_INSTANCE);
    }
}

/**
 * Reply to the apply-config command.
 */
public static final class RespApplyWifiConfig extends GeneratedMessageLite<RespApplyWifiConfig, ProvisionMessageBuilder07> implements MessageLiteOrBuilder {
    private static final RespApplyWifiConfig DEFAULT_INSTANCE = new RespApplyWifiConfig();
    private static volatile Parser<RespApplyWifiConfig> PARSER;
    private int status_;

    private RespApplyWifiConfig() {
    }

    public int getStatusValue() {
        return status_;
    }

    public ResponseStatus getStatus() {
        ResponseStatus result = ResponseStatus.forNumber(status_);
        return result == null ? ResponseStatus.UNRECOGNIZED : result;
    }

    public final void setStatus(ResponseStatus value) {
        status_ = value.getNumber();
    }

    public static RespApplyWifiConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RespApplyWifiConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespApplyWifiConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProvisionMessageBuilder07 newBuilder() {
        return (ProvisionMessageBuilder07) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder07 newBuilder(RespApplyWifiConfig prototype) {
        return (ProvisionMessageBuilder07) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespApplyWifiConfig();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder07(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", new Object[]{"status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RespApplyWifiConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (RespApplyWifiConfig.class) {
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
        GeneratedMessageLite.registerDefaultInstance(RespApplyWifiConfig.class, DEFAULT_INSTANCE);
    }
}

/**
 * Reply to the Thread status query.
 */
public static final class RespGetThreadStatus extends GeneratedMessageLite<RespGetThreadStatus, ProvisionMessageBuilder10> implements MessageLiteOrBuilder {
    private static final RespGetThreadStatus DEFAULT_INSTANCE = new RespGetThreadStatus();
    private static volatile Parser<RespGetThreadStatus> PARSER;
    private int status_;

    private RespGetThreadStatus() {
    }

    public int getStatusValue() {
        return status_;
    }

    public ResponseStatus getStatus() {
        ResponseStatus result = ResponseStatus.forNumber(status_);
        return result == null ? ResponseStatus.UNRECOGNIZED : result;
    }

    public final void setStatus(ResponseStatus value) {
        status_ = value.getNumber();
    }

    public static RespGetThreadStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RespGetThreadStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespGetThreadStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProvisionMessageBuilder10 newBuilder() {
        return (ProvisionMessageBuilder10) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder10 newBuilder(RespGetThreadStatus prototype) {
        return (ProvisionMessageBuilder10) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespGetThreadStatus();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder10(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", new Object[]{"status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RespGetThreadStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (RespGetThreadStatus.class) {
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
        GeneratedMessageLite.registerDefaultInstance(RespGetThreadStatus.class, DEFAULT_INSTANCE);
    }
}

/**
 * Reply to the set-Thread-config command.
 */
public static final class RespSetThreadConfig extends GeneratedMessageLite<RespSetThreadConfig, ProvisionMessageBuilder20> implements MessageLiteOrBuilder {
    private static final RespSetThreadConfig DEFAULT_INSTANCE = new RespSetThreadConfig();
    private static volatile Parser<RespSetThreadConfig> PARSER;
    private int status_;

    private RespSetThreadConfig() {
    }

    public int getStatusValue() {
        return status_;
    }

    public ResponseStatus getStatus() {
        ResponseStatus result = ResponseStatus.forNumber(status_);
        return result == null ? ResponseStatus.UNRECOGNIZED : result;
    }

    public final void setStatus(ResponseStatus value) {
        status_ = value.getNumber();
    }

    public static RespSetThreadConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RespSetThreadConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespSetThreadConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProvisionMessageBuilder20 newBuilder() {
        return (ProvisionMessageBuilder20) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProvisionMessageBuilder20 newBuilder(RespSetThreadConfig prototype) {
        return (ProvisionMessageBuilder20) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespSetThreadConfig();
            case NEW_BUILDER:
                return new ProvisionMessageBuilder20(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", new Object[]{"status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RespSetThreadConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (RespSetThreadConfig.class) {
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
        GeneratedMessageLite.registerDefaultInstance(RespSetThreadConfig.class, DEFAULT_INSTANCE);
    }
}
}
