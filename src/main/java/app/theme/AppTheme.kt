package app.theme

import androidx.compose.material3.Shapes
import text.TextStyles
import theme.Palette

/**
 * The app's Material theme values, as IntroContent reads them: the colour scheme ShapeTokens builds from the
 * palette, TextTokens' typography and Material's shapes.
 */
object AppTheme {
    val colors = Palette(ShapeTokens.tokenI)
    val typography = TextStyles(TextTokens.typography)
    val shapes = Forms(Shapes())

    class Forms(val shapes: Shapes)
}
