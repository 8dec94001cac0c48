/*
 * Exercises MultiCallback in two roles. Built from two AppLocaleUpdater mappers, it turns a
 * recipes-data response into the default recipe ids plus a metadata map under the same keys, and
 * fails when part of that data is missing. Built from a single number, it encrypts and decrypts
 * strings with a key in the Android keystore. That test installs the keystore provider itself
 * before constructing the cipher.
 */
package network

import app.mapping.AppLocaleUpdater
import app.water.DefaultRecipes
import app.water.DrinkRecipeMetadata
import com.taltevio.jde.samba.data.remote.api.models.responses.DefaultRecipesResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.RecipeMetadataResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.RecipesGenericDataResource
import com.taltevio.jde.samba.data.remote.api.models.responses.RecipesGenericDataResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStore
import javax.crypto.AEADBadTagException

/**
 * The drink repository's recipe data: the three default recipes and each metadata entry through the mapper;
 * and the session store's older cipher (kind 13), keyed in the Android keystore.
 */
@RunWith(RobolectricTestRunner::class)
class MultiCallbackTest {
    /**
     * The test's own metadata mapper: `!!` makes a null size throw, and the water volume is always
     * dropped to null.
     */
    private val metadataMapper = AppLocaleUpdater<RecipeMetadataResponse, DrinkRecipeMetadata> {
        DrinkRecipeMetadata(it.size!!, it.temperature, null, it.baristaMode)
    }
    /**
     * Passed first and throws if ever called, so the first test passing shows metadata goes
     * through the second mapper.
     */
    private val unused = AppLocaleUpdater<RecipeMetadataResponse, DrinkRecipeMetadata> { error("not the metadata mapper") }
    private val mapper = MultiCallback(unused, metadataMapper)

    @Test
    fun defaultsAndMetadataAreMappedUnderTheirKeys() = runBlocking {
        // The single entry keyed "e1" keeps its key: size ESPRESSO and temperature HOT, with water
        // volume and barista mode null.
        val data = mapper.mapRecipesData(
            RecipesGenericDataResponse(
                RecipesGenericDataResource(
                    DefaultRecipesResponse("r1", "e1", "l1"),
                    mapOf("e1" to RecipeMetadataResponse(size = "JDE_DRINK_SIZE_ESPRESSO", temperature = "HOT")),
                )
            )
        )
        assertEquals(DefaultRecipes("r1", "e1", "l1"), data.defaultRecipes)
        assertEquals(mapOf("e1" to DrinkRecipeMetadata("JDE_DRINK_SIZE_ESPRESSO", "HOT", null, null)), data.recipesMetadata)
    }

    @Test
    fun aMissingDefaultOrMetadataFails() {
        // The middle default recipe id is null here and the metadata map is empty.
        assertThrows(IllegalStateException::class.java) {
            runBlocking {
                mapper.mapRecipesData(
                    RecipesGenericDataResponse(RecipesGenericDataResource(DefaultRecipesResponse("r1", null, "l1"), emptyMap()))
                )
            }
        }
        // Here the metadata map is left to the resource's constructor default.
        assertThrows(IllegalStateException::class.java) {
            runBlocking {
                mapper.mapRecipesData(RecipesGenericDataResponse(RecipesGenericDataResource(DefaultRecipesResponse("r1", "e1", "l1"))))
            }
        }
    }

    @Test
    fun keystoreCipherReadsBackWhatItWroteAndRejectsAlteredText() {
        // Must run before the cipher is built, since the cipher's key lives in the Android
        // keystore.
        AndroidKeyStore.install()
        val cipher = MultiCallback(13)
        // encrypt returns a nullable String, and `!!` asserts that a real value came back.
        val stored = cipher.encrypt("access-token")!!
        assertNotEquals("access-token", stored)
        // A second instance decrypts the first one's output, so the key is found again rather than
        // held by the instance.
        assertEquals("access-token", MultiCallback(13).decrypt(stored))
        // An empty string stays empty instead of becoming ciphertext.
        assertEquals("", cipher.encrypt(""))

        val bytes = android.util.Base64.decode(stored, android.util.Base64.NO_WRAP)
        // Adds one to the last byte of the decoded text, wrapping through toByte so that 127
        // becomes -128; any change there must fail decryption.
        bytes[bytes.size - 1] = (bytes[bytes.size - 1] + 1).toByte()
        // The altered text is re-encoded with NO_WRAP, like the stored form, so only the changed
        // byte differs and authentication rejects it with AEADBadTagException.
        assertThrows(AEADBadTagException::class.java) { cipher.decrypt(android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)) }
    }
}
