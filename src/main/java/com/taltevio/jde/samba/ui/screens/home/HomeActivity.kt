/*
 * Hosts the main screen: a bottom navigation bound to the navHost controller, a floating action
 * button, and a bottom app bar that takes bottom window insets. setupViews and refresh are
 * base-class hooks. onCreate wires navigation and then, on first creation only, selects the
 * starting tab from intent extras. setBottomBarVisible toggles the bar and the button together.
 */
package com.taltevio.jde.samba.ui.screens.home

import activitybinding.activityViewBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import app.callbacks.UiActionTask
import com.jdecoffee.lorbarista.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityHomeBinding
import preparation.ClickListenerAdapter
import app.marker.HomeEvent
import app.marker.HomeViewModel
import insetcallbacks.InsetsCallbacks
import insets.Insets
import insets.InsetsApplier
import insets.InsetsSide
import insets.InsetsSideConfig
import systembars.fitAboveBottomBar

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<Any, HomeEvent>() {

    override val viewModel: HomeViewModel by viewModels()
    override val screenName = ""
    override val bindingDelegate = activityViewBinding(ActivityHomeBinding::inflate) { }
    override val callback = ClickListenerAdapter(this, 3)

    val binding: ActivityHomeBinding
        get() = bindingDelegate.binding

    override fun setupViews() {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.bottomAppBar,
            InsetsApplier(
                Insets(0, 0, 0, 0),
                InsetsSideConfig(InsetsSide.BOTTOM),
                InsetsCallbacks(11),
                0,
            ),
        )
    }

    /**
     * The bar and the floating button are always shown or hidden together.
     */
    fun setBottomBarVisible(visible: Boolean) {
        with(binding) {
            bottomAppBar.isVisible = visible
            fab.isVisible = visible
        }
    }

    override fun refresh() {
        fitAboveBottomBar(
            findViewById<View>(android.R.id.content),
            binding.fab,
            56,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            // This must run before the tab selection below, because setting selectedItemId then
            // goes through the listener that setupWithNavController installs, which navigates to
            // that destination.
            bottomNavigation.setupWithNavController(findNavController(R.id.navHost))
            fab.setOnClickListener(UiActionTask(this@HomeActivity, 25))
        }

        // A tabIndex outside the menu's range makes getItem throw; a missing extra selects the
        // first tab. The specials and double-capsules flags open the inspiration tab, which reads them.
        val tabIndex = if (intent.getBooleanExtra("shouldNavigateToSpecials", false) || intent.getBooleanExtra("shouldNavigateToAllDoubleCapsulesResult", false)) 1 else intent.getIntExtra("tabIndex", 0)
        // Skipped on recreation, so the restored navigation state is kept rather than reset to the
        // intent's tab.
        if (savedInstanceState == null) with(binding.bottomNavigation) {
            selectedItemId = menu.getItem(tabIndex).itemId
        }
    }

    companion object {
        /**
         * Carries no extras, so the first tab is selected.
         */
        fun newIntent(context: Context): Intent = Intent(context, HomeActivity::class.java)
    }
}
