/*
 * Holds the repositories and services that the recommendations helpers use, and starts loading the
 * screen as soon as it is created. Each helper class receives this view model and calls its
 * fields, setScreen and event methods.
 */
package app.recommendations

import app.core.BaseViewModel
import app.io.IoLoader
import app.io.IoRunner
import app.io.SourceHolder
import app.capsule.coroutines.IoTask
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import app.session.SessionListener
import app.core3.ConfigHolder
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile

class RecommendationsViewModel(
    val profileRepository: IoRunner<FlavourProfile>,
    val recommendationRepository: IoLoader,
    val capsuleService: IoTask<List<Capsule>>,
    val cacheStore: SourceHolder,
    val linkStore: ConfigHolder,
    val sessionManager: SessionListener,
) : BaseViewModel() {

    init {
        launchSafely(exceptionHandler) {
            ScreenLoader(this@RecommendationsViewModel).run { load() }
        }
    }

    /**
     * Screen content is stored through setErrorMessage, and CapsuleStateRefresher reads it back
     * from errorMessageState.
     */
    fun setScreen(content: ShopContent) = setErrorMessage(content)
}
