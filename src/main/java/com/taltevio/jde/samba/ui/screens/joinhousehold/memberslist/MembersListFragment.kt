package com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.taltevio.jde.samba.databinding.FragmentMembersListBinding
import app.adapter.ItemLimiter
import householdmembers.HouseholdMemberDelegate
import app.core.Callback
import com.taltevio.jde.samba.ui.extensions.applySystemBarInsets
import com.taltevio.jde.samba.ui.extensions.applyToolbarInsets
import com.taltevio.jde.samba.ui.extensions.bindingFactory
import com.taltevio.jde.samba.ui.viewbinding.viewBinding

import com.jdecoffee.lorbarista.R

class MembersListFragment : HiltFragmentBase<MembersContent, MembersListEvent>() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ItemLimiter

    private val binding by viewBinding(FragmentMembersListBinding::bind)
    override val viewModel: MembersListViewModel by viewModels()
    override val screenName: String = "join_household"

    override val stateBinder = bindingFactory(R.layout.fragment_members_list) { }
    override val callback = Callback { }

    override fun onViewReady() {
        with(binding) {
            clToolbar.applyToolbarInsets()
            root.applySystemBarInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is attached before the base class starts rendering state
        adapter = ItemLimiter(2).apply {
            addDelegate(HouseholdMemberDelegate(R.string.secondary_users_join_household_no_members) { })
        }

        binding.rvHouseholdMembers.adapter = adapter

        // Must come after the adapter is set, since the base call can render state into the list
        // straight away.
        super.onViewCreated(view, savedInstanceState)

        binding.mbJoinHousehold.setOnClickListener { }

        // Back goes through the dispatcher so registered back callbacks still get a chance to
        // handle it.
        binding.clToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
