package theme

import androidx.compose.material3.ColorScheme

/** The app's colours as a Material colour scheme (app.theme.AppTheme.colors). */
class Palette(val colorScheme: ColorScheme)
