/*
 * Draws one step icon as a lazy-list item, using a painter loaded from position and tinted with
 * the theme's icon color.
 */
@file:OptIn(InternalComposeApi::class)

package app.setup.ui

import androidx.compose.runtime.InternalComposeApi

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposeContextImpl
import icons.StepIcons
import androidx.compose.foundation.lazy.LazyItemScope
import uitheme.UiKitColors
import uitheme.UiKitLocals
import widgets.ResourceLoaders

/**
 * position is the value passed to ResourceLoaders.loadPainter, and isEnabled is forwarded to
 * StepIcons.Div.
 */
class ItemComposable(private val position: Int, private val kind: Int, private val isEnabled: Boolean) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        intValue: Int
    ) {
        // Skips only when intValue masked with 0x11 equals 0x10 and the composer is skipping; e.g.
        // 0x10 can skip, while 0x11 always redraws.
        if ((intValue and 0x11) == 0x10 && (composer as ComposeContextImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val painter = ResourceLoaders.loadPainter(position, composer, 0)
            val colors = UiKitLocals.colors
            val impl = composer as ComposeContextImpl
            StepIcons.Div(
                painter,
                (impl.consume(colors) as UiKitColors).iconColor(impl),
                isEnabled,
                false,
                impl,
                0,
                8
            )
        }
    }
}
