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
import extensions.viewBinding
import reactive.SambaButton
import views.setUpTopBar

@AndroidEntryPoint
class DrinkNameInputFragment : InjectedFragmentBase<SaveContent, NameInputEvent>() {
    private val binding by viewBinding(FragmentDrinkNameInputBinding::bind)

    // Delegate the logic to the Hilt-injected ViewModel
    override val viewModel: NameInputViewModel by viewModels()
    override val screenName: String = "drink_customize_name"

    /**
     * Save is enabled only while the state allows it; the button follows each rendered state.
     */
    override val bindingInflater =
        SambaButton.screenLayout(this, R.layout.fragment_drink_name_input) { state ->
            binding.saveButton.isEnabled = state.isSaveEnabled
        }

    /**
     * Back goes through the view model rather than popping directly, so leaving is handled in one
     * place.
     */
    override val backHandler =
        Callback {
            viewModel.handleAction(NameInputEvent.Back)
        }

    override fun onViewReady() {
        with(binding) {
            SambaButton.applyTopInsets(toolbar)
            SambaButton.applyBottomInsets(root)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setUpTopBar()
        // Every keystroke is sent as NameChanged, so the view model's validation decides
        // isSaveEnabled.
        binding.nameInput.setTextChangedListener {
            viewModel.handleAction(NameInputEvent.NameChanged(it))
        }

        // Saving is left to the view model; the fragment does not read the field directly.
        binding.saveButton.setOnClickListener {
            viewModel.handleAction(NameInputEvent.SaveName)
        }
    }
}
