package layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * A screen drawn in Compose: a ComposeView that draws each content state with [body], a screen body in
 * the compiled form (state, composer, changed flags), as ScreenComposableLambda's are. Nothing shows
 * before the first state.
 */
class ComposeScreenLayout(private val body: (Any?, Any?, Any?) -> Any?) : ScreenLayout {

    private var state by mutableStateOf<Any?>(null)

    // The fragment whose view's lifecycle disposes the composition (strategy 1); null: when the view detaches.
    private var lifecycleHost: Fragment? = null

    /**
     * The screen body as Compose's composable lambda of the state ([body]) for [fragment]: [strategy] 1 disposes the
     * composition with the fragment's view, any other when the view detaches (as graphics.util.ComposeLayoutHolder).
     */
    constructor(fragment: Fragment, body: ComposableLambda, strategy: Int) :
        this({ state, composer, changed -> body.invoke(state, composer as Composer, (changed as Number).toInt()) }) {
        if (strategy == 1) lifecycleHost = fragment
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View =
        ComposeView(inflater.context).apply {
            lifecycleHost?.let { setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(it.viewLifecycleOwner)) }
            setContent {
                state?.let {
                    val composer = currentComposer
                    composer.startReplaceGroup(-1590362813)
                    body(it, composer, 0)
                    composer.endReplaceGroup()
                }
            }
        }

    override fun render(content: Any) {
        state = content
    }
}
