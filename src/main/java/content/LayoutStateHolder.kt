package content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.core.BaseFragment
import layouts.ScreenLayout

/**
 * A fragment's screen drawn in Compose by the fragment's own [content], over the latest content state
 * of its view model (the receiver). Nothing shows before the first state; the composition lives as
 * long as the fragment's view.
 */
class LayoutStateHolder<S : Any>(
    private val fragment: BaseFragment<S, *>,
    private val content: @Composable S.() -> Unit,
) : ScreenLayout {

    private var state by mutableStateOf<S?>(null)

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View =
        ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(fragment.viewLifecycleOwner))
            setContent { state?.content() }
        }

    @Suppress("UNCHECKED_CAST")
    override fun render(content: Any) {
        state = content as S
    }
}
