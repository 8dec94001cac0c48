/*
 * Shows all capsules with filter chips, and its view model both loads the data and acts as
 * navigator. Rendering, events and the filter-screen result are all handed to
 * InspirationCallbacks: a new instance with kind 0 or 1 is created per call, and one with kind 2
 * serves the result launcher. Each resume sets uiState true and requests a load, which a one-time
 * activity extra can limit to double capsules. Pause sets uiState false.
 */
package app.capsules.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.callbacks.UiActionTask
import app.callbacks.UiActionWithArgTask
import app.device2.ActionHandler
import category.DrinkOption
import app.navigation.FragmentResultHandler
import app.recommendation.items.CapsuleAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import com.taltevio.jde.samba.ui.screens.capsulefiltering.FilterResult
import com.jdecoffee.lorbarista.R

class InspirationFragment2 : HiltBaseFragment<InspirationContent, FragmentHandler>() {

    val binding by viewBinding(CapsuleBindingFactory.BIND_FUNCTION)
    override val viewModel: CapsuleListViewModel by viewModels()
    lateinit var capsuleAdapter: CapsuleAdapter
    var filterResult: FilterResult? = null

    override val navigator get() = viewModel

    override val layoutResId = R.layout.fragment_inspiration_all_capsules

    override val title: String? = "inspiration_all_capsules"

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * fragment starts, as the Activity Result API requires.
     */
    val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        InspirationCallbacks(this, 2),
    )

    /**
     * Null content fails the cast here.
     */
    override fun onContentRendered(content: InspirationContent?) =
        InspirationCallbacks(this, 0).invoke(content as InspirationContent)

    override fun onTriggered(event: FragmentHandler) =
        InspirationCallbacks(this, 1).invoke(event)

    override fun onResume() {
        super.onResume()
        val shouldNavigateToAllDoubleCapsules = requireActivity().intent
            .getBooleanExtra("shouldNavigateToAllDoubleCapsulesResult", false)
        if (shouldNavigateToAllDoubleCapsules) {
            // The extra is removed, so later resumes load without the double-only filter.
            requireActivity().intent.removeExtra("shouldNavigateToAllDoubleCapsulesResult")
        }
        // uiState is the flow that loadInspiration collects, and each of its values is passed on
        // to collectFlowSource.
        viewModel.uiState.value = true
        viewModel.launchJob(viewModel.exceptionHandler) {
            viewModel.loadInspiration(shouldNavigateToAllDoubleCapsules)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.uiState.value = false
    }

    fun createFilterChip(title: String, filterType: DrinkOption): Chip {
        val layoutInflater = LayoutInflater.from(requireContext())
        val chip = layoutInflater.inflate(R.layout.view_filter_chip, null, false) as Chip
        chip.setText(title)
        chip.setOnClickListener(UiActionWithArgTask(19, this, filterType))
        // Closing a chip clears only that filter type in the view model.
        chip.setOnCloseIconClickListener { viewModel.clearFilter(filterType) }
        return chip
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        capsuleAdapter = CapsuleAdapter(
            FragmentResultHandler(this, 8),
            ActionHandler(this, 5),
            { },
        )
        // Set before super.onViewCreated, so the lateinit capsuleAdapter that the kind 0 callback
        // reads is initialised first.
        binding.capsuleList.adapter = capsuleAdapter
        super.onViewCreated(view, savedInstanceState)
        binding.filterButton.setOnClickListener(UiActionTask(this, 27))
    }
}
