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

import app.proto.BrewType;
import app.proto.SambaBrewCommandBuilder;

public final class SambaBrewCommand extends GeneratedMessageLite<SambaBrewCommand, SambaBrewCommandBuilder>
                                 implements MessageLiteOrBuilder {

    public static final int BREW_ID_FIELD_NUMBER = 4;
    private static final SambaBrewCommand DEFAULT_INSTANCE;
    private static volatile Parser<SambaBrewCommand> PARSER;
    public static final int RECIPE_TYPE_FIELD_NUMBER = 1;
    public static final int RECIPE_Z1_FIELD_NUMBER = 2;
    public static final int RECIPE_Z2_FIELD_NUMBER = 3;
    private int bitField0_;
    private int brewId_;
    private int recipeType_;
    private Recipe recipeZ1_;
    private Recipe recipeZ2_;

    public int getRecipeTypeValue() {
        return this.recipeType_;
    }

    public BrewType getRecipeType() {
        BrewType type = BrewType.forNumber(this.recipeType_);
        return type == null ? BrewType.UNRECOGNIZED : type;
    }

    private SambaBrewCommand() {
    }

    private void setRecipeTypeValue(int value) {
        this.recipeType_ = value;
    }

    private void setRecipeType(BrewType value) {
        this.recipeType_ = value.getNumber();
    }

    private void clearRecipeType() {
        this.recipeType_ = 0;
    }

    public boolean hasRecipeZ1() {
        return (this.bitField0_ & 1) != 0;
    }

    public Recipe getRecipeZ1() {
        Recipe recipe = this.recipeZ1_;
        return recipe == null ? Recipe.getDefaultInstance() : recipe;
    }

    private void setRecipeZ1(Recipe value) {
        value.getClass();
        this.recipeZ1_ = value;
        this.bitField0_ |= 1;
    }

    private void mergeRecipeZ1(Recipe value) {
        value.getClass();
        Recipe recipe = this.recipeZ1_;
        if (recipe == null || recipe == Recipe.getDefaultInstance()) {
            this.recipeZ1_ = value;
        } else {
            this.recipeZ1_ = Recipe.newBuilder(this.recipeZ1_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearRecipeZ1() {
        this.recipeZ1_ = null;
        this.bitField0_ &= -2;
    }

    public boolean hasRecipeZ2() {
        return (this.bitField0_ & 2) != 0;
    }

    public Recipe getRecipeZ2() {
        Recipe recipe = this.recipeZ2_;
        return recipe == null ? Recipe.getDefaultInstance() : recipe;
    }

    private void setRecipeZ2(Recipe value) {
        value.getClass();
        this.recipeZ2_ = value;
        this.bitField0_ |= 2;
    }

    private void mergeRecipeZ2(Recipe value) {
        value.getClass();
        Recipe recipe = this.recipeZ2_;
        if (recipe == null || recipe == Recipe.getDefaultInstance()) {
            this.recipeZ2_ = value;
        } else {
            this.recipeZ2_ = Recipe.newBuilder(this.recipeZ2_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void clearRecipeZ2() {
        this.recipeZ2_ = null;
        this.bitField0_ &= -3;
    }

    public int getBrewId() {
        return this.brewId_;
    }

    private void setBrewId(int value) {
        this.brewId_ = value;
    }

    private void clearBrewId() {
        this.brewId_ = 0;
    }

    public static SambaBrewCommand getDefaultCommand() {
        return DEFAULT_INSTANCE;
    }

    public static SambaBrewCommandBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SambaBrewCommandBuilder newBuilder(SambaBrewCommand prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SambaBrewCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SambaBrewCommand> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static SambaBrewCommand parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static SambaBrewCommand parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, lite);
    }

    public static SambaBrewCommand parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static SambaBrewCommand parseFrom(ByteBuffer buffer, ExtensionRegistryLite lite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, lite);
    }

    public static SambaBrewCommand parseFrom(ByteString string) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string);
    }

    public static SambaBrewCommand parseFrom(ByteString string, ExtensionRegistryLite lite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string, lite);
    }

    public static SambaBrewCommand parseFrom(byte[] bs) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
    }

    public static SambaBrewCommand parseFrom(byte[] bs, ExtensionRegistryLite lite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, lite);
    }

    public static SambaBrewCommand parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static SambaBrewCommand parseFrom(InputStream stream, ExtensionRegistryLite lite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, lite);
    }

    public static SambaBrewCommand parseFrom(CodedInputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static SambaBrewCommand parseFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, lite);
    }

    static {
        SambaBrewCommand defaultInstance = new SambaBrewCommand();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SambaBrewCommand.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<SambaBrewCommand> tmp;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SambaBrewCommand();
            case NEW_BUILDER:
                return new SambaBrewCommandBuilder(getDefaultCommand());
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"bitField0_", "recipeType_", "recipeZ1_", "recipeZ2_", "brewId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u1009\u0000\u0003\u1009\u0001\u0004\u000b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SambaBrewCommand> tmp2 = PARSER;
                if (tmp2 == null) {
                    synchronized(SambaBrewCommand.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                    return tmp;
                }
                return tmp2;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Static entry points that let the builder reach the private setters.
    public static void applyRecipeType(SambaBrewCommand recipeType2, BrewType recipeType) {
        recipeType2.setRecipeType(recipeType);
    }

    public static void applyBrewId(SambaBrewCommand brewId2, int brewId) {
        brewId2.setBrewId(brewId);
    }

    public static void applyRecipeZ1(SambaBrewCommand recipeZ1Build, Recipe steps) {
        recipeZ1Build.setRecipeZ1(steps);
    }

    public static void applyRecipeZ2(SambaBrewCommand recipeZ2Build, Recipe steps) {
        recipeZ2Build.setRecipeZ2(steps);
    }

}
