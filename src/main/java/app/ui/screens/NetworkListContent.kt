/*
 * Draws one Wi-Fi network row in a lazy list. For startIndex 0 it reads the item scope, index,
 * composer and change flags, skips the row when recomposition allows it, and otherwise shows
 * WifiNetworkItem for items[index]. Any other startIndex draws nothing.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import kotlin.jvm.internal.Lambda
import wifi.ui.WifiNetworkItem

class NetworkListContent(
    val startIndex: Int,
    val items: List<*>,
    val onItemAction: (Any?) -> Any?,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        when (startIndex) {
            0 -> {
                val itemScope = obj as LazyItemScope
                val index = (obj2 as Number).toInt()
                val composer = obj3 as Composer
                var flags = (obj4 as Number).toInt()
                // Bits 2/4 mark the item scope as unchanged/changed and bits 16/32 do the same for
                // the index; each pair is filled in only when the caller left it zero.
                flags =
                    (if ((flags and 6) == 0) flags or (if (composer.changed(itemScope)) 4 else 2) else flags)
                if ((flags and 48) == 0) {
                    flags = flags or if (composer.changed(index)) 32 else 16
                }
                // Example: flags 128 on entry with scope and index unchanged gives 128+2+16 = 146,
                // so the row is skipped while the composer is skipping.
                if ((flags and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val network = items[index] as UiWifiNetwork
                composer.startReplaceGroup(1938334082)
                WifiNetworkItem(network, onItemAction, composer, 0)
                composer.endReplaceGroup()
            }
            // The service and BLE device rows stand aside in NetworkListContentScreenRoles.kt.
            else -> Unit
        }
        return Unit
    }
}
