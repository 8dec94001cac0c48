package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * The theme's text styles by role, as the Compose screens read them from [ThemeTokens.typography]: title is a
 * screen heading (24sp, medium).
 */
object ThemeTypography {
    val title: TextStyle = TextTokens.textD
}
