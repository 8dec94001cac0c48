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
import util.ContextUtils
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
        trackEvent: (Any?) -> Unit,
    ) {
        // UiKit is configured through static setters, so the connection and analytics must be set
        // before start is called; a later call replaces the previous configuration.
        UiKit.setIotConnect(config)
        UiKit.setAnalytics(Analytics(trackEvent, 18))


        // The flow has a single step, a nearby search offering only the devices built from
        // knownDevices; an empty list gives a search with no device configurations.
        val onboardingSteps = listOf<OnboardingFlowConfig>(
            OnboardingFlowConfig.SearchNearby(
                deviceConfigList = knownDevices
                    .map {
                        // Each known device maps to one config: its name becomes the product code
                        // and its model the type code, while the display name, product name and
                        // icons are the same for every device.
                        DeviceConfig(
                            productCode = it.name,
                            deviceTypeCode = it.model,
                            displayName = context.getString(R.string.settings_machine_settings_capsule_coffee_machine),
                            productName = "LOR_",
                            iconCode = 0x7F08028C, // raw drawable resource id
                            deviceIcon = R.drawable.ic_machine_with_coffee
                        )
                    },
            ),
        )

        // Colors are read from the theme of the given context, so it must be a themed context; the
        // int values are widened to Long for the palette. Several slots share one attribute, e.g.
        // CTA and link color both take the primary color.
        val customColorPalette = CustomColorPalette(
            sambaColorPrimary = ContextUtils.getThemeColor(context, R.attr.sambaColorPrimary).toLong(),
            sambaColorBackground = ContextUtils.getThemeColor(context, R.attr.sambaColorBackground).toLong(),
            sambaColorSurface = ContextUtils.getThemeColor(context, R.attr.sambaColorSurface).toLong(),
            sambaColorCTA = ContextUtils.getThemeColor(context, R.attr.sambaColorPrimary).toLong(),
            sambaColorLightGray = ContextCompat.getColor(context, R.color.gray_40).toLong(),
            sambaColorDarkGray = ContextUtils.getThemeColor(context, R.attr.sambaColorBackground).toLong(),
            sambaColorDarkBlue = ContextUtils.getThemeColor(context, R.attr.sambaColorText).toLong(),
            sambaColorDark = ContextUtils.getThemeColor(context, R.attr.sambaColorText).toLong(),
            sambaColorWhite = ContextUtils.getThemeColor(context, R.attr.sambaColorBackground).toLong(),
            sambaColorLinkColor = ContextUtils.getThemeColor(context, R.attr.sambaColorPrimary).toLong(),
            sambaStarterKitCameraButton = ContextUtils.getThemeColor(context, R.attr.sambaColorSuccess).toLong(),
            sambaStarterKitLightRed = ContextUtils.getThemeColor(context, R.attr.sambaColorError).toLong(),
            toggleButtonContainer = ContextUtils.getThemeColor(context, R.attr.sambaColorDisabled).toLong()
        )

        // Font sizes are plain numbers passed to the kit: 24 for h6, 16 for body1, subtitle1 and
        // button, and 14 for body2.
        val themeConfig = ThemeConfig(
            textStyles = CustomTypography(
                h6 = CustomTextStyle(
                    fontFamilyResourceId = R.font.montserrat_medium,
                    fontSize = 24
                ),
                body1 = CustomTextStyle(
                    fontFamilyResourceId = R.font.montserrat_regular,
                    fontSize = 16
                ),
                body2 = CustomTextStyle(
                    fontFamilyResourceId = R.font.montserrat_regular,
                    fontSize = 14
                ),
                subtitle1 = CustomTextStyle(
                    fontFamilyResourceId = R.font.montserrat_semi_bold,
                    fontSize = 16
                ),
                button = CustomTextStyle(
                    fontFamilyResourceId = R.font.montserrat_medium,
                    fontSize = 16
                )
            ),
            colors = CustomColors(customColorPalette),
        )

        // Timezone and locale are captured once at launch, so changes made while onboarding runs
        // are not picked up.
        val deviceOnboardingConfiguration = DeviceOnboardingConfiguration(
            timezone = TimeZone.getDefault(),
            locale = Locale.getDefault(), // Device locale
        )

        // The completion is passed on through a new lambda that only invokes it.
        UiKit.start(context, onboardingSteps, deviceOnboardingConfiguration, themeConfig, completion = { completion() })
    }
}
