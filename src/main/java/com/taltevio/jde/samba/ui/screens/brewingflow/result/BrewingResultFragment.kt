/*
 * Shows the end of a brewing flow. Once the view exists, it passes its navigation arguments to the
 * view model through getBrewingResult. It forwards the positive, negative and back actions to view
 * model calls. Fragment results sent under the "requestNameInput" key go to onFragmentResult. Two
 * BrewingResultEventHandler instances, built with different integer arguments, act as the layout's
 * binding factory and as the event callback.
 */
package com.taltevio.jde.samba.ui.screens.brewingflow.result

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.brewing.BrewingResultArgs
import app.brewing.BrewingResultBindingFunction
import app.brewing.BrewingResultContent
import app.brewing.BrewingResultEvent
import app.brewing.BrewingResultFragmentBase
import app.brewing.BrewingResultViewModel
import com.google.android.play.core.review.ReviewManager
import com.jdecoffee.lorbarista.R
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyNavigationInsets
import app.marker.screenLayout
import androidx.fragment.app.setFragmentResultListener
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.viewBinding
import app.brewing.BrewingResultEventHandler

@AndroidEntryPoint
class BrewingResultFragment : BrewingResultFragmentBase<BrewingResultContent, BrewingResultEvent>() {
    @Inject
    lateinit var reviewManager: ReviewManager

    /**
     * Reads BrewingResultArgs lazily from the fragment's arguments; navArgs throws if the fragment
     * was created without arguments.
     */
    private val flowViewModel by navArgs<BrewingResultArgs>()
    val binding by viewBinding(BrewingResultBindingFunction)
    override val viewModel: BrewingResultViewModel by viewModels()

    /**
     * Enabled from construction, so a back press calls onDismiss instead of the default back
     * handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onDismiss()
        }
    }

    override val screenName: String = ""
    override val bindingFactory = screenLayout(R.layout.fragment_brewing_result, BrewingResultEventHandler(this, 0))
    override val callback: Callback = BrewingResultEventHandler(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate against the fragment rather than its view, so the listener lasts
        // across view recreation.
        setFragmentResultListener("requestNameInput") { _, result -> viewModel.onFragmentResult(result) }
    }

    override fun onViewReady() {
        binding.root.applyNavigationInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnPositive.setOnClickListener { viewModel.onPositiveButtonClicked() }
            btnNegative.setOnClickListener { viewModel.onNegativeButtonClicked() }
            // The shared layout's continue belongs to the descaling result.
            continueButton.visibility = View.GONE
        }
        // Tied to viewLifecycleOwner, so the callback is removed with each view and added again on
        // the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        viewModel.getBrewingResult(flowViewModel)
    }
}
