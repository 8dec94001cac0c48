/*
 * Checks RecommendationsMapper with a CapsuleMapper inside it. A list of recommended blends is
 * split by relationship into one best-match capsule and an ordered list of you-might-also-like
 * capsules. Each capsule's categories are sorted by slug prefix into sizes, intensity, shot count
 * and characteristics. The categories lambda below decides which domain kind each slug becomes, so
 * the mapper under test only sees typed categories. Both tests call the suspend mapRecommendations
 * inside runBlocking.
 */
package app.capsule2

import app.drink.CapsuleCharacteristic
import app.drink.CapsuleIntensity
import app.drink.CapsuleSize
import app.drink.DrinkSize as DrinkSizeCategory
import app.drink.Labeled
import app.link.Link
import app.mapping.AppLocaleUpdater
import app.selection.ShotCount
import com.taltevio.jde.samba.data.remote.api.models.resources.CapsuleSingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.CategoriesResource
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecommendedBlendSingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecommendedBlendsResource
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Recommended blends become capsules: the best-with blend first, the others by their relationship. */
@RunWith(RobolectricTestRunner::class)
class CapsuleRecommendationsMapperTest {
    // The category mapper as the backend's slugs name the kinds.
    private val categories = AppLocaleUpdater<CategorySingleResource, Labeled> {
        // A null slug becomes empty and matches no prefix, so it falls through to a
        // characteristic; the prefixes are tried in order, and a slug takes the kind of the first
        // one that matches.
        val slug = it.slug.orEmpty()
        when {
            slug.startsWith("JDE_DRINK_SIZE_") -> DrinkSizeCategory(slug, null)
            slug.startsWith("JDE_CAPSULE_INTENSITY_") -> CapsuleIntensity(slug, null, it.name)
            slug.startsWith("JDE_CAPSULE_SIZE_") -> CapsuleSize(slug, null)
            else -> CapsuleCharacteristic(slug, null, it.name.orEmpty())
        }
    }
    /**
     * The capsule mapper is nested in the recommendations mapper, so every capsule in every test
     * goes through the slug classification above.
     */
    private val mapper = RecommendationsMapper(CapsuleMapper(categories))

    /**
     * Builds a capsule whose self link ends in the id and whose name is the id, with fixed start
     * and end colours; each pair is a slug and that category's name.
     */
    private fun capsule(id: String, vararg slugs: Pair<String, String>) = CapsuleSingleResource(
        self = Link("https://backend/capsules/$id"),
        name = id,
        startColor = "#3B2314",
        endColor = "#6F4E37",
        categories = CategoriesResource(slugs.map { CategorySingleResource(slug = it.first, name = it.second) }),
    )

    private fun blend(relationship: String, capsule: CapsuleSingleResource?) = RecommendedBlendSingleResource(relationship, capsule)

    @Test
    fun bestWithLeadsAndOnlyYouMightAlsoLikeFollows() = runBlocking {
        val best = capsule(
            "ristretto",
            "JDE_DRINK_SIZE_RISTRETTO" to "", "JDE_DRINK_SIZE_ESPRESSO" to "",
            "JDE_CAPSULE_INTENSITY_9" to "Intense", "JDE_CAPSULE_SIZE_Z1" to "", "JDE_CAPSULE_SIZE_Z2" to "",
            "cocoa" to "Cocoa",
        )
        // BEST_WITH comes second in the input and an OTHER blend sits between the others, so the
        // assertions show that the best match is picked by relationship, not by position, and that
        // OTHER blends are dropped; the !! holds because a BEST_WITH blend is present.
        val result = mapper.mapRecommendations(
            RecommendedBlendsResource(
                listOf(
                    blend("YOU_MIGHT_ALSO_LIKE", capsule("lungo")),
                    blend("BEST_WITH", best),
                    blend("OTHER", capsule("decaf")),
                    blend("YOU_MIGHT_ALSO_LIKE", capsule("espresso")),
                ),
            ),
        )!!

        with(result.bestMatchCapsule) {
            assertEquals("https://backend/capsules/ristretto", selfLink)
            // Both drink-size slugs come through in the order they were given, and Z1 and Z2
            // together give ShotCount.BOTH.
            assertEquals(listOf(DrinkSize.RISTRETTO, DrinkSize.ESPRESSO), sizes)
            assertEquals(9, intensity.number)
            assertEquals("Intense", intensity.text)
            assertEquals(ShotCount.BOTH, capsuleSize)
            assertEquals(listOf("Cocoa"), capsuleCharacteristics.map { it.name })
            // The six-digit hex start colour comes back as an ARGB int with full alpha, so #3B2314
            // becomes 0xFF3B2314.
            assertEquals(0xFF3B2314.toInt(), startColor)
        }
        assertEquals(listOf("lungo", "espresso"), result.youMightAlsoLikeCapsules.map { it.name })
        // The lungo capsule has no categories at all, and the test expects that to map to
        // ShotCount.SINGLE rather than fail.
        assertEquals(ShotCount.SINGLE, result.youMightAlsoLikeCapsules.first().capsuleSize)
    }

    @Test
    fun noBestWithBlendGivesNoRecommendationsAndABlendWithoutCapsuleThrows() = runBlocking {
        // Without a BEST_WITH blend the result is null, whether other blends exist or the list is
        // empty.
        assertNull(mapper.mapRecommendations(RecommendedBlendsResource(listOf(blend("YOU_MIGHT_ALSO_LIKE", capsule("lungo"))))))
        assertNull(mapper.mapRecommendations(RecommendedBlendsResource(emptyList())))
        // A blend with a null capsule fails the whole mapping with IllegalStateException, even
        // when its relationship is only you-might-also-like.
        val failure = runCatching {
            mapper.mapRecommendations(
                RecommendedBlendsResource(listOf(blend("BEST_WITH", capsule("ristretto")), blend("YOU_MIGHT_ALSO_LIKE", null))),
            )
        }.exceptionOrNull()
        assertEquals(IllegalStateException::class.java, failure?.javaClass)
    }
}
