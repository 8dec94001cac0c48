/*
 * Builds one lazy list item: a card whose title is the translated label and whose description is
 * the translated openWifiDescription, drawn by Widgets.ActionCardDefault with the onPrimary color.
 * It takes a LazyItemScope, a Composer and an int of flags.
 */
package app.ui.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.theme.Dimens as AppTheme
import ui.translations.ChangeNetwork
import ui.translations.TitleTranslation
import ui.translations.translate
import widgets.Widgets

class TextLabelFunction(val label: String, val caseIndex: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * The when has only the else branch, so every caseIndex takes it.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (caseIndex) {
        // Cases 0 and 1 stand aside in TextLabelFunctionScreenRoles.kt until their callers join.
        else -> {
            val setContent = arg1 as LazyItemScope
            val setAppContent = arg2 as Composer
            val setIsDefaultActivity = (arg3 as Number).toInt()
            // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer is skipping;
            // flags 16 may skip, 17 never does.
            if ((setIsDefaultActivity and 0x11) == 16 && setAppContent.skipping) {
                setAppContent.skipToGroupEnd()
            } else {
                // Unlike case 1, verticalSpacing goes into the inner call.
                val modifier = Modifier.padding(top = AppTheme.verticalSpacing).padding(horizontal = AppTheme.horizontalSpacing)
                // Both texts are translated with the outer composer, and the inner lambda then
                // captures them.
                val title = translate(TitleTranslation(label), setAppContent)
                // Every label gets the same note: the network needs no password.
                val description = translate(ChangeNetwork.openWifiDescription, setAppContent)
                // This lambda runs at once with the same composer and flags 0.
                composableLambdaInstance(-1446391905, true) @Composable {
                    Widgets.ActionCardDefault(modifier, title, description, MaterialTheme.colorScheme.onPrimary, currentComposer, 0, 0)
                }.invoke(setAppContent, 0)
            }
            Unit
        }
    }
}
