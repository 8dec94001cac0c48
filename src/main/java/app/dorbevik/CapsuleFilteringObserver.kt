/*
 * Handles values for a CapsuleFilteringFragment, with type choosing how. Type 0 takes the value as
 * Content and pushes its drink size, capsule size and intensity lists and the apply button state
 * to the screen. Any other type takes it as ApplyFilters and closes the activity with those
 * filters as the result.
 */
package app.dorbevik

import android.content.Intent
import app.core.Callback
import app.core.Consumer
import com.taltevio.jde.samba.ui.screens.capsulefiltering.CapsuleFilteringFragment

class CapsuleFilteringObserver(
    private val fragment: CapsuleFilteringFragment,
    private val type: Int
) : Consumer, Callback {

    override fun invoke(obj: Any?) {
        when (type) {
            0 -> {
                val item = obj as Content
                fragment.drinkSizeFilterAdapter.f(item.drinkSizeFilterItemsList)
                fragment.capsuleSizeFilterAdapter.f(item.capsuleSizeFilterItemsList)
                fragment.intensityLevelFilterAdapter.submitList(item.intensityLevelFilterItemsList)
                fragment.binding.applyFiltersButton.setEnabled(item.isApplyFiltersButtonEnabled)
            }
            else -> {
                val item = obj as ApplyFilters
                val intent = Intent()
                intent.putExtra("filters", item.filters)
                // -1 is Activity.RESULT_OK. The result must be set before finish() so that the
                // caller receives it.
                fragment.requireActivity().setResult(-1, intent)
                fragment.requireActivity().finish()
            }
        }
    }
}
