package setup

import androidx.appcompat.app.AppCompatDelegate

/**
 * Prepares the kit's activity before its content is set: the kit's icons (the device configs'
 * images, CustomIcons) are vector drawable resources, which AppCompat then inflates on every
 * version.
 */
object ActivitySetup {
    @JvmStatic
    fun prepare() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
}
