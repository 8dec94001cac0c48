package com.taltevio.jde.samba.ui.screens.beltevo.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.f1_2
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import backpress.FragmentBackPressedCallback
import com.jdecoffee.lorbarista.R
import app.belvitec.DrinkSaveFailure
import app.belvitec.BelviTecBindingFunction
import belvitec.BelviTecClickListener
import belvitec.BelviTecEvent
import app.belvitec.BelviTecHandler
import app.belvitec.BelviTecHiltFragment
import belvitec.BelviTecState
import app.belvitec.DrinkSaveSuccess
import belvitec.BelviTecViewModel
import app.belvitec.ResultFragmentArgs
import extensions.applyInsetsPadding
import extensions.layoutHolder
import viewbinding.viewBinding

class BelteVoResultFragment :
    BelviTecHiltFragment<BelviTecEvent, BelviTecState>() {
    val navArgs by navArgs<ResultFragmentArgs>()
    val binding by viewBinding(BelviTecBindingFunction)
    override val viewModel by viewModels<BelviTecViewModel>()
    override val headerText = ""
    val backPressedCallback = FragmentBackPressedCallback(this, 3)
    val activityResultLauncher =
        registerForActivityResult(f1_2(5), BelviTecHandler(this, 0))
    override val layoutHolder =
        layoutHolder(R.layout.fragment_drink_customization_result, BelviTecHandler(this, 1))
    override val callback = BelviTecHandler(this, 2)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The base class runs first so its setup is in place before the click listeners and state
        // are set here.
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnMachines.setOnClickListener(BelviTecClickListener(this@BelteVoResultFragment, 0))

            btnBrewingGuide.setOnClickListener(BelviTecClickListener(this@BelteVoResultFragment, 1))

            btnDrinks.setOnClickListener(BelviTecClickListener(this@BelteVoResultFragment, 2))
        }
        val viewModel = viewModel
        val resultArgs = navArgs.getResultArgs()
        // The initial state is only set once, so a recreated view keeps the current one.
        if (viewModel.errorMessageState.value == null) {
            val result = resultArgs.result
            viewModel.setState(
                if (result == BelteVoResult.UNSUCCESSFUL) {
                    DrinkSaveFailure()
                } else {
                    // A missing drink name turns any success into the default result rather than a
                    // success with no name.
                    resultArgs.drinkName?.let { DrinkSaveSuccess(it, result) } ?: DrinkSaveFailure()
                },
            )
        }
        // Registered with the view lifecycle owner so the callback is removed when the view is
        // destroyed and not added twice on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback,
        )
    }

    override fun bind() {
        binding.root.applyInsetsPadding()
    }
}
