/*
 * Fragment screen that sets up its app bar, then asks the view model to load using the navigation
 * arguments. onViewReady applies window insets to the app bar and the root view. onSaveClicked
 * hands the chosen drink straight to the view model, and the fragment keeps no state of its own
 * about the save.
 */
package com.taltevio.jde.samba.ui.screens.cylelio.changemachinebutton

import android.os.Bundle
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jdecoffee.lorbarista.R
import app.binding.FragmentChangeMachineButtonBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.cylelio.nav.ChangeMachineButtonArgs as ChangeMachineButtonFragmentArgs
import app.cylelio.nav.ChangeMachineButtonObserver
import app.cylelio.nav.ChangeMachineButtonViewModel
import app.cylelio.nav.Content
import app.cylelio.nav.HiltBaseFragment
import app.cylelio.nav.NavigateToChangeMachineButtonResult
import extensions.applyNavigationInsets as applyRootInsets
import extensions.setupToolbar as applySystemBarInsets
import app.marker.screenLayout
import views.setUpAppBar

class ChangeMachineButtonFragment : HiltBaseFragment<Content, NavigateToChangeMachineButtonResult>() {

    /**
     * Bound lazily from the inflated view, so it is only valid between view creation and view
     * destruction.
     */
    val binding by viewBinding(FragmentChangeMachineButtonBinding::bind)
    override val viewModel: ChangeMachineButtonViewModel by viewModels()
    /**
     * navArgs reads the fragment's arguments bundle on first access and throws if the fragment has
     * no arguments, so the screen must be reached with its navigation arguments set.
     */
    private val args by navArgs<ChangeMachineButtonFragmentArgs>()

    var currentValue: String = ""

    override val screenName: String = "change_machine_button"
    override val bindingFactory = screenLayout(R.layout.fragment_change_machine_button, ChangeMachineButtonObserver(this, 0))
    override val callback = ChangeMachineButtonObserver(this, 1)

    override fun onViewReady() {
        with(binding) {
            appBar.applySystemBarInsets()
            root.applyRootInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.setUpAppBar()
        // Runs on every view creation, so a recreated view triggers a new load with the same
        // arguments.
        viewModel.load(args)
    }

    /**
     * Returns whatever save returns, so callers get the view model's result unchanged.
     */
    fun onSaveClicked(drink: AbstractDrink) = viewModel.save(drink)
}
