/*
 * Drives QuizReminderCheck over in-memory collaborators: a ProfileState whose barista mode and
 * flavour profile stand for the quiz result, a recommendations repository built on that profile,
 * and a ReminderRepository over Robolectric shared preferences. The test moves time by rewriting
 * the quiz reminder's stored timestamp between calls instead of waiting. It then collects each
 * check's result and the reminder's seen count. The profile and the preference store are single
 * instances handed to the collaborators built below, so what the test writes into them is what the
 * check reads.
 */
package app.suspend2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.auth2.UserInfo
import app.auth3.ButtonStyle
import app.auth3.JdeCredentials
import app.capsule2.BaristaModeMapper
import app.capsule2.CapsuleMapper
import app.capsule2.CapsulesMapper
import app.capsule2.CategoriesMapper
import app.capsule2.FlavourProfileMapper
import app.config.Country
import app.config.Space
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
import app.io.IoRunner
import app.json.JsonMapper
import app.mapping.AppLocaleUpdater
import app.network2.RetrofitConfigurator
import app.prefs.CampaignPrefsStore
import app.prefs.PreferenceKey
import app.profile2.ProfileState
import app.reminder2.ReminderRepository
import app.schedule.RecommendationsRepositoryImpl
import app.session.SessionListener
import auth.params.JdeLoginParams
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import com.taltevio.jde.samba.domain.reminders.models.ReminderType
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import network.philips.ConnectionLogger
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.PrefsHolder
import prefsflow.PrefsFlowReader
import prefsflow.PrefsFlowSource
import retrofit2.Retrofit

/**
 * F4, the dashboard's quiz reminder: without a quiz result it shows a day after it was first met, then a week
 * after each showing; once the quiz has a result it keeps quiet.
 */
@RunWith(RobolectricTestRunner::class)
class QuizReminderCheckTest {
    /**
     * Stays null, so both token calls return null and getCredentials builds its credentials from
     * an empty string through orEmpty.
     */
    private var token: String? = null
    private var root = ""
    private val hal = RetrofitConfigurator.configureRetrofit(Retrofit.Builder().baseUrl("http://localhost/"), OkHttpClient()).build()
    private val elraRa = ElraRaSource(hal.create(HalApiService::class.java))
    /**
     * Shared by every mapper slot below; its lambda throws if it is ever invoked, so any path that
     * reaches a mapper fails the test loudly.
     */
    private val none = AppLocaleUpdater<Any?, Nothing> { error("not read by this job") }

    /**
     * Fixed answers: language "en" and country "GB"; getUserInfo throws if called, and loadSpace
     * returns a Space built around root.
     */
    private val session = object : SessionListener {
        override fun getAccessTokenBlocking(): String? = token
        override fun language(): String? = "en"
        override fun country(): String? = "GB"
        override suspend fun getUserInfo(): UserInfo = error("not used")
        override suspend fun loadSpace() = Space("s", "metric", "eu", "eu", root, "idp", Country("GB", "UK", listOf("en"), null))
        override suspend fun ensureLoggedIn() = Unit
        override suspend fun refreshSession() = Unit
        override suspend fun syncOnIo() = Unit
        override suspend fun getCredentials() = JdeCredentials(token.orEmpty(), "id")
        override suspend fun getMemberId(): String? = null
        override suspend fun signIn(params: JdeLoginParams) = Unit
        override suspend fun loadGuestSession(): String? = null
        override suspend fun saveSession(result: app.auth2.LoginResult) = Unit
        override suspend fun clearSession() = Unit
        override suspend fun getUserType(): ButtonStyle = ButtonStyle.PRIMARY
        override suspend fun getGuestProfileIdCoroutine(): String? = null
        override suspend fun getAccessTokenCoroutine(): String? = token
    }

    /**
     * The same instance goes into every cache holder and writer built below, so setting
     * baristaMode or flavourProfile on it changes what the recommendations graph, and through it
     * the check, sees.
     */
    private val profile = ProfileState()
    private val recommendations: RecommendationsRepositoryImpl = run {
        val w = CacheSourceWriter(profile, 2)
        val h = CacheSourceHolder(profile, 1)
        val s = app.salesforce.CacheSourceHolder(profile, 1)
        val drinks = DrinkRepository(w, w, s, s, w, s, w, s, w, elraRa, elraRa, elraRa, elraRa, elraRa,
            DrinkMapper(none, RecipeResourceMapper(none, none, none, none), CustomDrinkMapper(none, none, none, none),
                BaristaDrinkMapper(none, none, none), SpecialDrinkMapper(none, none, none, none, none, none, app.capsule2.RecommendationsMapper(CapsuleMapper(none)))),
            StandardDisplayDrinkMapper(none, none), BaristaDisplayDrinkMapper(none, none), CustomDisplayDrinkMapper(none, none, none),
            SpecialDisplayDrinkMapper(none, none, none, none), none, none, JsonMapper(), session, elraRa, none, none, elraRa, elraRa,
            w, w, elraRa, LocationHeaderMapper(), elraRa, none, elraRa, none, elraRa, elraRa, none, elraRa, none, elraRa, elraRa, w, elraRa)
        val logger = ConnectionLogger(elraRa)
        RecommendationsRepositoryImpl(h, h, h, h, elraRa, elraRa, w, w, logger, s, s, h, s, s, elraRa, elraRa, elraRa, elraRa, w, w,
            CategoriesMapper(logger), CapsuleMapper(none), BaristaModeMapper(none), FlavourProfileMapper(none),
            CapsulesMapper(CapsuleMapper(none)), logger, logger, logger, session, drinks)
    }

    /**
     * A private shared-preferences file in the Robolectric application context; lastShown and the
     * reminder repository both write to and read from it.
     */
    private val store = CampaignPrefsStore(
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("reminders", Context.MODE_PRIVATE)
    )
    private val reminders = ReminderRepository(PrefsFlowReader(store, 1), PrefsFlowSource(store, 1), PrefsFlowSource(store, 2), PrefsHolder(store, 0))
    /**
     * The check sees the quiz result only through the recommendations repository and the reminder
     * state only through reminders.
     */
    private val check = QuizReminderCheck(SilentModeInteractor(IoRunner(recommendations, 1), IoRunner(recommendations, 0)), reminders)

    /**
     * Backdates the quiz reminder's timestamp by whole days, written with minute precision; for
     * example daysAgo = 8 gives the current time minus eight days, which is past a week.
     */
    private suspend fun lastShown(daysAgo: Long) = PrefsFlowSource(store, 2).set(
        LocalDateTime.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")),
        PreferenceKey.REMINDER_QUIZ_TIMESTAMP.key,
    )

    @Test
    fun theReminderWaitsADayThenAWeekAndKeepsQuietAfterTheQuiz() = runBlocking {
        // Both values unknown means no quiz result, so the reminder is allowed to show.
        profile.baristaMode = BaristaMode.UNKNOWN
        profile.flavourProfile = FlavourProfile.UNKNOWN
        // Nothing stored yet, so the first check is false: the day has not passed.
        val shown = mutableListOf(check.check())
        lastShown(daysAgo = 2)
        // Two days back is past the one-day wait, so this check is true.
        shown += check.check()
        // The expected false straight after a true, with no timestamp written in between, means
        // showing the reminder moved its timestamp up to now.
        shown += check.check()
        // Two days is enough before the first showing but not after it: the wait is now a week, so
        // the next check is false.
        lastShown(daysAgo = 2)
        shown += check.check()
        lastShown(daysAgo = 8)
        shown += check.check()
        // Trace: first met, a day passed, just shown, only two days since the showing, eight days
        // since the showing.
        assertEquals(listOf(false, true, false, false, true), shown)
        // Only the two true results count as seen.
        assertEquals(2, reminders.getReminderState(ReminderType.QUIZ).timesSeen)

        // A known flavour profile is a quiz result; barista mode stays unknown, so one known value
        // is enough to silence the reminder.
        profile.flavourProfile = FlavourProfile.FRUITY_AND_REFINED
        lastShown(daysAgo = 8)
        // Even eight days after the last showing nothing shows, and 138 checks that timesSeen did
        // not grow.
        assertEquals(false, check.check())
        assertEquals(2, reminders.getReminderState(ReminderType.QUIZ).timesSeen)
    }
}
