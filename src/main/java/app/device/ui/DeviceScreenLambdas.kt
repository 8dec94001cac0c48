/*
 * Holds four composable lambda bodies in one Function2 class, picking the body by variant; each
 * call casts p1 to the Composer and p2 to the changed bits and returns Unit. Variant 0 draws the
 * centered success title, description and a short divider; variants 1 and 2 wrap the overview and
 * services content in a Scaffold; any other variant draws nothing.
 */
package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.wifi.screens.drawScreen
import ui.colors.ColorLocals
import ui.theme.Dimens
import ui.translations.OnboardingSuccess as NoServicesTexts
import ui.translations.translate

// Composable lambda bodies, selected by [variant].
class DeviceScreenLambdas(val variant: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Skips when bit 0x2 is set and bit 0x1 is clear: changed = 2 may skip under a
                // skipping composer, while 3 or 0 draws.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else drawScreen(composer, 1837031631) {
                    // The bare Modifier companion, so each element below starts its own padding
                    // chain from nothing rather than sharing one.
                    val modifier = Modifier
                    Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.CenterHorizontally) {
                        val title = translate(NoServicesTexts.successTitle)
                        val sectionSpacing = Dimens.sectionSpacing
                        // Only the top and bottom values are given here; start and end keep their
                        // defaults.
                        val titlePadding = modifier.padding(top = sectionSpacing, bottom = Dimens.titleSpacing)
                        val horizontalPadding = Dimens.horizontalPadding
                        // The horizontal inset is added as a second padding on the chain, so the
                        // title ends up padded on all sides.
                        val titleModifier = titlePadding.padding(horizontal = horizontalPadding)
                        val titleStyle = MaterialTheme.typography.headlineMedium
                        Text(title, titleModifier, MaterialTheme.colorScheme.primary, textAlign = TextAlign.Center, style = titleStyle)
                        val description = translate(NoServicesTexts.successDescription)
                        val descriptionModifier = modifier.padding(bottom = Dimens.textBottomSpacing)
                            .padding(horizontal = horizontalPadding)
                        val descriptionStyle = MaterialTheme.typography.bodyMedium
                        Text(
                            description, descriptionModifier, ColorLocals.colors.current.secondaryText,
                            textAlign = TextAlign.Center, style = descriptionStyle,
                        )
                        Spacer(modifier.height(sectionSpacing))
                        // The divider is only horizontalPadding wide and is framed above and below
                        // by sectionSpacing spacers.
                        HorizontalDivider(modifier.width(horizontalPadding))
                        Spacer(modifier.height(sectionSpacing))
                    }
                }
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else drawScreen(composer, -2113719745) {
                    // The Scaffold's content padding is passed straight to overviewContent, with 0
                    // as its changed mask.
                    Scaffold { padding -> DeviceOverviewComposables.overviewContent.invoke(padding, currentComposer, 0) }
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else drawScreen(composer, 929026921) {
                    // Same Scaffold wrapping, but for servicesContent.
                    Scaffold { padding -> DeviceOverviewComposables.servicesContent.invoke(padding, currentComposer, 0) }
                }
            }
            else -> {
                val composer = p1 as Composer
                // Any variant above 2 lands here: it skips when allowed and otherwise emits
                // nothing.
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
            }
        }
        // Returns Unit for every variant, so the Any? result of Function2 is always filled.
        return Unit
    }

    companion object {
        @JvmField
        val Variant0 = DeviceScreenLambdas(0)

        @JvmField
        val Variant1 = DeviceScreenLambdas(1)

        @JvmField
        val Variant2 = DeviceScreenLambdas(2)

        @JvmField
        val Variant3 = DeviceScreenLambdas(3)
    }
}
