/*
 * Lets the user pick one language from a two-column grid and save it. The adapter is built in
 * onViewCreated before the base class's own setup runs, each tap goes to the view model's
 * onOptionSelected, and continue calls updateLanguage. Languages are loaded on every resume and
 * again when a result comes back under errorRequest, both times with the navigation argument
 * isEditing. When the host is HomeActivity, its bottom bar is hidden from resume until the
 * fragment is destroyed.
 */
package com.taltevio.jde.samba.ui.screens.countryandlanguageselection.languageselection

import adapters.SingleSelectionAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.taltevio.jde.samba.databinding.FragmentLanguageSelectionBinding
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.jdecoffee.lorbarista.R
import app.intro.language.InjectableFragment
import app.intro.language.LanguageSelectionObserver
import app.marker.screenLayout
import dagger.hilt.android.AndroidEntryPoint
import app.drinks.mapping.GridSpacingDecoration
import extensions.applyWindowInsets
import extensions.setupToolbar
import app.intro.language.LanguageSelectionEvent
import app.intro.language.LanguageSelectionFragmentArgs
import app.intro.language.LanguageSelectionState
import app.intro.language.LanguageViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class LanguageSelectionFragment :
    InjectableFragment<LanguageSelectionState, LanguageSelectionEvent>() {
    /** The languages render through the observer's mode 0; its mode 1 handles the events. */
    override val bindingFactory = screenLayout(R.layout.fragment_language_selection, LanguageSelectionObserver(this, 0))

    val binding by viewBinding(FragmentLanguageSelectionBinding::bind)
    override val viewModel by viewModels<LanguageViewModel>()
    override val screenName = "choose_language"
    private val args by navArgs<LanguageSelectionFragmentArgs>()
    lateinit var languagesAdapter: SingleSelectionAdapter
    override val callback = LanguageSelectionObserver(this, 1)

    override fun onViewReady() {
        with(binding) {
            toolbar.setupToolbar()
            root.applyWindowInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // languagesAdapter is lateinit, so it is assigned here, before super.onViewCreated.
        // Reading it before this point would throw UninitializedPropertyAccessException.
        binding.languagesList.run {
            // The adapter hands back a general option, which is cast here to LanguageOption. An
            // option of any other type would throw ClassCastException.
            languagesAdapter = SingleSelectionAdapter { viewModel.onOptionSelected(it as app.config.LanguageOption) }
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = languagesAdapter
            val spacing = resources.getDimensionPixelSize(R.dimen.spacing_2x)
            // The decoration is given the same column count, 2, as the GridLayoutManager above.
            addItemDecoration(GridSpacingDecoration(2, spacing))
        }
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setupToolbar()
        // A result under errorRequest reloads the list with the same isEditing flag that onResume
        // uses.
        setFragmentResultListener("errorRequest") { _, _ ->
            viewModel.loadLanguages(args.isEditing)
        }
        binding.continueButton.setOnClickListener {
            viewModel.updateLanguage()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a HomeActivity host has its bottom bar hidden; any other host skips the cast.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).setBottomBarVisible(false)
        }
        viewModel.loadLanguages(args.isEditing)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).setBottomBarVisible(true)
        }
    }
}
