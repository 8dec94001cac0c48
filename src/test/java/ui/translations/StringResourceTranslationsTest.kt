/*
 * Checks StringResourceTranslations.get against the app's string resources under Robolectric.
 * Plain keys give their own texts, and two keys can share one resource. Translations that carry a
 * value put it into their text, and the found-appliances heading comes back uppercased.
 * AuthErrorOne.first must end in NoWhenBranchMatchedException, which Kotlin throws when no branch
 * of a when matches.
 */
package ui.translations

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The UI kit's screens (B3) read every text through the app's string-resource translations. */
@RunWith(RobolectricTestRunner::class)
class StringResourceTranslationsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val translations = StringResourceTranslations()

    @Test
    fun keysResolveToTheirOwnTextsAndSharedTextsStaySharedByResource() {
        assertEquals("Searching", translations.get(context, SearchAppliance.searching))
        // Distinct keys from the same screen must not collapse to one text.
        assertNotEquals(
            translations.get(context, SearchAppliance.searching),
            translations.get(context, SearchAppliance.searchAgain),
        )
        // The password prompt and the manual entry field share one resource.
        assertEquals(
            translations.get(context, PasswordPrompt.enterPassword),
            translations.get(context, PasswordField.enterPassword),
        )
    }

    @Test
    fun parameterisedTranslationsFormatTheirValuesAndTheHeadingIsUppercased() {
        assertEquals("Enter the password for HomeNet", translations.get(context, TitleTranslation("HomeNet")))
        assertEquals("FOUND APPLIANCES", translations.get(context, FoundAppliances()))
        assertEquals("Error code E42", translations.get(context, ErrorWithCode("E42")))
    }

    /**
     * The test passes only if get lets that exception escape.
     */
    @Test(expected = NoWhenBranchMatchedException::class)
    fun aTranslationWithoutABranchThrows() {
        translations.get(context, AuthErrorOne.first)
    }
}
