/*
 * Builds OnboardingConfigCommand messages in the protobuf lite style. The builder keeps a working
 * message in the inherited instance field, and each getter reads straight from it. Each setter
 * first calls copyOnWrite and then hands the change to a static assign method on
 * OnboardingConfigCommand. Timezones is a nested message that is set as a whole.
 */
package com.philips.cl.daconnect.device;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class OnboardingConfigCommandBuilder
        extends GeneratedMessageLite.Builder<OnboardingConfigCommand, OnboardingConfigCommandBuilder>
        implements OnboardingConfigCommandOrBuilder {

    // Create a new builder
    public OnboardingConfigCommandBuilder(GeneratedMessageLite instance) {
        // The cast fails with ClassCastException unless the argument is an
        // OnboardingConfigCommand; the superclass takes it as the default instance that the
        // working copy starts from.
        super((OnboardingConfigCommand) instance);
    }

    @Override
    public String getIotBaseUrl() {
        return instance.getIotBaseUrl();
    }

    @Override
    public ByteString getIotBaseUrlBytes() {
        return instance.getIotBaseUrlBytes();
    }

    @Override
    public String getLocale() {
        return instance.getLocale();
    }

    @Override
    public ByteString getLocaleBytes() {
        return instance.getLocaleBytes();
    }

    @Override
    public OnboardingConfigCommand.Timezones getTimezones() {
        return instance.getTimezones();
    }

    @Override
    public String getWifiCountryCode() {
        return instance.getWifiCountryCode();
    }

    @Override
    public ByteString getWifiCountryCodeBytes() {
        return instance.getWifiCountryCodeBytes();
    }

    @Override
    public boolean hasTimezones() {
        return instance.hasTimezones();
    }


    public void setTimezones(OnboardingConfigCommand.Timezones value) {
        // copyOnWrite must run before the assign call so that a message already returned by
        // build() keeps its values; the other setters keep the same order.
        copyOnWrite();
        OnboardingConfigCommand.assignTimezones(instance, value);
    }

    public void setIotBaseUrl(java.lang.String value) {
        copyOnWrite();
        OnboardingConfigCommand.assignIotBaseUrl(instance, value);
    }

    public void setLocale(java.lang.String value) {
        copyOnWrite();
        OnboardingConfigCommand.assignLocale(instance, value);
    }

    public void setWifiCountryCode(java.lang.String value) {
        copyOnWrite();
        OnboardingConfigCommand.assignWifiCountryCode(instance, value);
    }

}
