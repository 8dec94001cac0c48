package com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels

import com.taltevio.jde.samba.databinding.FragmentBrewingProgressBinding
import com.jdecoffee.lorbarista.R

import app.callbacks.UiActionTask
import app.cyrivik.RenrovexEvent
import app.renrovex.RenrovexPhaseContent
import app.renrovex.RenrovexPhaseProgressFragmentArgs
import app.renrovex.RenrovexPhaseViewModel
import app.renrovex.RenrovexSessionCoroutine
import app.renrovex.renrovexStartCoroutine
import app.renrovex.HiltRenrovexFragment
import app.renrovex.RenrovexPhaseObserver
import app.marker.screenLayout

import extensions.applyWindowInsets

import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Shows progress for one renrovex phase, which is read from the hosting activity's intent extras.
 */
class RenrovexPhaseProgressFragment :
    HiltRenrovexFragment<RenrovexPhaseContent, RenrovexEvent>() {

    val binding by viewBinding(FragmentBrewingProgressBinding::bind)
    override val viewModel: RenrovexPhaseViewModel by viewModels()
    override val screenName: String
        get() = ""
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            // Back closes the whole progress activity instead of popping back to an earlier phase.
            override fun handleOnBackPressed() = requireActivity().finish()
        }
    // The phase's state renders through the observer's mode 0, its events through mode 1.
    override val bindingFactory = screenLayout(R.layout.fragment_brewing_progress, RenrovexPhaseObserver(this, 0))
    override val callback = RenrovexPhaseObserver(this, 1)

    override fun onViewReady() {
        binding.root.applyWindowInsets()
    }

    override fun onStart() {
        super.onStart()
        with(viewModel) {
            // Resume only when a state exists and the progress job was not cancelled.
            if (errorMessageState.value != null) {
                val job = sessionJob
                // A null job counts as resumable. A cancelled job, or a session that never started,
                // blocks the resume, so a stopped flow is not restarted on return.
                if ((job == null || !job.isCancelled) && started) {
                    launchJob(exceptionHandler) { renrovexStartCoroutine(viewModel, this) }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        with(viewModel) {
            // The requests are cancelled and cleared on stop so no polling runs while the screen
            // is hidden. onStart decides whether to resume.
            renrovexTask?.cancel()
            renrovexTask = null
            flushTask?.cancel()
            flushTask = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            with(viewModel) {
                val extras = requireActivity().intent.extras
                // Missing extras or a missing phase throws, since the screen cannot work without a
                // phase.
                val phase = extras?.let { RenrovexPhaseProgressFragmentArgs.fromBundle(it) }?.renrovexPhase
                    ?: throw IllegalStateException("Expected non-null value")
                renrovexPhase = phase
                // The state is set before observing progress, so the null check in onStart sees a
                // value once the view exists.
                setState(RenrovexPhaseContent(phase))
                // The job is kept so onStart can tell whether it was cancelled.
                sessionJob = launchJob(exceptionHandler) { RenrovexSessionCoroutine(this) }
            }
            backButton.run {
                isEnabled = true
                setOnClickListener {
                    backPressedCallback.handleOnBackPressed()
                }
            }
            cancelButton.setOnClickListener { UiActionTask(this@RenrovexPhaseProgressFragment, 2).handleClick() }
            // The shared layout's stop belongs to the brewing screen.
            retry.visibility = View.GONE
            // The callback is tied to viewLifecycleOwner, so it is removed with the view and not
            // registered twice.
            requireActivity()
                .onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, backPressedCallback)
        }
    }
}
