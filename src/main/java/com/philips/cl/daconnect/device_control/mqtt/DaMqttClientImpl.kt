/*
 * Keeps one Paho MQTT client for the signed-in user and lets callers publish device commands and
 * receive each device's topic messages as Rx streams. Every operation goes through
 * mqttClientObservable, which connects the lazily built client with retries on first use and hands
 * the same client to later callers. Device streams are cached per RemoteControlInfo in two maps: a
 * shared observable for callers, and a PublishSubject fed by MQTT listeners. The subject outlives
 * its subscribers, so pause, resume and reconnect can unbind and rebind its topics. Connection
 * state lives in a BehaviorSubject that only emits changes. A logout event completes all device
 * subjects, closes the client and resets the lazy holder so the next use builds a new one.
 */
package com.philips.cl.daconnect.device_control.mqtt

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.google.gson.Gson
import logging.AppLogger
import com.philips.cl.daconnect.authentication.DaIoTCredentialsProvider
import com.philips.cl.daconnect.authentication.models.MqttConnectionInfo
import com.philips.cl.daconnect.core.broadcast.EventManager
import com.philips.cl.daconnect.core.broadcast.LocalEvent
import com.philips.cl.daconnect.core.broadcast.MQTTReconnected
import com.philips.cl.daconnect.core.broadcast.TerminalEventReceived
import com.philips.cl.daconnect.core.broadcast.UserLogoutEvent
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.device.RemoteControlInfo
import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.core.error.DaNoConfigurationException
import com.philips.cl.daconnect.core.error.ServiceUnavailableException
import com.philips.cl.daconnect.core.lazy.ResettableLazy
import com.philips.cl.daconnect.core.lazy.ResettableSynchronizedLazyImpl
import com.philips.cl.daconnect.core.member.UserId
import com.philips.cl.daconnect.device_control.model.ConnectionState
import com.philips.cl.daconnect.device_control.model.internal.QoS
import com.philips.cl.daconnect.device_control.model.internal.TopicSubscribe
import com.philips.cl.daconnect.device_control.model.remote.RemoteControlCommand
import com.philips.cl.daconnect.device_control.model.remote.port.RemotePortCommand
import com.philips.cl.daconnect.extensions.filterNotNullValues
import com.philips.cl.daconnect.extensions.getOrThrow
import com.philips.cl.daconnect.extensions.mapError
import com.philips.cl.daconnect.extensions.model.ExponentialDelay
import com.philips.cl.daconnect.extensions.retry
import com.philips.cl.daconnect.extensions.safeUnsubscribe
import com.philips.cl.daconnect.extensions.timeout
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.time.format.DateTimeFormatter
import java.util.Properties
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.eclipse.paho.client.mqttv3.IMqttMessageListener
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * CheckResult is suppressed because some subscriptions, such as the one in handleReconnect, are
 * started without keeping their Disposable.
 */
@Keep
@SuppressLint("CheckResult")
internal class DaMqttClientImpl(
    private val fusionConfigurationRef: AtomicReference<FusionConfiguration>,
    private val credentialsProvider: DaIoTCredentialsProvider,
    private val gson: Gson,
    private val localEventManager: EventManager<LocalEvent>
) : DaMqttClient {
    /**
     * Subscription to local events made each time a client is built; logout disposes it, and each
     * rebuild of the client replaces it.
     */
    private var mqttClientLocalEventDisposable: Disposable? = null

    /**
     * Set to true by pause and back to false by resume.
     */
    internal val isPaused = AtomicBoolean(false)
    /**
     * Starts as DISCONNECTED, so a subscriber always gets a state at once; apart from
     * observeConnectionState re-emitting the current value, publishAndSetConnectionState is its
     * only writer.
     */
    private val connectionSubject: BehaviorSubject<ConnectionState> =
        BehaviorSubject.createDefault(ConnectionState.DISCONNECTED)
    /**
     * One shared observable per device, handed to every observeDevice caller for the same key; an
     * entry is removed when its stream completes or errors.
     */
    internal val deviceObservableMap: ConcurrentHashMap<RemoteControlInfo, Observable<DaMqttMessage>> = ConcurrentHashMap()
    /**
     * The subject that MQTT listeners push into for each device. It stays here after all
     * subscribers leave, is completed and cleared on logout and is dropped on error. Its keys
     * drive pause, resume and handleReconnect.
     */
    internal val deviceSubjectMap: ConcurrentHashMap<RemoteControlInfo, Subject<DaMqttMessage>> = ConcurrentHashMap()

    /**
     * Built on the first read of mqttClient, and built again on the next read after logout calls
     * reset().
     */
    private val resettableLazyMqttClient: ResettableLazy<MqttClient> = ResettableSynchronizedLazyImpl {
        // blockingGet blocks whichever thread reads mqttClient first until the user id arrives; a
        // lookup error does not stop creation, because it falls back to a UserId with an empty
        // value.
        val userId = credentialsProvider.getUserId()
            .onErrorResumeNext { Single.just(UserId("")) }
            .blockingGet()
        // The random UUID suffix gives each built client its own id even for the same user, e.g.
        // after a logout and a new login.
        val clientId = "${userId.value}_${UUID.randomUUID()}"

        AppLogger.with(TAG)
        AppLogger.info("Setting up MQTT client with id : $clientId")
        val mqttClientPersistence = MemoryPersistence()
        // MemoryPersistence keeps in-flight message state only in memory, so none of it survives a
        // process restart.
        val client = MqttClient(DEFAULT_TEMP_SERVER_URI, clientId, mqttClientPersistence)
        // Bounds blocking client calls such as publish and subscribe to 10000 milliseconds, i.e.
        // ten seconds.
        client.timeToWait = MQTT_TIME_TO_WAIT_MILLISECONDS

        AppLogger.with(TAG)
        AppLogger.debug("MqttClient created")
        // Each built client watches local events itself and passes itself to logout, so a logout
        // event tears down exactly the client it was built with.
        mqttClientLocalEventDisposable = localEventManager.observeEvents()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { event ->
                    if (event is UserLogoutEvent) {
                        logout(client)
                    }
                },
                {
                    AppLogger.with(TAG)
                    AppLogger.error(it, "MqttClient event subscription failed")
                },
                {
                    AppLogger.with(TAG)
                    AppLogger.warn("MqttClient event subscription terminated")
                }
            )
        client.setCallback(MqttConnectionListener(this))
        client
    }

    /**
     * Reading this property builds the client if none exists yet; pause reads it directly, so
     * pause can also trigger a build.
     */
    val mqttClient: MqttClient by resettableLazyMqttClient

    /**
     * Single thread on which the connect chain is subscribed and its retry delays are scheduled.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Assembled once but run again for each subscriber; when the client is already connected the
     * callable just returns it, so later publishes and device streams reuse one connection. Every
     * error is retried (predicate { true }) up to MQTT_ERROR_CONNECT_RETRY_COUNT times with
     * RETRY_DELAY_OPTION's delays. The whole attempt is then cut off after the summed retry delays
     * plus one second.
     */
    private val mqttClientObservable: Single<MqttClient> = credentialsProvider.getMqttConnectionInfo()
        .flatMapObservable { mqttConnectionInfo ->
            // Connects the client only when it is not connected yet
            Observable.fromCallable {
                val client = mqttClient
                if (!client.isConnected) {
                    // CONNECTING is published before the blocking connect, and CONNECTED only
                    // after it returns; a throwing connect leaves CONNECTING until mapError sets
                    // DISCONNECTED once retries are spent.
                    publishAndSetConnectionState(ConnectionState.CONNECTING)
                    client.connect(createMqttConnectOptions(mqttConnectionInfo))
                    publishAndSetConnectionState(ConnectionState.CONNECTED)
                }
                client
            }
        }
        .subscribeOn(Schedulers.from(executor))
        .retry(RETRY_DELAY_OPTION, MQTT_ERROR_CONNECT_RETRY_COUNT, { true }, Schedulers.from(executor))
        .firstOrError()
        .timeout(RETRY_DELAY_OPTION.sum(MQTT_ERROR_CONNECT_RETRY_COUNT) + 1.toDuration(DurationUnit.SECONDS))
        .doOnError {
            AppLogger.with(TAG)
            AppLogger.warn("Failed to attach client to Mqtt subscription -> $it")
        }
        .mapError {
            // Reached only after retries or the timeout give up; the state falls back to
            // DISCONNECTED, and every error reaches callers as ServiceUnavailableException, with
            // the original as cause.
            publishAndSetConnectionState(ConnectionState.DISCONNECTED)
            ServiceUnavailableException(it.message.toString(), it)
        }

    companion object {
        private const val TAG = "MQTT-client"

        /** A reconnect succeeded: the client is connected again, and listeners hear of it. */
        @JvmStatic
        @JvmName("publishConnectedAndNotify")
        internal fun publishConnectedAndNotify(client: DaMqttClientImpl) {
            // CONNECTED is published before MQTTReconnected, so listeners of the event already see
            // the connected state.
            client.publishAndSetConnectionState(ConnectionState.CONNECTED)
            client.localEventManager.publishEvent(MQTTReconnected)
        }
        /**
         * Keep-alive and connect timeout are in seconds and go into the connect options; the
         * time-to-wait below is in milliseconds.
         */
        private const val MQTT_CONNECTION_KEEP_ALIVE_SECONDS = 30
        private const val MQTT_CONNECTION_TIMEOUT_SECONDS = 10
        private const val MQTT_TIME_TO_WAIT_MILLISECONDS: Long = 10000
        private const val MQTT_QUIESCE_TIMEOUT: Long = 200
        private const val CUSTOM_AUTHORIZER = "CustomAuthorizer"
        /**
         * Header names sent on the WebSocket upgrade by createMqttConnectOptions.
         */
        private const val HEADER_CUSTOM_AUTHORIZER_NAME = "x-amz-customauthorizer-name"
        private const val HEADER_CUSTOM_AUTHORIZER_SIGNATURE = "x-amz-customauthorizer-signature"
        private const val HEADER_CONTENT_TYPE = "content-type"
        private const val HEADER_TOKEN_HEADER = "token-header"
        private const val HEADER_TENANT = "tenant"
        private const val BEARER = "Bearer"
        private const val APPLICATION_JSON = "application/json"
        @JvmField
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
        private const val DEFAULT_TEMP_SERVER_URI = "wss://localhost.com"
        private const val MQTT_ERROR_CONNECT_RETRY_COUNT = 4
        private const val RETRY_DELAY_EXP_BASE = 1.5
        private const val MQTT_PUBLISH_COMMAND_TIMEOUT: Long = 10
        /**
         * One shared Completable that fails with TimeoutException, used as the timeout fallback of
         * executeDeviceControlCommand.
         */
        private val TIMEOUT_ERROR = Completable.error(
            TimeoutException("Failed to publish message for $MQTT_PUBLISH_COMMAND_TIMEOUT seconds, this most likely due to too many concurrent requests")
        )

        private val INITIAL_DELAY_RETRY_DELAY = 1.toDuration(DurationUnit.SECONDS)

        /**
         * Exponential backoff with a one-second initial delay and base 1.5, used both for the
         * connect retries and for the connect timeout budget.
         */
        private val RETRY_DELAY_OPTION = ExponentialDelay(INITIAL_DELAY_RETRY_DELAY, RETRY_DELAY_EXP_BASE)
    }

    /**
     * Publishes the command's data as-is to its shadowTopic, connecting first if needed. The
     * 10-second timeout covers connecting and publishing together; on expiry, it fails with
     * TIMEOUT_ERROR.
     */
    override fun executeDeviceControlCommand(remoteControlCommand: RemoteControlCommand): Completable {
        return mqttClientObservable
            .flatMapCompletable { client ->
                Completable.fromAction {
                    val payload = remoteControlCommand.data
                    val message = MqttMessage(payload.toByteArray())
                    // The QoS enum's ordinal becomes the MQTT level, so its constants must stay
                    // declared in level order, 0 to 2.
                    message.qos = remoteControlCommand.qoS.ordinal
                    client.publish(remoteControlCommand.shadowTopic, message)
                    logMqttPublishing(remoteControlCommand.shadowTopic, remoteControlCommand.qoS, payload, message.id)
                }
            }
            .observeOn(Schedulers.io())
            .timeout(MQTT_PUBLISH_COMMAND_TIMEOUT, TimeUnit.SECONDS, Schedulers.computation(), TIMEOUT_ERROR)
    }

    /**
     * Unlike the control command, this one serializes the command to JSON itself, always sends
     * with QoS AT_LEAST_ONCE and emits the message's id as the Single's value.
     */
    override fun executeDevicePortCommand(command: RemotePortCommand): Single<Int> {
        return mqttClientObservable
            .flatMap { client ->
                Single.fromCallable {
                    // Each sending gets a fresh correlation id, which the device's response carries
                    // back, and the time it was requested.
                    command.correlationId = UUID.randomUUID().toString()
                    command.setRequestTime()
                    val payload = command.toJson(gson)
                    // The tenant is prefixed by plain concatenation, e.g. tenant "t1" and
                    // topicPublish "/port" give "t1/port"; a failed configuration lookup throws
                    // the given DaNoConfigurationException, which fails the Single.
                    val topic = fusionConfigurationRef.getOrThrow(DaNoConfigurationException()).tenant.value + command.topicPublish
                    val message = MqttMessage(payload.toByteArray())
                    message.qos = QoS.AT_LEAST_ONCE.ordinal
                    client.publish(topic, message)
                    logMqttPublishing(topic, QoS.AT_LEAST_ONCE, payload, message.id)
                    message.id
                }
            }
            .subscribeOn(Schedulers.io())
            .timeout(
                MQTT_PUBLISH_COMMAND_TIMEOUT,
                TimeUnit.SECONDS,
                Single.error(
                    TimeoutException("Failed to publish message for $MQTT_PUBLISH_COMMAND_TIMEOUT seconds, this most likely due to too many concurrent requests")
                )
            )
    }

    override fun observeConnectionState(): Observable<ConnectionState> {
        // Re-emitting the cached value pushes a duplicate to existing subscribers; a new
        // subscriber gets the latest state from the BehaviorSubject either way.
        connectionSubject.onNext(connectionSubject.value ?: ConnectionState.DISCONNECTED)
        return connectionSubject
    }

    override fun observeDevice(remoteControlInfo: RemoteControlInfo): Observable<DaMqttMessage> {
        // computeIfAbsent makes all callers for one key share one observable. share subscribes
        // upstream once for the first subscriber and disposes it when the last one leaves. The
        // subject stays in deviceSubjectMap, so a later resubscribe finds it in defer and does not
        // subscribe to topics again.
        return deviceObservableMap.computeIfAbsent(remoteControlInfo) {
            createDeviceObservable(remoteControlInfo)
                .share()
                .doOnNext {
                    AppLogger.with(TAG)
                    AppLogger.debug("doOnNext observeDevice $remoteControlInfo")
                }
                .doOnComplete {
                    // Completion comes from logout completing the subject; removing the entry lets
                    // the next call build a fresh chain.
                    deviceObservableMap.remove(remoteControlInfo)
                    AppLogger.with(TAG)
                    AppLogger.debug("doOnComplete observeDevice, removed observable")
                }
                .doOnError {
                    // An errored device stream is dropped from both caches, so the next
                    // observeDevice call builds and binds a new one.
                    deviceObservableMap.remove(remoteControlInfo)
                    deviceSubjectMap.remove(remoteControlInfo)
                    AppLogger.with(TAG)
                    AppLogger.debug("doOnError observeDevice, removed observable")
                }
                .doOnDispose {
                    AppLogger.with(TAG)
                    AppLogger.debug("doOnDispose observeDevice")
                }
                .doOnSubscribe {
                    AppLogger.with(TAG)
                    AppLogger.debug("doOnSubscribe observeDevice")
                }
        }
    }

    /**
     * defer looks the subject up at subscription time, not when the chain is built, and hide()
     * keeps callers from casting the stream back to a Subject and pushing into it.
     */
    private fun createDeviceObservable(
        remoteControlInfo: RemoteControlInfo
    ): Observable<DaMqttMessage> {
        // A device whose topics are bound is joined at once, on the subscribing thread: a command sent
        // right after (DaRemoteControlClient subscribes to the answers first) can't be answered unheard.
        return Observable.defer { deviceSubjectMap[remoteControlInfo] ?: mqttClientObservable.subscribeOn(Schedulers.io())
            .flatMapObservable { client ->
                deviceSubjectMap.getOrPut(remoteControlInfo) {
                    // Because of getOrPut, a device whose subject appeared in the map meanwhile
                    // reuses it; only a newly made subject has its topics bound.
                    PublishSubject.create<DaMqttMessage>().also { subject ->
                        bindSubjectToDeviceTopics(remoteControlInfo.thingName, subject, client)
                    }
                }
            } }
            .hide()
    }

    /**
     * Subscribes the client to every topic TopicSubscribe builds for the tenant and thing, and
     * routes each message on them into subject as a DaMqttMessage of topic and payload text.
     */
    private fun bindSubjectToDeviceTopics(
        thingName: ThingName,
        subject: Subject<DaMqttMessage>,
        client: MqttClient
    ) {
        val tenant = fusionConfigurationRef.get().tenant
        val topics = TopicSubscribe.buildSubscriptions(tenant.value, thingName.value)
        val topicFilters = topics.keys.toTypedArray()
        // Filters and QoS levels are read from the same map, keys and values alike, so each array
        // index pairs a filter with its level.
        val qos = topics.values.toTypedArray().toIntArray()
        // The array form of subscribe takes one listener per filter; all entries here behave the
        // same and feed the same subject.
        val listeners = Array(topics.size) {
            IMqttMessageListener { topic, message ->
                AppLogger.with(TAG)
                AppLogger.debug("Topic $topic received update: $message")
                // MqttMessage.toString yields the payload as a string.
                subject.onNext(DaMqttMessage(topic!!, message.toString()))
            }
        }
        try {
            client.subscribe(topicFilters, qos, listeners)
        } catch (ex: Exception) {
            AppLogger.with(TAG)
            AppLogger.error(ex, "Failed to subscribe -> $ex")
            // A failed subscribe errors the subject, which, through observeDevice's doOnError,
            // drops both cache entries for the device.
            subject.onError(ex)
        }
    }

    override fun observeTerminalEvents(deviceId: DeviceId): Observable<LocalEvent> {
        AppLogger.with(TAG)
        AppLogger.debug("Observe events for $deviceId")
        // These events come from the local event bus, not from MQTT; serialize makes events
        // arriving on several threads reach the subscriber one at a time.
        return localEventManager.observeEvents()
            .filter { it is TerminalEventReceived && it.deviceId == deviceId }
            .serialize()
    }

    /**
     * Authenticates the WebSocket through custom headers: authorizer name, signature, bearer
     * token, content type and tenant; only the header names are logged. The single server URI
     * comes from the connection info.
     */
    fun createMqttConnectOptions(mqttConnectionInfo: MqttConnectionInfo): MqttConnectOptions {
        val options = MqttConnectOptions()
        val properties = Properties()
        properties.setProperty(HEADER_CUSTOM_AUTHORIZER_NAME, CUSTOM_AUTHORIZER)
        properties.setProperty(HEADER_CUSTOM_AUTHORIZER_SIGNATURE, mqttConnectionInfo.mqttSignature.value)
        properties.setProperty(HEADER_TOKEN_HEADER, "$BEARER ${mqttConnectionInfo.accessToken.value}")
        properties.setProperty(HEADER_CONTENT_TYPE, APPLICATION_JSON)
        properties.setProperty(HEADER_TENANT, mqttConnectionInfo.tenant.value)
        AppLogger.with(TAG)
        AppLogger.debug("Websocket headers: ${properties.keys}")
        options.setCustomWebSocketHeaders(properties)
        options.keepAliveInterval = MQTT_CONNECTION_KEEP_ALIVE_SECONDS
        options.connectionTimeout = MQTT_CONNECTION_TIMEOUT_SECONDS
        val uris = arrayOf(mqttConnectionInfo.webSocketUrl.url)
        options.serverURIs = uris
        return options
    }

    fun handleReconnect() {
        AppLogger.with(TAG)
        AppLogger.error("handleReconnect")
        // Goes through the connect chain, so a dropped client is connected first. Every cached
        // subject is then bound again to its device topics on that client. Success publishes
        // CONNECTED and MQTTReconnected; errors go to a new MqttConnectionListener passed as the
        // error consumer.
        mqttClientObservable
            .flatMapCompletable { client ->
                Completable.fromAction {
                    deviceSubjectMap.forEach { (remoteControlInfo, subject) ->
                        bindSubjectToDeviceTopics(remoteControlInfo.thingName, subject, client)
                    }
                }
            }
            .subscribe(
                { publishConnectedAndNotify(this) },
                MqttConnectionListener(this)
            )
    }

    /**
     * Builds one debug line, e.g. "Publishing to topic t1/port Qos: AT_LEAST_ONCE message id: 3
     * :{...}".
     */
    fun logMqttPublishing(topic: String, qoS: QoS, payload: String, messageId: Int) {
        val message = StringBuilder()
            .append("Publishing to topic $topic ")
            .append("Qos: $qoS ")
            .append("message id: $messageId :")
            .append(payload)
            .toString()
        AppLogger.with(TAG)
        AppLogger.debug(message)
    }

    /**
     * Disconnect errors are only logged, and the state becomes DISCONNECTED whether or not a
     * connection existed.
     */
    fun disconnect(mqttClient: MqttClient) {
        AppLogger.with(TAG)
        AppLogger.debug("disconnect, are we connected? ${mqttClient.isConnected}")
        if (mqttClient.isConnected) {
            try {
                mqttClient.disconnect()
            } catch (ex: Exception) {
                AppLogger.with(TAG)
                AppLogger.warn("Error when closing the connection: $ex")
            }
        }
        publishAndSetConnectionState(ConnectionState.DISCONNECTED)
    }

    fun publishAndSetConnectionState(connectionState: ConnectionState) {
        val cachedConnectionState = connectionSubject.value
        AppLogger.with(TAG)
        AppLogger.debug("Current connection state $connectionState")
        // Only changes are emitted: setting CONNECTED twice in a row emits once.
        if (cachedConnectionState != connectionState) {
            AppLogger.with(TAG)
            AppLogger.debug("Changing connection state to $connectionState")
            connectionSubject.onNext(connectionState)
        }
    }

    /**
     * The order matters. Subjects complete first, so device streams end and their cached
     * observables are removed. Then the connection goes, the event subscription is disposed, and
     * the callback is detached before close. Finally, reset makes the next mqttClient read build a
     * new client with a new id.
     */
    fun logout(mqttClient: MqttClient) {
        AppLogger.with(TAG)
        AppLogger.info("Performing Logout...")
        deviceSubjectMap.values.forEach { it.onComplete() }
        deviceSubjectMap.clear()
        // The CONNECTING check makes a logout during a connect attempt still publish DISCONNECTED,
        // since disconnect sets that state even without a live connection.
        if (mqttClient.isConnected || connectionSubject.value == ConnectionState.CONNECTING) {
            disconnect(mqttClient)
            AppLogger.with(TAG)
            AppLogger.debug("Disconnected due user logout")
        }
        mqttClientLocalEventDisposable?.dispose()
        mqttClient.setCallback(null)
        try {
            mqttClient.close()
        } catch (e: MqttException) {
            AppLogger.with(TAG)
            AppLogger.error(e, "Error while closing mqttClient")
        }
        AppLogger.with(TAG)
        AppLogger.debug("Resetting the mqtt client. A fresh one will be re-created.")
        resettableLazyMqttClient.reset()
    }

    fun pause() {
        AppLogger.with(TAG)
        AppLogger.error("Pause or background so unsubscribe if needed")
        // Only topics are unsubscribed; the subjects stay in deviceSubjectMap, so resume can bind
        // them again and existing subscribers stay attached.
        if (deviceSubjectMap.isNotEmpty()) {
            try {
                val fusionConfiguration = fusionConfigurationRef.getOrThrow(DaNoConfigurationException())
                deviceSubjectMap
                    .filterNotNullValues()
                    .forEach { (remoteControlInfo, _) ->
                        val tenant = fusionConfiguration.tenant
                        val thingName = remoteControlInfo.thingName
                        val topics = TopicSubscribe.buildSubscriptions(tenant.value, thingName.value)
                        mqttClient.safeUnsubscribe(topics.keys.toTypedArray())
                        AppLogger.with(TAG)
                        AppLogger.info("Device ${remoteControlInfo} removed from subscription")
                    }
            } catch (e: Exception) {
                // A configuration error ends the loop, so devices not yet reached keep their
                // topics; isPaused is still set below.
                AppLogger.with(TAG)
                AppLogger.warn("Failed to get configuration during pause")
            }
        } else {
            AppLogger.with(TAG)
            AppLogger.info("No device subscriptions when going into background")
        }
        isPaused.set(true)
    }

    /**
     * Clears the pause flag before rebinding; with no cached subjects there is nothing to rebind,
     * so no connection is made here.
     */
    fun resume() {
        isPaused.set(false)
        if (deviceSubjectMap.isNotEmpty()) {
            handleReconnect()
        } else {
            AppLogger.with(TAG)
            AppLogger.info("No device subscriptions when going into foreground")
        }
    }
}
