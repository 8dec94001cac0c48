/*
 * Shows the account settings list and keeps it current. onViewCreated builds a multi-delegate
 * adapter for menu actions, QR scanning, household members and recipe info rows and attaches it to
 * the recycler. It then records whether camera permission is held. onResume reloads household
 * members through the view model's coroutine launcher on every resume. View model state reaches
 * the layout through AccountSettingsStateObserver, events go to AccountSettingsObserver, and the
 * camera permission result is routed to CameraPermissionResultCallback.
 */
package com.taltevio.jde.samba.ui.screens.settings.accountsettings

import app.accountsettings.AccountSettingsEvent
import app.accountsettings.AccountSettingsObserver
import app.accountsettings.AccountSettingsStateObserver
import app.accountsettings.CameraPermissionResultCallback
import app.accountsettings.HouseholdMemberClickHandler
import app.accountsettings.MenuActionClickHandler
import app.accountsettings.ScanQrCodeClickHandler
import app.adapter.DrinkItemDelegate
import app.adapter2.RecipeInfoViewHolderFactory
import app.marker.screenLayout
import householdmembers.HouseholdMemberDelegate
import app.accountsettings.Content
import app.accountsettings.AccountSettingsViewModel
import app.adapter.ItemLimiter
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
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyInsets
import extensions.hide
import insets.Insets
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class AccountSettingsFragment : InjectedAccountSettingsBase<Content, AccountSettingsEvent>() {

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as AndroidX
     * requires of registerForActivityResult; registering later in the lifecycle throws.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraPermissionResultCallback(this))

    override val viewModel by viewModels<AccountSettingsViewModel>()

    override val screenName: String = "account_settings"

    override val bindingFactory = screenLayout(R.layout.fragment_account_settings, AccountSettingsStateObserver(this))

    override val callback: Callback = AccountSettingsObserver(this)

    val binding by viewBinding(FragmentAccountSettingsBinding::bind)

    /**
     * Set in onViewCreated before the base call, so anything run from super.onViewCreated can read
     * it; a read before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ItemLimiter

    override fun onViewReady() {

        binding.toolbar.hide()

        binding.itemsRecycler.applyInsets(
            Insets(0, resources.getDimensionPixelSize(R.dimen.spacing_1x), 7)
        )
    }

    override fun onResume() {
        super.onResume()
        val accountSettingsViewModel = viewModel
        // Runs on every resume, so the member list is fetched again whenever the user returns to
        // this screen, not only on first display.
        accountSettingsViewModel.launchJob(accountSettingsViewModel.dispatcher) {
            accountSettingsViewModel.loadHouseholdMembers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val settingsAdapter = ItemLimiter(11)
        settingsAdapter.addDelegate(
            DrinkItemDelegate(MenuActionClickHandler(this), 8),
            DrinkItemDelegate(ScanQrCodeClickHandler(this), 7),
            HouseholdMemberDelegate(R.string.settings_account_settings_no_household_members, HouseholdMemberClickHandler(this)),
            RecipeInfoViewHolderFactory(1),
            RecipeInfoViewHolderFactory(2)
        )
        adapter = settingsAdapter

        binding.itemsRecycler.adapter = adapter

        super.onViewCreated(view, savedInstanceState)
        // checkSelfPermission returns PERMISSION_GRANTED, which is 0, when camera access is held;
        // the flag is refreshed each time the view is created, so a grant made elsewhere is picked
        // up on re-creation.
        viewModel.cameraPermissionGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == 0
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }
}
