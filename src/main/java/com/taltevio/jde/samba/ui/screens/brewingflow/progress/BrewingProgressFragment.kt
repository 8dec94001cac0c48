/*
 * Shows brewing progress and ties the fragment lifecycle to the view model's brewing jobs.
 * onViewCreated wires the stop button and system back to the same stop handler, then either starts
 * resolving the drink from the activity's intent arguments or emits ClosedUiState.
 * onSaveInstanceState writes a flag into savedStateHandle, and onViewCreated reads it after
 * recreation. onStop cancels and clears brewDeferred, which lets onStart's null check pass and
 * relaunch device loading when an error is showing for an active brew.
 */
package com.taltevio.jde.samba.ui.screens.brewingflow.progress

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import app.brewing.progress.BrewingEventObserver
import app.brewing.progress.BrewingProgressBaseFragment
import app.brewing.progress.BrewingProgressFragmentArgs
import app.brewing.progress.BrewingProgressObserver
import app.brewing.progress.BrewingViewModel as BrewingProgressViewModel
import app.brewing.progress.BrewingReadyState
import app.brewing.progress.BrewingProgressUiState
import app.brewing.progress.ClosedUiState
import app.brewing.progress.brewingProgressBinder as ViewBinder
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import com.jdecoffee.lorbarista.R
import app.brewing.progress.ResolveDrink
import dagger.hilt.android.AndroidEntryPoint
import extensions.setup
import app.marker.screenLayout
import app.brewing.progress.onStopBrewingButtonClicked
import app.core.Callback

@AndroidEntryPoint
class BrewingProgressFragment : BrewingProgressBaseFragment<BrewingReadyState, BrewingProgressUiState>() {

    val binding by viewBinding(ViewBinder)

    override val viewModel by viewModels<BrewingProgressViewModel>()

    /**
     * Enabled from construction; once registered with viewLifecycleOwner it is removed when the
     * view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onStopBrewingButtonClicked()
        }
    }

    override val screenName: String = "brewing_in_progress"
    /**
     * The cast fails with ClassCastException if a state other than BrewingReadyState is delivered.
     */
    override val bindingFactory = screenLayout(R.layout.fragment_brewing_progress) { BrewingProgressObserver(this).invoke(it as BrewingReadyState) }
    /**
     * Likewise, a value that is not a BrewingProgressUiState makes the cast throw.
     */
    override val callback = Callback { BrewingEventObserver(this).invoke(it as BrewingProgressUiState) }

    // The brewing arguments are passed to the hosting activity's intent.
    val brewingArgs: BrewingArgs
        get() = requireActivity().intent.extras?.let { BrewingProgressFragmentArgs.fromBundle(it) }?.brewingArgs
            ?: throw IllegalStateException("Expected non-null value")

    override fun onViewReady() {
        binding.root.setup()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is set on every save, so any later recreation is treated as already
        // initialized.
        viewModel.savedStateHandle["KEY_SCREEN_INITIALIZATION_ALREADY_TRIGGERED"] = true
    }

    override fun onStart() {
        super.onStart()
        // All three checks must hold: an error message is set, a brew id is active, and no brew
        // deferred is still pending.
        if (viewModel.errorMessageState.value != null && viewModel.activeBrewId != null && viewModel.brewDeferred == null) {
            val initJob = viewModel.deviceJob
            // Loading is skipped only when an earlier deviceJob exists and was cancelled.
            if (initJob == null || !initJob.isCancelled) {
                viewModel.launchJob(viewModel.dispatcher) { with(viewModel) { loadDevice() } }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The deferred is cancelled and then nulled, so the next onStart sees no pending brew.
        viewModel.brewDeferred?.cancel()
        viewModel.brewDeferred = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stopAction.setOnClickListener { viewModel.onStopBrewingButtonClicked() }
        // The shared layout's back and cancel belong to the descaling screen; brewing stops through stopAction.
        binding.backButton.visibility = View.GONE
        binding.cancelButton.visibility = View.GONE

        // Tying the callback to viewLifecycleOwner avoids stacking duplicate callbacks when the
        // view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // Reading brewingArgs throws IllegalStateException when the activity intent has no extras
        // or no arguments.
        val args = brewingArgs
        // A recreated screen whose brewing never started is closed instead of starting again.
        if (viewModel.savedStateHandle.get<Boolean>("KEY_SCREEN_INITIALIZATION_ALREADY_TRIGGERED") == true &&
            viewModel.activeBrewId == null
        ) {
            viewModel.emitEvent(ClosedUiState())
        } else {
            // This branch covers the first creation, and any recreation where a brew id is already
            // active.
            viewModel.launchJob(viewModel.dispatcher) { ResolveDrink(viewModel, args).resolve() }
        }
    }
}
