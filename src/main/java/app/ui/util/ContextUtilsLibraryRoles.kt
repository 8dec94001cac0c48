/*
 * Gathers stand-alone helpers that share no state, except errorHandler, which onError reads. They
 * cover index and range checks that throw on bad input, and builders of JVM signatures and invoke
 * descriptors for reflection. Others convert between big integers, hex text and unsigned bytes, or
 * check a permission and then its app op. The rest read the camera's flash flag and a font
 * buffer's emoji metadata, and open a media metrics session. checkCurrentPermission only fills in
 * checkAppOpPermission's arguments with the current process.
 */
package app.ui.util

// app/ui/util/ContextUtils.kt's roles that copy library code (RxJavaPlugins' error handler and onError,
// Hilt's FragmentGetContextFix flag, kotlin-reflect's signatures and invoke descriptors, kotlin's index checks,
// androidx PermissionChecker, the SRP library's big-integer bytes, CameraX's flash quirk, emoji2's metadata,
// media3's metrics session, RxJava's publisher wrap), set aside unchanged outside the build: the libraries'
// own classes serve.

import actions.DialogActionLambda
import analytics.MetricsListener
import analytics.PlayerSessionId
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.media.metrics.LogSessionId
import android.media.metrics.MediaMetricsManager
import android.os.Binder
import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.fragment.app.Fragment
import annotations.AnnotationSets
import builtins.FunctionTypeClass
import builtins.InvokeDescriptor
import buttons.ButtonRestartLambda
import callbacks.ErrorConsumer
import checks.StateChecks
import clicks.ToolbarClickLambda
import collections.ArrayJoins
import collections.IndexedItem
import collections.IndexingIterator
import collections.ListOps
import collections.NoElements
import collections.Sizes
import com.google.android.material.appbar.MaterialToolbar
import com.google.common.collect.ImmutableSet
import com.jdecoffee.lorbarista.R
import common.BackpressureException
import common.CompositeFailure
import common.MissingDependencyException
import common.SharedHelpers
import common.UndeliverableFailure
import common.UnimplementedErrorException
import compat.CameraPropertiesHolder
import descriptorimpl.ValueParameterImpl
import descriptors.MemberKind
import descriptors.ModalityKind
import descriptors.SourceElements
import descriptors.TypeParameter
import descriptors.VisibilityKinds
import destinations.ActivityDestination
import destinations.FragmentDestination
import device.ContextInfo
import device.DeviceInfo
import device.SdkInfo
import device.SdkLevel
import app.di.factory.AppComponent2
import dialog.DialogButtonContent
import dialog.DialogButtons
import emoji.MetadataBox
import errors.ErrorFactory
import functions.Callback
import generated.ComponentImpl
import java.io.IOException
import java.lang.reflect.Method
import java.math.BigInteger
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import jsonhelpers.JsonAccess
import kotlinx.serialization.json.JsonObject
import lambdas.ComposableContent
import lambdas.ComposableLambdas
import app.link.Link
import links.LinkDefaults
import logging.Logs
import logs.PlayerLog
import material.AlertDialogs
import metadata.JvmSignature
import modifier.UiModifier
import modifier.UiModifierCompanion
import names.SimpleName
import navigation.AppNavigator
import navigation.Directions
import palette.AppColors
import palette.ColorLocals
import player.PlayerImpl
import preparation.FieldData
import preparation.PropertyData
import publishers.EventPublisher
import quirks.QuirksHelper
import reflection.DescriptorTransforms
import resources.ResourceStrings
import restart.DialogRestartLambda
import runtime.ComposerHandle
import runtime.ComposerSentinels
import runtime.ComposerState
import runtime.LocalProviders
import runtime.ProvidedLocal
import shared.SignatureSource
import streams.StreamSource
import streams.StreamSourceAdapter
import strings.StringConcat
import styles.ButtonStyles
import styles.IconSpec
import preparation.ClickListenerAdapter
import text.StringJoins
import texts.DialogTextLambda
import texts.ThemeRestartLambda
import theme.ConfigLocal
import theme.ShapeLocal
import theme.SpacingLocal
import theme.ThemeConfig
import theme.ThemeDefaults
import theme.ThemeLocals
import theming.ThemeContentLambda
import translations.NumberTranslation
import translations.TranslationKeys
import translations.TranslationResolver
import typedesc.ClassDescriptors
import types.TypeVariance
import window.DialogSettings

/**
 * onError reads this once per call; while it is null, failures go straight to the current thread's
 * uncaught exception handler. Volatile, so a handler set on one thread is seen by the others.
 */
@JvmField
@Volatile
public var errorHandler: ErrorConsumer? = null

/**
 * Valid indexes run from 0 to size - 1. With three elements, index 3 or -1 throws
 * IndexOutOfBoundsException, and an empty list rejects every index.
 */
public fun checkElementIndex(
            index: Int,
            list: List<*>
        ) {
            val size = list.size
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.");
            }
        }

/**
 * Order is checked before bounds, so (5, 2) throws IllegalArgumentException even on a short list.
 * Equal indexes pass as an empty range, and toIndex may equal size: on three elements (0, 3)
 * passes while (0, 4) throws.
 */
public fun checkRangeIndexes(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException(StringJoins.surround(fromIndex, "fromIndex (", ") is less than 0."))
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * Builds the name, then the parameter types' descriptors joined with no separator inside
 * parentheses, then the return type's descriptor.
 */
public fun jvmMethodSignature(method: Method): String {
    val name = method.name
    val parameterTypes = method.parameterTypes
    val parameters = ArrayJoins.joinToString(parameterTypes, "", "(", ")", DescriptorTransforms.PARAMETER_DESCRIPTOR, 24)
    val returnType = method.returnType
    return name + parameters + ClassDescriptors.descriptorOf(returnType)
}

/**
 * A source that already is a StreamSource is returned as is, so wrapping twice adds no second
 * layer; any other publisher gets an adapter.
 */
public fun wrapSource(source: EventPublisher): StreamSource {
    if (source is StreamSource) {
        return source
    }
    return StreamSourceAdapter(source, 0)
}

/**
 * Signum 1 reads the bytes as an unsigned big-endian magnitude, so [0xFF] gives 255, not -1.
 */
public fun toPositiveBigInteger(bytes: ByteArray): BigInteger = BigInteger(1, bytes)

public fun toUnsignedBytes(value: BigInteger): ByteArray {
    val bytes = value.toByteArray()
    // toByteArray adds a leading zero byte when a positive value's top bit is set. For example,
    // 255 gives [0x00, 0xFF], which is trimmed here to [0xFF], and toPositiveBigInteger turns that
    // back into 255. Zero gives [0x00] and so an empty array.
    return if (bytes[0] == 0.toByte()) Arrays.copyOfRange(bytes, 1, bytes.size) else bytes
}

/**
 * Returns PERMISSION_GRANTED, or PERMISSION_DENIED when the plain check or the package lookup
 * fails, or -2 when the app op is not allowed.
 */
public fun checkAppOpPermission(context: Context, permission: String, pid: Int, uid: Int, packageName: String?): Int {
    if (context.checkPermission(permission, pid, uid) == -1) {
        return PackageManager.PERMISSION_DENIED
    }
    // A permission with no app op is decided by the plain check alone, which has already passed.
    val op: String = AppOpsManager.permissionToOp(permission) ?: return PackageManager.PERMISSION_GRANTED

    // Without a package name, the first package sharing the uid is used; a uid with no packages is
    // denied.
    var resolvedPackageName: String = packageName ?: run {
        val pkgs: Array<String>? = context.packageManager.getPackagesForUid(uid)
        if (pkgs == null || pkgs.size <= 0) {
            return PackageManager.PERMISSION_DENIED
        }
        pkgs[0]
    }
    var mode: Int
    // For this process's own uid and package, the op is checked against the calling uid and, if
    // allowed, again against the uid and the context's op package. A missing AppOpsManager counts
    // as ignored, which ends in -2.
    if (android.os.Process.myUid() == uid && Objects.equals(context.packageName, resolvedPackageName)) {
        var appOpsManager: AppOpsManager? = context.getSystemService(AppOpsManager::class.java)
        mode = appOpsManager?.checkOpNoThrow(op, Binder.getCallingUid(), resolvedPackageName) ?: AppOpsManager.MODE_IGNORED
        if (mode == AppOpsManager.MODE_ALLOWED) {
            mode = appOpsManager?.checkOpNoThrow(op, uid, context.opPackageName) ?: AppOpsManager.MODE_IGNORED
        }
    } else {
        // For another uid or package, the op is noted as a proxy op rather than only checked.
        mode = context.getSystemService(AppOpsManager::class.java)!!
            .noteProxyOpNoThrow(op, resolvedPackageName)
    }
    // -2: denied by the app op
    return if (mode != AppOpsManager.MODE_ALLOWED) -2 else PackageManager.PERMISSION_GRANTED
}

/**
 * Passes this process's pid, uid and package, so checkAppOpPermission always takes its own-uid
 * branch.
 */
public fun checkCurrentPermission(context: Context, permission: String): Int {
    return checkAppOpPermission(
        context,
        permission,
        android.os.Process.myPid(),
        android.os.Process.myUid(),
        context.packageName
    )
}

/**
 * Builds an abstract, public invoke descriptor for a function type class. The leading in type
 * parameters become the value parameters and the last type parameter becomes the return type. For
 * example, in P1, in P2, out R gives invoke(p1, p2) returning R.
 */
public fun createFunctionInvokeDescriptor(functionClass: FunctionTypeClass, isSuspend: Boolean): InvokeDescriptor {
    val descriptor = InvokeDescriptor(functionClass, null, MemberKind.DECLARATION, isSuspend)
    val receiver = functionClass.receiverParameter()
    val noElements = NoElements.INSTANCE
    val typeParameters = functionClass.typeParameters
    // Leading type parameters with "in" variance become the value parameters.
    val leadingInParameters = ArrayList<Any?>()
    // Collection stops at the first parameter that is not in, so any in parameter after it is not
    // taken.
    for (item in typeParameters) {
        if ((item as TypeParameter).variance() != TypeVariance.IN_VARIANCE) {
            break
        }
        leadingInParameters.add(item)
    }
    val indexed = ListOps.withIndex(leadingInParameters)
    val valueParameters = ArrayList<Any?>(Sizes.collectionSizeOrDefault(indexed, 10))
    val iterator = indexed.iterator()
    while (true) {
        val indexingIterator = iterator as IndexingIterator
        if (!indexingIterator.source.hasNext()) {
            break
        }
        val item = indexingIterator.next() as IndexedItem
        val index = item.index
        val typeParameter = item.value as TypeParameter
        val typeName = typeParameter.name.asString()
        // T is named instance and E receiver; any other name is lowercased with the root locale,
        // so P1 becomes p1 whatever the device's locale.
        val parameterName = if (typeName == "T") {
            "instance"
        } else if (typeName == "E") {
            "receiver"
        } else {
            typeName.lowercase(Locale.ROOT)
        }
        valueParameters.add(
            ValueParameterImpl(
                descriptor,
                null,
                index,
                AnnotationSets.EMPTY,
                SimpleName.of(parameterName),
                typeParameter.defaultType(),
                false,
                false,
                false,
                null,
                SourceElements.NO_SOURCE
            )
        )
    }
    descriptor.initialize(
        null,
        receiver,
        noElements,
        noElements,
        valueParameters,
        (ListOps.last(typeParameters) as TypeParameter).defaultType(),
        ModalityKind.ABSTRACT,
        VisibilityKinds.PUBLIC
    )
    // Marks the parameter names as made up here rather than declared.
    descriptor.synthesizedParameterNames = true
    return descriptor
}

public fun createDeviceInfo(context: Context): DeviceInfo {
    val contextInfo: ContextInfo = ContextInfo(context, 0)
    // Below API S the level is fixed at 0; from S on it is resolved from the context.
    val sdkLevel = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            0
        } else {
            SdkInfo.INSTANCE.resolve(context)
        }

    val attributionTag = SdkLevel(sdkLevel)

    return DeviceInfo(contextInfo, attributionTag)
}

/**
 * Reads the text in base 16, so "ff" gives 255 and "-1a" gives -26; text that is not hex returns
 * null instead of throwing.
 */
public fun parseHexBigInteger(value: String): BigInteger? {
    return try {
        BigInteger(value, 16)
    } catch (_: NumberFormatException) {
        null
    }
}

/**
 * A field's signature is its name followed directly by its descriptor, while a property's puts #
 * between them. Any other source throws NoWhenBranchMatchedException.
 */
public fun toMemberSignature(signature: SignatureSource): JvmSignature = when (signature) {
    is FieldData -> { val name = signature.name; val desc = signature.desc; JvmSignature(name + desc) }
    is PropertyData -> { val name = signature.name; val desc = signature.desc; JvmSignature("$name#$desc") }
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Reads FLASH_INFO_AVAILABLE and answers false whenever the value is missing or the read fails.
 */
public fun ClickListenerAdapter.isFlashAvailable(): Boolean {
    var isFlashAvailable: Boolean?
    try {
        val availableKey = CameraCharacteristics.FLASH_INFO_AVAILABLE
        isFlashAvailable = (characteristics as CameraPropertiesHolder).get(availableKey) as Boolean?
    } catch (e: BufferUnderflowException) {
        // An underflow is logged at info level on devices listed with the quirk, and as an error
        // on all others; either way the answer is false.
        if (null != QuirksHelper.DEVICE_QUIRKS.get(FlashAvailabilityBufferUnderflowQuirk::class.java)
        ) {
            Logs.info(
                "FlashAvailability",
                String.format(
                    "Device is known to throw an exception while checking flash availability." +
                            " Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                )
            )
        } else {
            Logs.error(
                "FlashAvailability",
                String.format(
                    "Exception thrown while checking for flash availability on device not known to"
                            + " throw exceptions during this check. Please file an issue at"
                            + " https://issuetracker.google.com/issues/new?component=618491&template=1257717"
                            + " with this error message [Manufacturer: %s, Model: %s, API Level: %d]."
                            + "\nFlash is not available.",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                ), e
            )
        }
        isFlashAvailable = false
    }

    // The value is null here only when the read succeeded but the key was absent, since the
    // underflow path has already set false.
    if (isFlashAvailable == null) {
        Logs.warn("FlashAvailability", "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.")
    }

    return isFlashAvailable ?: false
}

/**
 * Allows at most one bound flag: with none it returns true, and with one it returns that flag. The
 * set built here is empty, so the check passes and the result is true.
 */
public fun Context.isFragmentContextFixDisabled(): Boolean {
    SignatureSource.entryPointOf(this, AppComponent2::class.java) as AppComponent2 as ComponentImpl
    val flags: Set<Boolean> = ImmutableSet.of()
    StateChecks.checkState(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
    if (flags.isEmpty()) {
        return true
    }
    return flags.iterator().next()
}

/**
 * Reports a failure that nothing else could take. The error is first normalised, then offered to
 * errorHandler, and otherwise printed and passed to the current thread's uncaught exception
 * handler.
 */
public fun onError(error: Throwable?) {
    val handler = errorHandler
    // A null error becomes a NullPointerException. Errors outside the listed kinds are wrapped in
    // UndeliverableFailure, while the listed kinds, such as IllegalStateException, pass through
    // unwrapped.
    val failure: Throwable = if (error == null) {
        ErrorFactory.createNullPointerException("onError called with a null Throwable.")
    } else if (error !is UnimplementedErrorException && error !is BackpressureException && error !is MissingDependencyException
        && error !is IllegalStateException && error !is NullPointerException
        && error !is IllegalArgumentException && error !is CompositeFailure
    ) {
        UndeliverableFailure(error)
    } else {
        error
    }
    // A handler that accepts the failure ends the call. If the handler throws, its own exception
    // is printed and sent to the uncaught handler, and then the failure is reported below as well,
    // so the uncaught handler receives two exceptions.
    if (handler != null) {
        try {
            handler.accept(failure)
            return
        } catch (e: Throwable) {
            e.printStackTrace()
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, e)
        }
    }
    failure.printStackTrace()
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, failure)
}

@Throws(IOException::class)
public fun readMetadataBox(dataSource: MappedByteBuffer): MetadataBox {
    var offset: Long = -1
    // Works on a duplicate so the caller's buffer keeps its position and byte order; the content
    // is shared with it.
    val data = dataSource.duplicate()
    data.order(ByteOrder.BIG_ENDIAN)

    // Skip sfnt version
    (data as Buffer).position(data.position() + 4)

    // Read number of tables
    val count = data.getShort().toInt() and 0xffff
    // A table count above 100 is rejected with IOException before any record is read.
    if (count > 100) {
        throw IOException("Cannot read metadata.")
    }
    // Skip search range, entry selector and range shift
    (data as Buffer).position(data.position() + 6)

    // Find "meta" table offset.
    for (i in 0 until count) {
        // Each table record is 16 bytes: the tag, a skipped checksum, the table's offset read as
        // unsigned, and a skipped length.
        val type = data.getInt()
        // Skip checksum
        (data as Buffer).position(data.position() + 4)
        val atomOffset = data.getInt().toLong() and 0xffffffffL

        // Skip length
        (data as Buffer).position(data.position() + 4)

        // Check if type 'meta'
        if (type == 0x6d657461) {
            offset = atomOffset
            break
        }
    }
    // With no meta table, offset stays -1 and the method falls through to the IOException at the
    // end.
    if (offset != -1L) {
        // Move to the offset.
        (data as Buffer).position(data.position() + (offset - data.position()).toInt())
        // Skip version, flags and data offset
        (data as Buffer).position(data.position() + 12)

        // Number of data maps.
        val entryCount = data.getInt().toLong() and 0xffffffffL
        // Each data map is 12 bytes: its tag, its start relative to the meta table, and a length
        // read only to move past it.
        for (i in 0L until entryCount) {
            val metaId = data.getInt()

            // Start offset from the beginning of the "meta" table.
            val metaStart = data.getInt().toLong() and 0xffffffffL

            // Length
            data.getInt()

            // Check for the 'Emji' or 'emji' tag.
            if (0x456d6a69 == metaId || 0x656d6a69 == metaId) {
                (data as Buffer).position((metaStart + offset).toInt())
                val metadataBox = MetadataBox()
                // The metadata is read little-endian, unlike the big-endian font tables before it.
                data.order(ByteOrder.LITTLE_ENDIAN)
                // The reads from here on are absolute, so the position stays at the metadata
                // start. For example, at position 1000 with a root offset of 16, entries start at
                // 1016; if 8 is stored there, the vtable starts at 1008 and its size is the short
                // at 1008.
                val rootOffset = data.getInt(data.position())
                val entriesOffset = data.position() + rootOffset
                metadataBox.buffer = data
                metadataBox.entriesOffset = entriesOffset
                metadataBox.vtableStart = entriesOffset - data.getInt(entriesOffset)
                metadataBox.vtableSize = (metadataBox.buffer as ByteBuffer).getShort(metadataBox.vtableStart).toInt()

                return metadataBox
            }
        }
    }

    throw IOException("Cannot read metadata.")
}

/**
 * Opens a playback metrics session and returns its id together with sessionName. With no metrics
 * service, it logs a warning and returns LOG_SESSION_ID_NONE.
 */
public fun registerMediaMetrics(
    context: Context,
    player: PlayerImpl?,
    registerListener: Boolean,
    sessionName: String?
): PlayerSessionId {
    val metricsManager = context.getSystemService("media_metrics") as MediaMetricsManager?
    val listener: MetricsListener? = if (metricsManager == null) {
        null
    } else {
        MetricsListener(context, metricsManager.createPlaybackSession())
    }
    if (listener == null) {
        PlayerLog.warn("ExoPlayerImpl", "MediaMetricsService unavailable.")
        return PlayerSessionId(LogSessionId.LOG_SESSION_ID_NONE, sessionName)
    }
    // When registerListener is true, player must not be null: the listener is added to its
    // analytics collector's listeners.
    if (registerListener) {
        val collector = player!!.analyticsCollector
        collector.listeners.add(listener)
    }
    return PlayerSessionId(listener.session.sessionId, sessionName)
}
