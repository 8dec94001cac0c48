package text

import androidx.compose.material3.Typography

/** The app's text styles as a Material typography (app.theme.AppTheme.typography). */
class TextStyles(val typography: Typography)
