package lambdas

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.binding.PagerBinding
import app.intro.IntroState
import app.intro.IntroViewFactory
import app.intro.PageChangeDispatcher
import app.intro2.IntroPageData
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.intro.IntroFragment

/**
 * A screen's content in the compiled form (composer and changed flags), chosen by [kind]: kind 1 is the intro's
 * page pager (IntroViewFactory kind 0) for the intro fragment [captured], on the page of [arg] (an IntroState);
 * a swipe reports its page to the fragment (PageChangeDispatcher kind 0).
 */
class ComposableContentLambda(val kind: Int, val captured: Any?, val arg: Any?) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Only kind 1 is used; another kind draws nothing.
        if (kind != 1) return
        val fragment = captured as IntroFragment
        val page = (arg as IntroState).currentPage
        val body: @Composable () -> Unit = {
            AndroidView(
                factory = { context ->
                    val binding = IntroViewFactory(fragment, 0).invoke(LayoutInflater.from(context), null, false) as PagerBinding
                    binding.viewPager.registerOnPageChangeCallback(PageChangeDispatcher(fragment, 0))
                    binding.root
                },
                modifier = Modifier.fillMaxSize(),
                update = { root ->
                    val pager = root.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
                    if (pager.currentItem != page) pager.currentItem = page
                },
            )
        }
        composableLambdaInstance(1137264530, true, body).invoke(composer, changed)
    }

    companion object {
        /** The intro's pages: illustration (none), title and description. */
        val INTRO_PAGES = listOf(
            IntroPageData(0, R.string.intro_page1_title, R.string.intro_page1_description),
            IntroPageData(0, R.string.intro_page2_title, R.string.intro_page2_description),
            IntroPageData(0, R.string.intro_page3_title, R.string.intro_page3_description),
        )
    }
}
