/*
 * Hosts the recommendations screen in a Compose-based fragment whose view model comes from
 * viewModels(), scoped to this fragment. On every resume it republishes whether recommendations
 * are ready, so changes made while the screen was hidden show on return.
 */
package recommendations

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.viewModels
import app.core.BaseViewModel
import app.core.Callback
import app.cyrivik.EventDispatcher
import app.intro.ScreenComposableLambda
import layouts.ComposeScreenLayout as ComposeLayoutHolder
import layouts.ScreenLayout as LayoutHolder

class RecommendationsFragment : BaseFragment<RecommendationsState, RecommendationsEvent>() {

    override val callback: Callback = EventDispatcher(this, 2)

    override val viewModel: RecommendationsViewModel by viewModels()

    override val screenName: String = ""

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override val layoutHolder: LayoutHolder = ComposeLayoutHolder(
        this,
        composableLambdaInstance(
            762014829,
            true,
            ScreenComposableLambda(this, 2)
        ),
        0
    )

    override fun onResume() {
        super.onResume()
        // isReady suspends while it loads two values, so it runs in a coroutine whose failures go
        // to the view model's exception handler.
        viewModel.launchSafely(viewModel.exceptionHandler) {
            val isRecommendationsProfileReady = viewModel.isReady()

            viewModel.setState(RecommendationsState(isRecommendationsProfileReady))
        }
    }

}
