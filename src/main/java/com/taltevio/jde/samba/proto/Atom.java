package com.taltevio.jde.samba.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.proto.EmptyContentBuilder;
import app.proto.AtomBuilder;
import app.proto.AtomContentCase;
import app.proto.AtomOrBuilder;
import app.proto.FCBrewContentBuilder;
import app.proto.HeatUpContentBuilder;
import app.proto.EmptyRecipeBuilder;
import app.proto.MCCBrewContentBuilder;
import app.proto.EmptyCommandBuilder;

public final class Atom extends GeneratedMessageLite<Atom, AtomBuilder> implements AtomOrBuilder {
   private static final Atom DEFAULT_INSTANCE;
   public static final int FC_BREW_FIELD_NUMBER = 4;
   public static final int HUP_FIELD_NUMBER = 1;
   public static final int LOOP_FIELD_NUMBER = 3;
   public static final int MCC_BREW_FIELD_NUMBER = 5;
   private static volatile Parser<Atom> PARSER;
   public static final int WAIT_FIELD_NUMBER = 2;
   public static final int A_MCC_BREW_FIELD_NUMBER = 6;
   private Object atomContent_;
   private int atomContentCase_ = 0;

   static {
      Atom instance = new Atom();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(Atom.class, instance);
   }

   private Atom() {
   }

   // Static accessors used by the builder to reach the private setters.
   public static void assignFcBrew(Atom atom, FCBrewContent content) {
      atom.setFcBrew(content);
   }

   public static void assignHup(Atom atom, HeatUpContent content) {
      atom.setHup(content);
   }

   public static void assignMccBrew(Atom atom, MCCBrewContent content) {
      atom.setMccBrew(content);
   }

   private void clearAMccBrew() {
      if (this.atomContentCase_ == 6) {
         this.atomContentCase_ = 0;
         this.atomContent_ = null;
      }

   }

   private void clearAtomContent() {
      this.atomContentCase_ = 0;
      this.atomContent_ = null;
   }

   private void clearFcBrew() {
      if (this.atomContentCase_ == 4) {
         this.atomContentCase_ = 0;
         this.atomContent_ = null;
      }

   }

   private void clearHup() {
      if (this.atomContentCase_ == 1) {
         this.atomContentCase_ = 0;
         this.atomContent_ = null;
      }

   }

   private void clearLoop() {
      if (this.atomContentCase_ == 3) {
         this.atomContentCase_ = 0;
         this.atomContent_ = null;
      }

   }

   private void clearMccBrew() {
      if (this.atomContentCase_ == 5) {
         this.atomContentCase_ = 0;
         this.atomContent_ = null;
      }

   }

   private void clearWait() {
      if (this.atomContentCase_ == 2) {
         this.atomContentCase_ = 0;
         this.atomContent_ = null;
      }

   }

   public static Atom defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Atom getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static AtomBuilder newBuilder() {
      return (AtomBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static AtomBuilder newBuilder(Atom prototype) {
      return (AtomBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Atom parseDelimitedFrom(InputStream stream) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static Atom parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static Atom parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Atom parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Atom parseFrom(CodedInputStream stream) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static Atom parseFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static Atom parseFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static Atom parseFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static Atom parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Atom parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static Atom parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Atom parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Parser<Atom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setAMccBrew(AMCCBrewContent value) {
      if (value != null) {
         this.atomContent_ = value;
         this.atomContentCase_ = 6;
      } else {
         throw new NullPointerException();
      }
   }

   private void setFcBrew(FCBrewContent value) {
      if (value != null) {
         this.atomContent_ = value;
         this.atomContentCase_ = 4;
      } else {
         throw new NullPointerException();
      }
   }

   private void setHup(HeatUpContent value) {
      if (value != null) {
         this.atomContent_ = value;
         this.atomContentCase_ = 1;
      } else {
         throw new NullPointerException();
      }
   }

   private void setLoop(LoopContent value) {
      if (value != null) {
         this.atomContent_ = value;
         this.atomContentCase_ = 3;
      } else {
         throw new NullPointerException();
      }
   }

   private void setMccBrew(MCCBrewContent value) {
      if (value != null) {
         this.atomContent_ = value;
         this.atomContentCase_ = 5;
      } else {
         throw new NullPointerException();
      }
   }

   private void setWait(WaitContent value) {
      if (value != null) {
         this.atomContent_ = value;
         this.atomContentCase_ = 2;
      } else {
         throw new NullPointerException();
      }
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Atom();
      case NEW_BUILDER:
         return new AtomBuilder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"atomContent_", "atomContentCase_", HeatUpContent.class, WaitContent.class, LoopContent.class, FCBrewContent.class, MCCBrewContent.class, AMCCBrewContent.class};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<Atom> parser = PARSER;
         if (parser == null) {
            synchronized(Atom.class) {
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

   public AMCCBrewContent getAMccBrew() {
      return this.atomContentCase_ == 6 ? (AMCCBrewContent)this.atomContent_ : AMCCBrewContent.getDefaultInstance();
   }

   public AtomContentCase getAtomContentCase() {
      return AtomContentCase.forNumber(this.atomContentCase_);
   }

   public FCBrewContent getFcBrew() {
      return this.atomContentCase_ == 4 ? (FCBrewContent)this.atomContent_ : FCBrewContent.getDefaultInstance();
   }

   public HeatUpContent getHup() {
      return this.atomContentCase_ == 1 ? (HeatUpContent)this.atomContent_ : HeatUpContent.getDefaultInstance();
   }

   public LoopContent getLoop() {
      return this.atomContentCase_ == 3 ? (LoopContent)this.atomContent_ : LoopContent.getDefaultInstance();
   }

   public MCCBrewContent getMccBrew() {
      return this.atomContentCase_ == 5 ? (MCCBrewContent)this.atomContent_ : MCCBrewContent.getDefaultInstance();
   }

   public WaitContent getWait() {
      return this.atomContentCase_ == 2 ? (WaitContent)this.atomContent_ : WaitContent.getDefaultInstance();
   }

   public boolean hasAMccBrew() {
      return this.atomContentCase_ == 6;
   }

   public boolean hasFcBrew() {
      return this.atomContentCase_ == 4;
   }

   public boolean hasHup() {
      return this.atomContentCase_ == 1;
   }

   public boolean hasLoop() {
      return this.atomContentCase_ == 3;
   }

   public boolean hasMccBrew() {
      return this.atomContentCase_ == 5;
   }

   public boolean hasWait() {
      return this.atomContentCase_ == 2;
   }

   private void mergeAMccBrew(AMCCBrewContent value) {
      if (value != null) {
         if (this.atomContentCase_ == 6 && this.atomContent_ != AMCCBrewContent.getDefaultInstance()) {
            this.atomContent_ = ((EmptyContentBuilder)AMCCBrewContent.newBuilder((AMCCBrewContent)this.atomContent_).mergeFrom(value)).buildPartial();
         } else {
            this.atomContent_ = value;
         }

         this.atomContentCase_ = 6;
      } else {
         throw new NullPointerException();
      }
   }

   private void mergeFcBrew(FCBrewContent value) {
      if (value != null) {
         if (this.atomContentCase_ == 4 && this.atomContent_ != FCBrewContent.getDefaultInstance()) {
            this.atomContent_ = ((FCBrewContentBuilder)FCBrewContent.newBuilder((FCBrewContent)this.atomContent_).mergeFrom(value)).buildPartial();
         } else {
            this.atomContent_ = value;
         }

         this.atomContentCase_ = 4;
      } else {
         throw new NullPointerException();
      }
   }

   private void mergeHup(HeatUpContent value) {
      if (value != null) {
         if (this.atomContentCase_ == 1 && this.atomContent_ != HeatUpContent.getDefaultInstance()) {
            this.atomContent_ = ((HeatUpContentBuilder)HeatUpContent.newBuilder((HeatUpContent)this.atomContent_).mergeFrom(value)).buildPartial();
         } else {
            this.atomContent_ = value;
         }

         this.atomContentCase_ = 1;
      } else {
         throw new NullPointerException();
      }
   }

   private void mergeLoop(LoopContent value) {
      if (value != null) {
         if (this.atomContentCase_ == 3 && this.atomContent_ != LoopContent.getDefaultInstance()) {
            this.atomContent_ = ((EmptyRecipeBuilder)LoopContent.newBuilder((LoopContent)this.atomContent_).mergeFrom(value)).buildPartial();
         } else {
            this.atomContent_ = value;
         }

         this.atomContentCase_ = 3;
      } else {
         throw new NullPointerException();
      }
   }

   private void mergeMccBrew(MCCBrewContent value) {
      if (value != null) {
         if (this.atomContentCase_ == 5 && this.atomContent_ != MCCBrewContent.getDefaultInstance()) {
            this.atomContent_ = ((MCCBrewContentBuilder)MCCBrewContent.newBuilder((MCCBrewContent)this.atomContent_).mergeFrom(value)).buildPartial();
         } else {
            this.atomContent_ = value;
         }

         this.atomContentCase_ = 5;
      } else {
         throw new NullPointerException();
      }
   }

   private void mergeWait(WaitContent value) {
      if (value != null) {
         if (this.atomContentCase_ == 2 && this.atomContent_ != WaitContent.getDefaultInstance()) {
            this.atomContent_ = ((EmptyCommandBuilder)WaitContent.newBuilder((WaitContent)this.atomContent_).mergeFrom(value)).buildPartial();
         } else {
            this.atomContent_ = value;
         }

         this.atomContentCase_ = 2;
      } else {
         throw new NullPointerException();
      }
   }
}
