/*
 * Supplies one value from the current activity's launch intent, chosen by the index given at
 * construction. Index 0 gives the BLE device, 1 the onboarding configuration, 2 the flow
 * configuration list from a nested bundle, and any other index the theme. Android 13 and newer
 * read through OnboardingExtras, while older versions use the untyped getParcelableExtra calls
 * followed by a safe cast.
 */
package app.wifi.screens

import android.os.Build
import android.os.Parcelable
import com.philips.cl.daconnect.uikit.data.model.BleDevice
import com.philips.cl.daconnect.uikit.data.model.DeviceOnboardingConfiguration
import com.philips.cl.daconnect.uikit.data.model.config.ThemeConfig
import module.ActivityModule
import insets.ActivityHolder
import dagger.internal.Provider as InstanceProvider

internal class IntentExtraProvider<T : Any?>(
    appComponent: ActivityModule,
    private val activityHolder: ActivityHolder,
    private val index: Int
) : InstanceProvider<T> {

    @Suppress("UNCHECKED_CAST", "deprecation")
    override fun get(): T = when (index) {
        // A missing intent or a null result throws IllegalStateException. On older versions, an
        // extra of the wrong type also becomes null through as?.
        INDEX_ON_BOARDING_CONFIG -> {
            val intent = activityHolder.activity.intent
            intent?.let {
                run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        OnboardingExtras.getOnboardingConfiguration(it)
                    } else {
                        it.getParcelableExtra<Parcelable>(
                            "EXTRA_ONBOARDING_CONFIGURATION"
                        ) as? DeviceOnboardingConfiguration
                    }
                }
            } ?: throw IllegalStateException("Device Onboarding Configuration is null")
        }
        // The list sits inside the EXTRA_BUNDLE bundle rather than directly in the intent. A
        // missing intent, bundle or list throws NullPointerException.
        INDEX_FLOW_CONFIGURATIONS -> {
            val intent = activityHolder.activity.intent
            val bundle = intent?.getBundleExtra("EXTRA_BUNDLE")
            bundle?.let {
                run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        OnboardingExtras.getFlowConfigurations(it)
                    } else {
                        it.getParcelableArrayList<Parcelable>("EXTRA_FLOW_CONFIGURATIONS")
                    }
                }
            } ?: throw NullPointerException("Flow Configurations list is null")
        }
        // Unlike the other cases, a missing device yields null rather than an exception.
        INDEX_BLE_DEVICE -> {
            activityHolder.activity.intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    OnboardingExtras.getBleDevice(it)
                } else {
                    it.getParcelableExtra<Parcelable>("EXTRA_BLE_DEVICE") as? BleDevice
                }
            }
        }
        else -> {
            // Falls back to a default ThemeConfig when the intent or the theme extra is absent.
            val intent = activityHolder.activity.intent
            intent?.let {
                run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        OnboardingExtras.getThemeConfig(it)
                    } else {
                        it.getParcelableExtra<Parcelable>("EXTRA_THEME_CONFIG") as? ThemeConfig
                    }
                }
            } ?: ThemeConfig()
        }
    } as T

    private companion object {
        const val INDEX_ON_BOARDING_CONFIG = 1
        const val INDEX_FLOW_CONFIGURATIONS = 2
        const val INDEX_BLE_DEVICE = 0
    }
}
