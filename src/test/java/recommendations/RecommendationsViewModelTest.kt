/*
 * Checks that RecommendationsViewModel.isReady is true only when neither source yields UNKNOWN.
 * When the mode is UNKNOWN, the flavour profile source is never loaded.
 */
package recommendations

import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import usecase.ValueSource

/** The recommendations profile is ready only once both the barista mode and the flavour profile are known. */
class RecommendationsViewModelTest {

    /**
     * Hands back a fixed value and counts how often load is called.
     */
    private class Source<T>(private val value: T) : ValueSource<T> {
        var loads = 0
        override suspend fun load(): T = value.also { loads++ }
    }

    @Test
    fun readyOnlyWhenModeAndProfileAreKnown() = runBlocking {
        // Any known value will do, so the first entry that is not UNKNOWN is taken for each.
        val known = BaristaMode.entries.first { it != BaristaMode.UNKNOWN }
        val profile = FlavourProfile.entries.first { it != FlavourProfile.UNKNOWN }

        val unknownMode = Source(FlavourProfile.UNKNOWN)
        assertEquals(false, RecommendationsViewModel(Source(BaristaMode.UNKNOWN), unknownMode).isReady())
        // Zero loads shows that an UNKNOWN mode decides readiness without loading the flavour
        // profile.
        assertEquals(0, unknownMode.loads)
        assertEquals(false, RecommendationsViewModel(Source(known), Source(FlavourProfile.UNKNOWN)).isReady())
        assertEquals(true, RecommendationsViewModel(Source(known), Source(profile)).isReady())
    }
}
