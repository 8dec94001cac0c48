package com.taltevio.jde.samba.ui.screens.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.DrinkActionAdapter
import com.jdecoffee.lorbarista.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentSettingsBinding
import app.core.ScreenCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import app.settings.SettingsBaseFragment
import app.settings.SettingsEvent
import app.settings.SettingsState
import app.settings.SettingsViewModel
import vk.LayoutBindingHolder
import insets.Insets
import reactive.applyAdditionalInsets
import reactive.colorBackgroundSystemBars
import reactive.createBindingHolder

@AndroidEntryPoint
class SettingsFragment : SettingsBaseFragment<SettingsState, SettingsEvent>() {

    override val screenName: String = "settings"

    private val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)

    override val bindingHolder: LayoutBindingHolder =
        createBindingHolder(R.layout.fragment_settings) { }

    override val screenInfo: ScreenCallback = ScreenCallback { }

    override val viewModel: SettingsViewModel by viewModels()

    private lateinit var drinkActionAdapter: DrinkActionAdapter

    /**
     * Adds spacing_2x above and below the settings content, on top of the system insets.
     */
    override fun onViewReady() {
        binding.settingsContainer.applyAdditionalInsets(
            Insets(
                top = resources.getDimensionPixelSize(R.dimen.spacing_2x),
                bottom = resources.getDimensionPixelSize(R.dimen.spacing_2x),
            )
        )
        binding.root.colorBackgroundSystemBars()
    }

    /**
     * Adapter and grid are set up before super.onViewCreated, so anything the base class does
     * there already finds the list attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A tap on an item opens barista creation for that drink through the view model.
        drinkActionAdapter = DrinkActionAdapter(
            { drinkWithAction -> viewModel.openCreateBarista(drinkWithAction) },
            0,
        )
        // Two columns per row.
        binding.drinkOptions.layoutManager = GridLayoutManager(context, 2)
        binding.drinkOptions.adapter = drinkActionAdapter

        super.onViewCreated(view, savedInstanceState)

    }
}
