package onboarding

import android.content.Context
import analytics.Analytics
import androidx.core.content.ContextCompat
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.uikit.data.model.DeviceOnboardingConfiguration
import com.philips.cl.daconnect.uikit.data.model.config.DeviceConfig
import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig
import com.philips.cl.daconnect.uikit.data.model.config.ThemeConfig
import com.philips.cl.daconnect.uikit.ui.UiKit
import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomTextStyle
import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomTypography
import com.philips.cl.daconnect.uikit.ui.shared.theme.colors.CustomColorPalette
import com.philips.cl.daconnect.uikit.ui.shared.theme.colors.CustomColors
import app.device.DeviceInfo
import extensions.ContextUtils
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

internal object DeviceOnboardingLauncher {

    /**
     * Product codes listed as supported for onboarding.
     */
    val SUPPORTED_PRODUCT_CODES = listOf(
        "LM0001",
        "LM9020"
    )

    fun startOnboarding(
        context: Context,
        config: IoTConnect,
        knownDevices: ArrayList<DeviceInfo>,
        completion: () -> Unit,
        trackEvent: (Any?) -> Any?,
    ) {
        // UiKit is configured through static setters, so the connection and analytics must be set
        // before start is called; a later call replaces the previous configuration.
        UiKit.setIotConnect(config)
        UiKit.setAnalytics(Analytics(trackEvent, 18))


        // The flow has a single step, a nearby search offering only the devices built from
        // knownDevices; an empty list gives a search with no device configurations.
        val onboardingSteps = listOf<OnboardingFlowConfig>(
            OnboardingFlowConfig.SearchNearby(
                deviceConfigs = knownDevices
                    .map {
                        // Each known device maps to one config: its name and model become the config's
                        // name and model id, while the description, search name and icons are the same
                        // for every device.
                        DeviceConfig(
                            name = it.name,
                            modelId = it.model,
                            modelDescriptionName = context.getString(R.string.settings_machine_settings_capsule_coffee_machine),
                            searchName = "LOR_",
                            image = 0x7F08028C, // raw drawable resource id
                            deviceLargeIcon = R.drawable.ic_machine_with_coffee
                        )
                    },
            ),
        )

        // Colors are read from the theme of the given context, so it must be a themed context; the
        // int values are widened to Long for the palette. Several slots share one attribute, e.g.
        // background, on-surface and on-button all take the background color.
        val customColorPalette = CustomColorPalette(
            primary = ContextUtils.resolveColorAttr(context, R.attr.sambaColorPrimary).toLong(),
            background = ContextUtils.resolveColorAttr(context, R.attr.sambaColorBackground).toLong(),
            surface = ContextUtils.resolveColorAttr(context, R.attr.sambaColorSurface).toLong(),
            inputFieldBorder = ContextCompat.getColor(context, R.color.gray_40).toLong(),
            onSurface = ContextUtils.resolveColorAttr(context, R.attr.sambaColorBackground).toLong(),
            wifiConnectingDevice = ContextUtils.resolveColorAttr(context, R.attr.sambaColorText).toLong(),
            title = ContextUtils.resolveColorAttr(context, R.attr.sambaColorText).toLong(),
            onButton = ContextUtils.resolveColorAttr(context, R.attr.sambaColorBackground).toLong(),
            success = ContextUtils.resolveColorAttr(context, R.attr.sambaColorSuccess).toLong(),
            error = ContextUtils.resolveColorAttr(context, R.attr.sambaColorError).toLong(),
            disabled = ContextUtils.resolveColorAttr(context, R.attr.sambaColorDisabled).toLong()
        )

        // Font sizes are plain numbers passed to the kit: 24 for headlineSmall, 16 for bodyLarge,
        // titleLarge and labelLarge, and 14 for bodyMedium.
        val themeConfig = ThemeConfig(
            typography = CustomTypography(
                headlineSmall = CustomTextStyle(
                    fontRes = R.font.montserrat_medium,
                    fontSize = 24
                ),
                bodyLarge = CustomTextStyle(
                    fontRes = R.font.montserrat_regular,
                    fontSize = 16
                ),
                bodyMedium = CustomTextStyle(
                    fontRes = R.font.montserrat_regular,
                    fontSize = 14
                ),
                titleLarge = CustomTextStyle(
                    fontRes = R.font.montserrat_semi_bold,
                    fontSize = 16
                ),
                labelLarge = CustomTextStyle(
                    fontRes = R.font.montserrat_medium,
                    fontSize = 16
                )
            ),
            colors = CustomColors(customColorPalette),
        )

        // Timezone and locale are captured once at launch, so changes made while onboarding runs
        // are not picked up.
        val deviceOnboardingConfiguration = DeviceOnboardingConfiguration(
            timeZone = TimeZone.getDefault(),
            locale = Locale.getDefault(), // Device locale
        )

        // The completion is passed on through a new lambda that only invokes it.
        UiKit.start(context, onboardingSteps, deviceOnboardingConfiguration, themeConfig, onResult = { completion() })
    }
}
