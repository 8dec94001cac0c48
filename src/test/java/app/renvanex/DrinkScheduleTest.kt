/*
 * Schedules a drink through a hand-built DrinkScheduleViewModel. It uses a user repository over
 * shared preferences, a schedule repository over a machine proxy, and the reminder repository over
 * the app context. schedule() fills in the drink, date and time as the screen would, runs
 * validation and scheduling, and collects the view model's events on the main dispatcher until one
 * arrives or five seconds pass. The first test expects the task to reach the machine with an alarm
 * five minutes before it. The second expects a time two minutes ahead to be refused with nothing
 * sent.
 */
package app.renvanex

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.compose.input.StateHolder
import app.household.sync.FetchUseCase
import app.lifecycle.tagged.CoroutineScopeProvider
import app.modes.ProfileInstallerCallback
import app.prefs.CampaignPrefsStore
import app.profile.HouseholdProfileRepository
import app.profile2.ProfileState
import app.reminder2.ScheduledDrinkReminderRepository
import app.session.SessionListener
import basics.BasicSwitch
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.SalesforceApiService
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.data.remote.iot.models.ScheduleDrinkRequest
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.drink.models.StandardDrink
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.shared.models.Image
import data.salesforce.SalesforceApiHolder
import data.salesforce.SalesforceApiWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.NetworkSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import philips.PhilipsUseCase
import preferences.PreferenceUseCase
import profile.ProfileUseCase
import retrofit2.Retrofit
import scheduling.ScheduleRepository
import settingscases.SettingsReadUseCase
import settingscases.SettingsWriteUseCase
import wrappers.WrapperSwitch
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * E7 (FeatureProvider case 33): a drink scheduled for a valid time goes to the machine as a task, with a
 * reminder five minutes before it; a time less than four minutes ahead is refused and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class DrinkScheduleTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One preference store shared by every settings and preference use case passed to the user
     * repository.
     */
    private val prefs = CampaignPrefsStore(context.getSharedPreferences("settings", Context.MODE_PRIVATE))
    /**
     * Every session call throws UnsupportedOperationException naming the method, so any session
     * use on the tested path shows up as that exception.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionListener::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as SessionListener
    /**
     * Retrofit's builder requires a base URL; these services are only built here, and the tests
     * expect no request from them.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
    private val salesforce = SalesforceApiSource(retrofit.create(SalesforceApiService::class.java))
    // The user repository as the graph builds it; only its settings store is read (the instructions flag).
    private val users = FetchUseCase(HouseholdProfileRepository(ProfileUseCase(), WrapperSwitch(BasicSwitch(29), 17),
        CacheSourceHolder(ProfileState(), 11), CacheSourceWriter(ProfileState(), 13), SettingsReadUseCase(prefs, 4),
        SettingsWriteUseCase(prefs, 5), PreferenceUseCase(prefs, 2), PreferenceUseCase(prefs, 3),
        PhilipsUseCase(ElraRaSource(retrofit.create(HalApiService::class.java))),
        SalesforceApiWrapper(salesforce), SalesforceApiHolder(salesforce), SalesforceApiWrapper(salesforce),
        SalesforceApiHolder(salesforce), app.salesforce.SalesforceApiHolder(salesforce), SettingsWriteUseCase(prefs, 4),
        SettingsWriteUseCase(prefs, 6), SettingsReadUseCase(prefs, 5), SettingsReadUseCase(prefs, 6),
        ProfileInstallerCallback(28), ProfileInstallerCallback(7), ProfileInstallerCallback(8), session))

    // the machine takes the task schedule and names it t1
    private val sent = mutableListOf<ScheduleDrinkRequest>()
    /**
     * scheduleDrink records its request and names the task "t1"; the host firmware is reported as
     * "2.1.0".
     */
    private val machine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MachineSource::class.java)) { _, method, args ->
        when (method.name) {
            "scheduleDrink" -> "t1".also { sent += args[0] as ScheduleDrinkRequest }
            "getHostFirmwareVersion" -> "2.1.0"
            else -> throw UnsupportedOperationException(method.name)
        }
    } as MachineSource
    /**
     * The schedule repository uses the same proxy as both its machine source and the converter's.
     */
    private val schedules = ScheduleRepository(machine, BrewCommandConverter(app.net.http.ApiService(), machine, machine))
    private val reminders = ScheduledDrinkReminderRepository(context)
    /**
     * The drink's short id "s-1" is what the first test expects in the request sent to the
     * machine.
     */
    private val drink = StandardDrink("s-1", "/recipes/1", "Espresso", DrinkSize.ESPRESSO, BrewRecipe(drinkSize = DrinkSize.ESPRESSO),
        40, 80, drinkTemperature = DrinkTemperature.STANDARD, image = Image("", ""))

    /** Picks the date and time on the screen for the loaded drink, then confirms, and collects the screen's events. */
    private fun schedule(at: LocalDateTime): List<Any> {
        // A fresh view model is built per call, so both tests start from the same empty state.
        val viewModel = DrinkScheduleViewModel(users, schedules, users, StateHolder(13, schedules, null), schedules,
            reminders, reminders, CoroutineScopeProvider(1, session, null), reminders)
        // The network switch gets Robolectric's connectivity manager before any scheduling runs.
        viewModel.networkStatus = NetworkSwitch(6, false).apply { connectivityManager = context.getSystemService(ConnectivityManager::class.java) }
        val events = mutableListOf<Any>()
        // The collector runs on the main dispatcher, so it only receives events while the loop
        // below idles the main looper.
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.eventFlow.collect { events += it } }
        viewModel.selectedDrink = drink
        viewModel.selectedDrinkShortId = drink.shortId
        viewModel.drinkName = drink.name
        viewModel.brewRecipe = drink.brewRecipe
        // The picked day is passed as its UTC midnight in epoch milliseconds.
        viewModel.selectDate(at.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        viewModel.selectedTime = at.toLocalTime()
        // launchJob runs the companion's validateAndSchedule for this view model.
        viewModel.launchJob { DrinkScheduleViewModel.validateAndSchedule(viewModel) }
        val end = System.currentTimeMillis() + 5_000
        // Stops at the first event or after 5 seconds, so each test sees at most the events
        // collected by then.
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Cancelling the collector keeps it from outliving this call.
        screen.cancel()
        return events
    }

    @Test
    fun aDrinkAnHourAheadIsScheduledOnTheMachineWithAReminderFiveMinutesBefore() {
        // With seconds zeroed, LocalDateTime.toString drops them, so a time like 10:30 prints as
        // "T10:30", matching the event's string.
        val at = LocalDateTime.now().plusHours(1).withSecond(0).withNano(0)
        val event = schedule(at).single() as ScheduleCreatedEvent

        assertEquals("s-1", sent.single().shortId)
        assertEquals(at.toString(), event.scheduledTime)
        // The reminder is five minutes earlier: a drink at 10:30 gives 10:25.
        assertEquals(at.minusMinutes(5).toString(), event.reminderTime)
        // peekNextScheduledAlarm returns the earliest alarm, which here must be the reminder.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()
        assertEquals(at.minusMinutes(5).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm?.triggerAtTime)
    }

    @Test
    fun aTimeLessThanFourMinutesAheadIsRefused() {
        // Two minutes ahead is under the four-minute minimum, so validation refuses it.
        val events = schedule(LocalDateTime.now().plusMinutes(2).withSecond(0).withNano(0))

        assertEquals(R.string.error_scheduling_invalid_time, (events.single() as ShowErrorMessage).messageRes)
        // A refused time never reaches scheduleDrink.
        assertTrue(sent.isEmpty())
    }
}
