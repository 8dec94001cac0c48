package com.taltevio.jde.samba.ui.screens.countryandlanguageselection.countryselection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.taltevio.jde.samba.databinding.FragmentCountrySelectionBinding
import com.jdecoffee.lorbarista.R
import app.core.BaseFragment
import core.ScreenNavigator
import countryselection.CountrySelectionEvent
import countryselection.CountrySelectionState
import app.navigation.CountrySelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyNavigationBarInsets
import extensions.applyStatusBarInsets
import extensions.inflateLateInit
import viewbinding.viewBinding

@AndroidEntryPoint
class CountrySelectionFragment :
    BaseFragment<CountrySelectionState, CountrySelectionEvent>() {
    override val bindingProperties = inflateLateInit(R.layout.fragment_country_selection) { }

    /**
     * Binds to the view that the base class inflated from fragment_country_selection, so it is
     * only valid between view creation and view destruction.
     */
    val binding by viewBinding(FragmentCountrySelectionBinding::bind)
    override val viewModel by viewModels<CountrySelectionViewModel>()
    override val screenName = "choose_country"
    override val navigator = ScreenNavigator<Unit, Unit> { }

    override fun setupViews() {
        with(binding) {
            toolbar.applyStatusBarInsets()
            root.applyNavigationBarInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Countries are requested on every view creation, including when the fragment comes back
        // from the back stack, not just the first time.
        viewModel.loadCountries()
        setupListeners()
    }

    /** A tapped cell becomes the selection; the list is shown again with it checked. */
    fun onCountryClicked(countryCode: String) {
        viewModel.selectedCountryCode = countryCode
        viewModel.loadCountries()
    }

    private fun setupListeners() {
        binding.continueButton.setOnClickListener { viewModel.updateSelectedCountry() }
        // A result posted under "errorRequest" is consumed with no retry, unlike the language
        // screen, which reloads.
        setFragmentResultListener(requestKey = "errorRequest") { _: String, _: Bundle -> }
    }
}
