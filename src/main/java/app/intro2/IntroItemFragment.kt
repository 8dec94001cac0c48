/*
 * Shows one intro page in a ComposeView: newInstance stores the page position in the fragment's
 * arguments, and onCreateView reads it back to pick the entry of
 * ComposableContentLambda.INTRO_PAGES that IntroPage draws.
 */
package app.intro2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import failure.FailureHandler
import lambdas.ComposableContentLambda

/** One plain page of the intro's pager (IntroPagerAdapter kind 0): the intro page at its position, drawn by IntroPage. */
class IntroItemFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment was not built through newInstance, and a
        // position outside INTRO_PAGES throws when indexed.
        val page = ComposableContentLambda.INTRO_PAGES[requireArguments().getInt(KEY_POSITION)]
        return ComposeView(inflater.context).apply {
            setContent { FailureHandler.IntroPage(0, 0, page, null, {}, currentComposer) }
        }
    }

    companion object {
        private const val KEY_POSITION = "keyPosition"

        fun newInstance(position: Int) = IntroItemFragment().apply { arguments = bundleOf(KEY_POSITION to position) }
    }
}
