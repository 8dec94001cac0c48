package com.taltevio.jde.samba.ui.screens.settings.ralvitec.fennonix

import androidx.fragment.app.viewModels
import app.core.Callback
import app.cyrivik.EventDispatcher
import app.intro.ScreenComposableLambda
import layouts.ComposeScreenLayout
import layouts.ScreenLayout
import app.fennonix.FennoNixHiltFragment
import app.fennonix.ActionCellItem as FennoNixEvent
import app.fennonix.FennoNixState
import app.fennonix.FennoNixViewModel

/**
 * Screen for resetting the machine's Wi-Fi, drawn entirely in Compose; its state type is
 * FennoNixState and events arrive as FennoNixEvent.
 */
class FennoNixFragment : FennoNixHiltFragment<FennoNixState, FennoNixEvent>() {

    override val viewModel: FennoNixViewModel by viewModels()

    /**
     * Screen name string; keep stable, as it identifies this screen wherever screenName is read.
     */
    override val screenName: String = "wifi_reset"

    override val callback: Callback = EventDispatcher(this, 4)

    override val bindingFactory: ScreenLayout = ComposeScreenLayout(ScreenComposableLambda(this, 6))
}
