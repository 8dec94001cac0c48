/*
 * Shows a list of countries for the user to pick from and commits the pick. The list is loaded
 * once the view exists and again after every tap, and each tap stores the chosen code on the view
 * model before that reload. The continue button then calls the view model's updateSelectedCountry.
 * Rendering and the step that follows both go through CountrySelectionListener instances, told
 * apart by their kind.
 */
package com.taltevio.jde.samba.ui.screens.countryandlanguageselection.countryselection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.marker.screenLayout
import app.navigation.BaseInjectedFragment
import app.navigation.CountrySelectionListener
import app.navigation.CountrySelectionViewModel
import app.navigation.NavigationArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.databinding.FragmentCountrySelectionBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyWindowInsets
import extensions.setupToolbar

@AndroidEntryPoint
class CountrySelectionFragment :
    BaseInjectedFragment<NavigationArgs, Any>() {
    /** The countries render through the listener's kind 0; its kind 1 goes on to the language step. */
    override val bindingFactory = screenLayout(R.layout.fragment_country_selection, CountrySelectionListener(this, 0))

    val binding by viewBinding(FragmentCountrySelectionBinding::bind)
    override val viewModel by viewModels<CountrySelectionViewModel>()
    override val screenName = "choose_country"
    override val callback = CountrySelectionListener(this, 1)

    override fun onViewReady() {
        with(binding) {
            toolbar.setupToolbar()
            root.applyWindowInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading runs after super.onViewCreated, so the base fragment's setup is finished before
        // the first list is requested.
        viewModel.loadCountries()
        setupListeners()
    }

    /** A tapped cell becomes the selection; the list is shown again with it checked. */
    fun onCountryClicked(countryCode: String) {
        viewModel.selectedCountryCode = countryCode
        viewModel.loadCountries()
    }

    private fun setupListeners() {
        // Each press calls updateSelectedCountry with no arguments. The only selection this
        // fragment records is the code that onCountryClicked stores on the view model.
        binding.continueButton.setOnClickListener { viewModel.updateSelectedCountry() }
        setFragmentResultListener(requestKey = "errorRequest") { _: String, _: Bundle -> }
    }
}
