/*
 * Wraps a CapsuleFilteringActivity as a no-argument function. Index 0 returns its default
 * ViewModel factory, 1 its ViewModelStore, and any other value its default creation extras.
 */
package app.dorbevik

import com.taltevio.jde.samba.ui.screens.capsulefiltering.CapsuleFilteringActivity
import kotlin.jvm.internal.m_2
import functions.Function0

class ActivityViewModelProvider(
    private val activity: CapsuleFilteringActivity,
    private val index: Int
) : m_2(0), Function0<Any> {

    override fun invoke(): Any = when (index) {
        0 -> activity.getDefaultViewModelProviderFactory()
        1 -> activity.getViewModelStore()
        else -> activity.getDefaultViewModelCreationExtras()
    }
}
