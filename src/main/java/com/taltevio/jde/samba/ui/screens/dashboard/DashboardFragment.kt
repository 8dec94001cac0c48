/*
 * Builds the brew dashboard: standard drink shortcuts, a list of scheduled drinks, section buttons
 * and a composed campaign banner, all wired in onViewCreated. State rendering and events go
 * through DashboardObserver instances told apart by mode, and click handlers are small action
 * objects that carry an index. Results come in under three request keys: an error result, a child
 * bottom sheet and a reminder quiz. Every resume refreshes the scheduled drinks, and two helpers
 * change the items of the bottom navigation menu.
 */
package com.taltevio.jde.samba.ui.screens.dashboard

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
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
import dashboard.DashboardAction2
import dashboard.DashboardEvent
import dashboard.DashboardState
import dashboard.DashboardViewModel
import extensions.applyHorizontalInsetsWithPadding
import extensions.applyNavigationInsets
import insets.ExtraPadding
import app.adapter.ItemLimiter
import app.callbacks.MultiCallback
import app.intro.ScreenComposableLambda
import common.PrintTarget.Companion.setThemedContent
import dashboard.NavigateToVelsaTo
import dashboard.ResultHandler
import dashboard.SelectDrinkAction
import dashboard.refreshScheduledDrinksCoroutine
import kotlin.reflect.KProperty
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class DashboardFragment : BaseDashboardFragment<DashboardState, DashboardEvent>() {
    override val bindingFactory = screenLayout(R.layout.fragment_dashboard, DashboardObserver(this, 0))
    val binding by viewBinding(FragmentDashboardBinding::bind)

    override val viewModel by viewModels<DashboardViewModel>()
    override val screenName = "brew_coffee"
    override val callback = DashboardObserver(this, 1)

    // The dashboard's scheduled drinks (the observer submits them).
    val scheduleBannerAdapter = ItemLimiter(MultiCallback(this, 12), ' ')

    override fun onViewReady() {
        with(binding) {
            velsaToContainer.applyHorizontalInsetsWithPadding(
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
     * Needs a HomeActivity host, because the cast throws otherwise. Sets isCheckable on every item
     * of the bottom navigation menu.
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
     * Entries of ids are compared with menu positions. For example, with ids [0, 2] and four
     * items, only the first and third items get the new isEnabled value, and the other items keep
     * their current state.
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
        // Runs on every resume, not only the first, so the scheduled drinks are fetched again each
        // time the dashboard returns to the foreground. The view model's exceptionHandler is
        // passed along with the job.
        viewModel.launchJob(viewModel.exceptionHandler) { viewModel.refreshScheduledDrinksCoroutine() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismissing the load error with its primary action reloads the dashboard.
        setFragmentResultListener("errorRequest", ResultHandler(this, 0))

        // Registered on childFragmentManager, so this listener hears only results set by fragments
        // shown as children of the dashboard. Because it is tied to this fragment's lifecycle, it
        // is removed when the fragment is destroyed.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_CODE_SCHEDULED_DRINK_OPTION_BOTTOM_SHEET",
            this,
            DashboardObserver(this, 1),
        )
        // Registered on the parent manager, as errorRequest is, and handled by the same
        // ResultHandler class in mode 1.
        setFragmentResultListener("REQUEST_KEY_REMINDER_QUIZ", ResultHandler(this, 1))

        binding.run {
            // The three standard drinks share one action class. The index 0, 1 or 2 is the only
            // thing that tells ristretto, espresso and lungo apart.
            standardRistretto.setOnClickListener(SelectDrinkAction(this@DashboardFragment, 0))
            standardEspresso.setOnClickListener(SelectDrinkAction(this@DashboardFragment, 1))
            standardLungo.setOnClickListener(SelectDrinkAction(this@DashboardFragment, 2))
            toolbar.title = getString(R.string.home_tab_brew)
            // Each press emits a new NavigateToVelsaTo event.
            viewAllButton.setOnClickListener { viewModel.emitEvent(NavigateToVelsaTo()) }
            flavourProfileCard.setOnViewClickListener(DashboardAction2(this@DashboardFragment, 0) as () -> Unit)
            (scheduleDrinkFirst.content as app.binding.ImageSectionBinding).imageSection.setButtonOnClickListener(DashboardAction2(this@DashboardFragment, 1) as () -> Unit)
            specialDrinkSection.setButtonOnClickListener(DashboardAction2(this@DashboardFragment, 2) as () -> Unit)
            scheduleBanner.adapter = scheduleBannerAdapter
            // The campaign banner (ScreenComposableLambda's label 5) draws from the dashboard's state.
            campaignInfo.setThemedContent {
                // collectAsState subscribes inside the composition, so each new value on stateFlow
                // recomposes the banner with the latest dashboard state.
                ScreenComposableLambda(this@DashboardFragment, 5).invoke(viewModel.stateFlow.collectAsState().value, currentComposer, 0)
            }
        }
    }

    companion object {
        // The delegated properties, as the compiled fragment's Java lambdas read them.
        @JvmField
        val bindingProperties = arrayOf<KProperty<*>>(DashboardFragment::binding)
    }
}
