package settings

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import app.wifi.screens.KitScreen
import app.wifi.screens.drawScreen
import scan.placeholder.ManualScanPlaceholderScreen

/** The kit's manual selection screen. */
object AccountSettingsIntents {

    /** The manual method's screen (WifiNavComposable kind 3): the project's placeholder, and close. */
    fun Screen(onClose: () -> Unit, composer: Composer, changed: Int) = drawScreen(composer, 1521891750) {
        Scaffold(topBar = { KitScreen(null, onClose) {} }) { ManualScanPlaceholderScreen.ManualScanPlaceholderScreen(it) }
    }
}
