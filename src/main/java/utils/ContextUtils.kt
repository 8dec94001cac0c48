package utils

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import app.wifi.screens.KitScreen
import app.wifi.screens.drawScreen
import ui.qrscan.QrScanPlaceholderContent

/** The kit's QR-code screen. */
object ContextUtils {

    /** The QR-code method's screen (WifiNavComposable kind 1): the project's placeholder, and close. */
    fun Screen(onClose: () -> Unit, composer: Composer, changed: Int) = drawScreen(composer, 44173985) {
        Scaffold(topBar = { KitScreen(null, onClose) {} }) { QrScanPlaceholderContent(it) }
    }
}
