/*
 * Checks BaristaModeMapper and FlavourProfileMapper. Each reads the categories of the first config
 * message and turns the one of its own kind into its enum. The categories lambda classes a slug as
 * a barista mode when it has the barista-mode prefix and as a flavour profile otherwise. A
 * response with no messages, or a slug that names no known value, yields UNKNOWN instead of an
 * error.
 */
package app.capsule2

import app.drink.BaristaMode as BaristaModeCategory
import app.drink.FlavourProfile as FlavourProfileCategory
import app.drink.Labeled
import app.mapping.AppLocaleUpdater
import com.taltevio.jde.samba.data.remote.api.models.resources.BaristaConfigMessagesResource
import com.taltevio.jde.samba.data.remote.api.models.resources.CategoriesResource
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.SingleBaristaConfigMessageResource
import com.taltevio.jde.samba.data.remote.api.models.responses.BaristaConfigResponse
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The profile's barista mode and flavour profile are read from the first message's categories of their kind. */
class ProfileCategoryMappersTest {
    // The category mapper as the backend's slugs name the kinds.
    private val categories = AppLocaleUpdater<CategorySingleResource, Labeled> {
        val slug = it.slug.orEmpty()
        // Any slug without the barista-mode prefix, including a null one, counts as a flavour
        // profile.
        if (slug.startsWith("JDE_BARISTA_MODE_")) BaristaModeCategory(slug, null) else FlavourProfileCategory(slug, null)
    }

    /**
     * Builds a response with exactly one message, whose categories carry only the given slugs.
     */
    private fun profile(vararg slugs: String) = BaristaConfigResponse(
        BaristaConfigMessagesResource(
            listOf(SingleBaristaConfigMessageResource(CategoriesResource(slugs.map { CategorySingleResource(slug = it) }))),
        ),
    )

    @Test
    fun eachKindIsFoundAmongTheCategoriesAndUnknownWithoutThem() = runBlocking {
        // The flavour profile is listed first and the barista mode second, so each mapper must
        // find its category by kind, not by position.
        val stored = profile("JDE_FLAVOUR_PROFILE_FRUITY_AND_REFINED", "JDE_BARISTA_MODE_EXPRESSIVE_AND_ZESTY")
        assertEquals(BaristaMode.EXPRESSIVE_AND_ZESTY, BaristaModeMapper(categories).mapBaristaMode(stored))
        assertEquals(FlavourProfile.FRUITY_AND_REFINED, FlavourProfileMapper(categories).mapFlavourProfile(stored))

        assertEquals(BaristaMode.UNKNOWN, BaristaModeMapper(categories).mapBaristaMode(BaristaConfigResponse()))
        assertEquals(FlavourProfile.UNKNOWN, FlavourProfileMapper(categories).mapFlavourProfile(BaristaConfigResponse()))
        // A barista-mode slug whose suffix matches no enum value still maps to UNKNOWN.
        assertEquals(BaristaMode.UNKNOWN, BaristaModeMapper(categories).mapBaristaMode(profile("JDE_BARISTA_MODE_OTHER")))
    }
}
