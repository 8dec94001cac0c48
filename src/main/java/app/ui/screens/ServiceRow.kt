package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.scan.qr.NavigationRow
import com.philips.cl.daconnect.uikit.data.model.ui.UiService

/** One of the overview's services (app.device.ui.ServiceListContent): its row, whose tap hands [service] to [onClick]. */
@Composable
fun NetworkListContent(service: UiService, onClick: (UiService) -> Unit) =
    NavigationRow(service.name, service.icon, service.isLinked, { onClick(service) }, currentComposer, 0)
