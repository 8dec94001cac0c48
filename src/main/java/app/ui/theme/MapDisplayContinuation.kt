package app.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * The UI kit's typography: one text style per slot, from the largest display text to the button labels.
 * [AppTypography.textStyles] holds the defaults; a custom typography replaces or merges slot by slot.
 */
data class MapDisplayContinuation(
    val displaySmall: TextStyle,
    val headlineMedium: TextStyle,
    val headlineSmall: TextStyle,
    val titleLarge: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodyMediumToSmall: TextStyle,
    val bodySmall: TextStyle,
    val labelLarge: TextStyle
)
