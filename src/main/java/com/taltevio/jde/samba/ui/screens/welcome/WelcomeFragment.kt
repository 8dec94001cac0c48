/*
 * Shows the post-sign-in welcome screen, inflated from fragment_welcome. Each time the view is
 * created, the view model is reloaded. The get-started button then runs redirectOnConnection
 * inside launchSafely. Pressing back while this view exists finishes the hosting activity instead
 * of going back to the previous screen. Window insets are applied to the root once the base class
 * reports the view ready.
 */
package com.taltevio.jde.samba.ui.screens.welcome

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import app.binding.FragmentWelcomeBinding
import app.core.Callback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jdecoffee.lorbarista.R
import app.marker.screenLayout
import extensions.applyWindowInsets
import app.login.Content
import app.login.HiltWelcomeFragment
import app.login.WelcomeEvent
import app.login.WelcomeFragmentObserver
import app.login.WelcomeViewModel
import app.login.redirectOnConnection

class WelcomeFragment : HiltWelcomeFragment<Content, WelcomeEvent>() {

    val binding by viewBinding(FragmentWelcomeBinding::bind)

    override val viewModel: WelcomeViewModel by viewModels()

    override val screenName: String = "login_success"

    /**
     * Created enabled; registered against the view lifecycle below, so it is removed with each
     * view and re-added on recreation. Back leaves the app rather than returning to the sign-in.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Finishing the activity closes the whole back stack at once, not just this fragment.
        override fun handleOnBackPressed() = requireActivity().finish()
    }

    override val bindingFactory = screenLayout(R.layout.fragment_welcome, WelcomeFragmentObserver(this, 0))

    override val callback: Callback = WelcomeFragmentObserver(this, 1)

    override fun onViewReady() {
        binding.root.applyWindowInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the view is recreated after returning from
        // the back stack.
        viewModel.reload()
        // launchSafely wraps the redirect, so a failure there goes through the view model's own
        // handling rather than the click handler.
        binding.getStartedButton.setOnClickListener { viewModel.launchSafely { viewModel.redirectOnConnection() } }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }
}
