/*
 * Names the intent and bundle keys for onboarding launch data and reads each typed parcelable back
 * through the class-checked getters of Intent and Bundle. Those getters take a Class argument and
 * exist from Android API 33, so code on older releases has to use the untyped getters, as
 * ThemedContentFunction does for the theme. Every getter returns null when its key is absent.
 */
package app.wifi.screens;

import android.content.Intent;
import android.os.Bundle;

import com.philips.cl.daconnect.uikit.data.model.BleDevice;
import com.philips.cl.daconnect.uikit.data.model.DeviceOnboardingConfiguration;
import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig;
import com.philips.cl.daconnect.uikit.data.model.config.ThemeConfig;

import java.util.ArrayList;

public abstract class OnboardingExtras {
    public static final String EXTRA_ONBOARDING_CONFIGURATION = "EXTRA_ONBOARDING_CONFIGURATION";
    public static final String EXTRA_FLOW_CONFIGURATIONS = "EXTRA_FLOW_CONFIGURATIONS";
    public static final String EXTRA_THEME_CONFIG = "EXTRA_THEME_CONFIG";
    public static final String EXTRA_BLE_DEVICE = "EXTRA_BLE_DEVICE";

    public static Object getOnboardingConfiguration(Intent intent) {
        return intent.getParcelableExtra(EXTRA_ONBOARDING_CONFIGURATION, DeviceOnboardingConfiguration.class);
    }

    /**
     * Reads from a Bundle rather than an Intent, so the caller must pass the bundle that holds the
     * list.
     */
    public static ArrayList getFlowConfigurations(Bundle bundle) {
        return bundle.getParcelableArrayList(EXTRA_FLOW_CONFIGURATIONS, OnboardingFlowConfig.class);
    }

    public static Object getThemeConfig(Intent intent) {
        return intent.getParcelableExtra(EXTRA_THEME_CONFIG, ThemeConfig.class);
    }

    public static Object getBleDevice(Intent intent) {
        return intent.getParcelableExtra(EXTRA_BLE_DEVICE, BleDevice.class);
    }
}
