package ui.colors

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.philips.cl.daconnect.uikit.ui.shared.theme.colors.CustomColorPalette

/** The UI kit's text colours: [secondaryText] is the palette's description colour. */
class AppColors(val secondaryText: Color)

/** Hands the kit's colours down the composition; without a provider the default palette's are used. */
object ColorLocals {
    @JvmField
    val colors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { AppColors(Color(CustomColorPalette().onPrimaryDescription!!)) }
}
