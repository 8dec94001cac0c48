/*
 * Inflates three generated view bindings under the app theme and checks that each field points at
 * the view with the matching id, that the included quiz sections report variant 1, and where each
 * included root sits. The second case binds the flavour profile binding to an empty LinearLayout
 * and expects a NullPointerException whose message ends with the id it could not find.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.jdecoffee.lorbarista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The quiz prompt, flavour profile and recipe details binders inflate their layouts and find each view. */
@RunWith(RobolectricTestRunner::class)
class QuizAndRecipeBindingsTest {
    /**
     * The theme wrapper lets the layouts resolve their theme attributes when inflated.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Samba)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun theScreensBindersHandOnTheViewsOfTheirLayouts() {
        val prompt = ActivityBaristaQuizPromptBinding.inflate(inflater)
        assertEquals(R.id.takeTheQuizButton, prompt.takeTheQuizButton.id)
        assertEquals(1, prompt.baristaQuizSection.variant)
        // The included section's root is a direct child of the prompt's container.
        assertSame(prompt.container, prompt.baristaQuizSection.root.parent)

        val flavour = FragmentFlavourProfileDetailsBinding.inflate(inflater, null, false)
        assertEquals(R.id.flavourProfileItemsList, flavour.flavourProfileItemsList.id)
        assertEquals(1, flavour.retakeQuizSection.variant)
        // In the flavour layout, the section's button sits directly inside the section root.
        assertSame(flavour.retakeQuizSection.root, flavour.retakeQuizSection.button.parent)

        val recipe = ActivitySpecialRecipeDetailsBinding.inflate(inflater)
        assertEquals(R.id.instructionsContainer, recipe.instructionsContainer.id)
        assertEquals(R.id.servingRecommendationText, recipe.servingRecommendationText.id)
    }

    @Test
    fun aLayoutWithoutARequiredViewNamesTheMissingId() {
        // runCatching turns the throw into a value so its type and message can be checked.
        val error = runCatching { FragmentFlavourProfileDetailsBinding.bind(LinearLayout(context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertTrue(error!!.message!!.endsWith("id/bestMatchCapsuleSummary"))
    }
}
