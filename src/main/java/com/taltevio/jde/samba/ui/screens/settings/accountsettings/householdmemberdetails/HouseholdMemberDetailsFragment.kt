/*
 * Shows one household member's details, taking the member from the navigation arguments and
 * placing it into HouseholdViewModel's state as MemberContent. Two HouseholdMemberEventHandler
 * instances, built with 0 and 1, act as the layout's state observer and the event callback. Taps
 * on the date cell go to HouseholdMemberActions. Insets are applied to the details group once the
 * view is ready.
 */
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
import app.core.Callback
import app.household.HouseholdMemberActions
import app.household.HouseholdMemberEventHandler
import app.household.MemberContent
import app.marker.screenLayout
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyInsets
import extensions.hide
import app.household.HouseholdMemberEvent
import app.household.HouseholdMemberDetailsFragmentArgs
import app.household.HouseholdViewModel
import insets.Insets
import by.kirich1409.viewbindingdelegate.viewBinding
import views.hideKeyboardOnFocus

@AndroidEntryPoint
class HouseholdMemberDetailsFragment : BaseHiltFragment<MemberContent, HouseholdMemberEvent>() {

    override val screenName: String = "household_member_details"

    override val viewModel by viewModels<HouseholdViewModel>()

    override val bindingFactory = screenLayout(R.layout.fragment_household_member_details, HouseholdMemberEventHandler(this, 0))

    override val callback: Callback = HouseholdMemberEventHandler(this, 1)

    val binding by viewBinding(FragmentHouseholdMemberDetailsBinding::bind)

    private val argsProvider: Lazy<HouseholdMemberDetailsFragmentArgs> = navArgs<HouseholdMemberDetailsFragmentArgs>()

    override fun onViewReady() {
        binding.toolbar.hide()
        binding.householdMemberDetailsGroup.applyInsets(Insets(0, resources.getDimensionPixelSize(R.dimen.spacing_1x), 7))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.hideKeyboardOnFocus()
        // The cast makes the handler the cell's no-argument click action.
        binding.dateCellView.setOnCellClickListener(HouseholdMemberActions(this, 0) as () -> Unit)

        // The member is read from the arguments on every view creation, but it reaches setState
        // only while errorMessageFlow holds null; once that flow holds a value, a re-created view
        // keeps the current state.
        val member: HouseholdMember = argsProvider.value.member

        // The state is seeded from the arguments only once, so it survives view re-creation
        if (viewModel.errorMessageFlow.value == null) {
            viewModel.setState(MemberContent(member))
        }
    }
}
