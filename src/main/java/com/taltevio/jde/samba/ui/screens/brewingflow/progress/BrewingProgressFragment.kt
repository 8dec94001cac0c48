package com.taltevio.jde.samba.ui.screens.brewingflow.progress

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import bindingdelegates.viewBinding
import brewingprogress.BrewingEffect
import app.brewing.progress.BrewingProgressBaseFragment
import app.brewing.progress.BrewingProgressFragmentArgs
import app.brewing.progress.BrewingProgressObserver
import brewingprogress.BrewingProgressViewModel
import app.brewing.progress.BrewingReadyState
import app.brewing.progress.BrewingProgressUiState
import app.brewing.progress.ClosedUiState
import app.brewing.progress.ViewBinder
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import com.jdecoffee.lorbarista.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.screenBinding
import extensions.setup

@AndroidEntryPoint
class BrewingProgressFragment : BrewingProgressBaseFragment<BrewingReadyState, BrewingProgressUiState>() {

    val binding by viewBinding(ViewBinder)

    override val viewModel by viewModels<BrewingProgressViewModel>()

    /**
     * While the view is alive, back presses request a brewing stop instead of leaving the screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onStopBrewingButtonClicked()
        }
    }

    override val screenName: String = "brewing_in_progress"
    override val bindingDelegate = screenBinding(R.layout.fragment_brewing_progress) { binding }
    override val callback = BrewingProgressObserver(this)

    // The brewing arguments are passed to the hosting activity's intent.
    val brewingArgs: BrewingArgs
        get() = requireActivity().intent.extras?.let { BrewingProgressFragmentArgs.fromBundle(it) }?.brewingArgs
            ?: throw IllegalStateException("Expected non-null value")

    override fun initViews() {
        binding.root.setup()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Marks that initialization already ran, so a recreated screen can tell it is not a first
        // start.
        viewModel.stateHandle.save(true, "KEY_SCREEN_INITIALIZATION_ALREADY_TRIGGERED")
    }

    override fun onStart() {
        super.onStart()
        // Reloads the device only when state and a brewing session exist and no progress job is
        // running, which avoids duplicate polling after onStop cancelled it.
        if (viewModel.errorMessageState.value != null && viewModel.brewingSession != null && viewModel.progressJob == null) {
            val initJob = viewModel.initJob
            // A cancelled init job means setup was abandoned, so loading is not resumed.
            if (initJob == null || !initJob.isCancelled) {
                viewModel.launch(viewModel.dispatcher) { viewModel.loadDevice() }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The job is cleared as well as cancelled, because onStart checks for null before
        // relaunching.
        viewModel.progressJob?.cancel()
        viewModel.progressJob = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stopAction.setOnClickListener { viewModel.onStopBrewingButtonClicked() }

        // Tied to the view lifecycle so the callback is removed with the view and is not added
        // twice on view recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        val args = brewingArgs
        // A recreated screen whose brewing never started is closed instead of starting again.
        if (viewModel.stateHandle.restore("KEY_SCREEN_INITIALIZATION_ALREADY_TRIGGERED") == true &&
            viewModel.brewingSession == null
        ) {
            viewModel.emit(ClosedUiState())
        } else {
            viewModel.launch(viewModel.dispatcher) { viewModel.resolveDrink(args) }
        }
    }
}
