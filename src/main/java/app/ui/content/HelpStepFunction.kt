package app.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.theme.Dimens as AppTheme
import app.ui.theme.AppIcons
import app.ui.theme.AppTheme.defaultTheme as localAppIcons
import app.callbacks.MultiCallback as CapturingFunction
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigurable
import androidx.compose.foundation.layout.PaddingValues
import widgets.StepWidgets
import widgets.Widgets
import widgets.statusIcon

/**
 * Each case reads the constructor values differently. In case 0 they are an icon, text and an
 * optional r3.a0_2. In case 1 they are an image, a HelpStepConfigurable and a confirm callback. In
 * the last branch they are a ScreenState and two callbacks. A value of the wrong type throws on
 * its cast. Cases 0 and else stand aside in HelpStepFunctionScreenRoles.kt until their callers join.
 */
class HelpStepFunction(
    val target: Any?,
    val caseIndex: Int,
    val leadingIcon: Any?,
    val onAction: Any?,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (caseIndex) {
        1 -> {
            val contentPadding = arg1 as PaddingValues
            val leading = arg2 as Composer
            val leadingStart = (arg3 as Number).toInt()
            // When the incoming flags have no bits of 6 set, 4 is added if the composer reports
            // contentPadding changed, and 2 otherwise. For example, incoming 0 with changed
            // padding gives 4.
            val dirty = if ((leadingStart and 6) == 0) {
                leadingStart or (if (leading.changed(contentPadding)) 4 else 2)
            } else {
                leadingStart
            }
            // Skipping is considered only when dirty masked by 0x13 equals 18. A dirty value of 4
            // (padding changed) gives 0 and always recomposes.
            if ((dirty and 0x13) == 18 && leading.skipping) {
                leading.skipToGroupEnd()
            } else {
                val modifierCompanion = Modifier
                val paddedModifier = modifierCompanion.padding(contentPadding)
                // column node holding the help step
                composableLambdaInstance(-841549253, true) @androidx.compose.runtime.Composable {
                    Column(paddedModifier, horizontalAlignment = Alignment.CenterHorizontally) {
                        val composerImpl = currentComposer
                        val statusIcon = (localAppIcons.current as AppIcons).statusIcon(composerImpl)
                        val screenProperties = leadingIcon as HelpStepConfigurable
                        val error = screenProperties.isError
                        // The error state from the configurable decides how the status icon is shown.
                        StepWidgets.StatusImage(target as Painter, statusIcon, false, error, composerImpl, 384, 0)
                        val fillWidth = Modifier.fillMaxWidth()
                        val spacingHorizontalSpacing = AppTheme.horizontalSpacing
                        Widgets.ActionCardDefault(
                            fillWidth.padding(horizontal = spacingHorizontalSpacing).padding(top = AppTheme.verticalSpacing),
                            screenProperties.getTitle(),
                            screenProperties.getDescription().orEmpty(),
                            androidx.compose.ui.graphics.Color.Unspecified,
                            composerImpl,
                            6,
                            8,
                        )
                        val listModifier = Modifier.weight(1f)
                        composerImpl.startReplaceGroup(-841549252)
                        // The list content is rebuilt only when screenProperties changed or nothing has
                        // been stored yet (Composer.Empty). Otherwise the stored CapturingFunction is reused,
                        // and the list sees the same instance.
                        val changed = composerImpl.changed(screenProperties)
                        var rememberedValue = composerImpl.rememberedValue()
                        if (changed || rememberedValue == Composer.Empty) {
                            rememberedValue = CapturingFunction(screenProperties, 14)
                            composerImpl.updateRememberedValue(rememberedValue)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val listContent = rememberedValue as (Any?) -> Any?
                        composerImpl.endReplaceGroup()
                        LazyColumn(listModifier) { listContent(this as LazyListScope) }
                        @Suppress("UNCHECKED_CAST")
                        StepWidgets.PrimaryButton(
                            fillWidth.padding(horizontal = spacingHorizontalSpacing).padding(bottom = AppTheme.bottomSpacing),
                            screenProperties.getConfirmButtonText(),
                            onAction as () -> Any?,
                            false,
                            composerImpl,
                            0,
                        )
                    }
                }.invoke(leading, 0)
            }
            Unit
        }
        // Cases 0 and else stand aside in HelpStepFunctionScreenRoles.kt.
        else -> Unit
    }
}
