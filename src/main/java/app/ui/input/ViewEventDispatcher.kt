package app.ui.input

import app.ui.screens.NavigateBack as NetworkListCancelled
import app.ui.screens.AppComponent as NetworkListError
import app.ui.screens.NetworkListState
import app.ui.screens.NetworkListViewModel
import app.ui.screens.Dismiss as NetworkSelectedEvent
import app.ui.screens.NoNetworkListError
import app.ui.screens.UnrecoverableNetworkListError
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

/**
 * Bound one-argument function references; [switchIndex] selects which target is invoked.
 */
class ViewEventDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val switchIndex: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Each branch casts p0 and receiver to fixed types, so pairing a switchIndex with the wrong
     * receiver throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        return when (switchIndex) {
            10 -> {
                val error = p0 as NetworkListError
                val viewModel = receiver as NetworkListViewModel
                viewModel.state.update {
                    // Any state other than NetworkListState throws inside update.
                    val listState = it as? NetworkListState ?: throw IllegalStateException()
                    listState.copy(error = NoNetworkListError)
                }
                // Only an unrecoverable error closes the list. Other errors are just cleared.
                if (error is UnrecoverableNetworkListError) {
                    viewModel.sendEvent(NetworkListCancelled)
                }
                Unit
            }
            11 -> {
                val network = p0 as UiWifiNetwork
                val viewModel = receiver as NetworkListViewModel
                // The selection callback runs before NetworkSelectedEvent is sent.
                viewModel.onNetworkSelected.invoke(network)
                viewModel.sendEvent(NetworkSelectedEvent)
                Unit
            }
            // The other indexes stand aside in ViewEventDispatcherScreenRoles.kt until their targets join.
            else -> Unit
        }
    }
}
