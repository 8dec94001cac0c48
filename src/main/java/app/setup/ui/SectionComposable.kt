package app.setup.ui

import androidx.compose.runtime.Composer
import composition.ComposeContextImpl
import lambdas.ComposeBlocks
import androidx.compose.foundation.lazy.LazyItemScope
import translations.PasswordSectionTexts
import ui.translations.UiKitTranslations
import translations.WifiSectionTexts
import widgets.Widgets

/**
 * kind 0 draws the Wi-Fi section and any other value the password section; both share the state
 * and callback.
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
                if ((intValue and 0x11) == 0x10 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Widgets.FirstStepSection(
                        UiKitTranslations.translate(WifiSectionTexts.TITLE, composer),
                        UiKitTranslations.translate(WifiSectionTexts.SUBTITLE, composer),
                        false,
                        ComposeBlocks.remember(-1414056699, SectionContent(state, onSelect, 0), composer),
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
                    val title = UiKitTranslations.translate(PasswordSectionTexts.TITLE, composer)
                    val subtitle = UiKitTranslations.translate(PasswordSectionTexts.SUBTITLE, composer)
                    // The state is copied to a local so the null check and the property read see
                    // the same value.
                    val current = state
                    // the separator is hidden while the password is marked incorrect
                    Widgets.FirstStepSection(
                        title,
                        subtitle,
                        !(current != null && current.passwordIncorrect),
                        ComposeBlocks.remember(1912949668, SectionContent(current, onSelect, 1), composer),
                        composer,
                        3072,
                        0
                    )
                }
            }
        }
    }
}
