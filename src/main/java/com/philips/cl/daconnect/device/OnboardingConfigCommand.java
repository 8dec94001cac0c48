package com.philips.cl.daconnect.device;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf message {@code OnboardingConfigCommand}: the settings sent to the device before it is
 * provisioned: the IoT base URL, the locale, the time zones and the Wi-Fi country code.
 */
public final class OnboardingConfigCommand
        extends GeneratedMessageLite<OnboardingConfigCommand, OnboardingConfigCommandBuilder>
        implements OnboardingConfigCommandOrBuilder {

    public interface TimezonesOrBuilder extends MessageLiteOrBuilder {
        String getIana();

        ByteString getIanaBytes();

        String getPosix();

        ByteString getPosixBytes();
    }

    /** Protobuf message {@code OnboardingConfigCommand.Timezones}: the time zone in IANA and POSIX form. */
    public static final class Timezones extends GeneratedMessageLite<Timezones, TimezonesBuilder> implements TimezonesOrBuilder {

        private Timezones() {
        }

        public static final int IANA_FIELD_NUMBER = 1;
        private String iana_ = "";

        @Override
        public String getIana() {
            return iana_;
        }

        @Override
        public ByteString getIanaBytes() {
            return ByteString.copyFromUtf8(iana_);
        }

        static void assignIana(Timezones instance, String value) {
            value.getClass();
            instance.iana_ = value;
        }

        public static final int POSIX_FIELD_NUMBER = 2;
        private String posix_ = "";

        @Override
        public String getPosix() {
            return posix_;
        }

        @Override
        public ByteString getPosixBytes() {
            return ByteString.copyFromUtf8(posix_);
        }

        static void assignPosix(Timezones instance, String value) {
            value.getClass();
            instance.posix_ = value;
        }

        public static Timezones parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Timezones parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Timezones parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Timezones();
                case NEW_BUILDER:
                    return new TimezonesBuilder(DEFAULT_INSTANCE);
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"iana_", "posix_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<OnboardingConfigCommand.Timezones> parser = PARSER;
                    if (parser == null) {
                        synchronized (OnboardingConfigCommand.Timezones.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<OnboardingConfigCommand.Timezones>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        private static final OnboardingConfigCommand.Timezones DEFAULT_INSTANCE;

        static {
            OnboardingConfigCommand.Timezones defaultInstance = new Timezones();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(OnboardingConfigCommand.Timezones.class, defaultInstance);
        }

        public static OnboardingConfigCommand.Timezones getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TimezonesBuilder newBuilder() {
            return (TimezonesBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        private static volatile Parser<OnboardingConfigCommand.Timezones> PARSER;

        public static Parser<OnboardingConfigCommand.Timezones> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    private OnboardingConfigCommand() {
    }

    public static final int IOTBASEURL_FIELD_NUMBER = 1;
    private String iotBaseUrl_ = "";

    @Override
    public String getIotBaseUrl() {
        return iotBaseUrl_;
    }

    @Override
    public ByteString getIotBaseUrlBytes() {
        return ByteString.copyFromUtf8(iotBaseUrl_);
    }

    static void assignIotBaseUrl(OnboardingConfigCommand instance, String value) {
        value.getClass();
        instance.iotBaseUrl_ = value;
    }

    public static final int LOCALE_FIELD_NUMBER = 2;
    private String locale_ = "";

    @Override
    public String getLocale() {
        return locale_;
    }

    @Override
    public ByteString getLocaleBytes() {
        return ByteString.copyFromUtf8(locale_);
    }

    static void assignLocale(OnboardingConfigCommand instance, String value) {
        value.getClass();
        instance.locale_ = value;
    }

    public static final int TIMEZONES_FIELD_NUMBER = 3;
    private Timezones timezones_;

    @Override
    public boolean hasTimezones() {
        return timezones_ != null;
    }

    @Override
    public Timezones getTimezones() {
        return timezones_ == null ? Timezones.getDefaultInstance() : timezones_;
    }

    static void assignTimezones(OnboardingConfigCommand instance, Timezones value) {
        value.getClass();
        instance.timezones_ = value;
    }

    public static final int WIFICOUNTRYCODE_FIELD_NUMBER = 4;
    private String wifiCountryCode_ = "";

    @Override
    public String getWifiCountryCode() {
        return wifiCountryCode_;
    }

    @Override
    public ByteString getWifiCountryCodeBytes() {
        return ByteString.copyFromUtf8(wifiCountryCode_);
    }

    static void assignWifiCountryCode(OnboardingConfigCommand instance, String value) {
        value.getClass();
        instance.wifiCountryCode_ = value;
    }

    public static OnboardingConfigCommand parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OnboardingConfigCommand parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OnboardingConfigCommand parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OnboardingConfigCommand();
            case NEW_BUILDER:
                return new OnboardingConfigCommandBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"iotBaseUrl_", "locale_", "timezones_", "wifiCountryCode_"};
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\t\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<OnboardingConfigCommand> parser = PARSER;
                if (parser == null) {
                    synchronized (OnboardingConfigCommand.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<OnboardingConfigCommand>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final OnboardingConfigCommand DEFAULT_INSTANCE;

    static {
        OnboardingConfigCommand defaultInstance = new OnboardingConfigCommand();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(OnboardingConfigCommand.class, defaultInstance);
    }

    public static OnboardingConfigCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OnboardingConfigCommandBuilder newBuilder() {
        return (OnboardingConfigCommandBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private static volatile Parser<OnboardingConfigCommand> PARSER;

    public static Parser<OnboardingConfigCommand> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
