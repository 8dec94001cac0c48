package app.playvideo

import androidx.fragment.app.viewModels
import app.cyrivik.EventDispatcher
import composition.ComposableBlock
import graphics.util.ComposeLayoutHolder as LayoutHolder
import screen.ScreenContent

class PlayVideoFeature : HiltBaseFragment<Unit, PlayVideo>() {

    /**
     * Empty screen name: the page is tracked as part of the intro.
     */
    override val screenName = ""

    override val viewModel by viewModels<PlayVideoViewModel>()

    /**
     * Callback dispatcher bound to this fragment with selector 3.
     */
    override val callback = EventDispatcher(this, 3)

    // 949478361 is the group key of the screen's composable block
    override val bindingFactory = LayoutHolder(
        this,
        ComposableBlock(949478361, ScreenContent(this, 2), true),
        1,
    )

}
