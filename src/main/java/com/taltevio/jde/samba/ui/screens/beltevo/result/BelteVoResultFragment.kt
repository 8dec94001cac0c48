/*
 * Shows the outcome of saving a drink. On the first view creation it turns the navigation
 * arguments into either a success state carrying the drink name or a failure state, and pushes
 * that state into the view model. Its three buttons get listeners built from the fragment plus
 * indices 0 to 2. A back-press callback is tied to the view lifecycle, so it is dropped when the
 * view is destroyed.
 */
package com.taltevio.jde.samba.ui.screens.beltevo.result

import android.os.Bundle
import android.view.View
import activityresult.BrewingContract
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.solnotro.ScreenBackCallback as FragmentBackPressedCallback
import com.jdecoffee.lorbarista.R
import app.belvitec.DrinkSaveFailure
import app.belvitec.BelviTecBindingFunction
import app.belvitec.ResultActionTask as BelviTecClickListener
import app.belvitec.BelviTecEvent
import app.belvitec.BelviTecHandler
import app.belvitec.BelviTecHiltFragment
import app.belvitec.DrinkSaveState as BelviTecState
import app.belvitec.DrinkSaveSuccess
import app.belvitec.BelviTecDefaultHandler as BelviTecViewModel
import app.belvitec.ResultFragmentArgs
import extensions.applyWindowInsets as applyInsetsPadding
import app.marker.screenLayout as layoutHolder
import by.kirich1409.viewbindingdelegate.viewBinding

class BelteVoResultFragment :
    BelviTecHiltFragment<BelviTecEvent, BelviTecState>() {
    val navArgs by navArgs<ResultFragmentArgs>()
    val binding by viewBinding(BelviTecBindingFunction.BIND_FUNCTION)
    override val viewModel by viewModels<BelviTecViewModel>()
    override val screenName = ""
    val backPressedCallback = FragmentBackPressedCallback(true, 3)
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment reaches the started state.
     */
    val activityResultLauncher =
        registerForActivityResult(BrewingContract(), BelviTecHandler(this, 0))
    override val bindingFactory =
        layoutHolder(R.layout.fragment_drink_customization_result, BelviTecHandler(this, 1))
    override val callback = BelviTecHandler(this, 2)

    /** Where the buttons send their events (ResultActionTask): the view model. */
    val navigator get() = viewModel

    val analytics get() = analyticsManager

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            brewNowButton.setOnClickListener(BelviTecClickListener(this@BelteVoResultFragment, 0))

            goHomeButton.setOnClickListener(BelviTecClickListener(this@BelteVoResultFragment, 1))

            okButton.setOnClickListener(BelviTecClickListener(this@BelteVoResultFragment, 2))
        }
        // Reads the lazy view model delegate once and uses that local reference below.
        val viewModel = viewModel
        val resultArgs = navArgs.getResultArgs()
        // The initial state is only set once, so a recreated view keeps the current one.
        if (viewModel.errorMessageState.value == null) {
            val result = resultArgs.result
            viewModel.setState(
                if (result == BelteVoResult.UNSUCCESSFUL) {
                    DrinkSaveFailure()
                } else {
                    // A success outcome needs a name: for example, SUCCESSFUL_DRINK_UPDATE with a
                    // null drinkName still ends as DrinkSaveFailure.
                    resultArgs.drinkName?.let { DrinkSaveSuccess(it, result) } ?: DrinkSaveFailure()
                },
            )
        }
        // This runs on every view creation, but because it is bound to viewLifecycleOwner, each
        // registration ends with its view, so callbacks do not pile up.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback,
        )
    }

    override fun onViewReady() {
        binding.root.applyInsetsPadding()
    }
}
