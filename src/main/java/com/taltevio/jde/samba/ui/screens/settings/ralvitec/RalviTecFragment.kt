package com.taltevio.jde.samba.ui.screens.settings.ralvitec

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jdecoffee.lorbarista.R
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.applyInsets
import app.marker.screenLayout
import extensions.setupToolbar
import insets.Insets
import app.ralvitec.ui.RalviTecBaseFragment
import app.ralvitec.ui.RalviTecBinder
import app.ralvitec.ui.RalviTecContent
import app.ralvitec.ui.RalviTecEvent
import app.ralvitec.ui.RalviTecFragmentObserver
import app.ralvitec.ui.RalviTecViewModel

/**
 * Lists machine settings entries and shows the app version under them.
 */
@AndroidEntryPoint
class RalviTecFragment :
    RalviTecBaseFragment<RalviTecContent,
        RalviTecEvent>() {
    val binding by viewBinding(RalviTecBinder)

    override val viewModel: RalviTecViewModel by viewModels()

    override val screenName = "machine_settings"

    /**
     * Each new state refills the action cell groups, firmware versions and descaling banner.
     */
    override val bindingFactory = screenLayout(R.layout.fragment_machine_settings) { content ->
        val state = content as RalviTecContent
        RalviTecFragmentObserver(this, 0).invoke(state)
    }

    /** The screen's events: navigation, the unpair dialog, the welcome screen after unpairing. */
    override val callback: Callback = RalviTecFragmentObserver(this, 1)

    override fun onViewReady() {
        binding.toolbar.setupToolbar()
        // The list gets extra spacing on top of the window insets so its last items are not hidden
        // behind system bars.
        binding.mainContentContainer.applyInsets(Insets(0, resources.getDimensionPixelSize(R.dimen.spacing_1x), 7))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Machine settings are the graph's first screen, where navigating up closes the activity.
        binding.toolbar.setNavigationOnClickListener {
            if (!findNavController().navigateUp()) requireActivity().finish()
        }

        // The version text is fixed here and does not follow the build configuration.
        binding.appVersion.text = "1.3.1"
    }
}
