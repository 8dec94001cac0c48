package com.taltevio.jde.samba.proto;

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

import app.proto.AtomOrBuilder;
import app.proto.RecipeStepsBuilder;

public final class Recipe extends GeneratedMessageLite<Recipe, RecipeStepsBuilder> implements MessageLiteOrBuilder {
    public static final int ATOMS_FIELD_NUMBER = 1;
    private static final Recipe DEFAULT_INSTANCE;
    private static volatile Parser<Recipe> PARSER;
    private Internal.ProtobufList<Atom> atoms_ = GeneratedMessageLite.emptyProtobufList();

    private Recipe() {
    }

    private void addAtoms(Atom value) {
        value.getClass();
        ensureAtomsIsMutable();
        this.atoms_.add(value);
    }

    private void addAtoms(int index, Atom value) {
        value.getClass();
        ensureAtomsIsMutable();
        this.atoms_.add(index, value);
    }

    private void addAllAtoms(Iterable<? extends Atom> values) {
        ensureAtomsIsMutable();
        AbstractMessageLite.addAll(values, this.atoms_);
    }

    private void clearAtoms() {
        this.atoms_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeAtoms(int index) {
        ensureAtomsIsMutable();
        this.atoms_.remove(index);
    }

    private void ensureAtomsIsMutable() {
        Internal.ProtobufList<Atom> tmp = this.atoms_;
        if (!tmp.isModifiable()) {
            this.atoms_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAtoms(int index, Atom value) {
        value.getClass();
        ensureAtomsIsMutable();
        this.atoms_.set(index, value);
    }

    public List<Atom> getAtomsList() {
        return this.atoms_;
    }

    public List<? extends AtomOrBuilder> getAtomsOrBuilderList() {
        return this.atoms_;
    }

    public int getAtomsCount() {
        return this.atoms_.size();
    }

    public Atom getAtoms(int index) {
        return this.atoms_.get(index);
    }

    public AtomOrBuilder getAtomsOrBuilder(int index) {
        return this.atoms_.get(index);
    }

    public static Recipe getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Recipe> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static RecipeStepsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RecipeStepsBuilder newBuilder(Recipe prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Recipe parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Recipe parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, lite);
    }

    public static Recipe parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Recipe parseFrom(ByteBuffer buffer, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, lite);
    }

    public static Recipe parseFrom(ByteString string) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string);
    }

    public static Recipe parseFrom(ByteString string, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string, lite);
    }

    public static Recipe parseFrom(byte[] bs) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
    }

    public static Recipe parseFrom(byte[] bs, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, lite);
    }

    public static Recipe parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static Recipe parseFrom(InputStream stream, ExtensionRegistryLite lite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, lite);
    }

    public static Recipe parseFrom(CodedInputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static Recipe parseFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, lite);
    }

    // Lets the builder reach the private mutator.
    public static void applyAllAtoms(Recipe recipe, Iterable values) {
        recipe.addAllAtoms(values);
    }

    public static Recipe getDefaultRecipe() {
        return DEFAULT_INSTANCE;
    }

    static {
        Recipe defaultInstance = new Recipe();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Recipe.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<Recipe> tmp;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Recipe();
            case NEW_BUILDER:
                return new RecipeStepsBuilder(getDefaultRecipe());
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"atoms_", Atom.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Recipe> tmp2 = PARSER;
                if (tmp2 == null) {
                    synchronized (Recipe.class) {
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
}
