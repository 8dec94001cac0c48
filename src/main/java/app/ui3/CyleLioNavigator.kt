/*
 * Top-level helpers for one app, in four groups. HostView extensions show dialogs, snackbars and
 * error messages, and start event collectors. Geometry functions pick a focus target in a
 * direction. Parsers build keyframe values, read MPEG-TS clock values, subscribe Rx scalar
 * sources, and make serializers and link URIs. Compose functions build the Wi-Fi connection screen
 * and a vertical lazy list. On the connection screen, ConnectionNavHost reads the view model's
 * state and hands it to WifiConnectionScaffold, WifiConnectionBody, WifiConnectionContent and
 * WifiCredentialsForm in that order, with user input passed back up through the view model's
 * method references. For errors, showError turns each error type into a message and usually calls
 * showDialogWithDefaults, which calls showDialog. The loading dialog is tracked twice: in
 * currentDialog and under the fragment tag "loading", and both showLoadingDialog and dismissDialog
 * check the two together.
 */
package app.ui3

import analytics.event.ErrorTrackingEvent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.ExtractedText
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.camera.core.impl.i0_2
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.CollectActions
import app.common.throwIfFatal
import app.compat.AttributionContextCompat
import app.connection.ConnectionActionHandler
import app.connection.ConnectionFormState
import app.connection.ConnectionTopBar
import app.connection.ConnectionUiState
import app.connection.CredentialsInput
import app.connection.CredentialsListContent
import app.connection.WifiConnectionViewModel
import app.connection.WifiConnectionViewModelFactory
import app.core.CloudConnectionError
import app.core.CredentialsError
import app.core.CustomMessageError
import app.core.DeviceBadRequestError
import app.core.DeviceInternalError
import app.core.DeviceResponseTimeoutError
import app.core.DialogEventsCollector
import app.core.ErrorEventsCollector
import app.core.ErrorMessageState
import app.core.GenericError
import app.core.HostView
import app.core.IotUnknownError
import app.core.LoadingEventsCollector
import app.core.MaintenanceError
import app.core.MessageEventsCollector
import app.core.NavigationEventsCollector
import app.core.NoConnectedDevicesError
import app.core.NotConnectedError
import app.core.SessionExpiredError
import app.core.SnackbarEventsCollector
import app.dialogs.DialogButtonListener
import dialogs.FullscreenLoadingDialog
import app.errors.ErrorDismissAction
import app.support.HttpCall
import app.support.HttpResponse
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.taltevio.halley.core.serializers.link.models.templated.params.Arguments
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import compose.lazyhost.LazyLayoutHost
import compose.support.lazyScrollModifier
import descriptors.CallableDescriptorModel
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.builtins.BuiltInTypes
import descriptors.checks.DescriptorChecks
import descriptors.impl.ValueParameterModel
import descriptors.lookup.DescriptorLookup
import descriptors.rendering.OptionsRenderer
import descriptors.rendering.RendererOptions
import descriptors.scopes.DashboardState
import descriptors.types.KotlinTypeModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lazyitems.ListItemProviderCalculation
import lazylayout.BeyondBoundsModifier
import lazylist.ListBeyondBoundsState
import lazylist.ListContentCalculation
import lazylist.ListIntervals
import lazylist.ListLayoutState
import lazylist.ListMeasureBlock
import lazylist.ListSemanticState
import links.LinkArguments
import media.colors.GradientColorParser
import media.decoding.Decoder
import media.decoding.DecoderStream
import media.gradient.ColorStops
import media.keyframes.KeyframePair
import media.model.ImageInfo
import media.parsing.KeyframesParser
import media.parsing.ValueParsers
import media.ts.PacketBuffer
import media.util.ScaleUtils
import animation.values.AnimatableValue
import media.values.ScaledAnimatableValue
import rx.disposables.NoOpDisposable
import rx.functions.Mapper
import rx.functions.ScalarSupplier
import rx.operators.ScalarDisposableRunner
import app.exceptions.Serializer
import serialization.encoding.ValueDecoder
import serialization.encoding.ValueEncoder
import serialization.format.JsonValueDecoder
import serialization.format.JsonValueEncoder
import serialization.internal.ClassSerializer
import serialization.internal.CollectionSerializer
import serialization.internal.KeyValueSerializer
import serialization.internal.NullableSerializer
import text.TextRanges
import text.input.EditingValue
import ui.buttons.LoadingButton
import ui.kit.LocalKitColors
import ui.layout.StackMeasurePolicy
import ui.navigation.NavigateUpHandler
import ui.pointer.PointerAwaitScope
import ui.pointer.PointerChangeModel
import ui.pointer.PointerPass
import ui.spacing.Spacing
import ui.theme.AppColors
import ui.theme.AppTypography
import ui.translations.ConnectTranslations
import ui.translations.translatedText
import ui.units.SimpleDensity
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder
import java.util.Arrays
import java.util.Objects
import kotlin.math.abs
import kotlin.math.max
import kotlin.reflect.KClass

/**
 * All five flags are 0, so OR-ing any of them together gives 0 and a bit test against any of them
 * is always false.
 */
const val FLAG_A = 0
const val FLAG_B = 0
const val FLAG_C = 0
const val FLAG_D = 0
const val FLAG_E = 0

/**
 * Reads a dimension resource and converts it from pixels to dp using the current density.
 */
@Composable
fun dimensionAsDp(@DimenRes id: Int): Dp {
    val context = LocalContext.current
    val density = LocalDensity.current
    // getDimension returns pixels, and dividing by the density factor gives dp; for example 48 px
    // at density 2.0 becomes 24.dp.
    return (context.resources.getDimension(id) / density.density).dp
}

/**
 * Returns the bitmap's allocated size in bytes, or an estimate when that property throws; a
 * recycled bitmap fails the check first with IllegalStateException.
 */
fun Bitmap.safeAllocationByteCount(): Int {
    check(!isRecycled) {
        "Cannot obtain size for recycled bitmap: $this [$width x $height] + $config"
    }
    // The estimate is width times height times bytes per pixel: a 100 x 50 RGB_565 bitmap gives
    // 100 * 50 * 2 = 10000, and every config not listed, ARGB_8888 included, counts as 4.
    return try {
        allocationByteCount
    } catch (e: Exception) {
        // Estimate the size from the pixel count and the bytes per pixel of the config
        width * height * when (config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
    }
}

/**
 * Starts from the application context and adjusts it in two steps so that it matches this context;
 * the second step is applied to whatever the first step returned.
 */
fun Context.getConfiguredAppContext(): Context {
    var context = applicationContext
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // Compares what i0_2.g yields for this context and for the application context, and only
        // when they differ replaces the context with the result of i0_2.a.
        val deviceId = i0_2.g(this)
        if (deviceId != i0_2.g(context)) {
            context = i0_2.a(
                context,
                deviceId,
            )
        }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // The attribution tag is compared against the context after the first step; Objects.equals
        // treats two null tags as equal, so a null tag on both sides leaves the context unchanged.
        val attributionTag = AttributionContextCompat.getAttributionTag(this)
        if (!Objects.equals(attributionTag, AttributionContextCompat.getAttributionTag(context))) {
            context = AttributionContextCompat.createAttributionContext(context, attributionTag)
        }
    }

    return context
}

// Wraps this serializer so that it accepts null, unless its descriptor is already nullable.
fun Serializer.nullableSerializer(): Serializer {
    return if (!descriptor.isNullable) NullableSerializer(this) else this
}

/**
 * Walks up the superclass chain and returns the first class whose static scope is a
 * DashboardState, or null when none has one.
 */
fun ClassDescriptor.findEnclosingClass(): DashboardState? {
    // Supertypes are checked in the order the type constructor lists them; Any is skipped, and
    // only a classifier of kind CLASS or ENUM_CLASS counts, so interfaces never become the next
    // step.
    val supertypes = defaultType().typeConstructor().supertypes()

    val enclosingClassDescr = supertypes.firstNotNullOfOrNull { supertype ->
        if (BuiltInTypes.isAny(supertype)) {
            null
        } else {
            val classifier = supertype.typeConstructor().declaredClassifier()
            if (DescriptorChecks.isKind(classifier, ClassKind.CLASS) ||
                DescriptorChecks.isKind(classifier, ClassKind.ENUM_CLASS)
            ) {
                classifier as ClassDescriptor
            } else {
                null
            }
        }
    } ?: return null

    // Recursing on the found superclass climbs one level per call and stops either at a matching
    // scope or when a class has no qualifying supertype left, which yields null.
    return enclosingClassDescr.staticScope() as? DashboardState ?: enclosingClassDescr.findEnclosingClass()
}

fun HostView.dismissDialog() {
    // Dismisses the tracked dialog if there is one; otherwise it falls back to a
    // FullscreenLoadingDialog found under the "loading" tag, the same tag showLoadingDialog uses.
    // The field is cleared in both cases.
    currentDialog?.dismissAllowingStateLoss()
        ?: (hostFragmentManager.findFragmentByTag("loading") as? FullscreenLoadingDialog)?.dismissAllowingStateLoss()
    currentDialog = null
}

/**
 * Whether the candidate Rect is in "direction" from source.
 */
fun isCandidateInDirection(
    direction: Int,
    sourceRect: Rect,
    candidateRect: Rect,
): Boolean = when (direction) {
    // A candidate is to the left when its right edge does not reach past the source's right edge
    // and its left edge starts before the source's left; for example, source x 100..200 and
    // candidate x 20..80 give 200 > 80 and 100 > 20, so true. The other three directions mirror
    // this on their own axis.
    View.FOCUS_LEFT -> (sourceRect.right > candidateRect.right ||
        sourceRect.left >= candidateRect.right) &&
        sourceRect.left > candidateRect.left

    View.FOCUS_RIGHT -> (sourceRect.left < candidateRect.left ||
        sourceRect.right <= candidateRect.left) &&
        sourceRect.right < candidateRect.right

    View.FOCUS_UP -> (sourceRect.bottom > candidateRect.bottom ||
        sourceRect.top >= candidateRect.bottom) &&
        sourceRect.top > candidateRect.top

    View.FOCUS_DOWN -> (sourceRect.top < candidateRect.top ||
        sourceRect.bottom <= candidateRect.top) &&
        sourceRect.bottom < candidateRect.bottom

    else -> throw IllegalArgumentException(
        "direction must be one of " +
            "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
    )
}

/**
 * Whether [candidateRect] is a better focus target than [other] when moving from [sourceRect].
 */
fun isBestCandidate(
        direction: Int,
        sourceRect: Rect,
        candidateRect: Rect,
        other: Rect
): Boolean {
    // The beam is the band perpendicular to the direction that the source spans. The candidate can
    // win only if it lies in the beam and the other rect does not.
    val candidateInBeam = isOverlappingInDirection(direction, sourceRect, candidateRect)
    val otherInBeam = isOverlappingInDirection(direction, sourceRect, other)
    if (otherInBeam || !candidateInBeam) {
        return false
    }

    // The other rect is not in the requested direction, so the candidate wins
    val otherNotInDirection = when (direction) {
        // For FOCUS_LEFT, other.right beyond sourceRect.left means the other rect does not sit
        // fully to the left of the source.
        View.FOCUS_LEFT -> sourceRect.left < other.right
        View.FOCUS_UP -> sourceRect.top < other.bottom
        View.FOCUS_RIGHT -> sourceRect.right > other.left
        View.FOCUS_DOWN -> sourceRect.bottom > other.top
        else -> throw IllegalArgumentException("direction must be one of " +
                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    if (otherNotInDirection) {
        return true
    }

    // Moving horizontally, a candidate in the beam always beats one outside it; the distance
    // comparison below is used only for up and down.
    if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
        return true
    }

    // Vertically, the candidate still wins if its near edge is closer than the other's far edge.
    // Moving down from bottom 100, a candidate with top 130 (distance 30) beats an other with
    // bottom 150 (distance 50) but loses to one with bottom 120 (distance 20). max(1, …) keeps the
    // bound at least 1.
    val candidateDistance = getDistanceInDirection(direction, sourceRect, candidateRect)
    // Distance from the source to the far edge of the other rect
    val otherFarEdgeDistance = when (direction) {
        View.FOCUS_LEFT -> sourceRect.left - other.left
        View.FOCUS_UP -> sourceRect.top - other.top
        View.FOCUS_RIGHT -> other.right - sourceRect.right
        View.FOCUS_DOWN -> other.bottom - sourceRect.bottom
        else -> throw IllegalArgumentException("direction must be one of " +
                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    return candidateDistance < max(1, otherFarEdgeDistance)
}

/**
 * Distance between the centers of the two rects on the minor axis w.r.t the direction.
 *
 * @param direction direction
 * @param sourceRect source rect
 * @param candidateRect candidate rect
 * @return center distance
 */
fun getCenterDistance(
    direction: Int,
    sourceRect: Rect,
    candidateRect: Rect
): Int {
    // Compares the centres on the axis across the movement: the vertical centres for left and
    // right, the horizontal centres for up and down. For example, tops 0 and 40 with heights 20
    // and 10 give |10 - 45| = 35. Integer halving rounds down.
    when (direction) {
        View.FOCUS_RIGHT, View.FOCUS_LEFT -> {
            return abs(
                    sourceRect.top + sourceRect.height() / 2 -
                            (candidateRect.top + candidateRect.height() / 2)
            )
        }
        View.FOCUS_UP, View.FOCUS_DOWN -> return abs(
                        sourceRect.left + sourceRect.width() / 2 -
                        (candidateRect.left + candidateRect.width() / 2)
        )
        else -> {
            throw IllegalArgumentException("direction must be one of {FOCUS_UP," +
                    " FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }
}

/**
 * Finds the distance on the major axis w.r.t the direction to the nearest edge of the
 * destination rectangle.
 * @param direction direction
 * @param sourceRect source rect
 * @param destRect dest rect
 * @return distance
 */
fun getDistanceInDirection(
    direction: Int,
    sourceRect: Rect,
    destRect: Rect
): Int {
    when (direction) {
        // Each case measures from the source's leading edge to the destination's nearest edge;
        // max(0, …) turns overlapping rects into 0 rather than a negative gap.
        View.FOCUS_RIGHT -> return max(0, destRect.left - sourceRect.right)
        View.FOCUS_LEFT -> return max(0, sourceRect.left - destRect.right)
        View.FOCUS_DOWN -> return max(0, destRect.top - sourceRect.bottom)
        View.FOCUS_UP -> return max(0, sourceRect.top - destRect.bottom)
        else -> {
            throw IllegalArgumentException("direction must be one of {FOCUS_UP," +
                    " FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }
}

/**
 * Determine if the two rectangles overlap along the axis perpendicular to a given direction.
 *
 * @param direction direction
 * @param sourceRect source rect
 * @param candidateRect candidate rect
 * @return true if the rectangles overlap along the given direction
 */
fun isOverlappingInDirection(
        direction: Int,
        sourceRect: Rect,
        candidateRect: Rect
): Boolean {
    // Touching edges count as overlap, because equal coordinates fail both strict comparisons; a
    // candidate with bottom 50 overlaps a source with top 50.
    return when (direction) {
        View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
            !(candidateRect.bottom < sourceRect.top ||
                    candidateRect.top > sourceRect.bottom)
        }
        View.FOCUS_UP, View.FOCUS_DOWN -> {
            !(candidateRect.right < sourceRect.left ||
                    candidateRect.left > sourceRect.right)
        }
        else -> throw java.lang.IllegalArgumentException("direction must be one of " +
                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * Parses keyframes with scale 1.0 and the STANDARD value parser, and wraps the list with the
 * constant 0.
 */
@Throws(IOException::class)
fun newStandardDecoder(swiftcall: Decoder, info: ImageInfo): AnimatableValue = AnimatableValue(
    KeyframesParser.parse(swiftcall, info, 1.0f, ValueParsers.STANDARD, false),
    0,
)

/**
 * Applies the dp scale factor only when isProgressive is true, and otherwise a scale of 1.
 */
@Throws(IOException::class)
fun newScaledDecoder(swiftcall: DecoderStream, info: ImageInfo, isProgressive: Boolean) = ScaledAnimatableValue(
    KeyframesParser.parse(
        swiftcall,
        info,
        if (isProgressive) ScaleUtils.dpScale() else 1f,
        ValueParsers.SCALED,
        false,
    ),
    2,
)

/**
 * Parses gradient keyframes with colorCount set from type. It then rewrites every keyframe pair
 * whose start and end stops differ in count so that both sides use the same positions.
 */
@Throws(IOException::class)
fun newMergedDecoder(swiftcall: Decoder, info: ImageInfo, type: Int): AnimatableValue {
    val parser = GradientColorParser()
    parser.colorCount = type

    val list = KeyframesParser.parse(
        swiftcall,
        info,
        1.0f,
        parser,
        false,
    )
    // The list is read and written in place by index, so it must be mutable and hold only
    // KeyframePair items; any other item fails the cast.
    for (i in 0 until list.size) {
        var next = list[i] as KeyframePair
        val x = next.startValue as ColorStops?
        val y = next.endValue as ColorStops?

        if (x != null && y != null && x.positions.size != y.positions.size) {
            // Align both stop lists on the union of their positions
            val merged = FloatArray(x.positions.size + y.positions.size)
            System.arraycopy(x.positions, 0, merged, 0, x.positions.size)
            System.arraycopy(y.positions, 0, merged, x.positions.size, y.positions.size)
            // Sorting first puts duplicates next to each other, so one pass can drop them. For
            // example, [0, 0.5, 1] and [0, 1] join to [0, 0, 0.5, 1, 1] and shrink to [0, 0.5, 1].
            Arrays.sort(merged)
            var truncIndex = 0
            // NaN never compares equal to anything, so the first sorted position is always kept.
            var lastValue = Float.NaN
            for (j in merged.indices) {
                val y2 = merged[j]
                if (y2 != lastValue) {
                    merged[truncIndex] = y2
                    truncIndex++
                    lastValue = merged[j]
                }
            }
            val positions = merged.copyOfRange(0, truncIndex)
            // Both stop lists are resampled at the same merged positions, so start and end of the
            // pair end up with the same number of stops.
            next = KeyframePair(x.resample(positions), y.resample(positions))
        }
        list[i] = next
    }
    return AnimatableValue(list, 1)
}

@Throws(IOException::class)
fun newFrameDecoder(swiftcall: DecoderStream, info: ImageInfo): AnimatableValue = AnimatableValue(
    KeyframesParser.parse(swiftcall, info, 1.0f, ValueParsers.FRAME, false),
    2,
)

/**
 * This decoder alone passes true as the last parse argument, and it always applies the dp scale.
 */
@Throws(IOException::class)
fun newSampledDecoder(swiftcall: Decoder, info: ImageInfo): AnimatableValue = AnimatableValue(
    KeyframesParser.parse(swiftcall, info, ScaleUtils.dpScale(), ValueParsers.SAMPLED, true),
    3,
)

/**
 * Reads the PCR value of a transport stream packet starting at [pcrBytes] if its PID matches
 * [pcrPid], otherwise returns an unset time.
 */
fun parsePcrTimestamp(packet: PacketBuffer, pcrBytes: Int, pcrPid: Int): Long {
    // Every rejection returns the same unset-time sentinel, so callers only have to check for that
    // one value.
    packet.setPosition(pcrBytes)
    // Needs the four header bytes plus the adaptation field length byte; with fewer than five
    // bytes left, nothing is read.
    if (packet.bytesLeft() < 5) {
        return -9223372036854775807L
    }
    val pcrValue = packet.readInt()
    if ((pcrValue and 0x800000) != 0) { // transport_error_indicator
        return -9223372036854775807L
    }
    // Bits 8 to 20 of the header int hold the 13-bit packet identifier.
    val pid = (pcrValue and 0x1FFF00) shr 8
    if (pid != pcrPid) {
        return -9223372036854775807L
    }
    // The checks run in order and each read moves the buffer forward: first the
    // adaptation-field-present bit, then the field length, which must be at least 7, then at least
    // 7 bytes left, then the PCR flag bit 0x10 in the flags byte.
    if ((pcrValue and 0x20) != 0 &&
        packet.readUnsignedByte() >= 7 &&
        packet.bytesLeft() >= 7 &&
        (packet.readUnsignedByte() and 0x10) == 16
    ) {
        val pcrBuffer = ByteArray(6)
        packet.readBytes(pcrBuffer, 0, 6)
        // Builds the 33-bit PCR base from the first 4 bytes plus the top bit of the fifth; the
        // 9-bit extension is ignored. For example, bytes 00 00 00 01 80 give (1 shl 1) or 1 = 3.
        return ((pcrBuffer[0].toLong() and 0xFFL) shl 25) or
            ((pcrBuffer[1].toLong() and 0xFFL) shl 17) or
            ((pcrBuffer[2].toLong() and 0xFFL) shl 9) or
            ((pcrBuffer[3].toLong() and 0xFFL) shl 1) or
            ((pcrBuffer[4].toLong() and 0xFFL) shr 7)
    }
    return -9223372036854775807L
}

fun HostView.showError(error: ErrorMessageState) {
    // The when has no else branch, so it compiles only while its branches cover every subtype of
    // ErrorMessageState. Each branch yields the text that is later tracked.
    val errorMessage = when (error) {
        is CustomMessageError -> {
            // Only this branch shows the error's own text rather than a string resource.
            val message = error.message
            showDialogWithDefaults(message = message, onDismiss = ErrorDismissAction(this, 1))
            message
        }

        is NotConnectedError -> {
            // Not-connected, session-expired and maintenance errors show no dialog here; they call
            // the host's own handlers instead.
            hostContext.getString(R.string.error_connection_not_connected).also {
                onConnectionError(error)
            }
        }

        is SessionExpiredError -> {
            hostContext.getString(R.string.error_session_expired).also {
                onSessionExpired()
            }
        }

        is MaintenanceError -> {
            hostContext.getString(R.string.error_maintenance_in_progress).also {
                onConnectionError(error)
            }
        }

        is GenericError -> {
            hostContext.getString(R.string.error_unknown).also {
                // Each dialog branch passes its own ErrorDismissAction constant, from 1 to 9,
                // together with the host.
                showDialogWithDefaults(message = it, onDismiss = ErrorDismissAction(this, 2))
            }
        }

        is DeviceBadRequestError -> {
            hostContext.getString(R.string.error_device_control_bad_request).also {
                showDialogWithDefaults(message = it, onDismiss = ErrorDismissAction(this, 3))
            }
        }

        is DeviceInternalError -> {
            hostContext.getString(R.string.error_device_control_internal).also {
                showDialogWithDefaults(message = it, onDismiss = ErrorDismissAction(this, 4))
            }
        }

        is NoConnectedDevicesError -> {
            hostContext.getString(R.string.error_iot_no_connected_devices).also {
                showDialogWithDefaults(message = it, onDismiss = ErrorDismissAction(this, 5))
            }
        }

        is DeviceResponseTimeoutError -> {
            hostContext.getString(R.string.error_device_control_response_timeout).also {
                showDialogWithDefaults(message = it, onDismiss = ErrorDismissAction(this, 6))
            }
        }

        is CloudConnectionError -> {
            hostContext.getString(R.string.error_iot_cloud_connection_try_again_later).also {
                showDialogWithDefaults(message = it, onDismiss = ErrorDismissAction(this, 7))
            }
        }

        is CredentialsError -> {
            hostContext.getString(R.string.error_iot_getting_credentials_failed).also {
                showDialogWithDefaults(message = it, onDismiss = ErrorDismissAction(this, 8))
            }
        }

        is IotUnknownError -> {
            hostContext.getString(R.string.error_iot_unknown).also {
                showDialogWithDefaults(message = it, onDismiss = ErrorDismissAction(this, 9))
            }
        }
    }

    // When tracker is null, nothing is tracked. Otherwise the event records the message text and
    // the error's simple class name.
    tracker?.track(
        ErrorTrackingEvent(
            errorMessage,
            error.javaClass.simpleName,
        ),
    )
}

/**
 * Launches [collect] in this scope, repeating it whenever [lifecycle] is at least in [state].
 */
fun LifecycleCoroutineScope.launchInLifecycle(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    collect: suspend () -> Unit,
): Job = launch {
    // repeatOnLifecycle starts collect each time the lifecycle reaches state and cancels it when
    // the lifecycle drops below. It suspends until the lifecycle is destroyed, so the returned Job
    // finishes then.
    lifecycle.repeatOnLifecycle(state) { collect() }
}

/**
 * Runs [collect] while [lifecycle] is at least STARTED.
 */
fun HostView.launchWithState(
    lifecycleScope: LifecycleCoroutineScope,
    lifecycle: Lifecycle,
    collect: suspend () -> Unit,
) {
    // The minimum state is fixed at STARTED; the repeating itself is left to launchRepeating.
    launchRepeating(
        lifecycleScope,
        lifecycle,
        Lifecycle.State.STARTED,
        collect,
    )
}

fun HostView.showDialogFromResources(
    @StringRes title: Int,
    @StringRes message: Int,
    cancelable: Boolean,
    @StringRes action: Int,
    dismissAction: (() -> Unit)?,
) {
    // All three resource ids are resolved through hostContext before showDialog is called, in the
    // same order.
    showDialog(
        hostContext.getString(title),
        hostContext.getString(message),
        cancelable,
        hostContext.getString(action),
        dismissAction,
    )
}

fun HostView.showAlertDialog(
    title: String,
    message: String,
    cancelable: Boolean,
    actionText: String,
    onDismiss: (() -> Unit)?,
) {
    // The dialog is created and shown at once and is not stored in currentDialog, so dismissDialog
    // cannot dismiss it.
    MaterialAlertDialogBuilder(hostContext)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(actionText, DialogButtonListener(0, onDismiss))
        .setCancelable(cancelable)
        .create()
        .show()
}

fun HostView.showOkDialog(
    @StringRes message: Int,
) {
    // Uses the app name as the title and action_ok as the single action.
    showResourceDialog(
        R.string.app_name,
        message,
        R.string.action_ok,
        null,
        false,
    )
}

fun HostView.showDialogWithDefaults(
    title: String = hostContext.getString(R.string.app_name),
    message: String,
    actionText: String = hostContext.getString(R.string.action_ok),
    onDismiss: (() -> Unit)? = null,
) {
    // Passes false in the same position where showDialogFromResources passes its cancelable
    // argument, so these dialogs never receive true there.
    showDialog(
        title,
        message,
        false,
        actionText,
        onDismiss,
    )
}

/**
 * Shows a loading dialog unless one is already shown.
 */
fun HostView.showLoadingDialog() {
    // Both checks are needed: a loading fragment may still be attached under the tag while
    // currentDialog is null, and a second one would then be stacked on top.
    if (currentDialog == null && hostFragmentManager.findFragmentByTag("loading") == null) {
        currentDialog = FullscreenLoadingDialog()

        currentDialog?.show(hostFragmentManager, "loading")
    }
}

fun HostView.showConfirmDialog(
    title: String,
    message: String?,
    cancelable: Boolean,
    positiveButtonText: String,
    negativeButtonText: String,
    cancelAction: (() -> Unit)?,
    positiveAction: (() -> Unit)?,
) {
    // The message may be null. The positive and negative buttons each get a DialogButtonListener
    // with their own constant and action.
    MaterialAlertDialogBuilder(hostContext)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText, DialogButtonListener(1, positiveAction))
        .setNegativeButton(negativeButtonText, DialogButtonListener(2, cancelAction))
        .setCancelable(cancelable)
        .create()
        .show()
}

/**
 * Shows an Alert Dialog with a defined [title] and [message] and a possibility for the user
 * to confirm or cancel (dismiss) it with the corresponding action.
 */
fun HostView.showCancelableDialog(
    title: String,
    message: String,
    actionText: String,
    onDismiss: (() -> Unit)?,
) {
    // The Cancel label comes from action_cancel. false takes the place that showConfirmDialog
    // gives to cancelable, and null and onDismiss fill the last two action positions.
    showTwoButtonDialog(
        title,
        message,
        false,
        actionText,
        hostContext.getString(R.string.action_cancel),
        null,
        onDismiss,
    )
}

fun HostView.showConnectionLostSnackbar(anchor: View, parentView: View?, duration: Int, actionText: Int, actionListener: (() -> Unit)?) {
    Snackbar
        .make(
            hostContext,
            anchor,
            hostContext.getString(R.string.toast_connection_lost),
            duration,
        )
        .setAnchorView(parentView)
        .apply {
            // The action runs the caller's listener first and then dismisses the snackbar itself.
            setAction(actionText) {
                actionListener?.invoke()
                this.dismiss()
            }

            (view.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.setMargins(
                    hostContext.resources.getDimensionPixelSize(R.dimen.spacing_2x),
                    params.topMargin,
                    hostContext.resources.getDimensionPixelSize(R.dimen.spacing_2x),
                    hostContext.resources.getDimensionPixelSize(R.dimen.spacing_1x),
                )
                view.layoutParams = params
                view.setBackgroundResource(R.drawable.bg_snackbar)
            }
            show()
        }
}

fun KClass<*>.createClassSerializer(elementSerializer: Serializer) =
    ClassSerializer(this, elementSerializer)

fun HostView.showSnackbarWithAnchor(snackbarBaseView: View, fab: FloatingActionButton? = null) {
    // Passes 10000 as the duration together with action_close, with no action listener.
    showSnackbar(
        snackbarBaseView,
        fab,
        10000,
        R.string.action_close,
        null,
    )
}

@Composable
fun WifiConnectionScaffold(
    onNavigateUp: () -> Unit,
    uiState: ConnectionUiState,
    onSsidChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onConnect: () -> Unit,
) {
    // Scaffold passes the padding left free by the top bar into the body, which applies it.
    Scaffold(
        topBar = { ConnectionTopBar(onNavigateUp) },
        content = { padding ->
            WifiConnectionBody(padding, uiState, onSsidChanged, onPasswordChanged, onConnect)
        },
    )
}

/**
 * Shrinks both radii by amount without going below zero; for example, CornerRadius(8,
 * 4).insetBy(6) gives (2, 0).
 */
fun CornerRadius.insetBy(amount: Float): CornerRadius =
    CornerRadius(max(0.0f, x - amount), max(0.0f, y - amount))

/**
 * Both SimpleDensity arguments are 1.0f.
 */
fun unitDensity(): SimpleDensity = SimpleDensity(1.0f, 1.0f)

/**
 * Subscribes [observer] directly when [source] holds a single scalar value, mapping it with
 * [mapper]. Returns false when [source] is not a scalar source.
 */
@Suppress("UNCHECKED_CAST")
fun tryScalarMapSubscribe(source: ObservableSource<*>, observer: Observer<Any?>, mapper: Mapper): Boolean {
    // Returns true whenever the source was a scalar, including when an error or empty completion
    // was sent to observer instead of a value.
    if (source !is ScalarSupplier<*>) {
        return false
    }
    // Every caught throwable goes through throwIfFatal first, so whatever that rethrows escapes
    // instead of reaching observer.
    val value: Any? = try {
        source.get()
    } catch (e: Throwable) {
        throwIfFatal(e)
        NoOpDisposable.error(e, observer)
        return true
    }
    // A null scalar counts as an empty source: observer only gets completion, and mapper is never
    // called.
    if (value == null) {
        NoOpDisposable.complete(observer)
        return true
    }
    val mapped: ObservableSource<*> = try {
        Objects.requireNonNull(mapper.apply(value), "The mapper returned a null ObservableSource") as ObservableSource<*>
    } catch (e: Throwable) {
        throwIfFatal(e)
        NoOpDisposable.error(e, observer)
        return true
    }
    // A mapped source that is itself scalar is emitted directly. A null inner value completes at
    // once, just like the outer one.
    if (mapped is ScalarSupplier<*>) {
        val innerValue: Any? = try {
            mapped.get()
        } catch (e: Throwable) {
            throwIfFatal(e)
            NoOpDisposable.error(e, observer)
            return true
        }
        if (innerValue == null) {
            NoOpDisposable.complete(observer)
            return true
        }
        val runner = ScalarDisposableRunner(innerValue, observer)
        // onSubscribe runs before run so that observer holds the disposable before any value
        // arrives.
        observer.onSubscribe(runner)
        runner.run()
    } else {
        (mapped as Observable<Any?>).subscribe(observer)
    }
    return true
}

@Composable
fun WifiConnectionBody(
    padding: PaddingValues,
    uiState: ConnectionUiState,
    onSsidChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onConnect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the form state renders anything; for every other ConnectionUiState the body stays
    // empty.
    if (uiState is ConnectionFormState) {
        // An input that is not a CredentialsInput arrives as null credentials.
        WifiConnectionContent(
            uiState.messageRes,
            onSsidChanged,
            onPasswordChanged,
            onConnect,
            uiState.isConnectEnabled,
            uiState.isConnecting,
            uiState.input as? CredentialsInput,
            padding,
            modifier,
        )
    }
}

fun createRenderer(changeOptions: (RendererOptions) -> Unit): OptionsRenderer {
    val options = RendererOptions()
    // The options are locked only after changeOptions has run, so the callback sees them still
    // open.
    changeOptions(options)
    options.isLocked = true
    return OptionsRenderer(options)
}

@Composable
fun TitledText(@StringRes title: Int, @StringRes subtitle: Int, modifier: Modifier = Modifier) {
    Column(modifier) {
        Text(
            text = stringResource(title),
            color = AppColors.textPrimary,
            style = AppTypography.titleStyle,
        )
        Spacer(Modifier.height(dimensionAsDp(R.dimen.spacing_1x)))
        Text(
            text = stringResource(subtitle),
            color = AppColors.textSecondary,
            style = AppTypography.bodyStyle,
        )
    }
}

/**
 * Vertical lazy list layout: builds the item provider, semantics, measure policy and scrolling
 * for [state] and hosts them in a lazy layout.
 */
@Composable
fun LazyListLayout(
    modifier: Modifier,
    state: ListLayoutState,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    beyondBoundsItemCount: Int,
    horizontalAlignment: Alignment.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    verticalAlignment: Alignment.Vertical?,
    horizontalArrangement: Arrangement.Horizontal?,
    content: LazyListScope.() -> Unit,
) {
    val latestContent = rememberUpdatedState(content)
    // Keyed only on state, so the provider chain is built once per list state. It reads content
    // through rememberUpdatedState, so a new content lambda needs no rebuild.
    val itemProviderLambda = remember(state) {
        val intervals = ListIntervals()
        // Both interval markers start at Int.MAX_VALUE.
        intervals.first = mutableIntStateOf(Int.MAX_VALUE)
        intervals.last = mutableIntStateOf(Int.MAX_VALUE)
        // The referential equality policy passes a new result downstream whenever the calculation
        // returns a new instance, even one that is equal in content.
        val contentState = derivedStateOf(referentialEqualityPolicy(), ListContentCalculation(latestContent, 0))
        val providerState = derivedStateOf(
            referentialEqualityPolicy(),
            ListItemProviderCalculation(contentState, 5, state, intervals),
        )
        providerState::value
    }
    val semanticState = remember(state, true) { ListSemanticState(state) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = LocalGraphicsContext.current
    // True when no scroll capture is in progress. It is a key of the measure policy, so a change
    // rebuilds the policy.
    val scrollCaptureDisabled = !LocalScrollCaptureInProgress.current
    val measurePolicy = remember(
        state,
        contentPadding,
        reverseLayout,
        true,
        horizontalAlignment,
        verticalAlignment,
        horizontalArrangement,
        verticalArrangement,
        graphicsContext,
        scrollCaptureDisabled,
    ) {
        ListMeasureBlock(
            state,
            contentPadding,
            reverseLayout,
            itemProviderLambda,
            verticalArrangement,
            horizontalArrangement,
            scrollCaptureDisabled,
            beyondBoundsItemCount,
            coroutineScope,
            graphicsContext,
            horizontalAlignment,
            verticalAlignment,
        )
    }
    val orientation = Orientation.Vertical
    // Remeasurement and await-layout modifiers from state are chained onto the caller's modifier
    // before the result goes to b_2.b with the provider, semantics, orientation and flags.
    var layoutModifier = androidx.compose.foundation.lazy.layout.b_2.b(
        modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
        itemProviderLambda,
        semanticState,
        orientation,
        userScrollEnabled,
        reverseLayout,
    )
    val beyondBoundsState = remember(state, beyondBoundsItemCount) {
        ListBeyondBoundsState(state, beyondBoundsItemCount)
    }
    val layoutDirection = LocalLayoutDirection.current
    // The beyond-bounds modifier is added only when user scrolling is enabled, and it is
    // remembered on its inputs.
    if (userScrollEnabled) {
        val beyondBoundsInfo = state.beyondBoundsInfo
        layoutModifier = layoutModifier.then(
            remember(beyondBoundsState, beyondBoundsInfo, reverseLayout, layoutDirection, orientation) {
                BeyondBoundsModifier(beyondBoundsState, beyondBoundsInfo, reverseLayout, layoutDirection, orientation)
            },
        )
    }
    // The item animator's modifier sits inside the scroll modifier, and prefetch state and measure
    // policy go straight to the host.
    LazyLayoutHost(
        itemProviderLambda,
        lazyScrollModifier(
            layoutModifier.then(state.itemAnimator.modifier),
            state,
            orientation,
            userScrollEnabled,
            reverseLayout,
            flingBehavior,
            state.interactionSource,
        ),
        state.prefetchState,
        measurePolicy,
    )
}

/**
 * Builds a CollectionSerializer around the element serializer; setSerializer builds the same type
 * and differs only in the trailing constant.
 */
fun listSerializer(elementSerializer: Serializer): CollectionSerializer =
    CollectionSerializer(elementSerializer, 0)

@Composable
fun SettingsSection(
    title: String,
    subtitle: String,
    showSubtitle: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The content slot sits between the title and the optional subtitle.
    Column(
        Modifier
            .padding(horizontal = Spacing.medium)
            .padding(top = Spacing.extraLarge),
    ) {
        Text(
            text = title,
            color = LocalKitColors.current.textPrimary,
            style = MaterialTheme.typography.headlineSmall,
        )
        content()
        // When showSubtitle is false, the subtitle text is still required but never drawn.
        if (showSubtitle) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = Spacing.small),
                color = LocalKitColors.current.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun WifiConnectionContent(
    messageRes: Int,
    onSsidChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onConnect: () -> Unit,
    isConnectEnabled: Boolean,
    isConnecting: Boolean,
    credentials: CredentialsInput?,
    padding: PaddingValues,
    modifier: Modifier,
) {
    // The scaffold padding is applied and then consumed, so nested inset handling does not add it
    // again, and imePadding lifts the content above the keyboard.
    Column(
        modifier = modifier
            .padding(padding)
            .consumeWindowInsets(padding)
            .imePadding(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // SpaceBetween, together with the form's weight, keeps the connect button at the bottom of
        // the column.
        WifiCredentialsForm(messageRes, onSsidChanged, onPasswordChanged, isConnectEnabled, credentials)
        // The button is enabled by isConnectEnabled and shows its loading state while isConnecting
        // is true.
        LoadingButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.medium, vertical = Spacing.medium),
            translatedText(ConnectTranslations.connect),
            isConnectEnabled,
            onConnect,
            isConnecting,
        )
    }
}

/**
 * The key and value serializers are passed in order, followed by the constant 1.
 */
fun mapSerializer(keySerializer: Serializer, valueSerializer: Serializer): KeyValueSerializer =
    KeyValueSerializer(keySerializer, valueSerializer, 1)

@Composable
fun ColumnScope.WifiCredentialsForm(
    messageRes: Int,
    onSsidChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    isConnectEnabled: Boolean,
    credentials: CredentialsInput?,
) {
    // weight(1f) makes the list take the height the button leaves free, which is why this must be
    // called in a ColumnScope.
    LazyColumn(
        modifier = Modifier.weight(1f),
        content = remember(messageRes, isConnectEnabled, credentials, onSsidChanged, onPasswordChanged) {
            CredentialsListContent(messageRes, isConnectEnabled, credentials, onSsidChanged, onPasswordChanged, 0)
        },
    )
}

fun setSerializer(elementSerializer: Serializer): CollectionSerializer =
    CollectionSerializer(elementSerializer, 2)

@Composable
fun StackLayout(modifier: Modifier, content: @Composable () -> Unit) {
    // Measuring and placing are left entirely to the shared StackMeasurePolicy.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = StackMeasurePolicy,
    )
}

@Composable
fun TitleWithSubtitle(
    modifier: Modifier,
    title: String,
    subtitle: String? = null,
    subtitleColor: Color = LocalKitColors.current.textHint,
) {
    // The default subtitleColor is read from LocalKitColors at the call site. A null subtitle
    // leaves out the second text and its top padding.
    Column(modifier) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = LocalKitColors.current.textPrimary,
            style = MaterialTheme.typography.displaySmall,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.tiny),
                color = subtitleColor,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
fun ConnectionNavHost(
    connectionViewModel: WifiConnectionViewModel = viewModel<WifiConnectionViewModel>(
        factory = WifiConnectionViewModelFactory((LocalContext.current as DaConnectActivity).D(), 0),
    ),
    onNavigateUp: () -> Unit,
    navigateToOnBoardingInProgress: () -> Unit,
    navigateToAddManuallyConnectionFailed: (String, String) -> Unit,
    onUnrecoverable: () -> Unit,
    navigateToOverview: () -> Unit,
) {
    // collectAsState recomposes this screen on every new UI state.
    val state by connectionViewModel.uiState.collectAsState()

    // region actions
    NavigateUpHandler(connectionViewModel, onNavigateUp)
    // The handler is recreated only when one of the four navigation callbacks changes;
    // onNavigateUp is handled separately by NavigateUpHandler.
    val actionHandler = remember(
        onUnrecoverable,
        navigateToOnBoardingInProgress,
        navigateToAddManuallyConnectionFailed,
        navigateToOverview,
    ) {
        ConnectionActionHandler(
            onUnrecoverable,
            navigateToOnBoardingInProgress,
            navigateToAddManuallyConnectionFailed,
            navigateToOverview,
        )
    }
    CollectActions(connectionViewModel, actionHandler)
    // endregion

    WifiConnectionScaffold(
        onNavigateUp,
        state,
        connectionViewModel::onSsidChanged,
        connectionViewModel::onPasswordChanged,
        connectionViewModel::onConnect,
    )
}

/** Returns true if the http status code is defined as successful */
fun isSuccessfulResponse(call: HttpCall, response: HttpResponse): Boolean =
    response.isSuccessful()

/**
 * Waits for a pointer event of a matching type in which every change has just been pressed
 * without being consumed, and returns its first change.
 */
suspend fun PointerAwaitScope.awaitFirstPress(): Any? {
    while (true) {
        // Waits in the Main pass. Only events whose type has a bit in common with mask 0x42 are
        // examined; all others are skipped and waiting continues.
        val event = awaitPointerEvent(PointerPass.Main)
        if ((event.type and 0x42) != 0) {
            val changes = event.changes as List<*>
            var allPressed = true
            for (i in 0 until changes.size) {
                val change = changes[i] as PointerChangeModel
                // A change passes only if it is unconsumed and went from not pressed to pressed in
                // this event. One failing change rejects the whole event.
                if (change.isConsumed() || change.previousPressed || !change.pressed) {
                    allPressed = false
                    break
                }
            }
            if (allPressed) {
                return changes[0]
            }
        }
    }
}

fun EditingValue.toExtractedText(): ExtractedText =
    ExtractedText().let {
        // Reports the whole text as one update: startOffset 0, partialStartOffset -1 and
        // partialEndOffset set to the text length.
        val text = this.content.text
        it.text = text
        it.startOffset = 0
        it.partialEndOffset = text.length
        it.partialStartOffset = -1
        // Taking min and max puts a reversed selection in order; a selection from 5 back to 2
        // becomes start 2 and end 5.
        it.selectionStart = TextRanges.min(this.selection)
        it.selectionEnd = TextRanges.max(this.selection)
        // FLAG_SINGLE_LINE is set only when the text has no newline.
        it.flags = if (!this.content.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
        it
    }

fun ValueEncoder.requireJsonEncoder() {
    // Only checks the type and returns nothing, so callers must cast the encoder themselves; any
    // other encoder throws IllegalStateException.
    if ((this as? JsonValueEncoder) == null) {
        throw IllegalStateException(
            "This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${this::class}",
        )
    }
}

fun Modifier.applyAlpha(alpha: Float): Modifier =
    if (alpha != 1.0f)
        graphicsLayer(
            alpha = alpha,
            clip = true,
        )
    else
        this

@Throws(URISyntaxException::class)
fun appendAllQueryParams(link: String, key: String, tokens: LinkArguments?): String {
    // URI.create throws IllegalArgumentException on a malformed link. With no tokens, no query or
    // no entries for key, the link is returned after one parse and print.
    var uri = URI.create(link)
    if (tokens != null) {
        val query = tokens.query as Arguments.Query?
        if (query != null) {
            val params = query.get(key) as Map<*, *>?
            if (params != null) {
                for (entry in params.entries) {
                    // Every key and value must be a String, or the cast throws.
                    val paramKey = entry.key as String
                    val paramValue = entry.value as String
                    var newQuery = encodeQueryComponent(paramKey) + "=" + encodeQueryComponent(paramValue)
                    val currentQuery = uri.rawQuery
                    if (currentQuery != null && !currentQuery.isBlank()) {
                        newQuery = currentQuery + "&" + newQuery
                    }
                    // The key and value are percent-encoded above, and the existing query and
                    // fragment are kept in their raw form.
                    val rawFragment = uri.rawFragment
                    val base = URI(uri.scheme, uri.userInfo, uri.host, uri.port, uri.path, null, null).toString()
                    uri = URI(base + "?" + newQuery + (if (rawFragment != null) "#$rawFragment" else ""))
                }
            }
        }
    }
    return uri.toString()
}

/**
 * URLEncoder form-encodes a space as '+', which is then turned into %20. A literal '+' has already
 * become %2B, so "a b+c" ends up as "a%20b%2Bc".
 */
private fun encodeQueryComponent(value: String): String =
    URLEncoder.encode(value, "UTF-8").replace("+", "%20")

/**
 * Returns the receiver cast to JsonValueDecoder, or throws IllegalStateException naming the actual
 * decoder class.
 */
fun ValueDecoder.requireJsonDecoder(): JsonValueDecoder =
    this as? JsonValueDecoder ?: throw IllegalStateException(
        "This serializer can be used only with Json format." +
            "Expected Decoder to be JsonDecoder, got ${this::class}",
    )

fun HostView.collectHostEvents(lifecycleScope: LifecycleCoroutineScope, lifecycle: Lifecycle) {
    // Each collector gets its own repeating launch at STARTED, so the six collectors start and
    // stop independently.
    launchWithState(lifecycleScope, lifecycle, DialogEventsCollector(this))
    launchWithState(lifecycleScope, lifecycle, ErrorEventsCollector(this))
    launchWithState(lifecycleScope, lifecycle, LoadingEventsCollector(this))
    launchWithState(lifecycleScope, lifecycle, MessageEventsCollector(this))
    launchWithState(lifecycleScope, lifecycle, NavigationEventsCollector(this))
    launchWithState(lifecycleScope, lifecycle, SnackbarEventsCollector(this))
}

/**
 * Creates copies of [oldValueParameters] owned by [newOwner], each with the type at the same
 * position in [newValueParameterTypes].
 */
fun copyValueParameters(
    newValueParameterTypes: List<KotlinTypeModel>,
    oldValueParameters: Collection<ValueParameterModel>,
    newOwner: CallableDescriptorModel,
): List<ValueParameterModel> {
    // zip stops at the shorter list, so extra types or extra old parameters are dropped. Each copy
    // keeps the old parameter's own index rather than its position in the list.
    return newValueParameterTypes.zip(oldValueParameters).map { (newType, old) ->
        val index = old.index
        val annotations = old.annotations
        val name = old.getName()
        val declaresDefaultValue = old.declaresDefaultValue()
        // The vararg element type is taken from the new type through the new owner's built-ins,
        // and only for parameters that were varargs before.
        val varargElementType = if (old.varargElementType != null) {
            DescriptorLookup.builtInsOf(newOwner)
                .typeTable()
                .elementTypeOf(newType)
        } else {
            null
        }
        val source = old.getSource()

        // The second argument is always null. Name, annotations, default flag, crossinline,
        // noinline and source are copied from the old parameter.
        ValueParameterModel(
            newOwner,
            null,
            index,
            annotations,
            name,
            newType,
            declaresDefaultValue,
            old.isCrossinline,
            old.isNoinline,
            varargElementType,
            source,
        )
    }
}
