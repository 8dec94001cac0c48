/*
 * Shows the drink name screen and turns user input into NameInputEvent values for
 * NameInputViewModel, which decides what each one does. Text edits go out as NameChanged, the save
 * button as SaveName and backHandler as Back, so the fragment keeps no name of its own.
 * onViewCreated attaches the listeners once the view exists.
 */
package com.taltevio.jde.samba.ui.screens.beltevo.nameinput

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.taltevio.jde.samba.databinding.FragmentDrinkNameInputBinding
import com.jdecoffee.lorbarista.R
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import app.drinkname.InjectedFragmentBase
import drinkname.NameInputEvent
import app.drinkname.NameInputViewModel
import app.drinkname.SaveContent
import by.kirich1409.viewbindingdelegate.viewBinding
import app.drinkname.DrinkNameInputObserver
import app.marker.screenLayout
import extensions.applyWindowInsets
import extensions.setupToolbar
import navigation.enableNavigateUp as setUpTopBar

@AndroidEntryPoint
class DrinkNameInputFragment : InjectedFragmentBase<SaveContent, NameInputEvent>() {
    val binding by viewBinding(FragmentDrinkNameInputBinding::bind)

    // Delegate the logic to the Hilt-injected ViewModel
    override val viewModel: NameInputViewModel by viewModels()
    override val screenName: String = "drink_customize_name"

    override val bindingFactory = screenLayout(R.layout.fragment_drink_name_input, DrinkNameInputObserver(this, 0))

    override val callback = DrinkNameInputObserver(this, 1)

    /**
     * Back goes through the view model like the other events, not by popping the screen here.
     */
    val backHandler =
        Callback {
            viewModel.handleAction(NameInputEvent.Back)
        }

    override fun onViewReady() {
        with(binding) {
            toolbar.setupToolbar()
            root.applyWindowInsets()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setUpTopBar()
        // Every edit is sent, not just the final text, because SaveName carries no name and the
        // view model relies on the NameChanged values it has received.
        binding.nameInput.setTextChangedListener {
            viewModel.handleAction(NameInputEvent.NameChanged(it))
        }

        binding.saveButton.setOnClickListener {
            viewModel.handleAction(NameInputEvent.SaveName)
        }
    }
}
