package com.taltevio.jde.samba.ui.screens.welcome

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.EventHandler
import callbacks.BackPressedCallbacks
import app.binding.FragmentWelcomeBinding
import com.jdecoffee.lorbarista.R
import listeners.ClickListeners
import screencontent.ScreenContent
import app.marker.applyWindowInsets
import app.marker.viewContent
import viewbinding.viewBinding
import welcome.WelcomeBaseFragment
import app.login.WelcomeEvent
import welcome.WelcomeLoadTask
import welcome.WelcomeScreenCallbacks
import welcome.WelcomeState
import app.login.WelcomeViewModel

class WelcomeFragment : WelcomeBaseFragment<WelcomeState, WelcomeEvent>() {

    private val binding by viewBinding(FragmentWelcomeBinding::bind)

    override val viewModel: WelcomeViewModel by viewModels()

    /**
     * Screen name string; keep stable, as it identifies this screen wherever screenName is read.
     */
    override val screenName: String = "login_success"

    /**
     * Created enabled; registered against the view lifecycle below, so it is removed with each
     * view and re-added on recreation.
     */
    private val backPressedCallback = BackPressedCallbacks(true, 2)

    override val screenContent: ScreenContent =
        viewContent(this, R.layout.fragment_welcome, WelcomeScreenCallbacks(this, 0))

    override val eventHandler: EventHandler = WelcomeScreenCallbacks(this, 1)

    override fun applyInsets() {
        applyWindowInsets(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val welcomeViewModel = viewModel
        // Starts loading on every view creation, including after returning from the back stack.
        welcomeViewModel.launchTask(welcomeViewModel.taskJob, WelcomeLoadTask(welcomeViewModel, null))
        binding.continueButton.setOnClickListener(ClickListeners(this, 12))
        // Tied to viewLifecycleOwner rather than the fragment, so a recreated view does not stack
        // duplicate registrations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }
}
