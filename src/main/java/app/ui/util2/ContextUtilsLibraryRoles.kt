/*
 * Holds standalone helpers: integer ranges and stepping, clamping for four number types,
 * rethrowing fatal errors, recording arguments on an operation stack, moving a packed text range
 * after a deletion, reading a 5-bit field, and building camera2 capture requests. A capture
 * request is built in this order: createCaptureRequest (or createSimpleCaptureRequest) picks a
 * template builder, applyCaptureIntent may set the capture intent, and applyCameraOptions copies
 * the configured options. The full builder then adds frame rate, stabilization, JPEG keys, targets
 * and a tag. The two push functions share the OperationStack's pushed masks and argument arrays,
 * so an operation must already be on top of the stack. The other helpers keep no state.
 */
package app.ui.util2

// app/ui/util2/ContextUtils.kt's roles that copy library code (CameraX's camera2 capture requests and
// options, Compose runtime's operation stack and text-range packing, kotlin's ranges, coerceIn and fatal
// rethrow), set aside unchanged outside the build: the libraries' own classes serve.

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

/**
 * Zero and negative steps are rejected. An IntRange's own step is 1, so the result climbs from
 * first to last by step. fromClosedRange trims last to the final value it can reach: (1..10) with
 * step 3 gives 1, 4, 7, 10, while step 4 gives 1, 5, 9.
 */
fun IntRange.stepRange(step: Int): IntProgression {
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

fun intRangeUntil(start: Int, endExclusive: Int): IntRange {
    // Int.MIN_VALUE has nothing below it, and subtracting 1 would wrap around to Int.MAX_VALUE.
    // That case returns the empty range instead.
    if (endExclusive <= Int.MIN_VALUE) return IntRange.EMPTY
    // For example, (2, 5) gives 2..4. When start is at or above endExclusive, first ends up above
    // last, so the range is empty.
    return IntRange(start, endExclusive - 1)
}

inline fun intEquals(a: Int, b: Int): Boolean {
    return a == b
}

/** Records an int argument of the current operation; each argument may be pushed only once. */
fun pushIntArgument(operations: OperationStack, index: Int, value: Int) {
    // Each argument slot of the top operation owns one bit. Kotlin uses only the low 5 bits of a
    // shift count, so index 32 would share a bit with index 0.
    val mask = 1 shl index
    val pushed = operations.pushedIntMask
    if ((pushed and mask) != 0) {
        // A second push to the same index is reported through composeError, naming the parameter
        // as the top operation describes it.
        composeError("Already pushed argument " + operations.peekOperation().intParamName(index))
    }
    // The slot is marked as pushed before the value is stored.
    operations.pushedIntMask = mask or pushed
    // The top operation's ints fill the last intCount slots of intArgs, so the slot is intArgsSize
    // - intCount + index. With size 5, intCount 2 and index 1, the value goes to slot 4.
    operations.intArgs[operations.intArgsSize - operations.peekOperation().intCount + index] = value
}

/** Records an object argument of the current operation; each argument may be pushed only once. */
fun pushObjectArgument(operations: OperationStack, index: Int, value: Any?) {
    val mask = 1 shl index
    val pushed = operations.pushedObjectMask
    if ((pushed and mask) != 0) {
        composeError("Already pushed argument " + operations.peekOperation().objectParamName(index))
    }
    operations.pushedObjectMask = mask or pushed
    // The same layout applies to objects: the top operation owns the last objectCount slots of
    // objectArgs.
    operations.objectArgs[operations.objectArgsSize - operations.peekOperation().objectCount + index] = value
}

/**
 * VirtualMachineError (such as OutOfMemoryError), ThreadDeath and LinkageError are thrown again.
 * Every other throwable returns normally, so a caller that catches Throwable can call this first
 * and handle the rest.
 */
fun rethrowIfFatal(error: Throwable) {
    if (error is VirtualMachineError) {
        throw error
    }
    if (error is ThreadDeath) {
        throw error
    }
    if (error is LinkageError) {
        throw error
    }
}

/** Returns [range] moved or shrunk to account for the text in [deleted] being removed. */
fun adjustRangeForDeletion(range: Long, deleted: Long): Long {
    // Both ranges are packed into a Long. TextRangeValues reads the start and end, and
    // RangePacking.pack writes the result back. Ranges are half-open.
    var start = TextRangeValues.start(range)
    var end = TextRangeValues.end(range)
    // The ranges overlap only if each starts before the other ends, so ranges that merely touch
    // are treated as not overlapping.
    if (TextRangeValues.start(deleted) < TextRangeValues.end(range) &&
        TextRangeValues.start(range) < TextRangeValues.end(deleted)
    ) {
        // If the deletion covers the whole range, the range collapses to an empty range at the
        // deletion's start. Range [3,5) with deletion [2,8) gives [2,2).
        if (TextRangeValues.start(deleted) <= TextRangeValues.start(range) &&
            TextRangeValues.end(range) <= TextRangeValues.end(deleted)
        ) {
            start = TextRangeValues.start(deleted)
            end = start
        } else if (TextRangeValues.start(range) <= TextRangeValues.start(deleted) &&
            TextRangeValues.end(deleted) <= TextRangeValues.end(range)
        ) {
            // If the deletion lies inside the range, the end moves back by the deleted length.
            // Range [2,10) with deletion [4,6) gives [2,8).
            end -= TextRangeValues.length(deleted)
        } else {
            val deletedStart = TextRangeValues.start(deleted)
            // If the deletion starts after the range's start, it cuts off the range's tail, and
            // the end moves to the deletion's start. Range [2,6) with deletion [4,9) gives [2,4).
            if (start >= TextRangeValues.end(deleted) || deletedStart > start) {
                end = TextRangeValues.start(deleted)
            } else {
                // Otherwise the deletion removes the range's head: the start moves to the
                // deletion's start and the end moves back by the deleted length. Range [4,10) with
                // deletion [2,6) gives [2,6).
                start = TextRangeValues.start(deleted)
                end -= TextRangeValues.length(deleted)
            }
        }
    } else if (end > TextRangeValues.start(deleted)) {
        // A range entirely after the deletion shifts left by the deleted length. [8,10) with
        // deletion [2,5) gives [5,7). A range ending at or before the deletion's start is
        // unchanged.
        start -= TextRangeValues.length(deleted)
        end -= TextRangeValues.length(deleted)
    }
    return RangePacking.pack(start, end)
}

fun extractBitField(adSpecificInfo: Int, fieldPosition: Int): Int {
    // Takes the 5 bits starting at fieldPosition. For 108 (0b1101100) at position 2, shifting
    // gives 27, and masking with 0x1f keeps 27.
    return (adSpecificInfo shr fieldPosition) and 0x1f
}

/**
 * Each option in the built bundle is set on the builder under its own key. If the builder rejects
 * a key with IllegalArgumentException, the key is logged as unsupported and skipped, so the
 * remaining options are still copied.
 */
fun applyCameraOptions(builder: CaptureRequest.Builder, config: o1_2) {
    val bundle = RequestOptionsBuilder.from(config).build()
    for (option in bundle.d() as Set<c_2>) {
        val key = option.c
        try {
            builder.set(key as CaptureRequest.Key<Any?>, bundle.c(option))
        } catch (e: IllegalArgumentException) {
            CameraLog.warn(
                "Camera2CaptureRequestBuilder",
                "CaptureRequest.Key is not supported: $key"
            )
        }
    }
}

/**
 * Sets capture intent to the builder according to the template type.
 *
 */
fun applyCaptureIntent(
    builder: CaptureRequest.Builder,
    templateType: Int,
    camera2CaptureOptions: CaptureOptions
) {
    // Only two cases set an intent. A record template with previewIntentForRecord gets the preview
    // intent, and a video-snapshot template with stillIntentForSnapshot gets still capture. Every
    // other case gives an empty map, so the template's own intent stays.
    val outputConfigMap =
        if (templateType == CameraDevice.TEMPLATE_RECORD && camera2CaptureOptions.previewIntentForRecord) {
            mapOf(
                CaptureRequest.CONTROL_CAPTURE_INTENT to
                        CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW
            )
        } else if (templateType == CameraDevice.TEMPLATE_VIDEO_SNAPSHOT) {
            if (camera2CaptureOptions.stillIntentForSnapshot) {
                mapOf(
                    CaptureRequest.CONTROL_CAPTURE_INTENT to
                            CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE
                )
            } else {
                emptyMap()
            }
        } else {
            emptyMap()
        }

    for (entry in outputConfigMap.entries) {
        builder.set(
            entry.key as CaptureRequest.Key<Any?>,
            entry.value
        )
    }
}

/**
 * Creates the capture request, or null without a camera device or surfaces.
 *
 * @param captureConfig the capture configuration for creating capture request
 * @param cameraDevice  the camera device for creating capture request builder
 * @return the capture request
 */
@Throws(CameraAccessException::class)
fun createCaptureRequest(
    captureConfig: m0_2,
    cameraDevice: CameraDevice?,
    configuredSurfaceMap: HashMap<t0_2, Surface>?,
    isVideoStabilizationSupported: Boolean,
    camera2CaptureOptions: CaptureOptions
): CaptureRequest? {
    // Without a camera device no request is built, and the caller gets null.
    if (cameraDevice == null) {
        return null
    }

    val deferrableSurfaceList: List<t0_2> =
        Collections.unmodifiableList(captureConfig.a)
    val surfaceList: MutableList<Surface> = ArrayList()
    for (deferrableSurface in deferrableSurfaceList) {
        // Every deferrable surface must map to a configured Surface, or IllegalArgumentException
        // is thrown. A null map with a non-empty list fails at !!. An empty list never reads the
        // map and reaches the null return below.
        val surface = configuredSurfaceMap!![deferrableSurface]
        if (surface == null) {
            throw IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap")
        }
        surfaceList.add(surface)
    }

    // Check the surface list not empty.
    if (surfaceList.isEmpty()) {
        return null
    }

    val templateType: Int = captureConfig.c
    var builder: CaptureRequest.Builder
    val inputConfig: s_2? = captureConfig.g
    // A zero-shutter-lag template whose input config holds a TotalCaptureResult is built as a
    // reprocess request from that result.
    if (templateType == CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG && inputConfig != null && inputConfig.A() is TotalCaptureResult) {
        CameraLog.debug(
            "Camera2CaptureRequestBuilder",
            "createReprocessCaptureRequest"
        )
        builder = cameraDevice.createReprocessCaptureRequest(
            inputConfig.A() as TotalCaptureResult
        )
    } else {
        CameraLog.debug("Camera2CaptureRequestBuilder", "createCaptureRequest")
        // Zero-shutter-lag without that result falls back to the preview template when video
        // stabilization is supported, and to still capture otherwise.
        if (templateType == CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG) {
            builder = cameraDevice.createCaptureRequest(
                if (isVideoStabilizationSupported)
                    CameraDevice.TEMPLATE_PREVIEW else CameraDevice.TEMPLATE_STILL_CAPTURE
            )
        } else {
            builder = cameraDevice.createCaptureRequest(templateType)
        }
    }

    // The options copied later by applyCameraOptions are set afterwards, so an option with the
    // intent's key replaces the intent set here.
    applyCaptureIntent(builder, templateType, camera2CaptureOptions)

    // Implementation options of the capture config
    val config: o1_2 = captureConfig.b
    val unspecifiedFrameRate: Any? = androidx.camera.core.impl.i.f
    var frameRate: Any? = unspecifiedFrameRate
    try {
        // A missing option throws IllegalArgumentException, which is caught, so the value stays
        // the unspecified range.
        frameRate = config.c(m0_2.j)
    } catch (e: IllegalArgumentException) {
        // The target frame rate is optional; it stays unspecified when missing.
    }
    // requireNonNull throws NullPointerException if the option was stored as null.
    val frameRateRange = frameRate as Range<*>?
    Objects.requireNonNull(frameRateRange)
    // The option is read a second time with the same key. Only a range different from the
    // unspecified one is written as the auto-exposure target FPS range.
    if (frameRateRange != unspecifiedFrameRate) {
        var targetFrameRate: Any? = unspecifiedFrameRate
        try {
            targetFrameRate = config.c(m0_2.j)
        } catch (e: IllegalArgumentException) {
            // Keeps the unspecified range.
        }
        val targetRange = targetFrameRate as Range<Int>?
        Objects.requireNonNull(targetRange)
        builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, targetRange)
    }

    // A 1 from either a() or b() turns stabilization off and takes precedence. Otherwise a() of 2
    // selects preview stabilization, then b() of 2 selects full stabilization. Any other values
    // leave the template's mode in place.
    if (captureConfig.a() == 1 || captureConfig.b() == 1) {
        builder.set(
            CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
            CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF
        )
    } else if (captureConfig.a() == 2) {
        builder.set(
            CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
            CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION
        )
    } else if (captureConfig.b() == 2) {
        builder.set(
            CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
            CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON
        )
    }

    val options = config.c
    // JPEG orientation and quality are set only when the config contains them. Quality is stored
    // as an Int and narrowed to the Byte the key expects; values from 1 to 100 fit.
    if (options.containsKey(m0_2.h)) {
        builder.set(
            CaptureRequest.JPEG_ORIENTATION,
            config.c(m0_2.h) as Int
        )
    }

    if (options.containsKey(m0_2.i)) {
        builder.set(
            CaptureRequest.JPEG_QUALITY,
            (config.c(
                m0_2.i
            ) as Int).toByte()
        )
    }


    // Copies the implementation options to the request
    applyCameraOptions(builder, config)

    // Synchronizes surfaces to CaptureRequest
    for (surface in surfaceList) {
        builder.addTarget(surface)
    }

    // The request carries the config's f as its tag, which CaptureRequest.getTag returns to
    // whoever receives the request.
    builder.setTag(captureConfig.f)
    return builder.build()
}

/**
 * A lighter form of createCaptureRequest that builds from the template, the intent and the copied
 * options. It adds no targets, frame rate, stabilization, JPEG keys or tag, and returns null
 * without a device.
 */
@Throws(CameraAccessException::class)
fun createSimpleCaptureRequest(captureConfig: m0_2, cameraDevice: CameraDevice?, camera2CaptureOptions: CaptureOptions): CaptureRequest? {
    if (cameraDevice == null) {
        return null
    }
    val templateType: Int = captureConfig.c
    CameraLog.debug(
        "Camera2CaptureRequestBuilder",
        "template type = $templateType"
    )
    val builder: CaptureRequest.Builder = cameraDevice.createCaptureRequest(templateType)
    applyCaptureIntent(builder, templateType, camera2CaptureOptions)
    applyCameraOptions(builder, captureConfig.b)
    return builder.build()
}

/**
 * Comparisons with NaN are false, so a NaN in a is returned as-is, while a NaN in b yields a:
 * maxFloat(1f, NaN) is 1f. minFloat below behaves the same way.
 */
inline fun maxFloat(a: Float, b: Float): Float {
    if (a < b) return b
    return a
}

inline fun minFloat(a: Float, b: Float): Float {
    if (a > b) return b
    return a
}

/**
 * An inverted range throws IllegalArgumentException before any comparison. 5.5f.coerceIn(0f, 1f)
 * gives 1f. A NaN receiver fails both comparisons and comes back unchanged, as it does in the
 * Double form.
 */
inline fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

inline fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * The Int and Long forms apply the same checks: (-3).coerceIn(0, 10) gives 0, and 4.coerceIn(0,
 * 10) gives 4.
 */
public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/** Returns a new instance when enabled, else null. */
fun createIfEnabled(): ObjectUtils? {
    // A new ObjectUtils is made on each call, only while ObjectUtils.isEnabled is true.
    return if (ObjectUtils.isEnabled) ObjectUtils() else null
}
