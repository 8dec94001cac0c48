/*
 * Plays a video full screen in Compose. onCreate reads the video URI from the intent and stores it
 * as the view model's state. The composed content redraws from that state and draws nothing while
 * it is null. The only event closes the activity.
 */
package com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo

import android.os.Bundle
import androidx.activity.viewModels
import activitycontent.ComposeActivityContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.intro.ScreenComposableLambda
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import fullscreenvideo.FullscreenVideoEvent
import fullscreenvideo.FullscreenVideoState

@AndroidEntryPoint
class FullscreenVideoActivity : Hilt_FullscreenVideoActivity<FullscreenVideoState, FullscreenVideoEvent>() {

    override val viewModel: FullscreenVideoEvent by viewModels()
    override val screenName = ""
    /** The video (ScreenComposableLambda's label 7) once the state holds it. */
    override val bindingDelegate = ComposeActivityContent(this) {
        (viewModel.errorMessageFlow.collectAsState().value as FullscreenVideoState?)?.let {
            ScreenComposableLambda(this, 7).invoke(it, currentComposer, 0)
        }
    }

    /** Its one event is the close button's. */
    override val callback =
        Callback { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate. A missing keyVideoUri extra gives an empty URI rather
        // than null.
        viewModel.setState(
            FullscreenVideoState(
                intent.getStringExtra("keyVideoUri").orEmpty()
            )
        )
    }
}
