package graphics.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.compose.ui.platform.ViewCompositionStrategy
import layouts.ScreenLayout

/**
 * A screen drawn in Compose by [content] alone, the screen reading what it shows from its host [fragment];
 * [strategy] 1 disposes the composition with the fragment's view, any other when the view detaches.
 */
class ComposeLayoutHolder(
    private val fragment: Fragment,
    private val content: @Composable () -> Unit,
    private val strategy: Int,
) : ScreenLayout {

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View =
        ComposeView(inflater.context).apply {
            if (strategy == 1) {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(fragment.viewLifecycleOwner))
            }
            setContent(content)
        }

    override fun render(content: Any) = Unit
}
