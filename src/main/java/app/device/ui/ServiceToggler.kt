/*
 * Swaps each item equal to the chosen service for its withLinked() form; all others pass through
 * unchanged.
 */
package app.device.ui

import com.philips.cl.daconnect.uikit.data.model.ui.UiService
import java.util.function.UnaryOperator

class ServiceToggler(val service: UiService) : UnaryOperator<UiService> {
    override fun apply(item: UiService): UiService {
        return if (item == service) item.withLinked() else item
    }
}
