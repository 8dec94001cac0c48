package app.ui.theme

import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomIcons

/**
 * The icon set the UI kit's screens draw with: the drawable ids of a [CustomIcons] preset, handed down
 * the composition by [AppTheme.defaultTheme].
 */
class AppIcons(@JvmField val icons: CustomIcons)
