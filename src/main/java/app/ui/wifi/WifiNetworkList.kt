/*
 * Lays out the Wi-Fi network picker as one Column, padded by the caller's insets plus 16 dp on
 * each side: three text headings, a search control, the scrollable network rows and a help button.
 * The function holds no state of its own. Taps go straight to the caller's callbacks, and what is
 * shown changes only when a new isBusy or networks value arrives from outside.
 */
package app.ui.wifi

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.screens.ActionHandler
import app.wifi.screens.drawScreen
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork

/**
 * The network list's content (ContentLambda kind 5): its title, the networks the appliance sees as
 * rows with an "Add manually" footer (ActionHandler kind 1), a new search ([onReload], a spinner while
 * [isBusy]) and the help link.
 */
fun WifiNetworkList(
    padding: PaddingValues,
    onReload: () -> Unit,
    isBusy: Boolean,
    networks: List<UiWifiNetwork>,
    onNetworkClick: (Any?) -> Unit,
    onAddNetworkClick: () -> Unit,
    onHelpClick: () -> Unit,
    composer: Composer,
    changed: Int,
) = drawScreen(composer, -1570313164) {
    Column(Modifier.padding(padding).padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.fusion_uikit_wifi_manual_selection_title))
        Text(stringResource(R.string.fusion_uikit_wifi_manual_selection_description))
        Text(stringResource(R.string.fusion_uikit_choose_your_network))
        // While a search runs, the spinner replaces the search-again button, so onReload can't be
        // tapped again mid-search.
        if (isBusy) {
            CircularProgressIndicator()
        } else {
            TextButton(onClick = onReload) { Text(stringResource(R.string.fusion_uikit_search_again)) }
        }
        // A weight with fill = false lets the list shrink to its rows and never take more than the
        // space left, so the help button below stays on screen.
        LazyColumn(Modifier.weight(1f, fill = false)) {
            ActionHandler(networks, onNetworkClick, onAddNetworkClick, 1).invoke(this)
        }
        TextButton(onClick = onHelpClick) { Text(stringResource(R.string.fusion_uikit_need_help)) }
    }
}
