/*
 * Pairs the keyboard options with the visual transformation, the two input settings this type
 * carries for a field.
 */
package app.ui.content

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.VisualTransformation

data class InputFieldType(
    val keyboardOptions: KeyboardOptions,
    val visualTransformation: VisualTransformation,
)
