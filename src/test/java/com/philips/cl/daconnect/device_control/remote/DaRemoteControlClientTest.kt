/*
 * Tests DaRemoteControlClient against an MQTT side that plays the machine. Each port command is
 * recorded and answered later on the from_ncp topic, with a response carrying the same correlation
 * id and command name. getPort and setPort are checked against those answers. A wrong port
 * direction is refused before anything is sent, and error statuses become NcpException. A busy
 * status makes the client send again, and device state is read from a shadow document pushed on
 * the device stream.
 */
package com.philips.cl.daconnect.device_control.remote

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.philips.cl.daconnect.core.broadcast.LocalEvent
import com.philips.cl.daconnect.core.broadcast.LocalEventManager
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.device.RemoteControlInfo
import com.philips.cl.daconnect.core.device.RemoteControllableDevice
import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.core.models.Tenant
import com.philips.cl.daconnect.device_control.model.ConnectionState
import com.philips.cl.daconnect.device_control.model.NcpException
import com.philips.cl.daconnect.device_control.model.ProductState
import com.philips.cl.daconnect.device_control.model.internal.NcpStatusCode
import com.philips.cl.daconnect.device_control.model.remote.RemoteControlCommand
import com.philips.cl.daconnect.device_control.model.remote.port.Direction
import com.philips.cl.daconnect.device_control.model.remote.port.PortInfo
import com.philips.cl.daconnect.device_control.model.remote.port.RemotePortCommand
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClient
import com.philips.cl.daconnect.device_control.mqtt.DaMqttMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/** Ports and state of a machine over MQTT, with the machine answering on the other side. */
@RunWith(RobolectricTestRunner::class)
class DaRemoteControlClientTest {

    /**
     * Thing name thing-1 also forms the middle part of the reply topic.
     */
    private val info = RemoteControlInfo(ThingName("thing-1"), DeviceId("d-1"))
    private val device = object : RemoteControllableDevice {
        override val remoteControlInfo = info
    }
    private val gson = Gson()

    /** The machine's side of MQTT: answers each port command with what [answer] gives for it. */
    private inner class Machine : DaMqttClient {
        // Every message pushed here reaches the client through observeDevice. A PublishSubject
        // keeps nothing, so a message pushed before the client subscribes is lost.
        val fromDevice = PublishSubject.create<DaMqttMessage>()
        // Holds the commands in the order sent; its size after each add is the attempt number.
        val sent = mutableListOf<RemotePortCommand>()
        // Given the command and its 1-based attempt number, returns the response status and data;
        // by default status 0 with no data.
        var answer: (RemotePortCommand, Int) -> Pair<Int, Any?> = { _, _ -> 0 to null }

        // Reports CONNECTED to every subscriber.
        override fun observeConnectionState(): Observable<ConnectionState> = BehaviorSubject.createDefault(ConnectionState.CONNECTED)
        override fun observeDevice(remoteControlInfo: RemoteControlInfo): Observable<DaMqttMessage> = fromDevice
        override fun observeTerminalEvents(deviceId: DeviceId): Observable<LocalEvent> = Observable.never()
        override fun executeDeviceControlCommand(remoteControlCommand: RemoteControlCommand): Completable = Completable.complete()

        // Gives the command the id cid-N, N being the count before it, and the reply reuses that
        // id; the Single's value is the attempt number.
        override fun executeDevicePortCommand(command: RemotePortCommand): Single<Int> = Single.fromCallable {
            command.correlationId = "cid-${sent.size}"
            sent += command
            val (status, data) = answer(command, sent.size)
            // The command's own JSON supplies cn, so the reply names the same command.
            val json = JsonParser.parseString(command.toJson(gson)).asJsonObject
            val response = mapOf(
                "cid" to command.correlationId, "time" to "2026-01-02T03:04:05Z", "ct" to "ncp",
                "type" to "response", "status" to status, "cn" to json.get("cn").asString, "data" to data
            )
            // The reply is pushed 20 ms later, after this call has returned, so it arrives on the
            // device stream as a separate message.
            Observable.timer(20, TimeUnit.MILLISECONDS).subscribe {
                // The topic is built from tenant jde, thing name thing-1 and from_ncp.
                fromDevice.onNext(DaMqttMessage("jde_ctrl/thing-1/from_ncp", gson.toJson(response)))
            }
            sent.size
        }
    }

    private val machine = Machine()
    private val configuration = AtomicReference(FusionConfiguration("eu-west-1", "cloud.test", Tenant("jde"), "mqtt.cloud.test"))
    private val client = DaRemoteControlClient(gson, machine, OkHttpClient(), configuration, LocalEventManager())

    @Test
    fun getAndSetPortGoThroughTheMachinesAnswers() {
        machine.answer = { _, _ -> 0 to mapOf("portName" to "Brew", "properties" to mapOf("cups" to 2)) }

        // The JSON number 2 arrives as the Long 2L in properties.
        val port = client.getPort(device, PortInfo("Brew", Direction.READ)).test().awaitDone(10, TimeUnit.SECONDS).values().single()
        assertEquals(2L, port.properties["cups"])
        assertEquals("getPort", JsonParser.parseString(machine.sent.single().toJson(gson)).asJsonObject.get("cn").asString)

        // A WRITE port accepts setPort, and the sent data holds properties.cups = 1.
        client.setPort(device, PortInfo("Brew", Direction.WRITE), mapOf("cups" to 1)).test().awaitDone(10, TimeUnit.SECONDS).assertComplete()
        val sent = JsonParser.parseString(machine.sent.last().toJson(gson)).asJsonObject
        assertEquals(1, sent.getAsJsonObject("data").getAsJsonObject("properties").get("cups").asInt)
    }

    @Test
    fun portRulesAndDeviceErrors() {
        // A READ port is refused before anything is sent; assertError given an instance compares
        // by equals.
        client.setPort(device, PortInfo("Brew", Direction.READ), mapOf("cups" to 1)).test()
            .assertError(NcpException(NcpStatusCode.CLIENT_API_WRONG_PORT_DIRECTION))
        assertEquals(0, machine.sent.size)

        // Every call is now answered with the port-error status, which the client reports as an
        // NcpException with that code.
        machine.answer = { _, _ -> NcpStatusCode.CLIENT_API_PORT_ERROR.responseCode to null }
        client.getPort(device, PortInfo("Nope", Direction.READ)).test().awaitDone(10, TimeUnit.SECONDS)
            .assertError(NcpException(NcpStatusCode.CLIENT_API_PORT_ERROR))
    }

    @Test
    fun aBusyMachineIsAskedAgain() {
        // The first attempt gets a busy status and the second succeeds, so exactly two commands
        // are sent and cups is 3.
        machine.answer = { _, attempt ->
            if (attempt == 1) NcpStatusCode.CLIENT_API_BUSY.responseCode to null
            else 0 to mapOf("portName" to "Brew", "properties" to mapOf("cups" to 3))
        }
        val port = client.getPort(device, PortInfo("Brew", Direction.READ)).test().awaitDone(20, TimeUnit.SECONDS).values().single()
        assertEquals(3L, port.properties["cups"])
        assertEquals(2, machine.sent.size)
    }

    @Test
    fun stateComesFromTheShadowDocuments() {
        // Subscribed before the shadow document is pushed.
        val state = client.getDeviceState(device).test()
        val shadow = """{"state":{"reported":{"ncpFirmwareVersion":"1.2.3","hostFirmwareVersion":"4.5.6","powerOn":true,
            "productError":null,"productState":"idle","connected":true,"timezones":{"posix":"GMT0","iana":"Europe/London"},
            "locale":"en-GB"},"desired":{"powerOn":true}},"timestamp":1700000000,"version":3}"""
        // Gives the client time to subscribe to the device stream, which drops anything pushed
        // earlier.
        Thread.sleep(200)
        // The backslash keeps $aws literal instead of starting a Kotlin string template.
        machine.fromDevice.onNext(DaMqttMessage("\$aws/things/thing-1/shadow/get/accepted", shadow))

        // Only the reported section is checked; the string idle maps to ProductState.IDLE.
        val reported = state.awaitDone(10, TimeUnit.SECONDS).values().single().reported
        assertEquals(true, reported.powerOn)
        assertEquals("4.5.6", reported.hostFirmwareVersion)
        assertEquals(ProductState.IDLE, reported.productState)
    }
}
