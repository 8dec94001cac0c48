package com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo

import android.os.Bundle
import androidx.activity.viewModels
import activitycontent.ComposeActivityContent
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import fullscreenvideo.FullscreenVideoEvent
import fullscreenvideo.FullscreenVideoState

@AndroidEntryPoint
class FullscreenVideoActivity : Hilt_FullscreenVideoActivity<FullscreenVideoState, FullscreenVideoEvent>() {

    override val viewModel: FullscreenVideoEvent by viewModels()
    override val screenName = ""
    override val bindingDelegate = ComposeActivityContent(this) { }

    override val callback =
        Callback { }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so the navigator and compose binding are ready before the
        // state is set.
        super.onCreate(savedInstanceState)
        viewModel.setState(
            FullscreenVideoState(
                intent.getStringExtra("keyVideoUri").orEmpty()
            )
        )
    }
}
