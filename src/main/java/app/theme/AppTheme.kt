package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography

/**
 * The app's Material theme values, as IntroContent reads them: the colour scheme ShapeTokens builds from the
 * palette, TextTokens' typography and Material's shapes.
 */
object AppTheme {
    val colors = Colors(ShapeTokens.tokenI)
    val typography = Texts(TextTokens.typography)
    val shapes = Forms(Shapes())

    class Colors(val colorScheme: ColorScheme)
    class Texts(val typography: Typography)
    class Forms(val shapes: Shapes)
}
