/*
 * Compose bodies for a list screen, an info screen and a dialog host, plus the wrapper that scopes
 * a navigation entry's owners and saveable state around its content. ListScreen takes its view
 * model from the hosting activity's component, collects its uiState and passes each value through
 * ListScreenScaffold and ListScreenBody to ItemList, which draws rows only for a loaded state.
 * ProvideEntryOwners must wrap ProvideSaveableState so that the latter's viewModel() call resolves
 * against the entry. The top-level sharedInstance is mutable global state that starts null.
 */
package app.ui.util2

// app/ui/util2/ContextUtils.kt's UI-kit roles whose classes can't compile yet (the list and info screens,
// the dialog host and the navigation entries' owners over listscreen.*, info.InfoScreenBody,
// dialogstate.DialogController, navigation.NavEntry, entrystate.EntryIdViewModel, component.AppComponent), set
// aside unchanged outside the build; they rejoin ContextUtils.kt when their classes join.

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.LocaleList
import android.util.Range
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Surface
import android.webkit.CookieManager
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.camera.core.impl.c_2
import androidx.camera.core.impl.m0_2
import androidx.camera.core.impl.o1_2
import androidx.camera.core.impl.s_2
import androidx.camera.core.impl.t0_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import capture.CaptureOptions
import changes.OperationStack
import colors.LocalAppColors
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.webview.WebViewActivity
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.data.model.ui.UiSearchFailedReason
import com.philips.cl.daconnect.uikit.di.DaConnectComponent
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import compat.ActivityStarter
import component.AppComponent
import dialog.DialogRenderer
import dialogstate.DialogController
import entrystate.EntryIdViewModel
import info.InfoScreenBody
import interop.RequestOptionsBuilder
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale
import java.util.Objects
import launch.buildBrowserIntent
import listscreen.ItemRow
import listscreen.ListScreenState
import listscreen.ListScreenViewModel
import listscreen.LoadedListState
import logging.CameraLog
import navigation.NavEntry
import runtime.composeError
import screen.HandleBackPress
import screen.componentViewModel
import text.TextRangeValues
import textrange.RangePacking
import theme.Dimens
import theme.LocalAppTypography
import toolbar.BackTopBar
import utils.ObjectUtils

@Composable
fun ListScreenScaffold(onNavigateUp: () -> Unit, state: ListScreenState) {
    // The top bar's back action and the caller's navigate-up callback are the same lambda, so both
    // lead to one exit.
    Scaffold(topBar = { BackTopBar(onNavigateUp) }) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) { ListScreenBody(state) }
    }
}

@Composable
fun DialogController.DialogHost(onEvent: (Any?) -> Unit) {
    val state = dialogState.collectAsState()
    // The remembered lambda reads state.value when it runs rather than when it is created, so it
    // hands handleAction the latest dialog state even though the State object itself does not
    // change between recompositions.
    val onAction = remember(onEvent, state, this) {
        { handleAction(state.value, onEvent) }
    }
    // The renderer receives the current value and the action; a new emission of dialogState
    // recomposes this call.
    DialogRenderer.Dialog(state.value, onAction)
}

@Composable
fun ListScreenBody(state: ListScreenState) {
    // Any state other than LoadedListState draws nothing inside the padded Box.
    if (state is LoadedListState) {
        ItemList(state.items)
    }
}

/** Provides [entry] as the view model store, lifecycle and saved state owner of [content]. */
@Composable
fun ProvideEntryOwners(
    entry: NavEntry,
    saveableStateHolder: SaveableStateHolder,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides entry,
        LocalLifecycleOwner provides entry,
        LocalSavedStateRegistryOwner provides entry
    ) {
        // This call sits inside the provider so its viewModel() lookup sees entry as the view
        // model store owner, giving each entry its own EntryIdViewModel.
        ProvideSaveableState(saveableStateHolder, content)
    }
}

@Composable
fun InfoScreen(onNavigateUp: () -> Unit) {
    Scaffold(topBar = { BackTopBar(onNavigateUp) }) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) { InfoScreenBody() }
    }
}

@Composable
fun SearchFailedMessage(reason: UiSearchFailedReason) {
    // The icon sits to the left and is centred vertically against the two-line text column.
    Row(modifier = Modifier.fillMaxWidth()) {
        Icon(
            painter = painterResource(reason.iconRes),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterVertically).padding(end = Dimens.iconSpacing),
            tint = MaterialTheme.colorScheme.primary
        )
        Column {
            Text(
                text = reason.title,
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.bodyMedium
            )
            // The message uses the app's own colour and typography locals rather than the Material
            // theme that styles the title.
            Text(
                text = reason.message,
                modifier = Modifier.padding(top = Dimens.textSpacing),
                color = LocalAppColors.current.secondaryText,
                style = LocalAppTypography.current.secondary
            )
        }
    }
}

@Composable
fun ItemList(list: List<Any?>) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Each element of the list, including a null one, is passed unchanged to ItemRow.
        items(list) { item -> ItemRow(item) }
    }
}

@Composable
fun ListScreen(
    viewModel: ListScreenViewModel = run {
        // The cast throws when the composition's context is not a DaConnectActivity, so the
        // default only works under that activity.
        val component: DaConnectComponent = (LocalContext.current as DaConnectActivity).component()
        // The factory lambda builds the view model from the component only when the store has none
        // yet; later compositions reuse the stored instance.
        componentViewModel(ListScreenViewModel::class.java) { component.listScreenViewModel() }
    },
    onNavigateUp: () -> Unit
) {
    // Each new uiState emission recomposes this screen and the scaffold below with the new value.
    val state = viewModel.uiState.collectAsState()
    HandleBackPress(false, onNavigateUp)
    ListScreenScaffold(onNavigateUp, state.value)
}

/** Keeps the saveable state of [content] under the id of the current view model store owner. */
@Composable
fun ProvideSaveableState(saveableStateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
    // Resolved from LocalViewModelStoreOwner, so the id stays the same for as long as that owner's
    // store keeps the view model.
    val viewModel = viewModel<EntryIdViewModel>()
    // Reassigned on every composition; the weak reference lets the holder be collected even while
    // the view model lives on.
    viewModel.stateHolderRef = WeakReference(saveableStateHolder)
    // All rememberSaveable state inside content is stored under this id, so it is restored
    // whenever the same owner's id comes back.
    saveableStateHolder.SaveableStateProvider(viewModel.id, content)
}

@JvmField
var sharedInstance: AppComponent? = null
