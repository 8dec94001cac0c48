package app.ui.theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomIcons
import widgets.ResourceLoaders

/**
 * The icon set the UI kit's screens draw with: the drawable ids of a [CustomIcons] preset, handed down
 * the composition by [AppTheme.defaultTheme].
 */
class AppIcons(val icons: CustomIcons) {
    /** The status badge of a step that went wrong (the set's error icon), for the compiled bodies holding the composer. */
    fun statusIcon(composer: Composer): Painter = ResourceLoaders.loadPainter(icons.error, composer, 0)
}
