package recommendations

import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import app.core.BaseViewModel
import usecase.ValueSource

class RecommendationsViewModel(
    private val baristaModeSource: ValueSource<BaristaMode>,
    private val flavourProfileSource: ValueSource<FlavourProfile>,
) : BaseViewModel() {

    // Ready only when both the barista mode and the flavour profile are known
    suspend fun isReady(): Boolean {
        // The flavour profile is only loaded once the barista mode is known; an unknown mode
        // returns false without touching the second source.
        val baristaMode = baristaModeSource.load()
        if (baristaMode == BaristaMode.UNKNOWN) return false
        val flavourProfile = flavourProfileSource.load()
        return flavourProfile != FlavourProfile.UNKNOWN
    }

    /** The quiz result card's button: the barista mode details. */
    fun onViewDetailsButtonClick() = emitEvent(OpenBaristaModeDetails())

    /** The take-the-quiz card's button: the barista quiz. */
    fun onTakeTheQuizButtonClick() = emitEvent(OpenBaristaQuiz())
}
