/*
 * Bundles the text-change callback with an IME-action callback that may be null.
 */
package app.ui.content

data class InputFieldListeners(
    val onTextChange: (String) -> Unit,
    val onImeAction: (() -> Unit)?,
)
