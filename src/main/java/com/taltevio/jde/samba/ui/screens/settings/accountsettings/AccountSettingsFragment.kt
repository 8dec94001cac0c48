package com.taltevio.jde.samba.ui.screens.settings.accountsettings

import app.accountsettings.AccountSettingsEvent
import app.accountsettings.Content
import app.accountsettings.AccountSettingsViewModel
import app.adapter.ItemLimiter
import app.list.ViewTypeDelegate
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import databinding.FragmentAccountSettingsBinding
import com.jdecoffee.lorbarista.R
import app.accountsettings.InjectedAccountSettingsBase
import core.EventHandler
import dagger.hilt.android.AndroidEntryPoint
import delegates.StaticDelegate
import emptystate.EmptyStateDelegate
import extensions.apply
import extensions.createBindingProvider
import extensions.hide
import insets.Insets
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class AccountSettingsFragment : InjectedAccountSettingsBase<Content, AccountSettingsEvent>() {

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.cameraPermissionGranted = granted
    }

    override val viewModel by viewModels<AccountSettingsViewModel>()

    override val screenName: String = "account_settings"

    /**
     * Each new state replaces the whole list in the adapter.
     */
    override val bindingProvider = createBindingProvider(R.layout.fragment_account_settings) { state ->
        adapter.submitList(state.items)
    }

    override val eventHandler = EventHandler<AccountSettingsEvent> { event ->
        if (event is AccountSettingsEvent.RequestCameraPermission) {
            // The result reaches the view model through the launcher callback, not through this
            // handler.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private val binding by viewBinding(FragmentAccountSettingsBinding::bind)

    private lateinit var adapter: ViewTypeDelegate

    override fun onViewReady() {

        binding.toolbar.hide()

        binding.itemsRecycler.apply(
            Insets(0, resources.getDimensionPixelSize(R.dimen.spacing_1x), 7)
        )
    }

    /**
     * Household members are reloaded on every resume, so changes made on other screens show up on
     * return.
     */
    override fun onResume() {
        super.onResume()
        val accountSettingsViewModel = viewModel
        accountSettingsViewModel.launch(accountSettingsViewModel.workContext) {
            accountSettingsViewModel.loadHouseholdMembers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The adapter is built before super.onViewCreated, so it is already attached when the
        // first state is rendered.
        val settingsAdapter = ViewTypeDelegate(11)
        settingsAdapter.addDelegates(
            ItemLimiter({ viewModel.onItemClicked(it) }, 8),
            ItemLimiter({ viewModel.onHouseholdMemberClicked(it) }, 7),
            EmptyStateDelegate(R.string.settings_account_settings_no_household_members) { viewModel.onAddHouseholdMemberClicked() },
            StaticDelegate(1),
            StaticDelegate(2)
        )
        // Kept in a lateinit property so the binding provider can submit lists to it; using it
        // before this point would throw.
        adapter = settingsAdapter

        binding.itemsRecycler.adapter = adapter

        // Called after the adapter is set so that any state rendered during the base setup finds
        // the adapter ready.
        super.onViewCreated(view, savedInstanceState)
        // Compares against 0, the value of PackageManager.PERMISSION_GRANTED, to seed the
        // permission flag before any request is made.
        viewModel.cameraPermissionGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == 0
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }
}
