/*
 * Collects independent top-level helpers: two Compose screens pieces, a bridge from a coroutine
 * Deferred to a ListenableFuture, small precondition, clamping and duration-formatting utilities,
 * camera quirk detection, TLS session parsing, string and intent builders, a stream reader, font
 * variation application and a reflective view-attribute setter. The functions share no mutable
 * state apart from the per-thread Paint that applyFontVariationSettings takes from PaintHolder.
 * QuizIntroContent renders its continue action through ActionButton, and setInterpolatedValue
 * relies on clampToByte to keep each packed color channel within 0..255. None of the functions
 * needs to be called in any particular order.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.text.SpannedString
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.camera2.internal.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureNoResponseQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.internal.compat.quirk.FlashTooSlowQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFlashNotFireQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWashedOutImageQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.internal.compat.quirk.IncorrectCaptureStateQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegCaptureDownsizingQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegHalCorruptImageQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraOutputConfigNullPointerQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraSurfaceCleanupQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.TemporalNoiseQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.camera2.internal.compat.quirk.YuvImageOnePixelShiftQuirk
import androidx.camera.core.Logger
import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.QuirkSettingsHolder
import androidx.camera.core.impl.Quirks
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.children
import app.binary.IntArrayHolder
import app.camera.CameraCharacteristicsHolder
import app.concurrent.ScheduledTask
import app.concurrent.TaskQueueHolder
import app.concurrent.TaskRunnerHolder
import app.font.PaintHolder
import app.font.VariationSettings
import app.font.toAxisString
import app.label.LabeledItem
import app.label.wrapper.LabeledItemWrapper
import app.text.joinItems
import app.theme.ColorPalette
import app.ui.design.ActionButtonContent
import app.ui.design.ActionButtonDefaults
import ui.design.ButtonSize
import ui.design.Icon
import ui.design.Illustration
import app.ui.screens.quizIntroItems
import app.unit.createDensity
import app.util.immutableListOf
import app.water.BrewingButtonSettingsContainer

import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.jdecoffee.lorbarista.R

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.Locale

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

const val APPEARANCE_DEFAULT = 0
const val APPEARANCE_PATH_STYLE = 0

const val TRANSPARENT_COLOR = 0

const val COLOR_TRANSPARENT_ALPHA = 0

@Composable
fun ActionButton(
    text: String,
    modifier: Modifier = Modifier,
    buttonSize: ButtonSize = ActionButtonDefaults.size(),
    trailingArrow: Boolean = true,
    fullWidth: Boolean = true,
    forceUppercase: Boolean = true,
    buttonContent: ButtonColors = ActionButtonDefaults.colors,
    leftIcon: Icon? = null,
    rightIcon: Icon? = null,
    onClickListener: () -> Unit,
) {
    // Locale.ROOT keeps the uppercased label the same on every device locale, so locale-specific
    // case rules never change the button text.
    val label = if (forceUppercase) text.uppercase(Locale.ROOT) else text
    // The minimum height comes from the size's dimension resource; the button can grow taller but
    // never shrinks below it.
    var buttonModifier = modifier.heightIn(min = dimensionResource(buttonSize.minHeightRes))
    // Only full-width buttons get the gradient; others keep whatever the ButtonColors supply.
    if (fullWidth) {
        // Diagonal gradient background while the button is enabled
        buttonModifier = buttonModifier.background(
            brush = Brush.linearGradient(
                colors = listOf(ColorPalette.gradientOuter, ColorPalette.gradientCenter, ColorPalette.gradientOuter),
                start = Offset(0.0f, Float.POSITIVE_INFINITY),
                end = Offset(Float.POSITIVE_INFINITY, 0.0f),
            ),
            shape = RoundedCornerShape(dimensionResource(R.dimen.radius_round_button)),
        )
    }
    // The gradient sits on the modifier behind the Button, so the colors in buttonContent are
    // drawn on top of it.
    Button(
        onClick = onClickListener,
        modifier = buttonModifier,
        enabled = fullWidth,
        colors = buttonContent,
        contentPadding = buttonSize.contentPadding,
    ) {
        // The label passed here is already uppercased when forceUppercase is set, so
        // ActionButtonContent receives the final text.
        ActionButtonContent(label, buttonSize, leftIcon, rightIcon, trailingArrow)
    }
}

@Composable
fun QuizIntroContent(
    illustration: Illustration,
    title: String,
    items: ImmutableList<*>,
    onContinueButtonClick: () -> Unit,
    modifier: Modifier,
) {
    // SpaceBetween pushes the scrolling list to the top and the continue button to the bottom of
    // the full-height column.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.spacing_3x)),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The list rows come from quizIntroItems, which receives the items together with the
        // illustration and title.
        LazyColumn {
            quizIntroItems(items, illustration, title)
        }
        // Fixed gap between the list and the button, so the button never touches the last list row
        // when space is tight.
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4x)))
        // The continue button uses ActionButton's defaults: full width, gradient, uppercase label
        // and trailing arrow.
        ActionButton(
            text = stringResource(R.string.action_continue),
            modifier = Modifier.fillMaxWidth(),
            onClickListener = onContinueButtonClick,
        )
        // Small bottom gap so the button does not sit flush with the screen edge.
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1x)))
    }
}

/**
 * Writes one fine-level log line per task event through the shared TaskRunnerHolder logger.
 */
fun logFine(
    task: ScheduledTask,
    queue: TaskQueueHolder,
    message: String,
) {
    // The message is left-justified in 22 characters so task names line up; queue "Q1", message
    // "scheduled" and task "t" give "Q1 scheduled             : t".
    TaskRunnerHolder.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
}

/**
 * Completes the returned future from the Deferred's completion callback, so the future never
 * blocks a thread while waiting.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Deferred<T>.toListenableFuture(): ListenableFuture<T> =
    CallbackToFutureAdapter.getFuture { completer ->
        invokeOnCompletion { cause ->
            when (cause) {
                // A null cause means normal completion, so getCompleted returns the value without
                // suspending; cancellation maps to a cancelled future and any other failure
                // becomes the future's exception.
                null -> completer.set(getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        "Deferred.asListenableFuture"
    }

/**
 * Throws IllegalStateException when stateIsMet is false; the message is formatted only on failure
 * because check evaluates its lambda lazily.
 */
fun checkState(
    stateIsMet: Boolean,
    message: String,
    vararg args: Any?,
) {
    // message is used as a String.format pattern, so args must match its placeholders or
    // formatting itself throws.
    check(stateIsMet) { message.format(*args) }
}

/**
 * Limits a value to one unsigned byte's range: 300 becomes 255, -5 becomes 0 and 128 stays 128.
 */
fun Int.clampToByte(): Int {
    return coerceIn(0, 255)
}

/**
 * Checks two int values for equality.
 */
fun isSameValue(first: Int, second: Int): Boolean = first == second

/**
 * Formats a nanosecond count as a six-character right-aligned string in µs, ms or s, rounding half
 * away from zero.
 */
fun Long.formatDuration(): String {
    val (time, unit) = when {
        // Negative values subtract half a unit before integer division, which truncates toward
        // zero, so they round away from zero like positive values do.
        this <= -999_500_000 -> (this - 500_000_000) / 1_000_000_000 to " s "
        this <= -999_500 -> (this - 500_000) / 1_000_000 to " ms"
        this <= 0 -> (this - 500) / 1_000 to " \u00b5s"
        // The 999_500 threshold sends anything that would round up to 1000 µs to the ms branch:
        // 999_499 gives "999 µs" while 999_500 gives "  1 ms".
        this < 999_500 -> (this + 500) / 1_000 to " \u00b5s"
        // Example: 1_500_000 ns gives (1_500_000 + 500_000) / 1_000_000 = 2, so the result is "  2
        // ms".
        this < 999_500_000 -> (this + 500_000) / 1_000_000 to " ms"
        else -> (this + 500_000_000) / 1_000_000_000 to " s "
    }

    // The " s " suffix carries a trailing space so every unit is three characters and the column
    // width stays constant.
    return String.format("%6s", "$time$unit")
}

/**
 * Create an instance of [Quirks] from the given [CameraCharacteristicsHolder].
 *
 * @param cameraCharacteristics The [CameraCharacteristicsHolder] used to build [Quirk] instances.
 * @return a [Quirks] instance.
 */
fun createCameraQuirks(cameraCharacteristics: CameraCharacteristicsHolder): Quirks {
    // Each check below computes a device-based default and passes it to shouldEnableQuirk, which
    // gives the final decision from the quirk settings; the quirk is only added when that call
    // returns true.
    val quirkSettings = QuirkSettingsHolder.instance().get()
    val quirks = ArrayList<Quirk>()
    val hardwareLevelKey = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL
    val legacyLevel = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
    val front = CameraCharacteristics.LENS_FACING_FRONT
    val back = CameraCharacteristics.LENS_FACING_BACK

    // Enabled by default only when the camera reports the LEGACY hardware level.
    if (quirkSettings.shouldEnableQuirk(
            AeFpsRangeLegacyQuirk::class.java,
            cameraCharacteristics.get(hardwareLevelKey) == legacyLevel,
        )
    ) {
        quirks.add(AeFpsRangeLegacyQuirk(cameraCharacteristics))
    }

    cameraCharacteristics.get(hardwareLevelKey)
    if (quirkSettings.shouldEnableQuirk(AspectRatioLegacyApi21Quirk::class.java, false)) {
        quirks.add(AspectRatioLegacyApi21Quirk())
    }

    // The device name is lowercased with Locale.US before the lookup in
    // JpegHalCorruptImageQuirk.a, so the match ignores case and device locale.
    if (quirkSettings.shouldEnableQuirk(
            JpegHalCorruptImageQuirk::class.java,
            JpegHalCorruptImageQuirk.a.contains(Build.DEVICE.lowercase(Locale.US)),
        )
    ) {
        quirks.add(JpegHalCorruptImageQuirk())
    }

    // Enabled by default only for listed models on a front-facing lens; the !! requires
    // LENS_FACING to be present, otherwise a NullPointerException is thrown, and the same holds
    // for every lens check below.
    val isJpegDownsizing = JpegCaptureDownsizingQuirk.a.contains(Build.MODEL.lowercase(Locale.US)) &&
        cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == front
    if (quirkSettings.shouldEnableQuirk(JpegCaptureDownsizingQuirk::class.java, isJpegDownsizing)) {
        quirks.add(JpegCaptureDownsizingQuirk())
    }

    // The stream configurations are loaded on the characteristics holder before this quirk is
    // added.
    if (quirkSettings.shouldEnableQuirk(
            CamcorderProfileResolutionQuirk::class.java,
            cameraCharacteristics.get(hardwareLevelKey) == legacyLevel,
        )
    ) {
        val quirk = CamcorderProfileResolutionQuirk()
        cameraCharacteristics.loadStreamConfigurations()
        quirks.add(quirk)
    }

    // Matches either of two hardware names, case-insensitively, and only on the back-facing lens.
    val isCaptureNoResponse = ("samsungexynos7420".equals(Build.HARDWARE, ignoreCase = true) ||
        "universal7420".equals(Build.HARDWARE, ignoreCase = true)) &&
        cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == back
    if (quirkSettings.shouldEnableQuirk(CaptureNoResponseQuirk::class.java, isCaptureNoResponse)) {
        quirks.add(CaptureNoResponseQuirk())
    }

    if (quirkSettings.shouldEnableQuirk(
            LegacyCameraOutputConfigNullPointerQuirk::class.java,
            cameraCharacteristics.get(hardwareLevelKey) == legacyLevel,
        )
    ) {
        quirks.add(LegacyCameraOutputConfigNullPointerQuirk())
    }

    if (quirkSettings.shouldEnableQuirk(LegacyCameraSurfaceCleanupQuirk::class.java, false)) {
        quirks.add(LegacyCameraSurfaceCleanupQuirk())
    }

    // This lookup uppercases the model, unlike the lowercase lookups elsewhere in this function.
    val isWashedOut = ImageCaptureWashedOutImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) &&
        cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == back
    if (quirkSettings.shouldEnableQuirk(ImageCaptureWashedOutImageQuirk::class.java, isWashedOut)) {
        quirks.add(ImageCaptureWashedOutImageQuirk())
    }

    val isFlashNoResponse = CameraNoResponseWhenEnablingFlashQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) &&
        cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == back
    if (quirkSettings.shouldEnableQuirk(CameraNoResponseWhenEnablingFlashQuirk::class.java, isFlashNoResponse)) {
        quirks.add(CameraNoResponseWhenEnablingFlashQuirk())
    }

    val brand = Build.BRAND
    val model = Build.MODEL
    // Each line pairs one brand with one model; both must match, case-insensitively, and the lens
    // direction is not checked.
    val isYuvShifted = "motorola".equals(brand, ignoreCase = true) && "MotoG3".equals(model, ignoreCase = true) ||
        "samsung".equals(brand, ignoreCase = true) && "SM-G532F".equals(model, ignoreCase = true) ||
        "samsung".equals(brand, ignoreCase = true) && "SM-J700F".equals(model, ignoreCase = true) ||
        "samsung".equals(brand, ignoreCase = true) && "SM-A920F".equals(model, ignoreCase = true) ||
        "samsung".equals(brand, ignoreCase = true) && "SM-J415F".equals(model, ignoreCase = true) ||
        "xiaomi".equals(brand, ignoreCase = true) && "Mi A1".equals(model, ignoreCase = true)
    if (quirkSettings.shouldEnableQuirk(YuvImageOnePixelShiftQuirk::class.java, isYuvShifted)) {
        quirks.add(YuvImageOnePixelShiftQuirk())
    }

    // The first matching model prefix decides
    var isFlashTooSlow = false
    // Uses prefix matching on the uppercased model, so every model that starts with a listed
    // prefix is covered.
    for (modelPrefix in FlashTooSlowQuirk.a) {
        if (Build.MODEL.uppercase(Locale.US).startsWith(modelPrefix as String)) {
            isFlashTooSlow = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == back
            break
        }
    }
    if (quirkSettings.shouldEnableQuirk(FlashTooSlowQuirk::class.java, isFlashTooSlow)) {
        quirks.add(FlashTooSlowQuirk())
    }

    // Requires a specific brand, an API level below 33 and a front-facing lens at the same time.
    val isAfRegionFlipped = Build.BRAND.equals("SAMSUNG", ignoreCase = true) && Build.VERSION.SDK_INT < 33 &&
        cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == front
    if (quirkSettings.shouldEnableQuirk(AfRegionFlipHorizontallyQuirk::class.java, isAfRegionFlipped)) {
        quirks.add(AfRegionFlipHorizontallyQuirk())
    }

    if (quirkSettings.shouldEnableQuirk(
            ConfigureSurfaceToSecondarySessionFailQuirk::class.java,
            cameraCharacteristics.get(hardwareLevelKey) == legacyLevel,
        )
    ) {
        quirks.add(ConfigureSurfaceToSecondarySessionFailQuirk())
    }

    if (quirkSettings.shouldEnableQuirk(
            PreviewOrientationIncorrectQuirk::class.java,
            cameraCharacteristics.get(hardwareLevelKey) == legacyLevel,
        )
    ) {
        quirks.add(PreviewOrientationIncorrectQuirk())
    }

    if (quirkSettings.shouldEnableQuirk(
            CaptureSessionStuckQuirk::class.java,
            cameraCharacteristics.get(hardwareLevelKey) == legacyLevel,
        )
    ) {
        quirks.add(CaptureSessionStuckQuirk())
    }

    // Two lists are checked: models in ImageCaptureFlashNotFireQuirk.b qualify only on the front
    // lens, while models in ImageCaptureFlashNotFireQuirk.a qualify on any lens.
    val isFrontFlashNotFiring = ImageCaptureFlashNotFireQuirk.b.contains(model.lowercase(Locale.US)) &&
        cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == front
    val isFlashNotFiringDevice = ImageCaptureFlashNotFireQuirk.a.contains(model.lowercase(Locale.US))
    if (quirkSettings.shouldEnableQuirk(
            ImageCaptureFlashNotFireQuirk::class.java,
            isFrontFlashNotFiring || isFlashNotFiringDevice,
        )
    ) {
        quirks.add(ImageCaptureFlashNotFireQuirk())
    }

    val isUnderexposed = ImageCaptureWithFlashUnderexposureQuirk.a.contains(model.lowercase(Locale.US)) &&
        cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == back
    if (quirkSettings.shouldEnableQuirk(ImageCaptureWithFlashUnderexposureQuirk::class.java, isUnderexposed)) {
        quirks.add(ImageCaptureWithFlashUnderexposureQuirk())
    }

    val isAutoFlashFailing = ImageCaptureFailWithAutoFlashQuirk.a.contains(model.lowercase(Locale.US)) &&
        cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == front
    if (quirkSettings.shouldEnableQuirk(ImageCaptureFailWithAutoFlashQuirk::class.java, isAutoFlashFailing)) {
        quirks.add(ImageCaptureFailWithAutoFlashQuirk())
    }

    if (quirkSettings.shouldEnableQuirk(
            IncorrectCaptureStateQuirk::class.java,
            cameraCharacteristics.get(hardwareLevelKey) == legacyLevel,
        )
    ) {
        quirks.add(IncorrectCaptureStateQuirk())
    }

    // The first matching model decides
    var isTorchRequired = false
    // Unlike the flash prefix loop above, this one needs an exact match against the uppercased
    // model.
    for (affectedModel in TorchFlashRequiredFor3aUpdateQuirk.a) {
        if (Build.MODEL.uppercase(Locale.US) == affectedModel) {
            isTorchRequired = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == front
            break
        }
    }
    if (quirkSettings.shouldEnableQuirk(TorchFlashRequiredFor3aUpdateQuirk::class.java, isTorchRequired)) {
        quirks.add(TorchFlashRequiredFor3aUpdateQuirk())
    }

    val manufacturer = Build.MANUFACTURER
    // Each line pairs one manufacturer with one model, compared without case; the lens direction
    // is not checked.
    val isPreviewStretched =
        "HUAWEI".equals(manufacturer, ignoreCase = true) && "HUAWEI ALE-L04".equals(Build.MODEL, ignoreCase = true) ||
            "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j320f".equals(Build.MODEL, ignoreCase = true) ||
            "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j700f".equals(Build.MODEL, ignoreCase = true) ||
            "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j111f".equals(Build.MODEL, ignoreCase = true) ||
            "OPPO".equals(manufacturer, ignoreCase = true) && "A37F".equals(Build.MODEL, ignoreCase = true) ||
            "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j510fn".equals(Build.MODEL, ignoreCase = true)
    if (quirkSettings.shouldEnableQuirk(PreviewStretchWhenVideoCaptureIsBoundQuirk::class.java, isPreviewStretched)) {
        quirks.add(PreviewStretchWhenVideoCaptureIsBoundQuirk())
    }

    // Depends only on the manufacturer, so every model from it gets the default.
    if (quirkSettings.shouldEnableQuirk(
            PreviewDelayWhenVideoCaptureIsBoundQuirk::class.java,
            "Huawei".equals(manufacturer, ignoreCase = true),
        )
    ) {
        quirks.add(PreviewDelayWhenVideoCaptureIsBoundQuirk())
    }

    // Because && binds tighter than ||, the last clause reads as brand AND (either of two device
    // names); one model clause also needs API 29 exactly.
    val isImageCaptureFailing =
        "blu".equals(brand, ignoreCase = true) && "studio x10".equals(Build.MODEL, ignoreCase = true) ||
            "itel".equals(brand, ignoreCase = true) && "itel w6004".equals(Build.MODEL, ignoreCase = true) ||
            "vivo".equals(brand, ignoreCase = true) && "vivo 1805".equals(Build.MODEL, ignoreCase = true) ||
            "positivo".equals(brand, ignoreCase = true) && "twist 2 pro".equals(Build.MODEL, ignoreCase = true) ||
            "pixel 4 xl".equals(Build.MODEL, ignoreCase = true) && Build.VERSION.SDK_INT == 29 ||
            "motorola".equals(brand, ignoreCase = true) && "moto e13".equals(Build.MODEL, ignoreCase = true) ||
            "samsung".equals(brand, ignoreCase = true) &&
            ("gta8".equals(Build.DEVICE, ignoreCase = true) || "gta8wifi".equals(Build.DEVICE, ignoreCase = true))
    if (quirkSettings.shouldEnableQuirk(
            ImageCaptureFailedWhenVideoCaptureIsBoundQuirk::class.java,
            isImageCaptureFailing,
        )
    ) {
        quirks.add(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk())
    }

    // Only one exact model on its front lens qualifies.
    val isTemporalNoise = "Pixel 8".equals(model, ignoreCase = true) &&
        cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == front
    if (quirkSettings.shouldEnableQuirk(TemporalNoiseQuirk::class.java, isTemporalNoise)) {
        quirks.add(TemporalNoiseQuirk())
    }

    val hardware = Build.HARDWARE
    // Short-circuiting means SOC_MANUFACTURER is read only on API 31 and above; the hardware
    // prefix checks are lowercased, and one prefix applies to every brand while the other needs a
    // specific brand.
    val isVideoSnapshotFailing =
        ImageCaptureFailedForVideoSnapshotQuirk.a.contains(model.lowercase(Locale.US)) ||
            (Build.VERSION.SDK_INT >= 31 && "Spreadtrum".equals(Build.SOC_MANUFACTURER, ignoreCase = true)) ||
            hardware.lowercase(Locale.US).startsWith("ums") ||
            ("itel".equals(brand, ignoreCase = true) && hardware.lowercase(Locale.US).startsWith("sp")) ||
            ("HUAWEI".equals(brand, ignoreCase = true) && "FIG-LX1".equals(model, ignoreCase = true))
    if (quirkSettings.shouldEnableQuirk(ImageCaptureFailedForVideoSnapshotQuirk::class.java, isVideoSnapshotFailing)) {
        quirks.add(ImageCaptureFailedForVideoSnapshotQuirk())
    }

    // The Quirks object keeps the quirks in the order they were added, which is the order of the
    // checks above.
    val cameraQuirks = Quirks(quirks)
    Logger.d("CameraQuirks", "camera2 CameraQuirks = " + Quirks.toString(cameraQuirks))
    return cameraQuirks
}

/**
 * Turns a completed SSL session into a HandshakeHolder and rejects sessions that did not negotiate
 * real protection.
 */
@Throws(IOException::class)
fun SSLSession.parseHandshake(): HandshakeHolder {
    // A missing cipher suite is treated as a state error rather than an I/O error.
    val cipherSuiteString = cipherSuite ?: throw IllegalStateException("cipherSuite == null")
    // Both NULL-with-NULL suite names mean no encryption was negotiated, so they fail with
    // IOException.
    if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" ||
        cipherSuiteString == "SSL_NULL_WITH_NULL_NULL"
    ) {
        throw IOException("cipherSuite == $cipherSuiteString")
    }
    // From here on, cipherSuite refers to the parsed local value rather than the session property
    // it shadows.
    val cipherSuite = CipherSuiteInfo.fromName(cipherSuiteString)

    val tlsVersionString = protocol ?: throw IllegalStateException("tlsVersion == null")
    // A protocol of "NONE" means no TLS version was agreed, so it is rejected like the null cipher
    // suites.
    if ("NONE" == tlsVersionString) throw IOException("tlsVersion == NONE")
    val tlsVersion = TlsVersionInfo.fromName(tlsVersionString)

    // An unverified peer makes peerCertificates throw SSLPeerUnverifiedException; that case and a
    // null array both produce an empty list.
    val peerCertificatesList = try {
        peerCertificates?.let { immutableListOf(*it) } ?: emptyList()
    } catch (_: SSLPeerUnverifiedException) {
        emptyList()
    }
    // The peer list is computed before the holder is built, so the lambda only returns the stored
    // list and cannot throw later.
    return HandshakeHolder(
        tlsVersion,
        cipherSuite,
        localCertificates?.let { immutableListOf(*it) } ?: emptyList(),
    ) { peerCertificatesList }
}

/**
 * Builds a subtitle in which the barista drinks label, uppercased and gold-colored, replaces the
 * %s placeholder of the template.
 */
fun buildSubtitle(context: Context): SpannedString {
    val template = context.getString(R.string.home_barista_drinks_subtitle)
    // Expects exactly one %s: with more, only the first and last parts survive; with none, first
    // and last are both the whole template, so it appears on both sides of the label.
    val templateParts = template.split("%s")
    val firstTemplatePart = templateParts.first()
    val lastTemplatePart = templateParts.last()
    return buildSpannedString {
        append(firstTemplatePart)
        color(ContextCompat.getColor(context, R.color.brand_gold_default)) {
            append(context.getString(R.string.drinks_barista).uppercase(Locale.ROOT))
        }
        append(lastTemplatePart)
    }
}

/**
 * The Boolean goes into the intent as an extra under the key "isComingFromIntro".
 */
fun createQuizIntent(
    context: Context,
    isComingFromIntro: Boolean,
): Intent =
    Intent(context, BaristaQuizActivity::class.java).apply {
        putExtra("isComingFromIntro", isComingFromIntro)
    }

fun newInstanceFor(item: LabeledItem): LabeledItemWrapper {
    val label = item.label
    return LabeledItemWrapper(item)
}

/**
 * Reads a length-prefixed list of big-endian ints: bytes 00 00 00 02, 00 00 00 05, 00 00 00 07
 * yield [5, 7].
 */
fun InputStream.readIntArray(): IntArrayHolder {
    return DataInputStream(this).let { input ->
        val values = (1..input.readInt()).map { input.readInt() }.toIntArray()
        IntArrayHolder(*values)
    }
}

/**
 * Returns null for a null typeface and the same typeface when there are no settings; otherwise it
 * returns the typeface the Paint holds after the variation string is applied.
 */
fun applyFontVariationSettings(
    typeface: Typeface?,
    variationSettings: VariationSettings,
    context: Context,
): Typeface? {
    val threadLocalPaint = PaintHolder.threadLocalPaint
    if (typeface == null) return null
    val settings = variationSettings.settings
    if (settings.isEmpty()) return typeface

    // One Paint is created per thread on first use and then reused, so the typeface must be set
    // again on every call before the settings are applied.
    val paint = threadLocalPaint.get() ?: Paint().also { threadLocalPaint.set(it) }
    paint.typeface = typeface
    val density = createDensity(context)
    // Each axis is rendered against the context's density and the results are joined into one
    // variation string; setting it lets the Paint replace its typeface with a varied instance.
    paint.fontVariationSettings = joinItems(settings) { setting -> setting.toAxisString(density) }
    return paint.typeface
}

/**
 * Calls the public setter named "set" plus the attribute name on the view's class, converting the
 * interpolated floats to that setter's parameter type.
 */
fun setInterpolatedValue(attribute: ConstraintAttribute, view: View, value: FloatArray) {
    val viewClass = view.javaClass
    val methodName = "set" + attribute.name
    try {
        when (attribute.type) {
            ConstraintAttribute.AttributeType.INT_TYPE -> {
                // The float is truncated toward zero, so 2.9 is passed as 2.
                viewClass.getMethod(methodName, Int::class.javaPrimitiveType).invoke(view, value[0].toInt())
            }

            ConstraintAttribute.AttributeType.FLOAT_TYPE -> {
                viewClass.getMethod(methodName, Float::class.javaPrimitiveType).invoke(view, value[0])
            }

            ConstraintAttribute.AttributeType.COLOR_DRAWABLE_TYPE -> {
                val method = viewClass.getMethod(methodName, Drawable::class.java)
                // Gamma-encode (1/2.2) the linear color components before packing them into ARGB
                val red = (Math.pow(value[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt().clampToByte()
                val green = (Math.pow(value[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt().clampToByte()
                val blue = (Math.pow(value[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt().clampToByte()
                // Alpha is scaled but not gamma-encoded, then packed as alpha<<24 | red<<16 |
                // green<<8 | blue; an alpha of 1.0 sets the top byte to 0xFF, which makes the Int
                // negative.
                val color = (red shl 16) or ((value[3] * 255.0f).toInt().clampToByte() shl 24) or (green shl 8) or blue
                val drawable = ColorDrawable()
                drawable.color = color
                method.invoke(view, drawable)
            }

            ConstraintAttribute.AttributeType.COLOR_TYPE -> {
                // Same packing as the drawable case, but the ARGB Int goes straight to an Int
                // setter instead of inside a ColorDrawable.
                val method = viewClass.getMethod(methodName, Int::class.javaPrimitiveType)
                val red = (Math.pow(value[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt().clampToByte()
                val green = (Math.pow(value[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt().clampToByte()
                val blue = (Math.pow(value[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt().clampToByte()
                method.invoke(
                    view,
                    (red shl 16) or ((value[3] * 255.0f).toInt().clampToByte() shl 24) or (green shl 8) or blue,
                )
            }

            // This RuntimeException is not one of the caught types below, so it reaches the caller
            // instead of being logged.
            ConstraintAttribute.AttributeType.STRING_TYPE ->
                throw RuntimeException("unable to interpolate strings " + attribute.name)

            ConstraintAttribute.AttributeType.BOOLEAN_TYPE -> {
                // Anything above 0.5 counts as true, so interpolation switches the flag at the
                // midpoint.
                viewClass.getMethod(methodName, Boolean::class.javaPrimitiveType).invoke(view, value[0] > 0.5f)
            }

            ConstraintAttribute.AttributeType.DIMENSION_TYPE -> {
                viewClass.getMethod(methodName, Float::class.javaPrimitiveType).invoke(view, value[0])
            }

            else -> {}
        }
    } catch (e: NoSuchMethodException) {
        // A missing setter, an inaccessible one or one that throws is logged with the view's debug
        // name and swallowed, so the view is simply left unchanged.
        Log.e("CustomSupport", "No method " + methodName + " on View \"" + DebugNames.getName(view) + "\"", e)
    } catch (e: IllegalAccessException) {
        Log.e("CustomSupport", "Cannot access method " + methodName + " on View \"" + DebugNames.getName(view) + "\"", e)
    } catch (e: InvocationTargetException) {
        Log.e("CustomSupport", "Cannot invoke method " + methodName + " on View \"" + DebugNames.getName(view) + "\"", e)
    }
}
