package lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.intro.IntroState
import com.jdecoffee.lorbarista.R

/**
 * A screen's content in the compiled form (composer and changed flags), chosen by [kind]: kind 1 is the
 * intro page of [arg] (an IntroState) for the intro fragment [captured]: the page's title and description.
 */
class ComposableContentLambda(val kind: Int, val captured: Any?, val arg: Any?) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Only kind 1 is used; another kind draws nothing.
        if (kind != 1) return
        val (title, description) = INTRO_PAGES[(arg as IntroState).currentPage]
        val body: @Composable () -> Unit = {
            Column {
                Text(stringResource(title))
                Text(stringResource(description))
            }
        }
        composableLambdaInstance(1137264530, true, body).invoke(composer, changed)
    }

    companion object {
        /** The intro's pages: title and description. */
        val INTRO_PAGES = listOf(
            R.string.intro_page1_title to R.string.intro_page1_description,
            R.string.intro_page2_title to R.string.intro_page2_description,
            R.string.intro_page3_title to R.string.intro_page3_description,
        )
    }
}
