package com.taltevio.jde.samba.ui.screens.dashboard

import adapters.SingleSelectionAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import databinding.FragmentDashboardBinding
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.jdecoffee.lorbarista.R
import dashboard.BaseDashboardFragment
import app.marker.screenLayout
import dashboard.DashboardObserver
import dagger.hilt.android.AndroidEntryPoint
import dashboard.BindDashboardFunction
import dashboard.BrewingType
import dashboard.CoffeeType
import dashboard.DashboardEvent
import dashboard.DashboardState
import dashboard.DashboardViewModel
import extensions.applyHorizontalInsetsWithPadding
import extensions.applyNavigationInsets
import extensions.setScreenContent
import insets.ExtraPadding
import texts.headerTitle
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class DashboardFragment : BaseDashboardFragment<DashboardState, DashboardEvent>() {
    override val bindingFactory = screenLayout(R.layout.fragment_dashboard, DashboardObserver(this, 0))
    val binding by viewBinding(FragmentDashboardBinding::bind)

    override val viewModel by viewModels<DashboardViewModel>()
    override val screenName = "brew_coffee"
    override val callback = DashboardObserver(this, 1)

    private var adapter: SingleSelectionAdapter? = null

    override fun onViewReady() {
        with(binding) {
            drinksContainer.applyHorizontalInsetsWithPadding(
                ExtraPadding(
                    resources.getDimensionPixelSize(R.dimen.spacing_2x),
                    resources.getDimensionPixelSize(R.dimen.spacing_2x),
                    5,
                ),
            )
            root.applyNavigationInsets()
        }
    }

    /**
     * The loop runs over every item of the activity's bottom navigation menu, not this fragment's
     * views, and requires the host to be HomeActivity.
     */
    fun setMenuCheckable(value: Boolean) {
        with(requireActivity() as HomeActivity) {
            binding.bottomNavigation.menu.run {
                for (index in 0 until size()) {
                    getItem(index).isCheckable = value
                }
            }
        }
    }

    /**
     * The ids are menu positions, not menu item ids. For example, ids [0, 2] over a menu of four
     * items changes only the first and third items; items not listed keep their current state.
     */
    fun setMenuItemsEnabled(
        ids: List<Int>,
        value: Boolean,
    ) {
        with(requireActivity() as HomeActivity) {
            binding.bottomNavigation.menu.run {
                for (index in 0 until size()) {
                    getItem(index).apply {
                        if (ids.contains(index)) {
                            isEnabled = value
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Scheduled drinks are refreshed on every resume, to pick up changes made on other
        // screens.
        viewModel.refreshScheduledDrinks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismissing an error retries the brew with the view model's default brewing type.
        setFragmentResultListener(requestKey = "errorRequest") { _: String, _: Bundle ->
            viewModel.brewDrink()
        }

        // This is registered on the child fragment manager, so it only receives results from
        // bottom sheets shown as children of this fragment. Results sent through the parent
        // manager will not reach it.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_CODE_SCHEDULED_DRINK_OPTION_BOTTOM_SHEET",
            this,
        ) { _, _ ->
            viewModel.refreshScheduledDrinks()
        }
        // The reminder quiz result comes through this fragment's own parent manager, unlike the
        // bottom sheet above.
        setFragmentResultListener(
            "REQUEST_KEY_REMINDER_QUIZ",
        ) { _: String, _: Bundle ->
            viewModel.refreshScheduledDrinks()
        }

        binding.scheduledBrewSection.setButtonOnClickListener {
            viewModel.brewDrink(type = BrewingType.SCHEDULED)
        }
        binding.run {
            lungoButton.setOnClickListener {
                viewModel.updateSelectedDrink(
                    option = CoffeeType.Lungo,
                )
            }
            shortButton.setOnClickListener {
                viewModel.updateSelectedDrink(
                    option = CoffeeType.Short,
                )
            }
            espressoButton.setOnClickListener {
                viewModel.updateSelectedDrink(
                    option = CoffeeType.Espresso,
                )
            }
            header.title.text = headerTitle(requireContext())
            waterAmountButton.setOnClickListener {
                viewModel.updateSelectedDrink(
                    option = CoffeeType.SelectWaterAmount,
                )
            }
            // The adapter is kept in a field so the base class can submit scheduled-drink options
            // to it when state arrives.
            adapter = SingleSelectionAdapter { scheduledDrinksOption ->
                viewModel.onScheduledDrinkOptionClicked(
                    scheduledDrinksOption = scheduledDrinksOption,
                )
            }
            scheduledDrinksList.adapter = adapter

            indefiniteBrewView.setOnViewClickListener {
                viewModel.brewDrink(type = BrewingType.INDEFINITE)
            }

            cleaningSection.content.imageSection.setButtonOnClickListener {
                viewModel.onCleaningSectionClicked()
            }

            // The compose part of the dashboard is rendered from the same view model as the
            // classic views.
            composeView.setScreenContent(viewModel, { }) {
                dashboard.BindDashboardFunction()
            }
        }
    }
}
