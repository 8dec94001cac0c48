/*
 * Acts as one of several screen callbacks, chosen by kind. With kind 0 it takes a navigation event
 * and runs the matching action. With kind 1 it fills a lazy list with one NetworkListContent row
 * per network, then a ButtonItemContent footer. Any other kind does nothing and returns Unit.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigKey
import components.ButtonItemContent
import listcontent.ItemContentType

class ActionHandler(
    val firstArg: Any?,
    val kind: Int,
    val secondArg: Any?,
    val thirdArg: Any?,
) : (Any?) -> Any? {
    constructor(secondArg: Any?, thirdArg: Any?, firstArg: Function0<*>, kind: Int) : this(firstArg, kind, secondArg, thirdArg)
    /**
     * Event-handler form: firstArg runs on NavigateBack, secondArg on Dismiss, and thirdArg gets
     * the help config key and device icon; the parameter order differs from the primary
     * constructor.
     */
    constructor(firstArg: Function0<*>, thirdArg: Function2<*, *, *>, secondArg: Function0<*>) : this(firstArg, 0, secondArg, thirdArg)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                // Any object that is not a ComponentHolder throws ClassCastException here; other
                // events pass through with no action.
                val event = obj as ComponentHolder
                if (event is NavigateBack) {
                    (firstArg as Function0<*>).invoke()
                } else if (event is NavigateToNeedHelp) {
                    (thirdArg as Function2<Any?, Any?, Any?>).invoke(
                        HelpStepConfigKey.WIFI_MANUAL_SELECTION,
                        event.deviceIcon,
                    )
                } else if (event is Dismiss) {
                    (secondArg as Function0<*>).invoke()
                }
                Unit
            }
            1 -> {
                val scope = obj as LazyListScope
                val networks = secondArg as List<*>
                val size = networks.size
                val contentType = ItemContentType(networks, 1)
                val itemContent = NetworkListContent(0, networks, thirdArg as (Any?) -> Any?)
                // The key is null, so rows are keyed by position; each row gets its index and
                // flags 0.
                scope.items(size, null, contentType) { index -> itemContent(this, index, currentComposer, 0) }
                val footer = ButtonItemContent(firstArg as Function0<*>, 9)
                scope.item { footer(this, currentComposer, 0) }
                Unit
            }
            // The other kinds stand aside in ActionHandlerScreenRoles.kt until their screens join.
            else -> Unit
        }
    }
}
