/*
 * Builds a Montserrat font family from five bundled font resources and a static composition local
 * whose default comes from ThemeProvider. Both values are set once, in the initializer, the first
 * time FontHolder is used.
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.jdecoffee.lorbarista.R

object FontHolder {
    @JvmField
    val fontFamily: FontFamily
    @JvmField
    val textTokens: ProvidableCompositionLocal<Any?>

    init {
        // The regular and italic entries share Normal weight, so the family tells them apart only
        // by style.
        val regular = FontWeight.Normal
        // Each entry pairs a font resource with a weight; the style is Italic only for the italic
        // entry.
        val fonts = arrayOf(
            Font(R.font.montserrat_regular, regular, FontStyle.Normal),
            Font(R.font.montserrat_semi_bold, FontWeight.SemiBold, FontStyle.Normal),
            Font(R.font.montserrat_bold, FontWeight.Bold, FontStyle.Normal),
            Font(R.font.montserrat_medium, FontWeight.Medium, FontStyle.Normal),
            Font(R.font.montserrat_italic, regular, FontStyle.Italic),
        )
        fontFamily = FontFamily(fonts.toList())
        // The default factory runs only where no provider has supplied a value for this local.
        textTokens = staticCompositionLocalOf<Any?> { ThemeProvider(1).invoke() }
    }
}
