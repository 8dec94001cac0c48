/*
 * Screen shown after a machine button change. On view creation it loads its view model with the
 * drink id, drink name and success flow taken from the navigation arguments, then wires the done
 * button. onViewReady only applies insets to the root view. Unlike the change screen, it reports
 * an empty screenName.
 */
package com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess

import app.renrovex.ScreenActionTask
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import cylelio.NavigateToCyleLio
import cylelio.ChangeMachineButtonSuccessFragmentArgs
import cylelio.ChangeMachineButtonSuccessObserver
import cylelio.MachineButtonState
import cylelio.Content
import cylelio.HiltFragment
import app.callbacks.UiActionTask
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.databinding.FragmentChangeMachineButtonSuccessBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.applyNavigationInsets as applyRootInsets
import app.marker.screenLayout

class ChangeMachineButtonSuccessFragment : HiltFragment<Content, NavigateToCyleLio>() {

    val binding by viewBinding(FragmentChangeMachineButtonSuccessBinding::bind)
    override val viewModel: MachineButtonState by viewModels()
    /**
     * Resolved lazily; reading it throws if the fragment was opened without its arguments bundle.
     */
    private val args by navArgs<ChangeMachineButtonSuccessFragmentArgs>()
    val screenAction = ScreenActionTask(this, 5)
    override val callback = ChangeMachineButtonSuccessObserver(this, 1)
    override val screenName: String = ""
    override val bindingFactory = screenLayout(
        R.layout.fragment_change_machine_button_success,
        ChangeMachineButtonSuccessObserver(this, 0)
    )

    override fun onViewReady() {
        binding.root.applyRootInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Named arguments keep the three values matched by name; successFlow is one of the two
        // BrewingButtonSettingsSuccessFlow values, each carrying a title and a description
        // resource.
        viewModel.load(
            drinkId = args.drinkIdLink,
            drinkName = args.drinkName,
            successFlow = args.successFlow
        )
        // Set on every view creation, because a recreated view has a new button that has no
        // listener yet.
        binding.doneButton.setOnClickListener(UiActionTask(this, 18))
    }
}
