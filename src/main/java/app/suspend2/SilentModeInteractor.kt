package app.suspend2

import app.io.IoRunner
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile

/**
 * Keeps the quiz reminder quiet once the quiz has a result: the profile knows its barista mode or its flavour
 * profile. The graph builds the check over the barista-mode and flavour-profile use cases (TaskFlow kind 25).
 */
class SilentModeInteractor(
    private val baristaModeUseCase: IoRunner<BaristaMode>,
    private val flavourProfileUseCase: IoRunner<FlavourProfile>,
) {
    suspend fun isSilenced(): Boolean {
        if (baristaModeUseCase.load() != BaristaMode.UNKNOWN) return true
        val flavourProfile: FlavourProfile? = flavourProfileUseCase.load()
        return flavourProfile != null && flavourProfile != FlavourProfile.UNKNOWN
    }
}
