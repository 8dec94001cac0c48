/*
 * Implements five composable lambda bodies in one Function3 class, chosen by variant; each call
 * casts its arguments to a scope or padding, the Composer and the changed bits, then returns Unit.
 * Variants 0 to 2 draw a sheet drag handle, a help footer and a centered description; variants 3
 * and 4 fill a padded column with a device card or an expanded modal sheet scaffold.
 */
package app.device.ui

import app.scan.qr.ActionCardDefault
import app.scan.qr.HelpStepsFooter
import app.scan.qr.SheetComponents.ModalSheetScaffold
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTypography
import app.wifi.screens.drawScreen
import ui.colors.ColorLocals
import ui.theme.Dimens
import ui.translations.OnboardingSuccess as ServicesTexts
import ui.translations.translate
import uikit.R

// Composable lambda bodies with a receiver or content padding, selected by [variant].
@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetLambdas(val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * A wrong argument type fails the cast with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when bit 0x10 is set, bit 0x1 is clear and the composer is skipping:
                // changed = 16 may skip, while 17 or 0 always draws.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else drawScreen(composer, 1888659296) {
                    // The surface is lifted by handleSpacing from the bottom and rounded by
                    // horizontalPadding, on the theme background.
                    val modifier = Modifier.padding(bottom = Dimens.handleSpacing)
                    val shape = RoundedCornerShape(Dimens.horizontalPadding)
                    Surface(modifier, shape, MaterialTheme.colorScheme.background) {
                        // The drag handle body from DeviceOverviewComposables is drawn inside that
                        // surface.
                        DeviceOverviewComposables.dragHandleContent.invoke(currentComposer, 6)
                    }
                }
            }
            1 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike the other variants, this one calls HelpStepsFooter directly, without
                    // a drawScreen wrapper.
                    HelpStepsFooter(composer, 0)
                }
            }
            2 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else drawScreen(composer, 1301953001) {
                    // Full width, so TextAlign.Center centers the text across the whole item.
                    val modifier = Modifier.padding(top = Dimens.sectionTitleSpacing, bottom = Dimens.textBottomSpacing)
                        .fillMaxWidth()
                    val text = translate(ServicesTexts.servicesToConnectDescription)
                    val style = AppTypography.typographyLocal.current.titleLarge
                    Text(text, modifier, ColorLocals.colors.current.secondaryText, textAlign = TextAlign.Center, style = style)
                }
            }
            3 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When bits 0x2 and 0x4 are both clear the padding's state is unknown, so the
                // composer is asked: a changed padding adds 4, an unchanged one adds 2; otherwise
                // the caller's bits are kept.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(padding)) 4 else 2)
                } else {
                    changed
                }
                // Example: changed = 16 and unchanged padding give dirty = 18, masked to 18, so a
                // skipping composer skips; changed padding gives 20, masked to 16, and the column
                // redraws.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else drawScreen(composer, 1642170254) {
                    Column(Modifier.padding(padding).fillMaxSize(), Arrangement.Top, Alignment.Start) {
                        val deviceImage = R.drawable.ic_temp_device_image
                        // The empty click action is remembered, so the same lambda instance is
                        // passed on each recomposition.
                        val action = remember { {} }
                        ActionCardDefault("Airfryer 5000 Series XXL", deviceImage, true, action, currentComposer, 3462)
                    }
                }
            }
            else -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same padding check and skip rule as variant 3: only unchanged padding lets a
                // skipping composer skip.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else drawScreen(composer, -1436227272) {
                    Column(Modifier.padding(padding).fillMaxSize(), Arrangement.Top, Alignment.Start) {
                        val initialValue = SheetValue.Expanded
                        val density = LocalDensity.current
                        // The sheet state starts expanded, its thresholds in the preview's density, so it opens
                        // fully shown.
                        ModalSheetScaffold(
                            SheetState(true, { with(density) { 56.dp.toPx() } }, { with(density) { 125.dp.toPx() } }, initialValue, { true }, false),
                            DeviceOverviewComposables.sheetContent, currentComposer, 48
                        )
                    }
                }
            }
        }
        // Every variant, skip paths included, returns Unit to fill the Any? result of Function3.
        return Unit
    }

    companion object {
        @JvmField
        val Variant0 = BottomSheetLambdas(0)

        @JvmField
        val Variant1 = BottomSheetLambdas(1)

        @JvmField
        val Variant2 = BottomSheetLambdas(2)

        @JvmField
        val Variant3 = BottomSheetLambdas(3)

        @JvmField
        val Variant4 = BottomSheetLambdas(4)
    }
}
