/*
 * Throws NoInternet when offline. Otherwise it clears the screen state, then navigates home if the
 * user has devices or to get-started if not.
 */
package app.login

import app.brew4.hasUserDevices
import com.taltevio.jde.samba.data.remote.api.shared.ApiError

internal suspend fun WelcomeViewModel.redirectOnConnection() {
    if (!networkStatus.isConnected) throw ApiError.NoInternet()
    clearScreenState()
    if (deviceRepository.hasUserDevices()) {
        emitEvent(NavigateToHome())
    } else {
        emitEvent(NavigateToGetStarted())
    }
}
