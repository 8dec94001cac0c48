package com.philips.cl.daconnect.uikit.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent
import com.philips.cl.daconnect.uikit.analytics.UiKitAnalytics
import com.philips.cl.daconnect.uikit.data.model.BleDevice
import com.philips.cl.daconnect.uikit.data.model.DeviceOnboardingConfiguration
import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig
import com.philips.cl.daconnect.uikit.data.model.config.ThemeConfig
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResult
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResultCode
import com.philips.cl.daconnect.uikit.localization.UiKitTranslations
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import com.philips.cl.daconnect.uikit.ui.shared.theme.colors.CustomColors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.translations.StringResourceTranslations
import java.util.Locale
import java.util.TimeZone

@Keep
object UiKit {

    internal lateinit var iotConnect: IoTConnect

    internal var analytics: UiKitAnalytics? = null

    /**
     * The default reads strings from resources. DaConnectActivity provides this value to its
     * composition through LocalTranslations.
     */
    internal var translations: UiKitTranslations = StringResourceTranslations()

    private val runtimeCustomColorsFlow = MutableStateFlow<CustomColors?>(null)

    /**
     * This flag limits the flow to one running activity at a time. start sets it, and
     * DaConnectActivity.onDestroy clears it through setUIKitNotActive.
     */
    private var uiKitIsActive: Boolean = false

    private var onResult: ((UiKitResult) -> Unit)? = null

    /**
     * Provide necessary data and start the onboarding flow.
     * User will get result via `onResult` param.
     */
    fun start(
        context: Context,
        flowConfigurations: List<OnboardingFlowConfig>,
        deviceOnboardingConfiguration: DeviceOnboardingConfiguration = DeviceOnboardingConfiguration(
            TimeZone.getDefault(),
            Locale.getDefault()
        ),
        themeConfiguration: ThemeConfig? = null,
        bleDevice: BleDevice? = null,
        onResult: ((UiKitResult) -> Unit)? = null
    ) {
        if (!::iotConnect.isInitialized) {
            throw IllegalArgumentException("setIotConnect must be called first")
        }
        // The callback is stored only when a flow starts. A rejected call receives the error
        // through its own callback, and later results from onFinishResult go to the running flow.
        if (uiKitIsActive) {
            onResult?.invoke(
                UiKitResult(
                    UiKitResultCode.RESULT_TOO_MANY_INSTANCES_ERROR,
                    null
                )
            )
        } else {
            // The flag is set before startActivity. A second start in the meantime then gets
            // RESULT_TOO_MANY_INSTANCES_ERROR instead of launching a second activity.
            uiKitIsActive = true
            this.onResult = onResult

            val intent = Intent(context, DaConnectActivity::class.java).apply {
                // The flow configurations travel inside a nested bundle as a parcelable ArrayList.
                // The other values are put directly on the intent.
                val extras = Bundle().apply {
                    putParcelableArrayList(
                        "EXTRA_FLOW_CONFIGURATIONS",
                        ArrayList(flowConfigurations)
                    )
                }

                putExtra("EXTRA_BUNDLE", extras)
                putExtra("EXTRA_ONBOARDING_CONFIGURATION", deviceOnboardingConfiguration)
                putExtra("EXTRA_THEME_CONFIG", themeConfiguration)
                putExtra("EXTRA_BLE_DEVICE", bleDevice)
            }
            // If context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK for this
            // call. That flag is added in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Sets custom colors at runtime; collectors of [getRuntimeCustomColors] receive the new value.
     */
    fun setRuntimeCustomColors(customColors: CustomColors?) {
        // StateFlow keeps only the latest value. Collectors receive the current colours when they
        // start collecting, then each later change; setting an equal value emits nothing.
        runtimeCustomColorsFlow.value = customColors
    }

    fun getRuntimeCustomColors(): StateFlow<CustomColors?> {
        return runtimeCustomColorsFlow.asStateFlow()
    }

    /**
     * Set translations instance.
     */
    fun setTranslations(translations: UiKitTranslations) {
        this.translations = translations
    }

    /**
     * Set analytics instance.
     */
    fun setAnalytics(analytics: UiKitAnalytics?) {
        this.analytics = analytics
    }

    /**
     * Set [IoTConnect] instance.
     * Must be called before [start].
     */
    fun setIotConnect(iotConnect: IoTConnect) {
        this.iotConnect = iotConnect
    }

    /**
     * Set this when the current UiKit is no longer active.
     * Therefore, a new UiKit can be launched
     */
    fun setUIKitNotActive() {
        uiKitIsActive = false
    }

    internal fun trackAnalyticsEvent(event: AnalyticsEvent) {
        analytics?.trackEvent(event)
    }

    /**
     * When no callback was given to start, the result is dropped.
     */
    internal fun onFinishResult(result: UiKitResult) {
        onResult?.invoke(result)
    }
}
