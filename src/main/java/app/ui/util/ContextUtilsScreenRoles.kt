/*
 * Defines composables in their compiled form, each taking an explicit composer, a changed mask and
 * sometimes a defaults mask, plus a JSON link parser and a toolbar helper. Every composable
 * follows one sequence: open a restart group, work out a dirty mask from per-parameter slots, skip
 * when nothing changed, otherwise emit its content, then close the group and register a restart
 * lambda that repeats the call. ConfirmDialog resolves translated texts and hands them to
 * AppDialog, which builds the alert dialog. PreviousButton draws an icon button, and AppTheme
 * provides theme locals around its content. Each startRestartGroup must be matched by
 * endRestartGroup, and each startReplaceGroup by endGroup, on every path.
 */
package app.ui.util

// app/ui/util/ContextUtils.kt's app roles whose classes can't compile yet (the Compose dialogs, theme and
// previous button over runtime.ComposerState, theme.ThemeConfig, dialog.DialogButtons; the toolbar's back
// navigation over clicks.ToolbarClickLambda (app.callbacks.ClickDispatcher kind 20); the HAL link parser over
// app.link.Link), set aside unchanged outside the build; they rejoin ContextUtils.kt when their classes join.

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

public const val BUTTON_STABILITY: Int = 0

public const val THEME_STABILITY: Int = 0

/**
 * Shows an alert dialog whose two button areas come from buttons (DialogButtonContent kinds 0 and
 * 1), with title and description as its texts. changed holds a 3-bit slot per parameter: modifier
 * at bits 0-2, title 3-5, description 6-8, buttons 9-11 and settings 12-14. Bit 4 of defaults
 * (0x10) marks settings as defaulted, because settings is the fifth parameter.
 */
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
    // The handle must actually be a ComposerState; any other implementation fails here with
    // ClassCastException.
    val composer = composerHandle as ComposerState
    // This group is closed by endRestartGroup below on both the skip and the compose path.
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
    // Nonzero only when the caller left settings at its default.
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
        // Skipping keeps the previously emitted dialog, and the caller's modifier passes through
        // to the restart lambda.
        composer.skipToGroupEnd()
        currentModifier = modifier
    } else {
        val companion = UiModifierCompanion.INSTANCE
        if (settingsDefault != 0) {
            // A new default is built on every composition that does not skip.
            currentSettings = DialogSettings(7)
        }
        // The background comes from the AppColors provided through ColorLocals.LOCAL_APP_COLORS;
        // the cast fails if that local holds anything else.
        val background = (composer.consume(ColorLocals.LOCAL_APP_COLORS) as AppColors).dialogBackground
        // Wraps the remembered dismiss action in its own group, closed by endGroup right after the
        // update.
        composer.startReplaceGroup(302754973)
        // The dismiss action is rebuilt only when the buttons slot reads 2048 (changed), or on
        // first composition when nothing is remembered yet.
        val buttonsChanged = (dirty and 0x1c00) == 2048
        // Holds ComposerSentinels.EMPTY until something has been remembered in this slot.
        var dismissAction: Any? = composer.rememberedValue()
        if (buttonsChanged || dismissAction === ComposerSentinels.EMPTY) {
            dismissAction = DialogActionLambda(buttons, 28)
            composer.updateRememberedValue(dismissAction)
        }
        composer.endGroup(false)
        // The first flags word moves dirty bits 1-3 to bits 7-9. The second moves the settings
        // slot (bits 13-15) down to bits 10-12; for example, a defaulted settings gives 0x6000 in
        // dirty, which becomes 0xc00 here.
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
        // The dialog is composed with the companion modifier, and that companion, not the caller's
        // modifier, is handed to the restart lambda.
        currentModifier = companion
    }
    // Returns null when no restart scope is needed; in that case no lambda is stored.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda gets the original changed and defaults, so a recomposition repeats
        // the same default handling.
        scope.block = DialogRestartLambda(currentModifier, title, description, buttons, currentSettings, changed, defaults, 1)
    }
}

/**
 * Shows a one-button confirmation. The title is the translated CONFIRM_TITLE, and the message is
 * text, or the translated CONFIRM_MESSAGE when text is null or defaulted, followed by a suffix
 * built from the count when one is given. Slots in changed: text at bits 0-2, confirmText 3-5,
 * count 6-8, settings 9-11 and confirmButtonAction 12-14. In defaults, bit 1 marks text, bit 4
 * marks count and bit 8 marks settings.
 */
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
    // A defaulted text is marked unchanged (6), because it is replaced by null below regardless of
    // the argument.
    if (textDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        // Here 4 means changed and 2 means same, in the lowest slot.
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
        // A defaulted count is forced to same (0x180), because it is always replaced by null.
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(count)) 256 else 128)
    }
    val settingsDefault = defaults and 8
    var currentSettings = settings
    if (settingsDefault != 0) {
        // A defaulted settings is forced to same (0xc00), because DialogSettings(7) is rebuilt
        // below.
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(settings)) 2048 else 1024)
    }
    // The callback is compared with changedInstance rather than changed.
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
            // Defaults are applied only on the compose path. When the group skips, the current
            // values stay as passed, and the restart lambda reapplies the defaults from the
            // untouched defaults mask.
            currentText = null
        }
        if (countDefault != 0) {
            currentCount = null
        }
        if (settingsDefault != 0) {
            currentSettings = DialogSettings(7)
        }
        // Resolved on every composition that does not skip, so a change of translation shows up on
        // recomposition.
        val title = TranslationResolver.resolve(TranslationKeys.CONFIRM_TITLE, composer)
        composer.startReplaceGroup(927199366)
        // The fallback lookup only runs when text is null, so it sits in its own replace group.
        val message = currentText ?: TranslationResolver.resolve(TranslationKeys.CONFIRM_MESSAGE, composer)
        composer.endGroup(false)
        composer.startReplaceGroup(927204103)
        // With count 3, countSuffix becomes StringJoins.combine(" ", translated 3), and that
        // suffix is appended to the message. With a null count, an empty string is appended.
        if (currentCount != null) {
            val value = currentCount.toInt()
            countSuffix = StringJoins.combine(" ", TranslationResolver.resolve(NumberTranslation(value), composer))
        }
        composer.endGroup(false)
        // (dirtyAll shl 3) and 0xe000 moves this function's settings slot (bits 10-12) to
        // AppDialog's settings slot (bits 13-15); for example, 0xc00 from a defaulted settings
        // becomes 0x6000. The defaults value 1 leaves AppDialog's settings bit (0x10) clear, so
        // the settings resolved here are used as given.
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
        // The restart lambda gets the original changed and defaults, so a recomposition resolves
        // the defaults the same way.
        scope.block = DialogRestartLambda(currentText, confirmText, currentCount, currentSettings, confirmButtonAction, changed, defaults)
    }
}

/**
 * Draws an icon button with the translated action_previous label, the ic_arrow_left icon and the
 * secondary button style, running onClick. onClick's slot is bits 0-2 and modifier's slot is bits
 * 3-5.
 */
public fun PreviousButton(onClick: Callback, modifier: UiModifier?, composerHandle: ComposerHandle, changed: Int) {
    val composer = composerHandle as ComposerState
    composer.startRestartGroup(307111532)
    // onClick is compared with changedInstance, and modifier with changed.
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
        // The last flags keep the modifier slot in place (dirty and 0x70) and move onClick's bits
        // 1-3 to bits 28-30 through the shift by 27.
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

/**
 * Provides the theme config, typography, shapes and spacing from ThemeDefaults, then composes
 * content inside them through ThemeContentLambda.
 */
public fun AppTheme(config: ThemeConfig?, content: ComposableContent?, composerHandle: ComposerHandle, changed: Int) {
    var currentConfig = config
    val composer = composerHandle as ComposerState
    composer.startRestartGroup(58869770)
    val dirty = changed or 6
    val flags = if ((changed and 0x30) == 0) {
        // content is the only parameter compared, using changedInstance.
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
    // When the group skipped, currentConfig is still the caller's config; otherwise it is
    // ThemeDefaults.CONFIG.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ThemeRestartLambda(currentConfig, changed, 16, content)
    }
}

/**
 * Reads a link object into a Link. href is required: if the key is missing, href is null and the
 * !! below throws NullPointerException. All seven other keys are optional and become null when
 * absent.
 */
public fun parseLink(jsonObject: JsonObject): Link {
    // This only checks that LinkDefaults.COMPANION is set; if it is null, it throws
    // NullPointerException before any key is read.
    Objects.requireNonNull(LinkDefaults.COMPANION)
    val hrefElement = jsonObject["href"]
    // href is read with text(), while the other string fields are read with contentOrNull.
    val href = if (hrefElement != null) JsonAccess.primitiveOf(hrefElement).text() else null
    val templatedElement = jsonObject["templated"]
    val typeElement = jsonObject["type"]
    val deprecationElement = jsonObject["deprecation"]
    val nameElement = jsonObject["name"]
    val profileElement = jsonObject["profile"]
    val titleElement = jsonObject["title"]
    val hreflangElement = jsonObject["hreflang"]
    // templated and deprecation are read as booleans with booleanOrNull; type, name, profile,
    // title and hreflang are read as strings with contentOrNull.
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

/**
 * A tap on the navigation icon runs ToolbarClickLambda (kind 20) for this toolbar. Calling this
 * again replaces the previous listener rather than adding a second one.
 */
public fun MaterialToolbar.setupBackNavigation() {
    setNavigationOnClickListener(ToolbarClickLambda(this, 20))
}
