package com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo

import android.os.Bundle
import androidx.activity.viewModels
import binding.composeBinding
import com.taltevio.jde.samba.ui.shared.base.BaseActivity
import app.core.BaseViewModel
import core.NavigationHandler
import dagger.hilt.android.AndroidEntryPoint
import fullscreenvideo.FullscreenVideoEvent
import fullscreenvideo.FullscreenVideoState

@AndroidEntryPoint
class FullscreenVideoActivity : BaseActivity<FullscreenVideoState, FullscreenVideoEvent>() {

    override val navigator: BaseViewModel<FullscreenVideoState, FullscreenVideoEvent> by viewModels<FullscreenVideoEvent>()
    override val screenName = ""
    override val bindingDelegate = composeBinding { }

    override val navigationProvider =
        NavigationHandler<FullscreenVideoEvent> { }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so the navigator and compose binding are ready before the
        // state is set.
        super.onCreate(savedInstanceState)
        navigator.setState(
            FullscreenVideoState(
                intent.getStringExtra("keyVideoUri").orEmpty()
            )
        )
    }
}
