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
import app.core.BaseFragment
import core.ScreenNavigator
import dagger.hilt.android.AndroidEntryPoint
import app.drinks.mapping.GridSpacingDecoration
import extensions.applyNavigationBarInsets
import extensions.applyStatusBarInsets
import extensions.inflateLateInit
import app.intro.language.LanguageSelectionEvent
import app.intro.language.LanguageSelectionFragmentArgs
import app.intro.language.LanguageSelectionState
import languageselection.LanguageSelectionViewModel
import toolbars.configureToolbar
import viewbinding.viewBinding

@AndroidEntryPoint
class LanguageSelectionFragment :
    BaseFragment<LanguageSelectionState, LanguageSelectionEvent>() {
    override val bindingProperties = inflateLateInit(R.layout.fragment_language_selection) { }

    private val binding by viewBinding(FragmentLanguageSelectionBinding::bind)
    override val viewModel by viewModels<LanguageSelectionViewModel>()
    override val screenName = "choose_language"
    private val args by navArgs<LanguageSelectionFragmentArgs>()
    private lateinit var languagesAdapter: SingleSelectionAdapter
    override val navigator = ScreenNavigator<Unit, Unit> { }

    override fun setupViews() {
        with(binding) {
            toolbar.applyStatusBarInsets()
            root.applyNavigationBarInsets()
        }
    }

    /**
     * The list is set up before super.onViewCreated, so the adapter already exists when the base
     * class starts rendering state into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.languagesList.run {
            languagesAdapter = SingleSelectionAdapter { viewModel.onOptionSelected(it) }
            // The span count of 2 has to match the count passed to GridSpacingDecoration, or the
            // spacing falls on the wrong columns.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = languagesAdapter
            val spacing = resources.getDimensionPixelSize(R.dimen.spacing_2x)
            addItemDecoration(GridSpacingDecoration(2, spacing))
        }
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.configureToolbar()
        // Dismissing the error reloads languages with the same editing flag that onResume uses.
        setFragmentResultListener("errorRequest") { _, _ ->
            viewModel.loadLanguages(args.isEditing)
        }
        binding.continueButton.setOnClickListener {
            viewModel.updateLanguage()
        }
    }

    override fun onResume() {
        super.onResume()
        // The bottom bar is hidden only when this screen is hosted by HomeActivity; other hosts
        // are left alone.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).setBottomBarVisible(false)
        }
        // The reload runs on every resume, so returning to this screen always fetches languages
        // again.
        viewModel.loadLanguages(args.isEditing)
    }

    /**
     * The bottom bar is restored in onDestroy, not onPause, so it stays hidden while another
     * screen covers this one.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).setBottomBarVisible(true)
        }
    }
}
