/*
 * Settings screen that lays its entries out in a two-column grid. The base class gets the layout
 * resource and two SettingsEventHandler instances. onViewCreated builds a new adapter and attaches
 * it to the grid before it calls the base class. onViewReady pads the container and tints the
 * system bars, and entry taps reach the view model through the adapter's callback.
 */
package com.taltevio.jde.samba.ui.screens.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ItemLimiter as DrinkActionAdapter
import app.callbacks.MultiCallback
import com.jdecoffee.lorbarista.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentSettingsBinding
import app.core.Callback as ScreenCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import app.settings.SettingsBaseFragment
import app.settings.SettingsEventHandler
import app.settings.SettingsRoute as SettingsEvent
import app.settings.SettingsContent as SettingsState
import app.settings.SettingsViewModel
import layouts.ScreenLayout as LayoutBindingHolder
import insets.Insets
import extensions.applyInsets as applyAdditionalInsets
import reactive.colorBackgroundSystemBars
import app.marker.screenLayout as createBindingHolder

@AndroidEntryPoint
class SettingsFragment : SettingsBaseFragment<SettingsState, SettingsEvent>() {

    override val screenName: String = "settings"

    private val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)

    /**
     * The same handler type is passed to callback below, and the two differ only in the second
     * argument (0 here, 1 there).
     */
    override val bindingFactory: LayoutBindingHolder =
        createBindingHolder(R.layout.fragment_settings, SettingsEventHandler(this, 0))

    override val callback: ScreenCallback = SettingsEventHandler(this, 1)

    override val viewModel: SettingsViewModel by viewModels()

    /**
     * Assigned afresh on each view creation, so reading it before the first onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drinkActionAdapter: DrinkActionAdapter

    override fun onViewReady() {
        // Dimensions are converted to pixels for the current screen density.
        binding.settingsContainer.applyAdditionalInsets(
            Insets(
                resources.getDimensionPixelSize(R.dimen.spacing_2x),
                resources.getDimensionPixelSize(R.dimen.spacing_2x),
                0,
            )
        )
        binding.root.colorBackgroundSystemBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A tap on an entry goes to the view model: account, machine (unless the machine updates) or language settings.
        drinkActionAdapter = DrinkActionAdapter(
            MultiCallback(this, 29),
            0,
        )
        // Two columns: with five entries and the default span size of one, the grid shows three
        // rows, and the last row holds a single entry.
        binding.drinkOptions.layoutManager = GridLayoutManager(context, 2)
        binding.drinkOptions.adapter = drinkActionAdapter

        // Called only after the grid has its adapter, so the base class's onViewCreated work finds
        // the list already wired.
        super.onViewCreated(view, savedInstanceState)

    }
}
