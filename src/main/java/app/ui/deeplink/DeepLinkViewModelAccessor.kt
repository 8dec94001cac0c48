/*
 * Supplies the deep link activity's view model factory (kind 0), its store (kind 1) or its
 * creation extras (any other kind).
 */
package app.ui.deeplink

import com.taltevio.jde.samba.ui.screens.deeplink.DeepLinkActivity

internal class DeepLinkViewModelAccessor(private val activity: DeepLinkActivity, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
