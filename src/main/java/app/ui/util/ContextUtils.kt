package app.ui.util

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

public const val DIALOG_STABILITY: Int = 0

@JvmField
@Volatile
public var errorHandler: ErrorConsumer? = null

public const val BUTTON_STABILITY: Int = 0

public const val THEME_STABILITY: Int = 0

public fun AppDialog(
    modifier: UiModifier?,
    title: String,
    description: String,
    buttons: DialogButtons?,
    settings: DialogSettings?,
    composerHandle: ComposerHandle,
    changed: Int,
    defaults: Int
) {
    val composer = composerHandle as ComposerState
    composer.startRestartGroup(-1518532066)
    // Or-ing 6 into the first slot makes it always read as unchanged, so only title, description,
    // buttons and settings can defeat skipping.
    var dirty = changed or 6
    // A zero slot in changed means the caller gave no stability information, so the composer
    // compares the value itself: 32 means changed, 16 means same.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(description)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(buttons)) 2048 else 1024)
    }
    val settingsDefault = defaults and 0x10
    var currentSettings: DialogSettings? = settings
    if (settingsDefault != 0) {
        // A defaulted settings value is marked unchanged (0x6000), because the default is rebuilt
        // below as DialogSettings(7).
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(settings)) 16384 else 8192)
    }
    val currentModifier: UiModifier?
    // Skip when no parameter changed and the composer allows skipping.
    if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        currentModifier = modifier
    } else {
        val companion = UiModifierCompanion.INSTANCE
        if (settingsDefault != 0) {
            currentSettings = DialogSettings(7)
        }
        val background = (composer.consume(ColorLocals.LOCAL_APP_COLORS) as AppColors).dialogBackground
        composer.startReplaceGroup(302754973)
        // The dismiss action is rebuilt only when the buttons slot reads 2048 (changed), or on
        // first composition when nothing is remembered yet.
        val buttonsChanged = (dirty and 0x1c00) == 2048
        var dismissAction: Any? = composer.rememberedValue()
        if (buttonsChanged || dismissAction === ComposerSentinels.EMPTY) {
            dismissAction = DialogActionLambda(buttons, 28)
            composer.updateRememberedValue(dismissAction)
        }
        composer.endGroup(false)
        AlertDialogs.alertDialog(
            dismissAction as Callback,
            ComposableLambdas.create(-2016024874, DialogButtonContent(buttons, 0), composer),
            companion,
            ComposableLambdas.create(2014294932, DialogButtonContent(buttons, 1), composer),
            null,
            ComposableLambdas.create(1749647442, DialogTextLambda(title, 2), composer),
            ComposableLambdas.create(1617323697, DialogTextLambda(description, 3), composer),
            null,
            background,
            0L,
            0L,
            0L,
            0.0f,
            currentSettings,
            composer,
            ((dirty shl 6) and 0x380) or 0x1b0c30,
            (dirty shr 3) and 0x1c00,
            7824
        )
        currentModifier = companion
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda gets the original changed and defaults, so a recomposition repeats
        // the same default handling.
        scope.block = DialogRestartLambda(currentModifier, title, description, buttons, currentSettings, changed, defaults, 1)
    }
}

public fun ConfirmDialog(
    text: String?,
    confirmText: String,
    count: Int?,
    settings: DialogSettings?,
    confirmButtonAction: Callback,
    composerHandle: ComposerHandle,
    changed: Int,
    defaults: Int
) {
    val composer = composerHandle as ComposerState
    composer.startRestartGroup(-1216499705)
    val textDefault = defaults and 1
    var dirty: Int
    var currentText = text
    if (textDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(confirmText)) 32 else 16)
    }
    val countDefault = defaults and 4
    var currentCount = count
    if (countDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(count)) 256 else 128)
    }
    val settingsDefault = defaults and 8
    var currentSettings = settings
    if (settingsDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(settings)) 2048 else 1024)
    }
    val dirtyAll = if ((changed and 0x6000) == 0) {
        dirty or (if (composer.changedInstance(confirmButtonAction)) 16384 else 8192)
    } else {
        dirty
    }
    // Same skip rule as AppDialog: every one of the five slots must report "same" and bit 0 must
    // be clear.
    if ((dirtyAll and 0x2493) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        var countSuffix: String? = null
        if (textDefault != 0) {
            currentText = null
        }
        if (countDefault != 0) {
            currentCount = null
        }
        if (settingsDefault != 0) {
            currentSettings = DialogSettings(7)
        }
        val title = TranslationResolver.resolve(TranslationKeys.CONFIRM_TITLE, composer)
        composer.startReplaceGroup(927199366)
        val message = currentText ?: TranslationResolver.resolve(TranslationKeys.CONFIRM_MESSAGE, composer)
        composer.endGroup(false)
        composer.startReplaceGroup(927204103)
        if (currentCount != null) {
            val value = currentCount.toInt()
            countSuffix = StringJoins.combine(" ", TranslationResolver.resolve(NumberTranslation(value), composer))
        }
        composer.endGroup(false)
        AppDialog(
            null,
            title,
            StringConcat.concat(message, countSuffix ?: ""),
            DialogButtons(confirmButtonAction, confirmText, null, null, 28),
            currentSettings,
            composer,
            (dirtyAll shl 3) and 0xe000,
            1
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = DialogRestartLambda(currentText, confirmText, currentCount, currentSettings, confirmButtonAction, changed, defaults)
    }
}

public fun PreviousButton(onClick: Callback, modifier: UiModifier?, composerHandle: ComposerHandle, changed: Int) {
    val composer = composerHandle as ComposerState
    composer.startRestartGroup(307111532)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    // 18 is 0x12: onClick reads "same" (2) and modifier reads "same" (16), with bit 0 clear.
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        SharedHelpers.iconButton(
            ResourceStrings.stringResource(composer, R.string.action_previous),
            modifier,
            ButtonStyles.secondary(composer),
            false,
            false,
            false,
            null,
            IconSpec(R.drawable.ic_arrow_left, null),
            null,
            onClick,
            composer,
            (dirty and 0x70) or 0x30c00 or ((dirty shl 27) and 0x70000000),
            336
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ButtonRestartLambda(onClick, modifier, changed, 3)
    }
}

public fun AppTheme(config: ThemeConfig?, content: ComposableContent?, composerHandle: ComposerHandle, changed: Int) {
    var currentConfig = config
    val composer = composerHandle as ComposerState
    composer.startRestartGroup(58869770)
    val dirty = changed or 6
    val flags = if ((changed and 0x30) == 0) {
        dirty or (if (composer.changedInstance(content)) 32 else 16)
    } else {
        dirty
    }
    // Same rule as PreviousButton. The config slot is forced by the or with 6, so only content can
    // defeat skipping.
    if ((flags and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // All four locals are provided in one call so the content sees a consistent theme.
        val providedValues = arrayOfNulls<ProvidedLocal>(4)
        // The provided config is always ThemeDefaults.CONFIG, and the restart lambda receives that
        // same value.
        currentConfig = ThemeDefaults.CONFIG
        providedValues[0] = ConfigLocal.LOCAL.provides(currentConfig)
        providedValues[1] = ThemeLocals.TYPOGRAPHY_LOCAL.provides(ThemeDefaults.TYPOGRAPHY)
        providedValues[2] = ShapeLocal.LOCAL.provides(ThemeDefaults.SHAPES)
        providedValues[3] = SpacingLocal.LOCAL.provides(ThemeDefaults.SPACING)
        LocalProviders.provide(
            providedValues,
            ComposableLambdas.create(-1713853238, ThemeContentLambda(currentConfig, content), composer),
            composer,
            56
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ThemeRestartLambda(currentConfig, changed, 16, content)
    }
}

public fun checkElementIndex(
            index: Int,
            list: List<*>
        ) {
            val size = list.size
            // Valid indexes are 0 to size - 1, so an empty list rejects every index.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.");
            }
        }

public fun checkRangeIndexes(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    // Order is checked first, so a reversed pair is reported as such even when out of bounds.
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException(StringJoins.surround(fromIndex, "fromIndex (", ") is less than 0."))
    }
    // toIndex is exclusive, so toIndex == size is allowed, and fromIndex == toIndex is an empty
    // range.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

public fun jvmMethodSignature(method: Method): String {
    val name = method.name
    val parameterTypes = method.parameterTypes
    // The parameter descriptors are joined with no separator inside parentheses, and the return
    // descriptor follows.
    val parameters = ArrayJoins.joinToString(parameterTypes, "", "(", ")", DescriptorTransforms.PARAMETER_DESCRIPTOR, 24)
    val returnType = method.returnType
    return name + parameters + ClassDescriptors.descriptorOf(returnType)
}

public fun wrapSource(source: EventPublisher): StreamSource {
    // An existing StreamSource is returned as is, so it is never wrapped twice.
    if (source is StreamSource) {
        return source
    }
    return StreamSourceAdapter(source, 0)
}

/**
 * Signum 1 reads the bytes as unsigned magnitude, so [0xFF] is 255, not -1.
 */
public fun toPositiveBigInteger(bytes: ByteArray): BigInteger = BigInteger(1, bytes)

public fun toUnsignedBytes(value: BigInteger): ByteArray {
    val bytes = value.toByteArray()
    // toByteArray adds a leading zero byte when the top bit is set, and that byte is dropped here.
    // For example, 255 gives [0x00, 0xFF] and returns [0xFF]. Zero gives [0x00] and returns an
    // empty array.
    return if (bytes[0] == 0.toByte()) Arrays.copyOfRange(bytes, 1, bytes.size) else bytes
}

public fun checkAppOpPermission(context: Context, permission: String, pid: Int, uid: Int, packageName: String?): Int {
    // -1 is PERMISSION_DENIED. The app-op check runs only after the plain permission passes.
    if (context.checkPermission(permission, pid, uid) == -1) {
        return PackageManager.PERMISSION_DENIED
    }
    // A permission with no mapped app op is decided by the plain check alone.
    val op: String = AppOpsManager.permissionToOp(permission) ?: return PackageManager.PERMISSION_GRANTED

    var resolvedPackageName: String = packageName ?: run {
        val pkgs: Array<String>? = context.packageManager.getPackagesForUid(uid)
        // With no package name given, the first package of the uid is used. A uid with no packages
        // is denied.
        if (pkgs == null || pkgs.size <= 0) {
            return PackageManager.PERMISSION_DENIED
        }
        pkgs[0]
    }
    var mode: Int
    // When checking itself, both the calling uid and this uid with opPackageName must be allowed.
    // A missing AppOpsManager counts as MODE_IGNORED.
    if (android.os.Process.myUid() == uid && Objects.equals(context.packageName, resolvedPackageName)) {
        var appOpsManager: AppOpsManager? = context.getSystemService(AppOpsManager::class.java)
        mode = appOpsManager?.checkOpNoThrow(op, Binder.getCallingUid(), resolvedPackageName) ?: AppOpsManager.MODE_IGNORED
        if (mode == AppOpsManager.MODE_ALLOWED) {
            mode = appOpsManager?.checkOpNoThrow(op, uid, context.opPackageName) ?: AppOpsManager.MODE_IGNORED
        }
    } else {
        // For other callers the op is noted as a proxy access rather than only checked.
        mode = context.getSystemService(AppOpsManager::class.java)!!
            .noteProxyOpNoThrow(op, resolvedPackageName)
    }
    // -2: denied by the app op
    return if (mode != AppOpsManager.MODE_ALLOWED) -2 else PackageManager.PERMISSION_GRANTED
}

public fun checkCurrentPermission(context: Context, permission: String): Int {
    // Passing this process's pid, uid and package always takes the self-check branch.
    return checkAppOpPermission(
        context,
        permission,
        android.os.Process.myPid(),
        android.os.Process.myUid(),
        context.packageName
    )
}

public fun createFunctionInvokeDescriptor(functionClass: FunctionTypeClass, isSuspend: Boolean): InvokeDescriptor {
    val descriptor = InvokeDescriptor(functionClass, null, MemberKind.DECLARATION, isSuspend)
    val receiver = functionClass.receiverParameter()
    val noElements = NoElements.INSTANCE
    val typeParameters = functionClass.typeParameters
    // Leading type parameters with "in" variance become the value parameters.
    val leadingInParameters = ArrayList<Any?>()
    // Collection stops at the first parameter whose variance is not IN, so later IN parameters are
    // ignored.
    for (item in typeParameters) {
        if ((item as TypeParameter).variance() != TypeVariance.IN_VARIANCE) {
            break
        }
        leadingInParameters.add(item)
    }
    val indexed = ListOps.withIndex(leadingInParameters)
    // The capacity falls back to 10 when the size is unknown.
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
        val parameterName = if (typeName == "T") {
            "instance"
        } else if (typeName == "E") {
            "receiver"
        } else {
            // Locale.ROOT keeps lowercasing independent of the device locale.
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
    descriptor.synthesizedParameterNames = true
    return descriptor
}

public fun createDeviceInfo(context: Context): DeviceInfo {
    val contextInfo: ContextInfo = ContextInfo(context, 0)
    // Below Android S the level is 0 and the context is never queried.
    val sdkLevel = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            0
        } else {
            SdkInfo.INSTANCE.resolve(context)
        }

    val attributionTag = SdkLevel(sdkLevel)

    return DeviceInfo(contextInfo, attributionTag)
}

public fun parseHexBigInteger(value: String): BigInteger? {
    return try {
        // Malformed input gives null. A leading minus gives a negative value, and "ff" gives 255.
        BigInteger(value, 16)
    } catch (_: NumberFormatException) {
        null
    }
}

public fun toMemberSignature(signature: SignatureSource): JvmSignature = when (signature) {
    is FieldData -> { val name = signature.name; val desc = signature.desc; JvmSignature(name + desc) }
    is PropertyData -> { val name = signature.name; val desc = signature.desc; JvmSignature("$name#$desc") }
    else -> throw NoWhenBranchMatchedException()
}

public fun ClickListenerAdapter.isFlashAvailable(): Boolean {
    var isFlashAvailable: Boolean?
    try {
        val availableKey = CameraCharacteristics.FLASH_INFO_AVAILABLE
        isFlashAvailable = (characteristics as CameraPropertiesHolder).get(availableKey) as Boolean?
    } catch (e: BufferUnderflowException) {
        // BufferUnderflowException is treated as "no flash". Devices with the known quirk log at
        // info level, and others log an error.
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

    // A missing key also yields false, with a warning.
    if (isFlashAvailable == null) {
        Logs.warn("FlashAvailability", "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.")
    }

    return isFlashAvailable ?: false
}

public fun Context.isFragmentContextFixDisabled(): Boolean {
    // The cast throws if the entry point is not a ComponentImpl.
    SignatureSource.entryPointOf(this, AppComponent2::class.java) as AppComponent2 as ComponentImpl
    // The set is always empty here, so this returns true.
    val flags: Set<Boolean> = ImmutableSet.of()
    StateChecks.checkState(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
    if (flags.isEmpty()) {
        return true
    }
    return flags.iterator().next()
}

public fun parseLink(jsonObject: JsonObject): Link {
    Objects.requireNonNull(LinkDefaults.COMPANION)
    val hrefElement = jsonObject["href"]
    val href = if (hrefElement != null) JsonAccess.primitiveOf(hrefElement).text() else null
    val templatedElement = jsonObject["templated"]
    val typeElement = jsonObject["type"]
    val deprecationElement = jsonObject["deprecation"]
    val nameElement = jsonObject["name"]
    val profileElement = jsonObject["profile"]
    val titleElement = jsonObject["title"]
    val hreflangElement = jsonObject["hreflang"]
    return Link(
        href = href!!,
        templated = if (templatedElement != null) JsonAccess.booleanOrNull(JsonAccess.primitiveOf(templatedElement)) else null,
        type = if (typeElement != null) JsonAccess.contentOrNull(JsonAccess.primitiveOf(typeElement)) else null,
        deprecation = if (deprecationElement != null) JsonAccess.booleanOrNull(JsonAccess.primitiveOf(deprecationElement)) else null,
        name = if (nameElement != null) JsonAccess.contentOrNull(JsonAccess.primitiveOf(nameElement)) else null,
        profile = if (profileElement != null) JsonAccess.contentOrNull(JsonAccess.primitiveOf(profileElement)) else null,
        title = if (titleElement != null) JsonAccess.contentOrNull(JsonAccess.primitiveOf(titleElement)) else null,
        hreflang = if (hreflangElement != null) JsonAccess.contentOrNull(JsonAccess.primitiveOf(hreflangElement)) else null
    )
}

public fun Fragment.popBackStackIfCurrent(navDirections: Directions) {
    val navController: AppNavigator = SharedHelpers.findNavController(this)
    val currentDestination = navController.currentDestination()

    // A fragment destination without a class name is an error. A null destination yields null and
    // navigates nowhere.
    val destinationFragmentClassName = when (currentDestination) {
        is FragmentDestination -> currentDestination.className ?: throw IllegalStateException("Fragment class was not set")
        else -> (navController.currentDestination() as? ActivityDestination)?.className()
    }

    // Navigates only when the current destination is this fragment's own class.
    if (destinationFragmentClassName == this::class.java.name) {
        navController.navigate(
            navDirections.actionId(),
            navDirections.arguments(),
            null
        )
    }
}

public fun onError(error: Throwable?) {
    val handler = errorHandler
    val failure: Throwable = if (error == null) {
        ErrorFactory.createNullPointerException("onError called with a null Throwable.")
    } else if (error !is UnimplementedErrorException && error !is BackpressureException && error !is MissingDependencyException
        && error !is IllegalStateException && error !is NullPointerException
        && error !is IllegalArgumentException && error !is CompositeFailure
    ) {
        // Exceptions outside the listed types are wrapped in UndeliverableFailure, and the listed
        // types pass through unchanged.
        UndeliverableFailure(error)
    } else {
        error
    }
    // errorHandler is read once into a local above, so a concurrent reassignment cannot change the
    // handler between the null check and the call.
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
    // The duplicate has its own position and byte order, so the caller's buffer is left untouched.
    val data = dataSource.duplicate()
    data.order(ByteOrder.BIG_ENDIAN)

    // Skip sfnt version
    (data as Buffer).position(data.position() + 4)

    // Read number of tables
    val count = data.getShort().toInt() and 0xffff
    // More than 100 tables is rejected as malformed rather than scanned.
    if (count > 100) {
        throw IOException("Cannot read metadata.")
    }
    // Skip search range, entry selector and range shift
    (data as Buffer).position(data.position() + 6)

    // Find "meta" table offset.
    for (i in 0 until count) {
        val type = data.getInt()
        // Skip checksum
        (data as Buffer).position(data.position() + 4)
        // Offsets are unsigned 32-bit, masked into a Long so values above 0x7fffffff stay
        // positive.
        val atomOffset = data.getInt().toLong() and 0xffffffffL

        // Skip length
        (data as Buffer).position(data.position() + 4)

        // Check if type 'meta'
        if (type == 0x6d657461) {
            offset = atomOffset
            break
        }
    }
    if (offset != -1L) {
        // Move to the offset.
        (data as Buffer).position(data.position() + (offset - data.position()).toInt())
        // Skip version, flags and data offset
        (data as Buffer).position(data.position() + 12)

        // Number of data maps.
        val entryCount = data.getInt().toLong() and 0xffffffffL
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
                // The data inside the box is read little-endian, unlike the big-endian table
                // directory.
                data.order(ByteOrder.LITTLE_ENDIAN)
                val rootOffset = data.getInt(data.position())
                val entriesOffset = data.position() + rootOffset
                metadataBox.buffer = data
                metadataBox.entriesOffset = entriesOffset
                // The vtable lies before the entries, at a signed distance stored at
                // entriesOffset.
                metadataBox.vtableStart = entriesOffset - data.getInt(entriesOffset)
                metadataBox.vtableSize = (metadataBox.buffer as ByteBuffer).getShort(metadataBox.vtableStart).toInt()

                return metadataBox
            }
        }
    }

    // Reached when there is no meta table or no matching tag in it.
    throw IOException("Cannot read metadata.")
}

public fun registerMediaMetrics(
    context: Context,
    player: PlayerImpl?,
    registerListener: Boolean,
    sessionName: String?
): PlayerSessionId {
    // Without the media metrics service, LOG_SESSION_ID_NONE is returned and no listener is
    // registered.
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
    if (registerListener) {
        // player must be non-null whenever registerListener is true.
        val collector = player!!.analyticsCollector
        collector.listeners.add(listener)
    }
    return PlayerSessionId(listener.session.sessionId, sessionName)
}

public fun MaterialToolbar.setupBackNavigation() {
    setNavigationOnClickListener(ToolbarClickLambda(this, 20))
}
