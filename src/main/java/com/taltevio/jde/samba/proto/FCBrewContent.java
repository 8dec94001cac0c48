package com.taltevio.jde.samba.proto;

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

import app.proto.FCBrewContentBuilder;
import app.proto.StopValueCase;

public final class FCBrewContent extends GeneratedMessageLite<FCBrewContent, FCBrewContentBuilder> implements MessageLiteOrBuilder {
   private static final FCBrewContent DEFAULT_INSTANCE;
   private static volatile Parser<FCBrewContent> PARSER;
   public static final int P_NEEDED_FIELD_NUMBER = 2;
   public static final int STOP_TIME_FIELD_NUMBER = 3;
   public static final int STOP_VOLUME_FIELD_NUMBER = 4;
   public static final int TARGET_FLOW_FIELD_NUMBER = 5;
   public static final int TARGET_TEMP_FIELD_NUMBER = 1;
   private int pNeeded_;
   private int stopValueCase_ = 0;
   private Object stopValue_;
   private int targetFlow_;
   private int targetTemp_;

   static {
      FCBrewContent instance = new FCBrewContent();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(FCBrewContent.class, instance);
   }

   private FCBrewContent() {
   }

   // Static accessors used by the builder to reach the private setters.
   public static void assignStopTime(FCBrewContent content, int value) {
      content.setStopTime(value);
   }

   public static void assignStopVolume(FCBrewContent content, int value) {
      content.setStopVolume(value);
   }

   public static void assignTargetFlow(FCBrewContent content, int value) {
      content.setTargetFlow(value);
   }

   public static void assignTargetTemp(FCBrewContent content, int value) {
      content.setTargetTemp(value);
   }

   private void clearPNeeded() {
      this.pNeeded_ = 0;
   }

   private void clearStopTime() {
      if (this.stopValueCase_ == 3) {
         this.stopValueCase_ = 0;
         this.stopValue_ = null;
      }

   }

   private void clearStopValue() {
      this.stopValueCase_ = 0;
      this.stopValue_ = null;
   }

   private void clearStopVolume() {
      if (this.stopValueCase_ == 4) {
         this.stopValueCase_ = 0;
         this.stopValue_ = null;
      }

   }

   private void clearTargetFlow() {
      this.targetFlow_ = 0;
   }

   private void clearTargetTemp() {
      this.targetTemp_ = 0;
   }

   public static FCBrewContent defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static FCBrewContent getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static FCBrewContentBuilder newBuilder() {
      return (FCBrewContentBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static FCBrewContentBuilder newBuilder(FCBrewContent prototype) {
      return (FCBrewContentBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static FCBrewContent parseDelimitedFrom(InputStream stream) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static FCBrewContent parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static FCBrewContent parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static FCBrewContent parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static FCBrewContent parseFrom(CodedInputStream stream) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static FCBrewContent parseFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static FCBrewContent parseFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static FCBrewContent parseFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static FCBrewContent parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static FCBrewContent parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static FCBrewContent parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static FCBrewContent parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Parser<FCBrewContent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public static void resetPNeeded(FCBrewContent content) {
      content.setPNeeded(0);
   }

   private void setPNeeded(int value) {
      this.pNeeded_ = value;
   }

   private void setStopTime(int value) {
      this.stopValueCase_ = 3;
      this.stopValue_ = value;
   }

   private void setStopVolume(int value) {
      this.stopValueCase_ = 4;
      this.stopValue_ = value;
   }

   private void setTargetFlow(int value) {
      this.targetFlow_ = value;
   }

   private void setTargetTemp(int value) {
      this.targetTemp_ = value;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new FCBrewContent();
      case NEW_BUILDER:
         return new FCBrewContentBuilder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"stopValue_", "stopValueCase_", "targetTemp_", "pNeeded_", "targetFlow_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003>\u0000\u0004>\u0000\u0005\u000b", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<FCBrewContent> parser = PARSER;
         if (parser == null) {
            synchronized(FCBrewContent.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public int getPNeeded() {
      return this.pNeeded_;
   }

   public int getStopTime() {
      int value;
      if (this.stopValueCase_ == 3) {
         value = (Integer)this.stopValue_;
      } else {
         value = 0;
      }

      return value;
   }

   public StopValueCase getStopValueCase() {
      return StopValueCase.forNumber(this.stopValueCase_);
   }

   public int getStopVolume() {
      int value;
      if (this.stopValueCase_ == 4) {
         value = (Integer)this.stopValue_;
      } else {
         value = 0;
      }

      return value;
   }

   public int getTargetFlow() {
      return this.targetFlow_;
   }

   public int getTargetTemp() {
      return this.targetTemp_;
   }

   public boolean hasStopTime() {
      boolean has;
      if (this.stopValueCase_ == 3) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasStopVolume() {
      boolean has;
      if (this.stopValueCase_ == 4) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }
}
