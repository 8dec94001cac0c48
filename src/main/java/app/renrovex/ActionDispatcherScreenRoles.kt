/*
 * Runs one of many callbacks chosen by caseIndex on payload and returns the result: Unit for
 * actions, or a built object such as a serial descriptor, a holder, a component or a decoded
 * image. Most cases cast payload to a screen, view model or device object and call one method on
 * it. Case 16 decodes a bitmap from a buffered source in two passes, choosing sampling, density
 * scaling and EXIF flip or rotation. Any caseIndex not listed wraps payload in a MutableStateFlow,
 * and a payload of the wrong type throws ClassCastException at its cast.
 */
package app.renrovex

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.accountsettings.AccountSettingsViewModel
import app.barista.ReloadJob
import app.bluetooth.DialogActions
import app.callbacks.MultiCallback
import app.config.ConnectConfig
import app.core.BaseFragment
import app.core.NetworkStatus
import app.core.Rounding
import app.devices.DeviceProvider
import app.beltevo.DrinkNavigationEvent
import app.exif.ExifReader
import app.flavour.FetchProfileContinuation
import app.image.ImageUtils
import app.landing.OnboardingCoordinator
import app.layout.Scale
import app.layout.Size2
import app.login.WelcomeViewModel
import app.machine.BrewingViewModel
import app.machine.NavigateConditionally
import app.ralvitec.ui.RalviTecInitializer
import app.galdemex.GaldeMexModeInitCoroutine
import app.onboarding4.OnboardingViewModel
import app.providers.ProviderSelector
import app.setup.ui.AddManuallyViewModel
import app.setup.ui.NavigateToNext
import app.streams.ForwardingInputStream
import app.suppliers.SupplierSelector
import app.support.AppLogger
import app.ui.result.EmptyResultState
import app.ui.result.NetworkSetupViewModel
import app.ui.result.OpenNetworkState
import app.ui.result.RequestPasswordState
import app.ui.util2.ContextUtils
import insets.ActivityHolder
import app.util.DecodedImage
import app.util.DensityImage
import app.util.DescriptorHashing
import app.util.DescriptorWrapper
import app.util.DrawPaints
import app.util.ErrorCapturingSource
import app.util.ExceptionDescriptor
import app.util.ExifOrientation
import insets.FragmentHolder
import app.util.OpenSerialKind
import app.util.ReflectiveType
import app.util.SerialDescriptor
import app.util.SerialDescriptorImpl
import app.util.SerialKindObject
import app.util.SerialRegistry
import app.util.SerializationHelper
import app.util.ThrottleMimeTypes
import throttle.ThrottledReader
import app.viewmodel.DaConnectComponentImpl
import com.taltevio.jde.samba.ui.screens.baristamode.BaristaModeDetailsActivity
import com.taltevio.jde.samba.ui.screens.brewingflow.progress.BrewingProgressFragment
import com.taltevio.jde.samba.ui.screens.beltevo.BelteVoFragment
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment
import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecFragment
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexModeFragment
import com.taltevio.jde.samba.ui.shared.base.BaseActivity
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl
import com.philips.cl.daconnect.device_control.queue.ManagedTask
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okio.buffer

/**
 * The other roles of ActionDispatcher (kinds 3 and 5-28: the device SDK's task queue, kotlinx-serialization
 * descriptors, Coil's bitmap decode, and the screens and view models of other parts), set aside unchanged
 * outside the build: they rejoin its `when` in ActionDispatcher.kt when their classes join.
 */
class ActionDispatcher(
    val payload: Any?,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // The when's value is the result. Case 9 alone can leave invoke early through return Unit.
        return when (caseIndex) {
            3 -> {
                AppLogger.shared.debug("task awaitClose...")
                val task = payload as ManagedTask
                task.cancel()
                // The task is cancelled first and then relaunched with processQueue in its own
                // scope. task.job ends up holding the new job.
                task.job = task.scope.launch { task.processQueue() }
                Unit
            }
            5 -> {
                val serializer = payload as ExceptionDescriptor
                // Builds a descriptor with OpenSerialKind, no type-parameter descriptors, and a
                // MultiCallback over the serializer. It is then wrapped with the serializer's
                // baseClass.
                val descriptor = SerializationHelper.buildDescriptor(
                    "ft.c",
                    OpenSerialKind,
                    emptyArray<SerialDescriptor>(),
                    MultiCallback(serializer, 11)
                )
                val baseClass = serializer.baseClass
                DescriptorWrapper(descriptor, baseClass)
            }
            // Only the list's first element is resolved, so an empty list throws
            // IndexOutOfBoundsException.
            6 -> ((payload as ArrayList<*>)[0] as ReflectiveType).resolve()
            7 -> {
                (payload as AddManuallyViewModel).onAction(NavigateToNext)
                Unit
            }
            8 -> {
                val descriptor = payload as SerialDescriptorImpl
                // The hash takes in both the descriptor and its typeParameterDescriptors.
                DescriptorHashing.hashCodeOf(descriptor, descriptor.typeParameterDescriptors)
            }
            9 -> {
                val viewModel = payload as NetworkSetupViewModel
                // The provider's network is compared with the selected one. If both are null an
                // error is reported, and if they are equal nothing changes.
                val network = viewModel.networkProvider()
                val selected = viewModel.selectedNetwork
                // When both are null, the error is reported and the checks below are skipped.
                if (selected == null && network == null) {
                    viewModel.onError("selected network is not initialized")
                    return Unit
                } else if (selected == network) {
                    return Unit
                }
                // The device item is read before the network is checked, so a missing device
                // reports "device is not initialized" even when the network is also null.
                val item = viewModel.deviceSelection.getItem() as UiDeviceInfo?
                if (item != null) {
                    viewModel.deviceInfo = item
                    // For example, with selection A and provider network B, a present device
                    // stores the device and B, then moves to the open-network or password state. A
                    // null network reports an error instead.
                    if (network != null) {
                        viewModel.selectedNetwork = network
                        if (network.isOpen()) {
                            // update replaces the state with the block's result: an open network
                            // skips the password step, with false, EmptyResultState and
                            // NetworkStatus.NONE.
                            viewModel.stateFlow().update {
                                OpenNetworkState(
                                    network.name(),
                                    viewModel.currentStep(),
                                    false,
                                    EmptyResultState,
                                    NetworkStatus.NONE
                                )
                            }
                        } else {
                            viewModel.stateFlow().update {
                                // A protected network asks for a password, with null as the third
                                // value.
                                RequestPasswordState(network.name(), viewModel.currentStep(), null)
                            }
                        }
                    } else {
                        viewModel.onError("selected network is not initialized")
                    }
                } else {
                    viewModel.onError("device is not initialized")
                }
                Unit
            }
            10 -> {
                (payload as BelteVoFragment).viewModel().onEvent(DrinkNavigationEvent())
                Unit
            }
            11 -> {
                (payload as WelcomeViewModel).reload()
                Unit
            }
            12 -> {
                val registry = payload as SerialRegistry
                // Built like case 5, but with SerialKindObject and the registry, and returned
                // without a wrapper.
                SerializationHelper.buildDescriptor(
                    "zp.d0",
                    SerialKindObject,
                    emptyArray<SerialDescriptor>(),
                    MultiCallback(registry, 20)
                )
            }
            13 -> {
                val fragment = payload as GaldeMexModeFragment
                val root = fragment.binding().root
                // The fragment's root is hidden before the init coroutine is launched. The cast of
                // the delegate's value throws if it holds another view model type.
                root.visibility = View.GONE
                val viewModel = fragment.viewModelDelegate.value as GaldeMexViewModel
                viewModel.launchJob(viewModel.dispatcher, GaldeMexModeInitCoroutine(viewModel, null))
                Unit
            }
            14 -> ActivityHolder(payload as BaseActivity)
            15 -> FragmentHolder(payload as BaseFragment)
            16 -> {
                val options = BitmapFactory.Options()
                // The reader supplies the source, the EXIF policy and the decode options for the
                // passes below.
                val reader = payload as ThrottledReader
                val imageSource = reader.source
                val errorSource = ErrorCapturingSource(imageSource.source())
                // The original source is wrapped, so read failures are recorded in
                // errorSource.exception and checked after each pass.
                val bufferedSource = errorSource.buffer()
                // First pass only reads the image bounds and mime type.
                options.inJustDecodeBounds = true
                // peek reads without consuming the buffer, so the later full decode still starts
                // at the first byte.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                val boundsError = errorSource.exception
                if (boundsError != null) {
                    throw boundsError
                }
                // Switched back so the final decode produces pixels. The bounds and mime type
                // found here guide the choices below.
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                // RESPECT_PERFORMANCE reads EXIF only for a known mime type listed in
                // ThrottleMimeTypes, so a null mime type gives false. IGNORE never reads it, and
                // RESPECT_ALL always does.
                val readsExif = when (reader.exifPolicy) {
                    ResampleMode.RESPECT_PERFORMANCE ->
                        outMimeType != null && ThrottleMimeTypes.mimeTypes.contains(outMimeType)
                    ResampleMode.IGNORE -> false
                    ResampleMode.RESPECT_ALL -> true
                }
                val exifOrientation = if (readsExif) {
                    // A fresh peek lets the EXIF reader start at the first byte without consuming
                    // the buffer.
                    val exif = ExifReader(ForwardingInputStream(bufferedSource.peek().inputStream(), 1))
                    val orientation = exif.getIntAttribute(1, "Orientation")
                    // Traced through the two checks: 6 gives unflipped 90 degrees, 7 flipped 90, 4
                    // flipped 180, and 2 flipped with no rotation. Any other value gives neither.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val degrees = when (exif.getIntAttribute(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifOrientation(flipped, degrees)
                } else {
                    ExifOrientation.NONE
                }
                // An exception recorded during the EXIF read fails the decode here, before any
                // pixels are decoded.
                val exifError = errorSource.exception
                if (exifError != null) {
                    throw exifError
                }
                options.inMutable = false
                val decodeOptions = reader.options
                // The preferred colour space is set only when one is requested, so otherwise the
                // decoder's default stays.
                val colorSpace = decodeOptions.colorSpace
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.premultiplied
                val rotation = exifOrientation.rotationDegrees
                var config = decodeOptions.config
                val isFlipped = exifOrientation.isFlipped
                // Transformed bitmaps have to be drawn, so hardware bitmaps can't be used.
                if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 replaces ARGB_8888 only for JPEG data, and only when the options allow
                // it.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                val f16Config = Bitmap.Config.RGBA_F16
                // An image whose bounds pass reported RGBA_F16 keeps F16 unless hardware was
                // requested. Otherwise the chosen config, possibly null, is used.
                options.inPreferredConfig =
                    if (outConfig == f16Config && config != Bitmap.Config.HARDWARE) f16Config else config
                val metadata = imageSource.metadata()
                val context = decodeOptions.context
                val size = decodeOptions.size
                // An image carrying its own density at original size is decoded unsampled and
                // scaled from its density to the screen's densityDpi.
                if (metadata is DensityImage && size == Size2.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    // Unknown or non-positive bounds skip sampling and scaling entirely.
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // For 90 or 270 degrees the stored width and height are swapped, so
                            // sizes are compared in the displayed orientation. A stored 3000×4000
                            // image becomes 4000×3000.
                            val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                            val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                            val scale = decodeOptions.scale
                            // ORIGINAL keeps the source size. Otherwise the requested dimension is
                            // converted to pixels with the scale.
                            val dstWidth =
                                if (size == Size2.ORIGINAL) srcWidth else ImageUtils.toPx(size.width, scale)
                            val dstHeight =
                                if (size == Size2.ORIGINAL) srcHeight else ImageUtils.toPx(size.height, scale)
                            // Integer division and highestOneBit give the largest power of two not
                            // above the ratio. For a 4000×3000 source into 1000×1000 that yields 4
                            // and 2, and FILL takes the smaller one, 2.
                            val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                            var sampleSize = when (scale) {
                                Scale.FILL -> Math.min(widthSample, heightSample)
                                Scale.FIT -> Math.max(widthSample, heightSample)
                            }
                            // A target larger than the source makes the quotient 0, so the sample
                            // size is raised to 1.
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            val sample = sampleSize.toDouble()
                            // Continuing the example at sample 2: 1000/2000 = 0.5 and 1000/1500 ≈
                            // 0.667. FILL takes the larger ratio, 0.667, so the result still
                            // covers the target.
                            val widthRatio = dstWidth / (srcWidth / sample)
                            val heightRatio = dstHeight / (srcHeight / sample)
                            var multiplier = when (scale) {
                                Scale.FILL -> Math.max(widthRatio, heightRatio)
                                Scale.FIT -> Math.min(widthRatio, heightRatio)
                            }
                            // With limitUpscaling, a multiplier above 1.0 is capped, so the bitmap
                            // is never enlarged past its sampled size.
                            if (decodeOptions.limitUpscaling && multiplier > 1.0) {
                                multiplier = 1.0
                            }
                            val unscaled = multiplier == 1.0
                            options.inScaled = !unscaled
                            if (!unscaled) {
                                // Density values express the remaining scale factor.
                                if (multiplier > 1.0) {
                                    // For multiplier 2.0, inDensity is about Int.MAX_VALUE / 2 and
                                    // the target is Int.MAX_VALUE, so the decoder scales by about
                                    // 2.
                                    options.inDensity = Rounding.round(Int.MAX_VALUE / multiplier)
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    // For 0.667 the target density is about two thirds of the
                                    // source density, shrinking the sampled bitmap accordingly.
                                    options.inTargetDensity = Rounding.round(Int.MAX_VALUE * multiplier)
                                }
                            }
                        } else {
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // use closes the buffered source once the full decode returns or throws.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                // A read failure recorded during the full decode is rethrown before a null bitmap
                // can be reported as bad data.
                val decodeError = errorSource.exception
                if (decodeError != null) {
                    throw decodeError
                }
                if (decoded == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap: Bitmap = decoded
                // The bitmap's density is set to the screen's, matching the resources the drawable
                // is created with.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        // Flipping mirrors horizontally about the centre, before any rotation is
                        // applied.
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // Rotation about the centre can move the bounds off the origin, so the matrix
                    // is translated until the mapped top-left is at 0,0.
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    // A 90 or 270 degree rotation swaps the output size, so 400×300 becomes
                    // 300×400. Without a known config, ARGB_8888 is used.
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, DrawPaints.paint)
                    // The source bitmap is recycled once drawn, and only the transformed copy is
                    // returned.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The image counts as sampled when it was subsampled or density-scaled in either
                // branch above.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                DecodedImage(drawable, isSampled)
            }
            17 -> {
                (payload as OnboardingCoordinator).reload()
                Unit
            }
            18 -> {
                val activity = payload as DaConnectActivity
                // The component gets fresh provider and selector objects built with fixed
                // arguments, plus the activity.
                DaConnectComponentImpl(
                    DeviceProvider(1),
                    ConnectConfig(),
                    ProviderSelector(9),
                    SupplierSelector(2),
                    SupplierSelector(21),
                    activity
                )
            }
            19 -> ActivityHolder(payload as LauncherActivity)
            20 -> DaMqttClientImpl.createClient(payload as DaMqttClientImpl)
            21 -> {
                (payload as AccountSettingsViewModel).reload()
                Unit
            }
            22 -> {
                val viewModel = (payload as BaristaModeDetailsActivity).viewModel()
                // The reload job runs through launchJob on the view model's own dispatcher.
                viewModel.launchJob(viewModel.dispatcher, ReloadJob(viewModel, null))
                Unit
            }
            23 -> {
                val viewModel = (payload as FlavourProfileDetailsFragment).viewModel()
                viewModel.launchJob(viewModel.dispatcher, FetchProfileContinuation(viewModel, null))
                Unit
            }
            24 -> {
                val viewModel = payload as OnboardingViewModel
                // The current device item is passed as is and may be null.
                viewModel.selectDevice(viewModel.deviceSelection.getItem() as UiBleDevice?)
                Unit
            }
            25 -> {
                (payload as BrewingViewModel).onEvent(NavigateConditionally(true))
                Unit
            }
            26 -> {
                // The cast of the delegate's value throws if it holds another view model type.
                // Initialisation runs through launchBackground.
                val viewModel = (payload as RalviTecFragment).viewModelDelegate.value as RalviTecViewModel
                viewModel.launchBackground(viewModel.dispatcher, RalviTecInitializer(viewModel, null))
                Unit
            }
            // This finishes the host activity. requireActivity throws IllegalStateException when
            // the fragment isn't attached.
            27 -> (payload as BrewingProgressFragment).requireActivity().finish()
            28 -> {
                (payload as DialogActions).action.invoke()
                Unit
            }
            else -> MutableStateFlow(payload as ItemsHolder)
        }
    }
}
