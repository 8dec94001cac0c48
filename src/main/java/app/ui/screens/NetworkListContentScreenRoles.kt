/*
 * Draws one row of a lazy list for the item at the given index: when startIndex is 1 it draws a
 * service as a padded navigation row, and for any other value a BLE device row. It is called with
 * the item scope, the index, the composer and a change-flags word. It skips its work when nothing
 * changed and the composer allows skipping. It remembers one click action per item, so
 * recomposition reuses it until onItemAction or the item changes.
 */
package app.ui.screens

// Out of the build: NetworkListContent's service rows (1) and BLE device rows (others), set aside
// unchanged until the screens that list them join; the Wi-Fi network rows (0) build in NetworkListContent.kt.

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import click.ItemClickAction
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiService
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import kotlin.jvm.internal.Lambda
import service.ui.NavigationRow
import theme.Dimens
import wifi.ui.BleDeviceItem
import wifi.ui.WifiNetworkItem

/**
 * At each index drawn, items must hold the type the chosen branch expects: UiService for 1 and
 * UiBleDevice otherwise. Any other type throws ClassCastException.
 */
class NetworkListContent(
    val startIndex: Int,
    val items: List<*>,
    val onItemAction: (Any?) -> Any?,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        when (startIndex) {
            1 -> {
                val itemScope2 = obj as LazyItemScope
                val index2 = (obj2 as Number).toInt()
                val composer2 = obj3 as Composer
                var flags2 = (obj4 as Number).toInt()
                // Flag bits the caller left unset are filled in from the composer: 4 when the
                // scope changed and 2 when it did not. The index then adds 32 or 16 in the same
                // way.
                flags2 =
                    (if ((flags2 and 6) == 0) flags2 or (if (composer2.changed(itemScope2)) 4 else 2) else flags2)
                if ((flags2 and 48) == 0) {
                    flags2 = flags2 or if (composer2.changed(index2)) 32 else 16
                }
                // Skipping needs the masked flags to equal exactly 146. For example, caller flags
                // of 128 with scope and index unchanged become 128 + 2 + 16 = 146, so a skipping
                // composer jumps to the group's end without drawing.
                if ((flags2 and 147) == 146 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                    return Unit
                }
                val uiService = items[index2] as UiService
                composer2.startReplaceGroup(-473700737)
                val modifier = Modifier.padding(
                    start = Dimens.horizontalSpacing,
                    top = Dimens.verticalSpacing,
                    end = Dimens.horizontalSpacing,
                )
                // The row is laid out as a box aligned to the top start; the padding keeps it off
                // both sides and the top.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer2.compoundKeyHash
                val localMap = composer2.currentCompositionLocalMap
                val materializedModifier = composer2.materialize(modifier)
                val constructor = ComposeUiNode.Constructor
                composer2.startReusableNode()
                // A node is created on first insertion and reused on later passes; the updaters
                // below then set its measure policy, locals and modifier.
                if (composer2.inserting) {
                    composer2.createNode(constructor)
                } else {
                    composer2.useNode()
                }
                Updater<ComposeUiNode>(composer2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied only when inserting or when it differs from the
                // remembered one, so an unchanged row skips this update.
                if (composer2.inserting || composer2.rememberedValue() != compositeKeyHash) {
                    composer2.updateRememberedValue(compositeKeyHash)
                    composer2.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer2).set(materializedModifier, ComposeUiNode.SetModifier)
                val name = uiService.name
                val icon = uiService.icon
                val isLinked = uiService.isLinked
                composer2.startReplaceGroup(609846346)
                val changed = composer2.changed(onItemAction) or composer2.changed(uiService)
                var onClick = composer2.rememberedValue()
                // The click action is rebuilt when onItemAction or the service changed, or when
                // nothing is remembered yet; otherwise the remembered instance is reused.
                if (changed || onClick === Composer.Empty) {
                    onClick = ItemClickAction(10, onItemAction, uiService)
                    composer2.updateRememberedValue(onClick)
                }
                composer2.endReplaceGroup()
                NavigationRow(
                    name, icon, isLinked,
                    onClick as () -> Unit,
                    composer2,
                    0
                )
                // Closes the box node before the outer group, in the reverse of the order they
                // were opened.
                composer2.endNode()
                composer2.endReplaceGroup()
            }
            else -> {
                val itemScope3 = obj as LazyItemScope
                val index3 = (obj2 as Number).toInt()
                val composer3 = obj3 as Composer
                var flags3 = (obj4 as Number).toInt()
                flags3 =
                    (if ((flags3 and 6) == 0) flags3 or (if (composer3.changed(itemScope3)) 4 else 2) else flags3)
                if ((flags3 and 48) == 0) {
                    flags3 = flags3 or if (composer3.changed(index3)) 32 else 16
                }
                if ((flags3 and 147) == 146 && composer3.skipping) {
                    composer3.skipToGroupEnd()
                    return Unit
                }
                val uiBleDevice = items[index3] as UiBleDevice
                composer3.startReplaceGroup(-421509504)
                composer3.startReplaceGroup(-152141862)
                // Unlike the service branch, the device is compared by instance, so an equal but
                // new object still rebuilds the click action.
                val changed = composer3.changed(onItemAction) or composer3.changedInstance(uiBleDevice)
                var onClick = composer3.rememberedValue()
                if (changed || onClick === Composer.Empty) {
                    onClick = ItemClickAction(14, onItemAction, uiBleDevice)
                    composer3.updateRememberedValue(onClick)
                }
                composer3.endReplaceGroup()
                // The device row gets no padding box of its own.
                BleDeviceItem(uiBleDevice, onClick as () -> Unit, composer3, 0)
                composer3.endReplaceGroup()
            }
        }
        return Unit
    }
}
