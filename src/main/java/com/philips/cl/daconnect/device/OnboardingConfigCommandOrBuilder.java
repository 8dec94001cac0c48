/*
 * Read access to OnboardingConfigCommand: base URL, locale and Wi-Fi country code, plus nested
 * time zones.
 */
package com.philips.cl.daconnect.device;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface OnboardingConfigCommandOrBuilder extends MessageLiteOrBuilder {
    String getIotBaseUrl();
    ByteString getIotBaseUrlBytes();
    String getLocale();
    ByteString getLocaleBytes();
    /**
     * getTimezones gives the default instance when unset, so only hasTimezones shows absence.
     */
    boolean hasTimezones();
    OnboardingConfigCommand.Timezones getTimezones();
    String getWifiCountryCode();
    ByteString getWifiCountryCodeBytes();
}
