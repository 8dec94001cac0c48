package helpsteps

import androidx.compose.runtime.Composable
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigurable
import translations.translate
import ui.translations.GotIt
import ui.translations.ManualSelection
import ui.translations.NeedHelpItems
import ui.translations.Translation

/**
 * The help behind "Need help?" on the network list: what to check when the home network is not
 * listed.
 */
object WifiManualSelectionHelpSteps : HelpStepConfigurable {
    override val helpSteps: List<Translation> = listOf(
        NeedHelpItems.reach,
        NeedHelpItems.hiddenNetwork,
        NeedHelpItems.band,
    )

    override val isError: Boolean = false

    @Composable
    override fun getTitle(): String = translate(ManualSelection.needHelp)

    @Composable
    override fun getDescription(): String = translate(GotIt.connectToYourWifi)

    @Composable
    override fun getConfirmButtonText(): String = translate(GotIt.gotIt)
}
