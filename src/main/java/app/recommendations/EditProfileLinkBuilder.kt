/*
 * Opens the edit-profile page. It clears the session's cached settings, then builds a deep link
 * from the session's language, country and access token plus a fixed callback and operation, and
 * emits it as a NavigateToUrl event.
 */
package app.recommendations

import app.navigation2.LoreUrlBuilder as DeepLinkBuilder
import app.session.AuthSession
import kotlinx.coroutines.CoroutineScope

class EditProfileLinkBuilder(private val viewModel: RecommendationsViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.sessionManager as AuthSession
        session.userSession.tokenStore.value.cachedSettings = null
        // checkNotNull throws IllegalStateException on a missing language or country, which ends
        // invoke before any event is emitted.
        val region = checkNotNull(session.language()) { "Expected non-null value" }
        val profileId = checkNotNull(session.country()) { "Expected non-null value" }
        val accessToken = session.getCredentials().accessToken

        val editProfileUrl = DeepLinkBuilder.build(
            callbackUri = "https%3A%2F%2Faccount.coffee-shop.example%2Fs%2Fedit-profile",
            operation = "coffeeReorderNotification",
            region = region,
            profileId = profileId,
            accessToken = accessToken,
            null
        )

        viewModel.emitEvent(NavigateToUrl(editProfileUrl))
    }
}
