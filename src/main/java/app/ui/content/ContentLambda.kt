/*
 * Runs the body of a composable slot lambda chosen by kind, taking padding, composer and change
 * bits as its three untyped arguments. Both bodies first settle whether the padding changed, then
 * either skip the group or draw. Kind 1 forwards arg, padding and captured to RenrovexContent.
 * Kind 5 builds four remembered view-model callbacks, then draws WifiNetworkList with the captured
 * state. Either constructor sets the fields once, and every invocation reads them; any other kind
 * draws nothing.
 */
package app.ui.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.ui.input.ViewEventDispatcher
import app.renrovex.util.RenrovexContent.Companion.RenrovexPhaseContent as RenrovexContent
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import app.ui.screens.NetworkListState
import app.ui.screens.NetworkListViewModel
import app.ui.wifi.WifiNetworkList
import kotlin.reflect.KFunction

/**
 * Bodies of several composable slot lambdas; [kind] selects the body that runs. Kinds 1 (the descaling
 * steps' list) and 5 (the Wi-Fi network list's content) are built; the other kinds stand aside in
 * ContentLambdaScreenRoles.kt.
 */
class ContentLambda : Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    /**
     * For kind 1, arg must be a RenrovexPhase or null and captured a () -> Unit. For kind 5, arg
     * must be a NetworkListViewModel and captured a NetworkListState. Otherwise the casts in
     * invoke throw ClassCastException.
     */
    @JvmField
    val arg: Any?

    @JvmField
    val captured: Any?

    constructor(kind: Int, arg: Any?, captured: Any?) {
        this.kind = kind
        this.arg = arg
        this.captured = captured
    }

    // The boolean only distinguishes this overload from the one above.
    constructor(captured: Any?, kind: Int, arg: Any?, marker: Boolean) {
        this.kind = kind
        this.captured = captured
        this.arg = arg
    }

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            1 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Bits 1 and 2 hold the padding's change state. When both are zero the state is
                // unknown, so the composer compares padding with its stored slot and records 4 for
                // changed or 2 for unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // Mask 0x13 keeps bits 0, 1 and 4, and skipping needs bits 1 and 4 set with bit 0
                // clear. For example, unchanged padding plus bit 16 from the caller gives 2 or 16
                // = 18, which skips when the composer allows. Changed padding gives 20, which
                // masks to 16 and draws.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Shifting by 3 moves the padding's change bits from the slot position into
                    // the position RenrovexContent expects for its second parameter; for example 4
                    // becomes 32, which the 0x70 mask keeps.
                    val renrovexChanged = (changed shl 3) and 0x70
                    RenrovexContent(arg as RenrovexPhase?, padding, captured as () -> Unit, null, composer, renrovexChanged)
                }
            }

            5 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer
                    val viewModel = arg as NetworkListViewModel

                    // Each callback lives in its own replace group. It is rebuilt only when a
                    // different view model instance arrives or the slot still holds
                    // Composer.Empty, so recompositions with the same view model reuse the stored
                    // reference.
                    composerImpl.startReplaceGroup(436531302)
                    val refreshChanged = composerImpl.changedInstance(viewModel)
                    var refreshRemembered = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (refreshChanged || refreshRemembered == empty) {
                        refreshRemembered = viewModel::refreshNetworks
                        composerImpl.updateRememberedValue(refreshRemembered)
                    }
                    val refreshReference = refreshRemembered as KFunction<*>
                    composerImpl.endReplaceGroup()
                    val onReload = refreshReference as () -> Unit
                    val state = captured as NetworkListState

                    composerImpl.startReplaceGroup(436536872)
                    val selectChanged = composerImpl.changedInstance(viewModel)
                    var selectRemembered = composerImpl.rememberedValue()
                    if (selectChanged || selectRemembered == empty) {
                        // Unlike the other three callbacks, this one is a ViewEventDispatcher
                        // built from the view model and the onNetworkSelected name and signature.
                        // It is stored and then used as a one-argument callback.
                        val reference = ViewEventDispatcher(1, viewModel, NetworkListViewModel::class.java, "onNetworkSelected", "onNetworkSelected(Lcom/philips/cl/daconnect/uikit/data/model/ui/UiWifiNetwork;)V", 0, 11)
                        composerImpl.updateRememberedValue(reference)
                        selectRemembered = reference
                    }
                    val selectReference = selectRemembered as KFunction<*>
                    composerImpl.endReplaceGroup()
                    val onNetworkClick = selectReference as (Any?) -> Unit

                    composerImpl.startReplaceGroup(436538724)
                    val addChanged = composerImpl.changedInstance(viewModel)
                    var addRemembered = composerImpl.rememberedValue()
                    if (addChanged || addRemembered == empty) {
                        val reference = viewModel::onAddManually
                        composerImpl.updateRememberedValue(reference)
                        addRemembered = reference
                    }
                    val addReference = addRemembered as KFunction<*>
                    composerImpl.endReplaceGroup()
                    val onAddNetworkClick = addReference as () -> Unit

                    composerImpl.startReplaceGroup(436540353)
                    val helpChanged = composerImpl.changedInstance(viewModel)
                    var helpRemembered = composerImpl.rememberedValue()
                    if (helpChanged || helpRemembered == empty) {
                        val reference = viewModel::onNeedHelp
                        composerImpl.updateRememberedValue(reference)
                        helpRemembered = reference
                    }
                    val helpReference = helpRemembered as KFunction<*>
                    composerImpl.endReplaceGroup()
                    val onHelpClick = helpReference as () -> Unit

                    val networks = state.networks
                    // Padding is also WifiNetworkList's first argument, so changed and 0xe hands
                    // its three state bits on at the same position; for example, 4 stays 4. The
                    // other arguments get zero bits, which marks their state as unknown.
                    WifiNetworkList(
                        padding, onReload, state.isBusy, networks, onNetworkClick,
                        onAddNetworkClick, onHelpClick, composerImpl, changed and 0xe,
                    )
                }
            }

        }
        // Every kind returns Unit, including unmatched ones, because the bodies only emit UI.
        return Unit
    }
}
