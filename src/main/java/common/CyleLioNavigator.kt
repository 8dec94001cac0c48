package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.errors.ErrorDialogData
import app.setup.ui.IncorrectFieldState
import app.setup.ui.LazyListBuilder
import app.setup.ui.SettingsLambda
import app.setup.ui.WifiFlowLambda
import app.theme.Dimens
import app.ui.theme.Spacing
import ui.translations.AddManually
import ui.translations.GotIt
import ui.translations.translate
import uitheme.UiKitLocals

/**
 * The UI kit's add-manually Wi-Fi screen, in the compiled form its restart lambdas call
 * (SettingsLambda, WifiFlowLambda): each takes the composer and its changed flags, and hands its
 * restart lambda to the composition.
 */
object CyleLioNavigator {

    /**
     * A section of a set-up form: [title], [subtitle], its [content] and, unless [showSeparator]
     * is false, a separator under it (bit 4 of [defaults] leaves [showSeparator] at true).
     */
    @JvmStatic
    fun infoSection(title: String, subtitle: String, showSeparator: Boolean, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
        val restart = composer.startRestartGroup(-1561423862)
        val separator = if (defaults and 4 != 0) true else showSeparator
        composableLambdaInstance(1436410224, true) @Composable {
            val colors = UiKitLocals.colors.current
            Column(Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalSpacing, vertical = Spacing.small)) {
                Text(title, color = colors.contentColor, style = MaterialTheme.typography.titleMedium)
                Text(subtitle, color = colors.contentColor, style = MaterialTheme.typography.bodySmall)
                content.invoke(currentComposer, 0)
                if (separator) HorizontalDivider(Modifier.padding(top = Spacing.medium), color = colors.separatorColor)
            }
        }.invoke(restart, 0)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            WifiFlowLambda(title, subtitle, showSeparator, content, changed, defaults) as (Composer, Int) -> Unit,
        )
    }

    /**
     * The form's list (LazyListBuilder kind 0): the appliance's picture, the header card and the
     * Wi-Fi name and password sections, the fields flagged by [incorrectField]. While not
     * [isEnabled] (connecting) the picture is dimmed.
     */
    @JvmStatic
    fun credentialsSection(
        deviceIcon: Int, onSsidChanged: ((String) -> Unit)?, onPasswordChanged: ((String) -> Unit)?, isEnabled: Boolean,
        incorrectField: IncorrectFieldState?, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-262153519)
        composableLambdaInstance(-1146219433, true) @Composable {
            LazyColumn(Modifier.fillMaxSize(), content = LazyListBuilder(deviceIcon, isEnabled, incorrectField, onSsidChanged, onPasswordChanged, 0))
        }.invoke(restart, 0)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            WifiFlowLambda(deviceIcon, onSsidChanged, onPasswordChanged, isEnabled, incorrectField, changed) as (Composer, Int) -> Unit,
        )
    }

    /**
     * The whole screen: the form over a connect button, which works once [canConnect] and while
     * not [isConnecting]; [dialog], when set, is the error dialog the view model shows.
     */
    @JvmStatic
    fun setupScreen(
        deviceIcon: Int, onSsidChanged: (String) -> Unit, onPasswordChanged: (String) -> Unit, onConnect: () -> Unit,
        isConnecting: Boolean, canConnect: Boolean, errorState: IncorrectFieldState?, dialog: ErrorDialogData?,
        modifier: Modifier, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(1786095733)
        composableLambdaInstance(-436022071, true) @Composable {
            Column(modifier.fillMaxSize()) {
                Box(Modifier.weight(1f)) {
                    credentialsSection(deviceIcon, onSsidChanged, onPasswordChanged, !isConnecting, errorState, currentComposer, 0)
                }
                Button(onConnect, Modifier.fillMaxWidth().padding(Spacing.medium), enabled = canConnect && !isConnecting) {
                    Text(translate(AddManually.connect))
                }
            }
            if (dialog != null) {
                AlertDialog(
                    onDismissRequest = {},
                    confirmButton = { TextButton({ dialog.onConfirm?.invoke() }) { Text(translate(GotIt.gotIt)) } },
                    text = { Text(dialog.message) },
                )
            }
        }.invoke(restart, 0)
        restart.endRestartGroup()?.updateScope(
            SettingsLambda(deviceIcon, onSsidChanged, onPasswordChanged, onConnect, isConnecting, canConnect, errorState, dialog, modifier, changed)
                as (Composer, Int) -> Unit,
        )
    }
}
