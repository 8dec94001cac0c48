package com.taltevio.jde.samba.ui.screens.settings.accountsettings.householdmemberdetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentHouseholdMemberDetailsBinding
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import com.jdecoffee.lorbarista.R
import app.household.BaseHiltFragment
import core.EventHandler
import dagger.hilt.android.AndroidEntryPoint
import extensions.apply
import extensions.createBindingProvider
import extensions.hide
import householdmemberdetails.HouseholdMemberDetailsEvent
import app.household.HouseholdMemberDetailsFragmentArgs
import householdmemberdetails.HouseholdMemberDetailsState
import app.household.HouseholdViewModel
import insets.Insets
import by.kirich1409.viewbindingdelegate.viewBinding
import views.hideKeyboardOnFocus

@AndroidEntryPoint
class HouseholdMemberDetailsFragment : BaseHiltFragment<HouseholdMemberDetailsState, HouseholdMemberDetailsEvent>() {

    override val screenName: String = "household_member_details"

    override val viewModel by viewModels<HouseholdViewModel>()

    override val bindingProvider = createBindingProvider(R.layout.fragment_household_member_details) { state ->
        binding.dateCellView.bind(state.member)
    }

    /**
     * Every event, whatever its type, closes the screen by navigating up.
     */
    override val eventHandler = EventHandler<HouseholdMemberDetailsEvent> { findNavController().navigateUp() }

    private val binding by viewBinding(FragmentHouseholdMemberDetailsBinding::bind)

    private val argsProvider: Lazy<HouseholdMemberDetailsFragmentArgs> = navArgs<HouseholdMemberDetailsFragmentArgs>()

    override fun onViewReady() {
        binding.toolbar.hide()
        // Insets apply to the group rather than the root, so the toolbar keeps its own layout.
        binding.householdMemberDetailsGroup.apply(Insets(0, resources.getDimensionPixelSize(R.dimen.spacing_1x), 7))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.hideKeyboardOnFocus()
        binding.dateCellView.setOnCellClickListener { viewModel.onCellClicked() }

        // The member comes from the navigation arguments and is required; it is read only to seed
        // the first state.
        val member: HouseholdMember = argsProvider.value.member

        // The state is seeded from the arguments only once, so it survives view re-creation
        if (viewModel.state.value == null) {
            // If this were set unconditionally, a recreated view would overwrite any state the
            // view model changed after opening.
            viewModel.setState(HouseholdMemberDetailsState(member))
        }
    }
}
