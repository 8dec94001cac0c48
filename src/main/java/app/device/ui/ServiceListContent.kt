/*
 * Fills a lazy list with one row per service and forwards each row's click to onServiceClick; type
 * 0 also puts a header row first.
 */
package app.device.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.screens.NetworkListContent
import com.philips.cl.daconnect.uikit.data.model.ui.UiService

internal class ServiceListContent(
    private val type: Int,
    private val services: List<UiService>,
    private val onServiceClick: (UiService) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Any type other than 0 gives rows only; with an empty services list, type 0 still shows the
     * header on its own.
     */
    override fun invoke(scope: LazyListScope) = when (type) {
        0 -> {
            // Header row above the service list
            scope.item { ServiceListHeader() }
            scope.items(services) { service ->
                NetworkListContent(service) { serviceClick ->
                    onServiceClick(serviceClick)
                }
            }
        }

        else -> scope.items(services) { service ->
            NetworkListContent(service) { serviceClick ->
                onServiceClick(serviceClick)
            }
        }
    }
}
