/*
 * Draws a fixed header card as a lazy-list item, with the translated HeaderTexts title and
 * description and the theme's content color.
 */
@file:OptIn(InternalComposeApi::class)

package app.setup.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposeContextImpl
import androidx.compose.foundation.lazy.LazyItemScope
import uitheme.UiKitColors as ThemeColors
import uitheme.UiKitLocals as ThemeLocals
import ui.translations.AddManually as HeaderTexts
import ui.translations.translate
import app.theme.Dimens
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
            // The top spacing is applied before the horizontal padding, and both values come from
            // Dimens.
            val modifier = Modifier.padding(top = Dimens.topSpacing).padding(horizontal = Dimens.horizontalSpacing)
            val title = translate(HeaderTexts.title, composer)
            val description = translate(HeaderTexts.description, composer)
            // The colors local is consumed through the composer, so the card uses whichever UiKit
            // colors are provided above it in the composition.
            val colors = ThemeLocals.colors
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

    /**
     * A single shared instance serves every caller, since the class holds no state.
     */
    companion object {
        @JvmField
        val INSTANCE = HeaderItemContent()
    }
}
