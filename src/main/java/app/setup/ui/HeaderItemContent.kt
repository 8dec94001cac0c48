package app.setup.ui

import androidx.compose.runtime.Composer
import composition.ComposeContextImpl
import androidx.compose.foundation.lazy.LazyItemScope
import material.ThemeColors
import material.ThemeLocals
import modifier.BaseModifier
import translations.HeaderTexts
import ui.translations.UiKitTranslations
import uitheme.Dimens
import widgets.Widgets

class HeaderItemContent : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        intValue: Int
    ) {
        // nothing changed and the composer may skip this group
        if ((intValue and 0x11) == 0x10 && (composer as ComposeContextImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Top spacing is applied first, then horizontal spacing wraps that result.
            val modifier = androidx.compose.foundation.layout.b_2.g(
                androidx.compose.foundation.layout.b_2.i(
                    BaseModifier.INSTANCE,
                    0.0f, Dimens.topSpacing, 0.0f, 0.0f, 13
                ),
                Dimens.horizontalSpacing, 0.0f, 2
            )
            // Both texts are looked up through the composer so they follow the current locale.
            val title = UiKitTranslations.translate(HeaderTexts.TITLE, composer)
            val description = UiKitTranslations.translate(HeaderTexts.DESCRIPTION, composer)
            val colors = ThemeLocals.colors
            // The content colour is read from the theme local at composition time, so a theme
            // change redraws the card.
            Widgets.ActionCardDefault(
                modifier,
                title,
                description,
                ((composer as ComposeContextImpl).consume(colors) as ThemeColors).contentColor,
                composer,
                6,
                0
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = HeaderItemContent()
    }
}
