/*
 * Renders one of two info sections in the incorrect-field list, chosen by kind: 0 shows the SSID
 * field texts, and any other kind shows the password texts. Both branches pass state and onSelect
 * on to SectionContent with the same kind, so the nested content matches the section heading.
 */
package app.setup.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposeContextImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import common.CyleLioNavigator
import ui.translations.PasswordField
import ui.translations.SsidField
import ui.translations.translate
import app.setup.ui.IncorrectFieldLabels as SectionContent
import app.setup.ui.IncorrectFieldState as WifiSetupState

/**
 * state may be null; the password branch then treats the password as not incorrect.
 */
class SectionComposable(
    private val state: WifiSetupState?,
    private val onSelect: Function1<*, *>?,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        intValue: Int
    ) {
        when (kind) {
            0 -> {
                // Skips only when intValue masked with 0x11 equals 0x10 and the composer is
                // skipping; otherwise the section is rebuilt.
                if ((intValue and 0x11) == 0x10 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The SSID section always passes false as the third argument, unlike the
                    // password section, where the value depends on state.
                    CyleLioNavigator.infoSection(
                        translate(SsidField.field, composer),
                        translate(SsidField.description, composer),
                        false,
                        composableLambdaInstance(-1414056699, true, SectionContent(state, onSelect, 0)),
                        composer,
                        3072,
                        4
                    )
                }
            }
            else -> {
                if ((intValue and 0x11) == 0x10 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val title = translate(PasswordField.enterWifiPassword, composer)
                    val subtitle = translate(PasswordField.description, composer)
                    // E.g. a null state, or passwordIncorrect false, yields true for the third
                    // argument below, while passwordIncorrect true yields false.
                    val current = state
                    // the separator is hidden while the password is marked incorrect
                    CyleLioNavigator.infoSection(
                        title,
                        subtitle,
                        !(current != null && current.passwordIncorrect),
                        composableLambdaInstance(1912949668, true, SectionContent(current, onSelect, 1)),
                        composer,
                        3072,
                        0
                    )
                }
            }
        }
    }
}
