/*
 * Compose UI for connecting to a BLE device during onboarding, plus two small helpers.
 * DeviceDialogContent collects the view model's connection state and lets RenderContent show or
 * hide a modal bottom sheet to match it. It then draws the screen through DrawOverlayContent,
 * which lays the sheet and a dimmed backdrop over the caller's content while the sheet is visible.
 * Navigation destinations from the view model become the caller's callbacks, and the connection
 * starts once per device. setupListContent fills a lazy list from strings, and createProvider
 * makes a Session when its preconditions hold.
 */
package app.support

// HiltFragmentHelper's UI-kit roles whose classes can't compile yet (the connection bottom sheet over
// connection.ConnectionState and OnboardingViewModel), set aside unchanged outside the build; they rejoin
// HiltFragmentHelper.kt when their classes join (the Bluetooth permission sets have).

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.common.collect.ImmutableList
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import compat.VersionUtils
import connection.ConnectionState
import connection.OnboardingDestination
import app.onboarding4.OnboardingViewModel
import dimens.ThemeDimensions
import effects.DismissHandler
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import navigation.NavigationEffect
import okhttp3.CacheControl
import okhttp3.Headers
import session.Session
import session.SessionParams
import theme.LocalThemeColors
import viewmodels.componentViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DrawOverlayContent(
    state: ConnectionState,
    sheetState: SheetState,
    content: @Composable () -> Unit,
    onFinish: (Throwable) -> Unit,
) {
    // The caller's content is always drawn; the backdrop and sheet are layered on top only while
    // the sheet is visible.
    content()

    if (sheetState.isVisible) {
        // Dimmed backdrop behind the sheet
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalThemeColors.current.scrim.copy(alpha = 0.5f), RectangleShape)
        )
        // Dismiss requests are ignored and back press does not dismiss, so the sheet closes only
        // when RenderContent hides it after the state turns invisible.
        ModalBottomSheet(
            onDismissRequest = {},
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            tonalElevation = ThemeDimensions.sheetElevation,
            dragHandle = null,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
        ) {
            ConnectionScaffold(state, onFinish)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceDialogContent(
    viewModel: OnboardingViewModel = run {
        // The default view model needs the composition's context to be a DaConnectActivity, whose
        // component builds it; any other context makes the cast throw.
        val component = (LocalContext.current as DaConnectActivity).component
        componentViewModel(OnboardingViewModel::class.java) { OnboardingViewModel(component) }
    },
    device: UiBleDevice,
    onDismiss: () -> Unit,
    navigateToManualWifiSelection: () -> Unit,
    navigateToWifiCredentials: () -> Unit,
    navigateToConnectingInProgress: () -> Unit,
    navigateToOverview: () -> Unit,
    finishWithError: (Throwable) -> Unit,
    content: @Composable () -> Unit,
) {
    // On dismissal the device is disconnected before the caller's onDismiss runs.
    DismissHandler(viewModel) {
        viewModel.disconnect()
        onDismiss()
    }
    val conectionState = viewModel.state.collectAsState()
    // Changes to Hidden are refused while the connection state is visible, so the user cannot
    // swipe away a sheet the state still wants shown; other changes pass.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { sheetValue ->
            sheetValue != SheetValue.Hidden || !conectionState.value.isVisible
        }
    )
    // Maps each of the four destinations to its own callback.
    NavigationEffect(viewModel) { destination ->
        when (destination) {
            OnboardingDestination.MANUAL_WIFI_SELECTION -> navigateToManualWifiSelection()
            OnboardingDestination.WIFI_CREDENTIALS -> navigateToWifiCredentials()
            OnboardingDestination.CONNECTING_IN_PROGRESS -> navigateToConnectingInProgress()
            OnboardingDestination.OVERVIEW -> navigateToOverview()
        }
    }
    RenderContent(sheetState, conectionState.value)
    // Keyed on the device, so connect runs once on entry and again only when a different device is
    // passed.
    LaunchedEffect(device) {
        viewModel.connect(device)
    }
    DrawOverlayContent(conectionState.value, sheetState, content, finishWithError)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RenderContent(sheetState: SheetState, state: ConnectionState) {
    // Show or hide the sheet whenever the connection state changes
    LaunchedEffect(state) {
        // Keyed on the state, so each new state cancels a show or hide still animating and starts
        // the one it calls for.
        if (state.isVisible) sheetState.show() else sheetState.hide()
    }
}

@Composable
fun ConnectionScaffold(
    state: ConnectionState,
    onFinish: (Throwable) -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        org.eclipse.paho.client.mqttv3.p_2.h(state, onFinish)
    }
}

fun LazyListScope.setupListContent(
    nestedList: ImmutableList<String>
) {
    // Each string is its own item key, so the list must not hold the same string twice; Compose
    // rejects duplicate keys.
    items(nestedList, key = { item -> item }) { item ->
        Text(text = item)
    }
}

/**
 * Returns null when sessions are disabled or the source has no target; otherwise it builds a
 * Session from the params' source, callback and registry.
 */
fun createProvider(params: SessionParams): Session? {
    if (!Session.isEnabled) return null
    if (params.source.target() == null) return null
    return Session(params.source, params.callback, params.registry)
}
