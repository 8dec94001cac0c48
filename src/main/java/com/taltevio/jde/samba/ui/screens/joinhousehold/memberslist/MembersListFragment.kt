/*
 * Lists household members and lets the user join a household. onViewCreated builds an ItemLimiter
 * adapter holding a HouseholdMemberDelegate. The delegate shows the no-members string when the
 * list is empty and sends item clicks to a MultiCallback. The adapter goes onto the RecyclerView,
 * and only then is super.onViewCreated called. The join button and toolbar back arrow are wired
 * after that. handleDisconnectedMachineDialogResult reads a dialog result bundle and calls
 * MembersListViewModel on behalf of the given member.
 */
package com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.taltevio.jde.samba.databinding.FragmentMembersListBinding
import app.adapter.ItemLimiter
import householdmembers.HouseholdMemberDelegate
import app.callbacks.MultiCallback
import app.callbacks.UiActionTask
import app.household.members.Content as MembersContent
import app.household.members.HiltFragmentBase
import app.household.members.MembersListEvent
import app.household.members.MembersListEventObserver
import app.household.members.MembersListViewModel
import app.marker.screenLayout
import app.marker.applySystemBarsPadding as applySystemBarInsets
import extensions.setupToolbar as applyToolbarInsets
import by.kirich1409.viewbindingdelegate.viewBinding
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember

import com.jdecoffee.lorbarista.R

class MembersListFragment : HiltFragmentBase<MembersContent, MembersListEvent>() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ItemLimiter

    val binding by viewBinding(FragmentMembersListBinding::bind)
    override val viewModel: MembersListViewModel by viewModels()
    override val screenName: String = "join_household"

    override val bindingFactory = screenLayout(R.layout.fragment_members_list, MembersListEventObserver(this, 0))
    override val callback = MembersListEventObserver(this, 1)

    override fun onViewReady() {
        with(binding) {
            clToolbar.applyToolbarInsets()
            root.applySystemBarInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is attached before the base class starts rendering state
        adapter = ItemLimiter(2).apply {
            // The cast is checked at runtime only as a one-argument function, because the
            // HouseholdMember parameter type is erased.
            addDelegate(HouseholdMemberDelegate(R.string.secondary_users_join_household_no_members, MultiCallback(this@MembersListFragment, 24) as (HouseholdMember) -> Unit))
        }

        binding.rvHouseholdMembers.adapter = adapter

        super.onViewCreated(view, savedInstanceState)

        binding.mbJoinHousehold.setOnClickListener(UiActionTask(this, 17))

        // As on the QR code screen, the navigation icon goes through the back dispatcher, so
        // registered back callbacks get the press first.
        binding.clToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The not-paired dialog's answer (its codes as the observer hands them): try again sets the
     * member up anew, log in resets the session; cancel keeps the list.
     */
    fun handleDisconnectedMachineDialogResult(member: HouseholdMember, result: Bundle) {
        // Both keys default to -1 when absent, so a bundle without them triggers neither call. The
        // two checks are independent: if both keys match, setUpSecondaryUser runs before
        // resetSession.
        if (result.getInt("SambaError_resultPrimaryAction", -1) == 123) viewModel.setUpSecondaryUser(member)
        if (result.getInt("SambaError_resultSecondaryAction", -1) == 222) viewModel.resetSession()
    }
}
