/*
 * Exposes a LauncherActivity as a no-argument function that returns one of its ViewModel-related
 * objects, chosen by the integer kind.
 */
package app.launcher

import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity

class LauncherActivityAccessor(
    private val activity: LauncherActivity,
    private val kind: Int
) : () -> Any {
    private companion object LauncherActivityAccessorConstants {
        const val METHOD_DEFAULT_VIEW_MODEL_PROVIDER_FACTORY = 0
        const val METHOD_VIEW_MODEL_STORE = 1
    }

    /**
     * Kind 0 yields the factory and 1 the store; any other value yields the creation extras.
     */
    override fun invoke(): Any = when (kind) {
        METHOD_DEFAULT_VIEW_MODEL_PROVIDER_FACTORY ->
            activity.defaultViewModelProviderFactory

        METHOD_VIEW_MODEL_STORE ->
            activity.viewModelStore

        else ->
            activity.defaultViewModelCreationExtras
    }
}
