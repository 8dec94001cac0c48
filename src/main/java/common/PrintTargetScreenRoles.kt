// Outside the build: the roles of the grab bag PrintTarget whose classes don't compile yet (the insets
// padding helpers: insets.ExtraPadding/InsetSides; the onboarding progress screen: onboarding, strings,
// components; RoundedButton: app.compose.ButtonContent, ui.design.StepDefaults; setViewModelContent:
// components.ViewModelContent, base.BaseViewModel). They rejoin PrintTarget.kt when their classes join.
package common

import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.Dialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel as composeViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import androidx.navigation.fragment.NavHostFragment

import annotations.Annotations
import app.core.BaseFragment
import base.BaseViewModel
import app.core.Consumer
import builtins.BuiltIns
import app.compose.ButtonContent
import ui.design.ButtonSize
import ui.design.Icon
import ui.design.StepDefaults
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingItemStatus
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep
import components.NavigationTopBar
import components.TitleWithDescription
import components.ViewModelContent
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ClassifierDescriptor
import descriptors.ClassifierDescriptorWithTypeParameters
import descriptors.TypeParameterDescriptor
import dialogs.ConfirmDialog
import dialogs.InfoDialog
import events.CollectEvents
import http.MediaType
import illustrations.DeviceCloudImage
import insets.ExtraPadding
import insets.InsetSide
import insets.InsetSides
import graphics.util.PaintWrapper
import navigation.ObserveNavigation
import onboarding.InProgressState
import onboarding.OnboardingProgressState
import onboarding.OnboardingProgressViewModel
import screens.FragmentContent
import ui.translations.DescriptionTranslation
import strings.OnboardingProgressText
import strings.RetryDialogText
import strings.translatedString
import theme.Dimens
import theme.LocalAppIcons
import tooling.TransitionAnimation
import types.AbstractSimpleType
import types.FlexibleType
import types.KotlinType
import types.TypeConstructor
import types.TypeProjectionImpl
import types.UnwrappedType
import types.ValueArgument
import types.Variance
import types.flexibleType
import types.inheritEnhancement
import types.replaceArguments
import types.withAnnotations
import windowinsets.InsetValues

import java.io.PrintStream
import java.io.PrintWriter
import java.io.Serializable
import java.util.Locale

/**
 * kind selects the cast used in print. A target of the other type throws ClassCastException on the
 * first print.
 */
class PrintTarget(
    @JvmField val target: Any,
    // 0 prints to a PrintStream, anything else to a PrintWriter
    @JvmField val kind: Int,
) {

    /**
     * Serializable is only the parameter bound; the static type picks the print(Object) overload
     * of PrintStream or PrintWriter, which writes String.valueOf of the value.
     */
    fun print(value: Serializable): PrintTarget {
        when (kind) {
            // Any kind other than 0, negative values included, takes the PrintWriter branch, so
            // only exactly 0 selects the PrintStream cast.
            0 -> (target as PrintStream).print(value)
            else -> (target as PrintWriter).print(value)
        }
        // Returns this so print calls can be chained.
        return this
    }

    companion object {

        /**
         * Differs from applyBottomInsetsPadding only in the inset-type mask, 15 instead of 7, and
         * it adds no extra padding.
         */
        @JvmStatic
        fun ViewGroup.applyBottomInsetsPaddingWithIme() {
            val extraPadding = ExtraPadding(0, 0, 0, 0)
            // The receiver is a ViewGroup, but applyInsetsPadding is declared on View, so this
            // goes through the same helper as the other bottom variants. Only BOTTOM is listed in
            // sides.
            applyInsetsPadding(15, InsetSides(InsetSide.BOTTOM), extraPadding)
        }

        /**
         * Passes mask 7 with only BOTTOM in sides and forwards the whole extraPadding unchanged,
         * so its left, top and right values reach the listener too.
         */
        @JvmStatic
        fun View.applyBottomInsetsPadding(extraPadding: ExtraPadding) {
            applyInsetsPadding(7, InsetSides(InsetSide.BOTTOM), extraPadding)
        }

        /**
         * Shorthand for the bottom variant with mask 7 and no extra padding. For the mask 15 that
         * applyBottomInsetsPaddingWithIme uses, call that helper instead.
         */
        @JvmStatic
        fun View.applyDefaultBottomInsetsPadding() {
            applyBottomInsetsPadding(ExtraPadding(0, 0, 0, 0))
        }

        /** [insetTypes] is the mask of window inset types whose sizes are applied as padding. */
        @JvmStatic
        fun View.applyInsetsPadding(insetTypes: Int, sides: InsetSides, extraPadding: ExtraPadding) {
            // ViewCompat keeps a single insets listener per view, so a later applyInsetsPadding
            // call on the same view replaces this one.
            val listener = PaintWrapper()
            // All four listener properties are assigned before the listener is registered below,
            // so by the time ViewCompat can call it they hold this call's values.
            listener.insetTypes = insetTypes
            listener.extraPadding = extraPadding
            listener.sides = sides
            // onApplied gets an empty lambda, and this helper gives callers no way to pass their
            // own.
            listener.onApplied = {}
            // This only registers the listener. Nothing here requests an insets pass, so the
            // padding follows the next insets dispatch to this view, not this call.
            ViewCompat.setOnApplyWindowInsetsListener(this, listener)
        }

        /**
         * Mirrors applyBottomInsetsPadding for the top side, with the same mask 7. extraPadding is
         * forwarded whole.
         */
        @JvmStatic
        fun View.applyTopInsetsPadding(extraPadding: ExtraPadding) {
            applyInsetsPadding(7, InsetSides(InsetSide.TOP), extraPadding)
        }

        @JvmStatic
        fun View.applyDefaultTopInsetsPadding() {
            // Top counterpart of applyDefaultBottomInsetsPadding: only TOP takes its inset, and no
            // extra padding is added.
            applyTopInsetsPadding(ExtraPadding(0, 0, 0, 0))
        }

        /**
         * Wraps the fragment together with the optional resource id and the consumer. A null resId
         * is passed through unchecked.
         */
        @JvmStatic
        fun BaseFragment.toFragmentContent(resId: Int?, consumer: Consumer): FragmentContent =
            FragmentContent(this, resId, consumer)

        @JvmStatic
        @Composable
        fun OnboardingInProgressScaffold(
            onNavigateUp: () -> Unit,
            onFinished: () -> Unit,
            onUnrecoverable: () -> Unit,
            viewModel: OnboardingProgressViewModel,
            onClose: () -> Unit,
        ) {
            // state is a delegated State, so reading it where the content is built below makes
            // that content recompose on each new value for as long as the scaffold stays in
            // composition.
            val state by viewModel.state.collectAsState()
            // Each event from the view model calls onFinished, whatever its value.
            OnboardingEvents(viewModel, onFinished)
            // The Scaffold's padding keeps the content clear of the top bar, and the Box applies
            // it once for everything inside.
            Scaffold(
                topBar = { NavigationTopBar(onNavigateUp = onNavigateUp) },
            ) { padding ->
                Box(Modifier.padding(padding)) {
                    // tryAgain is passed as a bound reference that matches the (UiDeviceInfo,
                    // OnboardingStep) callback. OnboardingInProgressContent fills both arguments
                    // from the current state.
                    OnboardingInProgressContent(state, onUnrecoverable, viewModel::tryAgain, onClose)
                }
            }
        }

        @JvmStatic
        @Composable
        fun OnboardingEvents(viewModel: OnboardingProgressViewModel, onFinished: () -> Unit) {
            CollectEvents(viewModel) { _ -> onFinished() }
        }

        /**
         * The default view model comes from the hosting activity's component. Any other
         * LocalContext makes the cast throw ClassCastException.
         */
        @JvmStatic
        @Composable
        fun OnboardingInProgressScreen(
            viewModel: OnboardingProgressViewModel = (LocalContext.current as DaConnectActivity).component.let { component ->
                composeViewModel(
                    OnboardingProgressViewModel::class.java,
                    factory = viewModelFactory { initializer { component.onboardingProgressViewModel() } },
                )
            },
            onNavigateUp: () -> Unit,
            onFinished: () -> Unit,
            onUnrecoverable: () -> Unit,
            onClose: () -> Unit,
        ) {
            // Navigation requests from the view model go to onNavigateUp, the same callback the
            // top bar's back action gets in the scaffold, so both paths end in one handler.
            ObserveNavigation(viewModel, onNavigateUp)
            // The one viewModel instance feeds navigation observation, event collection and state,
            // so all three stay tied to the same object.
            OnboardingInProgressScaffold(onNavigateUp, onFinished, onUnrecoverable, viewModel, onClose)
        }

        /**
         * Renders the device illustration, a title with a description, and four fixed rows. step
         * only decides which row spins and which rows show as done.
         */
        @JvmStatic
        @Composable
        fun OnboardingProgressContent(deviceName: String, deviceImage: Int, step: OnboardingStep) {
            // The when has no else, so adding a step to OnboardingStep stops compilation here. The
            // current step is IN_PROGRESS, earlier steps are DONE and later ones NO_YET_STARTED.
            // For COMMUNICATION_WITH_SERVER that gives DONE, DONE, IN_PROGRESS, NO_YET_STARTED.
            val statuses = when (step) {
                // At the first step nothing is done yet, so only the first row spins and the other
                // three show as not started.
                OnboardingStep.DOWNLOADING_DATA -> listOf(
                    OnboardingItemStatus.IN_PROGRESS,
                    OnboardingItemStatus.NO_YET_STARTED,
                    OnboardingItemStatus.NO_YET_STARTED,
                    OnboardingItemStatus.NO_YET_STARTED,
                )
                // One step further: the first row is done and the second spins.
                OnboardingStep.TRANSFERRING_DATA -> listOf(
                    OnboardingItemStatus.DONE,
                    OnboardingItemStatus.IN_PROGRESS,
                    OnboardingItemStatus.NO_YET_STARTED,
                    OnboardingItemStatus.NO_YET_STARTED,
                )
                OnboardingStep.COMMUNICATION_WITH_SERVER -> listOf(
                    OnboardingItemStatus.DONE,
                    OnboardingItemStatus.DONE,
                    OnboardingItemStatus.IN_PROGRESS,
                    OnboardingItemStatus.NO_YET_STARTED,
                )
                // The last step still shows IN_PROGRESS on the final row. No step maps to all four
                // rows DONE.
                OnboardingStep.FINISHING_UP -> listOf(
                    OnboardingItemStatus.DONE,
                    OnboardingItemStatus.DONE,
                    OnboardingItemStatus.DONE,
                    OnboardingItemStatus.IN_PROGRESS,
                )
            }
            // The column scrolls, so on short screens the image, title and rows stay reachable
            // instead of being clipped. rememberScrollState keeps the position across
            // recompositions.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // deviceImage must be a drawable resource id that painterResource can load. It
                // comes from the device info's imageResId.
                val devicePainter = painterResource(deviceImage)
                // Icons come from the LocalAppIcons composition local, so the cloud picture and
                // the row icons follow whatever icon set is provided above this screen.
                val icons = LocalAppIcons.current
                val cloudPainter = icons.cloudPainter()
                DeviceCloudImage(devicePainter, cloudPainter, true)
                // The device name enters only through DescriptionTranslation, so it appears in the
                // description, while the title text is fixed.
                TitleWithDescription(
                    Modifier.padding(top = Dimens.large).padding(horizontal = Dimens.large),
                    translatedString(OnboardingProgressText.TITLE),
                    translatedString(DescriptionTranslation(deviceName)),
                    MaterialTheme.colorScheme.onPrimary,
                )
                // The inner column adds Dimens.extraLarge above the rows to set them apart from
                // the title, plus the same horizontal padding as the title.
                Column(
                    modifier = Modifier.padding(top = Dimens.extraLarge).padding(horizontal = Dimens.large),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Rows index statuses by ordinal, so OnboardingStep must stay declared in the
                    // order DOWNLOADING_DATA, TRANSFERRING_DATA, COMMUNICATION_WITH_SERVER,
                    // FINISHING_UP; reordering the enum would mislabel rows.
                    OnboardingStepItem(
                        statuses[OnboardingStep.DOWNLOADING_DATA.ordinal],
                        translatedString(OnboardingProgressText.DOWNLOADING_DATA),
                    )
                    // Spacers of Dimens.medium sit only between rows, so four rows get three gaps
                    // and no trailing space.
                    Spacer(Modifier.size(Dimens.medium))
                    OnboardingStepItem(
                        statuses[OnboardingStep.TRANSFERRING_DATA.ordinal],
                        translatedString(OnboardingProgressText.TRANSFERRING_DATA),
                    )
                    Spacer(Modifier.size(Dimens.medium))
                    OnboardingStepItem(
                        statuses[OnboardingStep.COMMUNICATION_WITH_SERVER.ordinal],
                        translatedString(OnboardingProgressText.COMMUNICATION_WITH_SERVER),
                    )
                    Spacer(Modifier.size(Dimens.medium))
                    OnboardingStepItem(
                        statuses[OnboardingStep.FINISHING_UP.ordinal],
                        translatedString(OnboardingProgressText.FINISHING_UP),
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun OnboardingStepItem(status: OnboardingItemStatus, title: String) {
            // Each row is an indicator of size Dimens.large followed by the title. Vertical
            // centring keeps the spinner and the images level with the text.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Each status maps to one indicator of the same size, so the titles start at the
                // same x whatever each row's state is.
                when (status) {
                    OnboardingItemStatus.IN_PROGRESS ->
                        CircularProgressIndicator(modifier = Modifier.size(Dimens.large))
                    OnboardingItemStatus.DONE ->
                        Image(LocalAppIcons.current.checkPainter(), "", Modifier.size(Dimens.large))
                    OnboardingItemStatus.NO_YET_STARTED ->
                        Image(LocalAppIcons.current.selectorPainter(), "", Modifier.size(Dimens.large))
                }
                // The title is padded only at its start, which puts Dimens.small between the
                // indicator and the text.
                Text(
                    title,
                    Modifier.padding(start = Dimens.small),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        @JvmStatic
        @Composable
        fun OnboardingInProgressContent(
            state: OnboardingProgressState,
            onUnrecoverable: () -> Unit,
            onTryAgain: (UiDeviceInfo, OnboardingStep) -> Unit,
            onClose: () -> Unit,
        ) {
            // Any state other than InProgressState renders nothing.
            if (state is InProgressState) {
                // deviceInfo supplies both the name shown in the description and the resource id
                // of the device picture.
                val deviceInfo = state.deviceInfo
                OnboardingProgressContent(deviceInfo.name, deviceInfo.imageResId, state.step)
                // Both dialogs are composed next to the progress content and driven by the state's
                // own flags, so either or both can appear over the rows at once.
                UnrecoverableErrorDialog(state.showUnrecoverableError, onUnrecoverable)
                // Retry passes the device info and step of the state current at this composition.
                RetryDialog(state.showRetryDialog, { onTryAgain(state.deviceInfo, state.step) }, onClose)
            }
        }

        @JvmStatic
        @Composable
        fun RetryDialog(visible: Boolean, onTryAgain: () -> Unit, onClose: () -> Unit) {
            // Dismiss requests are ignored, so the dialog closes only when visible turns false
            // after a button action.
            if (visible) {
                // The four strings are looked up only while visible is true, so a hidden dialog
                // does no translation work.
                val title = translatedString(RetryDialogText.TITLE)
                val message = translatedString(RetryDialogText.MESSAGE)
                val tryAgainText = translatedString(RetryDialogText.TRY_AGAIN)
                val closeText = translatedString(RetryDialogText.CLOSE)
                // Neither button changes visible directly. The caller must update the state behind
                // showRetryDialog, or the dialog stays on screen after a tap.
                ConfirmDialog(
                    title = title,
                    message = message,
                    buttons = {
                        TextButton(onClick = onTryAgain) { Text(tryAgainText) }
                        TextButton(onClick = onClose) { Text(closeText) }
                    },
                    onDismissRequest = {},
                )
            }
        }

        @JvmStatic
        @Composable
        fun UnrecoverableErrorDialog(visible: Boolean, onUnrecoverable: () -> Unit) {
            // Dismiss requests are ignored; only onConfirm reaches onUnrecoverable.
            if (visible) {
                // Only a message is passed, with no title. The message text does not depend on the
                // state, so the device name never appears here.
                InfoDialog(
                    message = translatedString(OnboardingProgressText.UNRECOVERABLE_ERROR),
                    onDismissRequest = {},
                    onConfirm = onUnrecoverable,
                )
            }
        }

        /**
         * Default arguments are evaluated at each call that omits them, so
         * StepDefaults.defaultSize() runs once per such call.
         */
        @JvmStatic
        @Composable
        fun RoundedButton(
            text: String,
            modifier: Modifier = Modifier,
            size: ButtonSize = StepDefaults.defaultSize(),
            fullWidth: Boolean = false,
            enabled: Boolean = true,
            uppercase: Boolean = true,
            colors: ButtonColors = StepDefaults.colors,
            icon: Icon? = null,
            trailingIcon: Icon? = null,
            onClick: () -> Unit,
        ) {
            // Locale.ROOT keeps the uppercased label the same whatever the device locale is.
            val label = if (uppercase) text.uppercase(Locale.ROOT) else text
            // Height gets only a minimum from size.minHeightRes, so long labels or the caller's
            // modifier can make the button taller. The caller's modifier comes first in the chain,
            // before heightIn.
            Button(
                onClick = onClick,
                modifier = modifier.heightIn(min = dimensionResource(size.minHeightRes)),
                enabled = enabled,
                shape = RoundedCornerShape(dimensionResource(R.dimen.radius_round_button)),
                colors = colors,
                contentPadding = size.contentPadding,
            ) {
                // The label, uppercased or not, goes to ButtonContent together with the size, both
                // optional icons and the fullWidth flag, which lays out the inside of the button.
                ButtonContent(label, size, icon, trailingIcon, fullWidth)
            }
        }

        /**
         * A side takes its inset only when it is listed in sides, otherwise 0, and then adds its
         * extra padding. With insets top 24 and bottom 48, sides {BOTTOM} and extra (0, 8, 0, 16),
         * the result is (0, 8, 0, 64).
         */
        @JvmStatic
        fun resolvePadding(insets: InsetValues, extraPadding: ExtraPadding, sides: InsetSides): ExtraPadding {
            // Each side is worked out on its own: the inset if that side is listed, else null
            // turned into 0 by ?:, plus that side's extra padding. With sides {LEFT}, inset left
            // 16 and extra left 4, left is 20.
            val left = ((if (sides.values.contains(InsetSide.LEFT)) insets.left else null) ?: 0) + extraPadding.left
            val top = ((if (sides.values.contains(InsetSide.TOP)) insets.top else null) ?: 0) + extraPadding.top
            val right = ((if (sides.values.contains(InsetSide.RIGHT)) insets.right else null) ?: 0) + extraPadding.right
            val bottom = ((if (sides.values.contains(InsetSide.BOTTOM)) insets.bottom else null) ?: 0) + extraPadding.bottom
            // Returns a new ExtraPadding and leaves both arguments untouched, so callers can reuse
            // the same extraPadding for every insets pass.
            return ExtraPadding(left, top, right, bottom)
        }

        @JvmStatic
        fun ComposeView.setViewModelContent(
            viewModel: BaseViewModel,
            eventHandler: (Any?) -> Any?,
            content: @Composable () -> Unit,
        ) {
            // Whatever setThemedContent provides around its lambda encloses ViewModelContent and
            // therefore the caller's content as well.
            setThemedContent {
                // The view model, the handler and the content are passed on as they are. This
                // helper adds no state of its own.
                ViewModelContent(viewModel, eventHandler, content)
            }
        }
    }
}
