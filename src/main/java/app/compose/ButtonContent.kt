package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.support.ActionCellBase
import ui.design.ButtonSize
import ui.design.Icon

/**
 * Content lambdas that show a text label with optional leading and trailing icons,
 * one each for the content of a Button, an OutlinedButton and a TextButton.
 *
 * - `label`: The text to display.
 * - `leadingIcon` and `trailingIcon`: Optional icons to display.
 */

class ButtonContent {

    /**
     * Each call returns a new composable lambda that captures the label, size, icons and enabled
     * flag, so changing any of them means calling this again.
     */
    val buttonContent: (String, ButtonSize, Icon?, Icon?, Boolean) -> @Composable RowScope.() -> Unit = {
            label,
            style,
            leadingIcon,
            trailingIcon,
            enabled ->
        {
            ActionCellBase.TextWithOptionalIcons(
                label = label,
                style = style,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                enabled = enabled
            )
        }
    }

    /**
     * Takes the same arguments in the same order as buttonContent and renders through the same
     * ActionCellBase call.
     */
    val outlinedButtonContent: (String, ButtonSize, Icon?, Icon?, Boolean) -> @Composable RowScope.() -> Unit = {
            label,
            style,
            leadingIcon,
            trailingIcon,
            enabled ->
        {
            ActionCellBase.TextWithOptionalIcons(
                label = label,
                style = style,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                enabled = enabled
            )
        }
    }

    /**
     * Same shape as the two above; either icon may be passed as null.
     */
    val textButtonContent: (String, ButtonSize, Icon?, Icon?, Boolean) -> @Composable RowScope.() -> Unit = {
            label,
            style,
            leadingIcon,
            trailingIcon,
            enabled ->
        {
            ActionCellBase.TextWithOptionalIcons(
                label = label,
                style = style,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                enabled = enabled
            )
        }
    }


}
