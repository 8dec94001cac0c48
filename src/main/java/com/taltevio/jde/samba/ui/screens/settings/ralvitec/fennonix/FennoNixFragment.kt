package com.taltevio.jde.samba.ui.screens.settings.ralvitec.fennonix

import androidx.fragment.app.viewModels
import base.EventHandler
import composables.ScreenComposables
import compose.ComposableContent
import handlers.ScreenEventHandlers
import screencontent.ComposeScreenContent
import screencontent.ScreenContent
import app.fennonix.FennoNixHiltFragment
import fennonix.FennoNixEvent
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

    override val eventHandler: EventHandler = ScreenEventHandlers(this, 4)

    override val screenContent: ScreenContent = ComposeScreenContent(
        this,
        ComposableContent(-1716840540, ScreenComposables(this, 6), true),
        0,
    )
}
