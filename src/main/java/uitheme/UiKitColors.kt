package uitheme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.philips.cl.daconnect.uikit.ui.shared.theme.colors.CustomColorPalette

/** The UI kit's colours on its set-up screens, taken from its palette. */
class UiKitColors(private val palette: CustomColorPalette = CustomColorPalette()) {
    /** Titles and texts on the screen's surface. */
    val contentColor: Color get() = Color(palette.title)

    /** The separator under a section. */
    val separatorColor: Color get() = Color(palette.separator ?: 0xFFE3E3E3)

    /** The appliance's picture and other icons: the kit's primary colour. */
    @Suppress("UNUSED_PARAMETER")
    fun iconColor(composer: Composer): Color = Color(palette.primary ?: 0xFF3171D9)
}

/** Hands the kit's colours down the set-up screens; without a provider the default palette's. */
object UiKitLocals {
    @JvmField
    val colors = staticCompositionLocalOf { UiKitColors() }
}
