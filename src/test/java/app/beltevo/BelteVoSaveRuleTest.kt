/*
 * Checks the rule behind the customisation form's Save flag by building a BelteVoViewModel,
 * presetting the loaded values and the changed form, and reading isSaveEnabled back from the
 * Content it publishes. The DrinkRepository and its mapper tree are wired once per test instance
 * over one ProfileState and a Retrofit-backed ElraRaSource. saveEnabled builds a fresh view model
 * on each call, so no state carries from one case into the next. The flag is computed from what
 * was set before it, so updateSaveEnabled is called only after the fields and the form content are
 * in place.
 */
package app.beltevo

import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.brew2.RecipeBundle
import app.capsule2.CapsuleMapper
import app.drink.mapper.BaristaDisplayDrinkMapper
import app.drink.mapper.BaristaDrinkMapper
import app.drink.mapper.CustomDisplayDrinkMapper
import app.drink.mapper.CustomDrinkMapper
import app.drink.mapper.DrinkMapper
import app.drink.mapper.LocationHeaderMapper
import app.drink.mapper.RecipeResourceMapper
import app.drink.mapper.SpecialDisplayDrinkMapper
import app.drink.mapper.SpecialDrinkMapper
import app.drink.mapper.StandardDisplayDrinkMapper
import app.drink.repository.DrinkRepository
import app.drinks.CustomDrinkStore
import app.household.sync.RefreshUseCase
import app.json.JsonMapper
import app.lifecycle.tagged.CoroutineScopeProvider
import app.mapping.AppLocaleUpdater
import app.profile.HouseholdProfileRepository
import app.profile2.ProfileState
import app.session.SessionListener
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

/**
 * The customisation form's Save (D): a new drink can be saved once its temperature or volume differs from
 * the loaded one; an edited drink also once its name changed, never with a blank name.
 */
@RunWith(RobolectricTestRunner::class)
class BelteVoSaveRuleTest {
    /**
     * Any call on this SessionListener throws UnsupportedOperationException carrying the method
     * name, so a case that reaches the session fails and names the call.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionListener::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as SessionListener
    /**
     * The Retrofit instance only serves to create the HalApiService that ElraRaSource wraps.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
    private val elraRa = ElraRaSource(retrofit.create(HalApiService::class.java))
    /**
     * Every constructor slot typed as AppLocaleUpdater gets this one; invoking it throws, so the
     * Save rule must not read through any of them.
     */
    private val none = AppLocaleUpdater<Any?, Nothing> { error("not read by this rule") }
    private val profile = ProfileState()
    /**
     * w and s are built over the same ProfileState.
     */
    private val w = CacheSourceWriter(profile, 2)
    private val s = app.salesforce.CacheSourceHolder(profile, 1)
    /**
     * The repository's many parameters are filled with w, s, elraRa, none and the mapper tree in
     * the order the constructor takes them.
     */
    private val drinks = DrinkRepository(w, w, s, s, w, s, w, s, w, elraRa, elraRa, elraRa, elraRa, elraRa,
        DrinkMapper(none, RecipeResourceMapper(none, none, none, none), CustomDrinkMapper(none, none, none, none),
            BaristaDrinkMapper(none, none, none), SpecialDrinkMapper(none, none, none, none, none, none, app.capsule2.RecommendationsMapper(CapsuleMapper(none)))),
        StandardDisplayDrinkMapper(none, none), BaristaDisplayDrinkMapper(none, none), CustomDisplayDrinkMapper(none, none, none),
        SpecialDisplayDrinkMapper(none, none, none, none), none, none, JsonMapper(), session, elraRa, none, none, elraRa, elraRa,
        w, w, elraRa, LocationHeaderMapper(), elraRa, none, elraRa, none, elraRa, elraRa, none, elraRa, none, elraRa, elraRa, w, elraRa)

    /** The form as loaded (as LoadDrinkAction leaves it), then changed to these values; gives Save's state. */
    private fun saveEnabled(editing: Boolean, temperature: DrinkTemperature, volume: Int, name: String?): Boolean {
        // The cast gives the null its type for the RefreshUseCase constructor; nothing in the rule
        // may reach that repository.
        val refresh = app.household.sync.RefreshUseCase(null as HouseholdProfileRepository?)
        // Two separate CoroutineScopeProvider instances are built, one for the custom drink store
        // and one for the recipe bundle, both over the same repository and refresh use case.
        val viewModel = BelteVoViewModel(drinks, CustomDrinkStore(CoroutineScopeProvider(0, drinks, refresh), refresh, drinks),
            RecipeBundle(CoroutineScopeProvider(0, drinks, refresh), drinks))
        viewModel.isEditing = editing
        // The loaded baseline is STANDARD temperature, volume 100 and name Mine; every case
        // compares its form values against these.
        viewModel.temperature = DrinkTemperature.STANDARD
        viewModel.initialVolume = 100
        viewModel.initialName = "Mine"
        // The name typed into the form; the new-drink cases pass null.
        viewModel.pendingName = name
        // The form content keeps the name Mine; the changed name reaches the rule only through
        // pendingName.
        viewModel.setErrorMessage(Content("Mine", temperature, volume, false, editing))
        viewModel.updateSaveEnabled()
        // The cast assumes the state is still Content after the update; any other state fails the
        // case with ClassCastException.
        return (viewModel.errorMessageState.value as Content).isSaveEnabled
    }

    @Test
    fun aNewDrinkIsSavedOnlyWhenItDiffersFromTheLoadedOne() {
        // Same temperature and volume as loaded, so nothing differs and Save stays off; volume 120
        // against the loaded 100 turns it on.
        assertFalse(saveEnabled(false, DrinkTemperature.STANDARD, 100, null))
        assertTrue(saveEnabled(false, DrinkTemperature.STANDARD, 120, null))
    }

    @Test
    fun anEditedDrinkNeedsAChangeAndANonBlankName() {
        // Editing with name Mine, volume 100 and STANDARD changes nothing, so Save is off; the
        // name Renamed alone is enough to enable it.
        assertFalse(saveEnabled(true, DrinkTemperature.STANDARD, 100, "Mine"))
        assertTrue(saveEnabled(true, DrinkTemperature.STANDARD, 100, "Renamed"))
        // A blank name keeps Save off even though the volume moved from 100 to 120.
        assertFalse(saveEnabled(true, DrinkTemperature.STANDARD, 120, " "))
    }
}
