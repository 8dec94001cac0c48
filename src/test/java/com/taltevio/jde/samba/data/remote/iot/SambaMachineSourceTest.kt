/*
 * End-to-end tests of the machine jobs, run through the app's generated component against local
 * hosts: a BackendServer for HTTP, plus StandIns, which supply an MQTT broker and a simulated
 * machine. Each test signs a user in through the app's own flow, registers a machine for that user
 * through the backend's REST API and brings the simulated machine online on the broker. It then
 * drives a repository and checks what the cloud or the machine keeps. The backend and key store
 * are set up once per class, while the StandIns are started per test instance and closed after
 * each test. withTimeout bounds each call that waits on the machine.
 */
package com.taltevio.jde.samba.data.remote.iot

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.brew4.DeviceControlGateway
import app.brew4.RepositoryHolder
import app.brew4.getLatestBrewIdFromTheMachine
import app.brew4.ReleaseMachineJob
import app.device3.ConnectionState2
import app.di.factory.AppComponent2
import app.prefs.PreferenceKey
import app.schedule.params.DeleteScheduledDrinkParams
import app.schedule.params.FetchingScheduledDrinksParams
import app.schedule.params.UpdateScheduledDrinkParams
import app.session.AuthSession
import app.session.ConnectSession
import auth.params.JdeLoginParams
import com.google.gson.JsonParser
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.data.remote.iot.shared.MachineError
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.proto.SambaBrewCommand
import app.proto.BrewType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scheduling.CreateScheduleParams
import scheduling.ScheduleRepository
import standin.AndroidKeyStore
import standin.StandIns
import standin.backend.BackendServer
import java.security.MessageDigest
import java.time.LocalDateTime

/**
 * The machine jobs over the graph's SambaMachineSource, the device SDK's REST and MQTT clients and the IoT
 * stand-ins: scheduled drinks (E7), firmware versions and unpairing (E1), the machine button's recipe (E9), a brew's id (E4).
 * The signed-in user's IoT session is not started first: the source's first call signs in through its refresh.
 */
@RunWith(RobolectricTestRunner::class)
class SambaMachineSourceTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            server = BackendServer.start()
            AndroidKeyStore.install()
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<SambaApp>()
    /**
     * The cast exposes the repository and provider accessors that the tests call.
     */
    private val component = app.generatedComponent() as AppComponent2
    private val standIns = StandIns.start(app)

    @After
    fun close() = standIns.close()

    /** The app's own sign-in (country chosen, the portal's browser half answered for this verifier); the access token. */
    private fun signIn(email: String): String = runBlocking {
        val session = app.sessionManager as AuthSession
        // The country is stored before sign-in; commit writes synchronously, so the value is
        // already in place when sign-in runs.
        session.userSession.drinkStore.value.getPreferences().edit().putString(PreferenceKey.COUNTRY_CODE.key, "GB").commit()
        val verifier = "a-verifier-of-some-length"
        // The challenge is the PKCE S256 form of the verifier: the SHA-256 digest,
        // Base64url-encoded without padding.
        val challenge = java.util.Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        // Calls the backend's authorize endpoint directly in place of the browser step and takes
        // the "code" field from its JSON reply.
        val code = OkHttpClient().newCall(Request.Builder().url(server.url() + "services/oauth2/authorize?login_hint=$email&code_challenge=$challenge").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["code"].asString }
        // Sign-in exchanges the code together with the verifier, which must match the challenge
        // sent above.
        session.signIn(JdeLoginParams(code, verifier))
        // The !! fails the test at once if sign-in stored no access token.
        session.readAccessToken()!!
    }

    /** A signed-in user whose paired machine is online on the MQTT stand-in. */
    private fun pairedMachineOnline() {
        val token = signIn("kim@example.com")
        // The thingName here is the same name the simulated machine goes online under below, which
        // ties the registration to the MQTT device.
        val machine = """{"macAddress":"AA:BB:CC:DD:EE:FF","thingName":"lm-1","ctn":"LM0001","isOwner":true,"role":"OWNER"}"""
        OkHttpClient().newCall(Request.Builder().url(server.url() + "api/jde/user/self/device").header("Authorization", "Bearer $token")
            .post(machine.toRequestBody("application/json".toMediaType())).build()).execute().close()
        standIns.machine.goOnline(standIns.broker.tcpUrl, "lm-1")
        // Polls every 50 ms for up to 20 s; the loop ends quietly on timeout, so a machine that
        // never comes online shows up as a later failure instead of here.
        val end = System.currentTimeMillis() + 20_000
        while (!standIns.machine.isOnline && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    @Test
    fun aScheduledDrinkIsKeptByTheCloudMovedAndDeleted() = runBlocking {
        pairedMachineOnline()
        val schedules: ScheduleRepository = component.scheduleRepository()
        val at = LocalDateTime.of(2027, 3, 1, 7, 30)

        // The id returned by createSchedule must equal the id of the single task listed
        // afterwards.
        val id = withTimeout(60_000) { schedules.createSchedule(CreateScheduleParams("ESP01", at, BrewRecipe(drinkSize = DrinkSize.LUNGO))) }
        val task = schedules.getScheduledTasks(FetchingScheduledDrinksParams { }).single()
        assertEquals(id, task.id.value)
        assertEquals("ESP01", task.name)
        assertEquals(at, ScheduleRepository.scheduledDateTime(task))
        // The "recip" entry holds the brew command as unpadded, unwrapped Base64 protobuf;
        // decoding it with the same flags gives back the brew type set by the drink size.
        val command = SambaBrewCommand.parseFrom(Base64.decode(task.getCommand()["recip"] as String, Base64.NO_PADDING or Base64.NO_WRAP))
        assertEquals(BrewType.LUNGO, command.recipeType)

        // Moving the schedule keeps the same task id and shifts only its time, here by two hours.
        schedules.updateSchedule(UpdateScheduledDrinkParams(task, at.plusHours(2)))
        val moved = schedules.getScheduledTasks(FetchingScheduledDrinksParams { }).single()
        assertEquals(id, moved.id.value)
        assertEquals(at.plusHours(2), ScheduleRepository.scheduledDateTime(moved))

        schedules.deleteScheduledDrink(DeleteScheduledDrinkParams(moved))
        assertTrue(schedules.getScheduledTasks(FetchingScheduledDrinksParams { }).isEmpty())
    }

    @Test
    fun theFirmwareVersionsComeFromTheMachineAndUnpairingLetsItGo() = runBlocking {
        pairedMachineOnline()
        val machines = component.machineRepository()

        // The versions must match the simulated machine's own values, which shows they were read
        // from the machine.
        val versions = withTimeout(60_000) { machines.getFirmwareVersions() }
        assertEquals(standIns.machine.hostFirmwareVersion, versions.hostVersion)
        assertEquals(standIns.machine.ncpFirmwareVersion, versions.ncpVersion)
        assertEquals(ConnectionState2.CONNECTED, machines.getConnectionStatus())

        // After the machine is released, the same repository reports it as not connected.
        ReleaseMachineJob(DeviceControlGateway(machines)).releaseMachine()
        assertEquals(ConnectionState2.NOT_CONNECTED, machines.getConnectionStatus())
    }

    @Test
    fun theMachineButtonKeepsTheSavedRecipe() = runBlocking {
        pairedMachineOnline()
        val recipe = BrewRecipe(drinkSize = DrinkSize.ESPRESSO, isUpdatingMachineButton = true)

        withTimeout(60_000) { component.machineRepository().saveBrewingButtonSettings(ConnectSession(recipe)) }
        // first() waits for the first emission of the button settings, bounded at 30 s.
        val port = withTimeout(30_000) { (component.machineSourceProvider.get() as MachineSource).observeBrewingButtonSettings().first() }
        val saved = SambaBrewCommand.parseFrom(Base64.decode(port.properties["RECIPE"] as String, Base64.NO_PADDING or Base64.NO_WRAP))
        assertEquals(BrewType.ESPRESSO, saved.recipeType)
        // A command saved to the machine button carries brew id 0.
        assertEquals(0, saved.brewId)
    }

    /** E4: the brew's id (the brew command's own id) is what the machine then reports as its last brew. */
    @Test
    fun theMachineReportsTheBrewsIdAsItsLatest() = runBlocking {
        pairedMachineOnline()
        val machines = component.machineRepository()

        // The id returned by brewCoffee must be what the machine later reports as its latest brew.
        val brewId = withTimeout(60_000) { machines.brewCoffee(ConnectSession(BrewRecipe(drinkSize = DrinkSize.ESPRESSO))) }
        assertEquals(brewId, withTimeout(30_000) { RepositoryHolder(machines).getLatestBrewIdFromTheMachine() })
    }

    /** Without a paired machine the status says so, and a machine call fails as not connected after its one refresh. */
    @Test
    fun withoutAMachineItIsNotConnected() = runBlocking {
        // The user is signed in, but no machine is registered for them.
        signIn("ida@example.com")
        val source = component.machineSourceProvider.get() as MachineSource

        assertEquals(ConnectionState2.NOT_CONNECTED, component.machineRepository().getConnectionStatus())
        val failure = runCatching { source.getScheduledDrinks() }.exceptionOrNull()
        // failure.toString() is the assertion message, so a wrong exception type shows what was
        // actually thrown.
        assertTrue(failure.toString(), failure is MachineError.NotConnected)
    }
}
