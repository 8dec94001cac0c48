package com.philips.cl.daconnect.device;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.device.proto.StatusCheckCommandBuilder;

public final class StatusCheckCommand extends
        GeneratedMessageLite<StatusCheckCommand, StatusCheckCommandBuilder> implements StatusCheckCommandOrBuilder {
  private StatusCheckCommand() {
  }

  public static StatusCheckCommand defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static StatusCheckCommand getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StatusCheckCommand();
      }
      case NEW_BUILDER: {
        return new StatusCheckCommandBuilder(defaultInstance());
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
        Parser<StatusCheckCommand> parser = PARSER;
        if (parser == null) {
          synchronized (StatusCheckCommand.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<StatusCheckCommand>(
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


  private static final StatusCheckCommand DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new StatusCheckCommand();
    GeneratedMessageLite.registerDefaultInstance(StatusCheckCommand.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<StatusCheckCommand> PARSER;

  public static Parser<StatusCheckCommand> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static StatusCheckCommandBuilder newBuilder() {
    return (StatusCheckCommandBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static StatusCheckCommandBuilder newBuilder(StatusCheckCommand prototype) {
    return (StatusCheckCommandBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static StatusCheckCommand parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StatusCheckCommand parseFrom(ByteBuffer data, ExtensionRegistryLite extension)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extension);
  }

  public static StatusCheckCommand parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StatusCheckCommand parseFrom(ByteString data, ExtensionRegistryLite extension)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extension);
  }

  public static StatusCheckCommand parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE,data);
  }

  public static StatusCheckCommand parseFrom(byte[] data, ExtensionRegistryLite extension)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extension);
  }

  public static StatusCheckCommand parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StatusCheckCommand parseFrom(InputStream input, ExtensionRegistryLite extension)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extension);
  }

  public static StatusCheckCommand parseFrom(CodedInputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StatusCheckCommand parseFrom(CodedInputStream input, ExtensionRegistryLite extension)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extension);
  }

  public static StatusCheckCommand parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static StatusCheckCommand parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extension)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extension);
  }

}
