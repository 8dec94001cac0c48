/*
 * Builds OnboardingConfigCommand.Timezones messages, which carry an IANA and a POSIX time zone
 * string, each readable as a String or a ByteString. Getters read the inherited working instance.
 * Each setter calls copyOnWrite and then a static assign method on Timezones, so a Timezones
 * message already built keeps its old values.
 */
package com.philips.cl.daconnect.device;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class TimezonesBuilder
        extends GeneratedMessageLite.Builder<OnboardingConfigCommand.Timezones, TimezonesBuilder>
        implements OnboardingConfigCommand.TimezonesOrBuilder {

    // Create a new builder
    public TimezonesBuilder(GeneratedMessageLite instance) {
        // Throws ClassCastException unless given a Timezones instance.
        super((OnboardingConfigCommand.Timezones) instance);
    }

    @Override
    public String getIana() {
        return instance.getIana();
    }

    @Override
    public ByteString getIanaBytes() {
        return instance.getIanaBytes();
    }

    @Override
    public String getPosix() {
        return instance.getPosix();
    }

    @Override
    public ByteString getPosixBytes() {
        return instance.getPosixBytes();
    }


    public void setIana(String value) {
        copyOnWrite();
        OnboardingConfigCommand.Timezones.assignIana((OnboardingConfigCommand.Timezones)this.instance, value);
    }

    public void setPosix(String value) {
        copyOnWrite();
        OnboardingConfigCommand.Timezones.assignPosix((OnboardingConfigCommand.Timezones)this.instance, value);
    }
}
