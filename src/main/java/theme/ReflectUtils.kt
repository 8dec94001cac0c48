/*
 * Builds the UI kit's theme from an optional ThemeConfig and draws content inside it, all within
 * drawScreen on the caller's composer. Typography, icons and light colours come from the config
 * when it has them, else from the kit's defaults. The result reaches content through composition
 * locals wrapped around a Material light colour scheme.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppIcons
import app.ui.theme.AppTheme
import app.ui.theme.AppTypography
import app.wifi.screens.drawScreen
import com.philips.cl.daconnect.uikit.data.model.config.ThemeConfig
import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomIcons
import com.philips.cl.daconnect.uikit.ui.shared.theme.colors.CustomColorPalette
import androidx.compose.runtime.internal.ComposableLambda
import ui.colors.AppColors
import ui.colors.ColorLocals

/** The UI kit's theme, in the compiled form its caller uses (DaConnectActivity's content, ThemedContentFunction). */
object ReflectUtils {

    /**
     * Draws [content] in the kit's theme as [themeConfig] sets it (null: the kit's own): its text styles, icons and
     * colours, each part the config leaves out taking the kit's default.
     */
    @JvmStatic
    fun withTheme(themeConfig: ThemeConfig?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        drawScreen(composer, -170067550) {
            val typography = themeConfig?.typography?.toTypography() ?: AppTypography.textStyles
            val icons = AppIcons(themeConfig?.icons ?: CustomIcons.DaConnectIcons)
            // Only the config's light colours are read; with no config or no colours a fresh
            // default palette stands in.
            val palette = themeConfig?.colors?.lightColors ?: CustomColorPalette()
            val defaultPalette = CustomColorPalette()
            // Uses the palette's value, else the default palette's; for example a null
            // palette.primary takes defaultPalette.primary, and if both are null the !! throws.
            fun color(value: Long?, default: Long?) = Color(value ?: default!!)
            val colorScheme = lightColorScheme(
                primary = color(palette.primary, defaultPalette.primary),
                onPrimary = color(palette.onButton, defaultPalette.onButton),
                background = color(palette.background, defaultPalette.background),
                onBackground = Color(palette.title),
                surface = Color(palette.surface),
                onSurface = color(palette.onSurface, defaultPalette.onSurface),
                error = color(palette.error, defaultPalette.error),
            )
            // These locals wrap MaterialTheme and the content, so content reads this typography,
            // these icons and the description colour.
            CompositionLocalProvider(
                AppTypography.typographyLocal provides typography,
                AppTheme.defaultTheme provides icons,
                ColorLocals.colors provides AppColors(color(palette.onPrimaryDescription, defaultPalette.onPrimaryDescription)),
            ) {
                // Content is invoked with changed flags of 0.
                MaterialTheme(colorScheme = colorScheme) { content.invoke(currentComposer, 0) }
            }
        }
}
