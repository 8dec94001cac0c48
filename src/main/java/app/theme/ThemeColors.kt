package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The theme's colours by role, as the Compose screens read them from [ThemeTokens.colors]: primary is the text colour
 * of headings (the palette's near-black).
 */
object ThemeColors {
    val primary: Color = ColorPalette.colorE
}
