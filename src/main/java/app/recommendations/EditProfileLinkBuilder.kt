package app.recommendations

import app.links.DeepLinkBuilder
import app.session.AuthSession
import kotlinx.coroutines.CoroutineScope

class EditProfileLinkBuilder(private val viewModel: RecommendationsViewModel) {
    suspend fun CoroutineScope.build() {
        // Requires the session manager to be an AuthSession; any other implementation throws here.
        val session = viewModel.sessionManager as AuthSession
        // Cache is cleared before region, profile id and credentials are read.
        session.clearCache()
        // Missing region or profile id throws IllegalStateException instead of building a partial
        // link.
        val region = checkNotNull(session.region) { "Expected non-null value" }
        val profileId = checkNotNull(session.profileId) { "Expected non-null value" }
        val accessToken = session.credentials().accessToken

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
