package helpsteps

import androidx.compose.runtime.Composable
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigurable
import translations.translate
import ui.translations.AddManuallyFailed
import ui.translations.AddManuallyFailedReasons
import ui.translations.Translation

/**
 * Shown when the appliance could not join a network that was added by hand: the likely reasons,
 * and a button to try again.
 */
object WifiAddManuallyHelpSteps : HelpStepConfigurable {
    override val helpSteps: List<Translation> = listOf(
        AddManuallyFailedReasons.wifiRange,
        AddManuallyFailedReasons.wifiNameAndPassword,
        AddManuallyFailedReasons.band,
    )

    override val isError: Boolean = true

    @Composable
    override fun getTitle(): String = translate(AddManuallyFailed.title)

    @Composable
    override fun getDescription(): String = translate(AddManuallyFailed.description)

    @Composable
    override fun getConfirmButtonText(): String = translate(AddManuallyFailed.tryAgain)
}
