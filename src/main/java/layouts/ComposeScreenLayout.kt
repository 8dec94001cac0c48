package layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView

/**
 * A screen drawn in Compose: a ComposeView that draws each content state with [body], a screen body in
 * the compiled form (state, composer, changed flags), as ScreenComposableLambda's are. Nothing shows
 * before the first state.
 */
class ComposeScreenLayout(private val body: (Any?, Any?, Any?) -> Any?) : ScreenLayout {

    private var state by mutableStateOf<Any?>(null)

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View =
        ComposeView(inflater.context).apply {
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
