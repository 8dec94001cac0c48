/*
 * Supplies the fullscreen video activity's view model factory (kind 0), its store (kind 1) or its
 * creation extras (any other kind).
 */
package fullscreenvideo

import com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo.FullscreenVideoActivity

internal class FullscreenVideoViewModelAccessor(private val activity: FullscreenVideoActivity, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
