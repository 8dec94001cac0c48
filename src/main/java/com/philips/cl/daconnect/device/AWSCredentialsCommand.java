package com.philips.cl.daconnect.device;

import app.device.proto.AWSCredentialsCommandBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AWSCredentialsCommand extends GeneratedMessageLite<AWSCredentialsCommand, AWSCredentialsCommandBuilder> implements AWSCredentialsCommandOrBuilder {
    public static final int CERT_FIELD_NUMBER = 1;
    private static final AWSCredentialsCommand DEFAULT_INSTANCE;
    private static volatile Parser<AWSCredentialsCommand> PARSER = null;
    public static final int PRIVKEY_FIELD_NUMBER = 2;
    public static final int TEMPLATENAME_FIELD_NUMBER = 4;
    public static final int THINGNAME_FIELD_NUMBER = 3;
    private String cert_ = "";
    private String privKey_ = "";
    private String thingName_ = "";
    private String templateName_ = "";

    static {
        AWSCredentialsCommand aWSCredentialsCommand = new AWSCredentialsCommand();
        DEFAULT_INSTANCE = aWSCredentialsCommand;
        GeneratedMessageLite.registerDefaultInstance(AWSCredentialsCommand.class, aWSCredentialsCommand);
    }

    private AWSCredentialsCommand() {
    }

    public static AWSCredentialsCommand accessDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void accessSetCert(AWSCredentialsCommand aWSCredentialsCommand, String str) {
        aWSCredentialsCommand.setCert(str);
    }

    public static void accessSetPrivKey(AWSCredentialsCommand aWSCredentialsCommand, String str) {
        aWSCredentialsCommand.setPrivKey(str);
    }

    public static void accessSetTemplateName(AWSCredentialsCommand aWSCredentialsCommand, String str) {
        aWSCredentialsCommand.setTemplateName(str);
    }

    public static void accessSetThingName(AWSCredentialsCommand aWSCredentialsCommand, String str) {
        aWSCredentialsCommand.setThingName(str);
    }

    private void clearCert() {
        this.cert_ = getDefaultInstance().getCert();
    }

    private void clearPrivKey() {
        this.privKey_ = getDefaultInstance().getPrivKey();
    }

    private void clearTemplateName() {
        this.templateName_ = getDefaultInstance().getTemplateName();
    }

    private void clearThingName() {
        this.thingName_ = getDefaultInstance().getThingName();
    }

    private void setCert(String str) {
        str.getClass();
        this.cert_ = str;
    }

    private void setCertBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.cert_ = byteString.toStringUtf8();
    }

    private void setPrivKey(String str) {
        str.getClass();
        this.privKey_ = str;
    }

    private void setPrivKeyBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.privKey_ = byteString.toStringUtf8();
    }

    private void setTemplateName(String str) {
        str.getClass();
        this.templateName_ = str;
    }

    private void setTemplateNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.templateName_ = byteString.toStringUtf8();
    }

    private void setThingName(String str) {
        str.getClass();
        this.thingName_ = str;
    }

    private void setThingNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.thingName_ = byteString.toStringUtf8();
    }

    public static AWSCredentialsCommandBuilder newBuilder() {
        return (AWSCredentialsCommandBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AWSCredentialsCommandBuilder newBuilder(AWSCredentialsCommand command) {
        return (AWSCredentialsCommandBuilder) DEFAULT_INSTANCE.createBuilder(command);
    }

    public static AWSCredentialsCommand parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static AWSCredentialsCommand parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, lite);
    }

    public static AWSCredentialsCommand parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static AWSCredentialsCommand parseFrom(ByteBuffer buffer, ExtensionRegistryLite lite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, lite);
    }

    public static AWSCredentialsCommand parseFrom(ByteString string) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string);
    }

    public static AWSCredentialsCommand parseFrom(ByteString string, ExtensionRegistryLite lite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string, lite);
    }

    public static AWSCredentialsCommand parseFrom(byte[] bs) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
    }

    public static AWSCredentialsCommand parseFrom(byte[] bs, ExtensionRegistryLite lite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, lite);
    }

    public static AWSCredentialsCommand parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static AWSCredentialsCommand parseFrom(InputStream stream, ExtensionRegistryLite lite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, lite);
    }

    public static AWSCredentialsCommand parseFrom(CodedInputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static AWSCredentialsCommand parseFrom(CodedInputStream stream, ExtensionRegistryLite lite)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, lite);
    }

    public static AWSCredentialsCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AWSCredentialsCommand> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser<AWSCredentialsCommand> parser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AWSCredentialsCommand();
            case NEW_BUILDER:
                return new AWSCredentialsCommandBuilder(accessDefaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208", new Object[]{"cert_", "privKey_", "thingName_", "templateName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AWSCredentialsCommand> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (AWSCredentialsCommand.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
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

    @Override // com.philips.cl.daconnect.device.AWSCredentialsCommandOrBuilder
    public String getCert() {
        return this.cert_;
    }

    @Override // com.philips.cl.daconnect.device.AWSCredentialsCommandOrBuilder
    public ByteString getCertBytes() {
        return ByteString.copyFromUtf8(this.cert_);
    }

    @Override // com.philips.cl.daconnect.device.AWSCredentialsCommandOrBuilder
    public String getPrivKey() {
        return this.privKey_;
    }

    @Override // com.philips.cl.daconnect.device.AWSCredentialsCommandOrBuilder
    public ByteString getPrivKeyBytes() {
        return ByteString.copyFromUtf8(this.privKey_);
    }

    @Override // com.philips.cl.daconnect.device.AWSCredentialsCommandOrBuilder
    public String getTemplateName() {
        return this.templateName_;
    }

    @Override // com.philips.cl.daconnect.device.AWSCredentialsCommandOrBuilder
    public ByteString getTemplateNameBytes() {
        return ByteString.copyFromUtf8(this.templateName_);
    }

    @Override // com.philips.cl.daconnect.device.AWSCredentialsCommandOrBuilder
    public String getThingName() {
        return this.thingName_;
    }

    @Override // com.philips.cl.daconnect.device.AWSCredentialsCommandOrBuilder
    public ByteString getThingNameBytes() {
        return ByteString.copyFromUtf8(this.thingName_);
    }
}
