package app.setup.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.theme.Spacing

/** Whether the composer may skip the current group (the set-up bodies ask it under this name). */
internal fun Composer.isSkipping(): Boolean = skipping

/** Modifiers of the set-up forms that their compiled bodies (in Java) take as they stand. */
object FieldModifiers {
    /** A form field under the one before it. */
    @JvmField
    val spacedField: Modifier = Modifier.padding(top = Spacing.medium)
}
