package common

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.content.InputFieldListeners
import app.ui.content.InputFieldType
import app.ui.content.SetupFieldLambda
import app.wifi.screens.ComposableScreenLambda

/**
 * The error state of the add-manually Wi-Fi form: none ([app.setup.ui.DefaultErrorState]), a
 * flagged field ([app.setup.ui.IncorrectFieldState]) or a reset ([app.setup.ui.ResetState]).
 * Its companion holds the form's text fields, in the compiled form their callers use.
 */
abstract class CustomTabIntentFactory {
    companion object {
        /**
         * A one-line text field labelled [label], marked when [isError]. It keeps what is typed,
         * starting from [value]; each change goes to [onValueChange] and to the listeners' text
         * callback, the keyboard's done action to theirs. [type] sets the keyboard and the
         * visual transformation (plain text by default).
         */
        @JvmStatic
        fun textField(
            modifier: Modifier, type: InputFieldType?, value: String?, isError: Boolean, label: String,
            onValueChange: ((String) -> Unit)?, listeners: InputFieldListeners, composer: Composer, changed: Int, defaults: Int,
        ) {
            val scope = composer.startRestartGroup(-1420839121)
            composableLambdaInstance(-1420839120, true) @Composable {
                var text by rememberSaveable { mutableStateOf(value.orEmpty()) }
                OutlinedTextField(
                    text,
                    { text = it; onValueChange?.invoke(it); listeners.onTextChange(it) },
                    modifier = modifier,
                    label = { Text(label) },
                    isError = isError,
                    singleLine = true,
                    keyboardOptions = type?.keyboardOptions ?: KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions { listeners.onImeAction?.invoke() },
                    visualTransformation = type?.visualTransformation ?: VisualTransformation.None,
                )
            }.invoke(scope, 0)
            // Recomposed alone through its restart lambda, with the same arguments.
            @Suppress("UNCHECKED_CAST")
            scope.endRestartGroup()?.updateScope(
                SetupFieldLambda(modifier, type, value, isError, label, onValueChange, listeners, changed, defaults) as (Composer, Int) -> Unit
            )
        }

        /**
         * A hidden password field labelled [label]; when [isError] it is marked and shows
         * [errorText]. Each change goes to [onPasswordChanged], the keyboard's done action to
         * [onDone].
         */
        @JvmStatic
        fun passwordField(
            modifier: Modifier, label: String, errorText: String, isError: Boolean, onPasswordChanged: (String) -> Unit,
            onDone: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int,
        ) {
            composableLambdaInstance(1130264418, true) @Composable {
                var password by rememberSaveable { mutableStateOf("") }
                // Hidden until the eye toggle (ComposableScreenLambda's visibility kind) shows it.
                val visible = rememberSaveable { mutableStateOf(false) }
                val tint = LocalContentColor.current
                OutlinedTextField(
                    password,
                    { password = it; onPasswordChanged(it) },
                    modifier = modifier,
                    label = { Text(label) },
                    supportingText = if (isError) ({ Text(errorText) }) else null,
                    isError = isError,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions { onDone?.invoke() },
                    visualTransformation = if (visible.value) VisualTransformation.None else PasswordVisualTransformation(),
                    trailingIcon = { ComposableScreenLambda(visible, 5).invoke(tint, true, currentComposer, 0) },
                )
            }.invoke(composer, 0)
        }

        /** The painter of the eye icon [icon] (a drawable of the kit's icon set) on the password field's toggle. */
        @JvmStatic
        fun EyeIcon(icon: Int, composer: Composer, changed: Int): Painter {
            lateinit var painter: Painter
            composableLambdaInstance(1130264419, true) @Composable { painter = painterResource(icon) }.invoke(composer, 0)
            return painter
        }
    }
}
