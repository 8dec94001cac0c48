/*
 * While the fragment's view is at least STARTED, collects the view model's volume range into a
 * collector. Collection stops when the view falls below STARTED, and invoke suspends until the
 * lifecycle is destroyed.
 */
package app.beltevo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow2.ViewFlowCollector as VolumeRangeCollector
import com.taltevio.jde.samba.ui.screens.beltevo.BelteVoFragment

internal class BelteVoLifecycleScope(
    private val fragment: BelteVoFragment
) {

    suspend fun invoke() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.volumeRange.collect(VolumeRangeCollector(fragment, 4))
        }
    }
}
