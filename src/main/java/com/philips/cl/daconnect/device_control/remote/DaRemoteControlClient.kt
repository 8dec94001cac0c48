/*
 * Wraps an MQTT client in per-device RxJava streams for device state, device errors and named
 * ports. Port reads and writes are enqueued on a per-device queue. Each one waits for a
 * connection, publishes a command and takes the first response header with the same correlation
 * id. It retries while the device reports busy and times out after MQTT_REQUEST_TIMEOUT seconds.
 * State and error streams are shared per device through maps keyed by RemoteControlInfo. Live port
 * observation merges pushed port updates with re-reads triggered by a timer and by local events,
 * and folds the properties together.
 */
package com.philips.cl.daconnect.device_control.remote

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.philips.cl.daconnect.core.broadcast.Empty
import com.philips.cl.daconnect.core.broadcast.EventManager
import com.philips.cl.daconnect.core.broadcast.LocalEvent
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.device.RemoteControlInfo
import com.philips.cl.daconnect.core.device.RemoteControllableDevice
import com.philips.cl.daconnect.core.error.BadResponseException
import com.philips.cl.daconnect.core.error.DaNoConfigurationException
import com.philips.cl.daconnect.core.error.ResponseTimeoutException
import com.philips.cl.daconnect.device_control.mappers.DeviceShadowToStateMapper
import com.philips.cl.daconnect.device_control.mappers.DeviceStateErrorResponseMapper
import com.philips.cl.daconnect.device_control.model.ConnectionState
import com.philips.cl.daconnect.device_control.model.DeviceState
import com.philips.cl.daconnect.device_control.model.DeviceStateError
import com.philips.cl.daconnect.device_control.model.NcpException
import com.philips.cl.daconnect.device_control.mappers.NcpHeaderResponseMapper
import com.philips.cl.daconnect.device_control.model.internal.ErrorResponseDocument
import com.philips.cl.daconnect.device_control.model.internal.NcpHeaderResponse
import com.philips.cl.daconnect.device_control.model.remote.port.RequestResult
import com.philips.cl.daconnect.device_control.model.internal.DeviceShadowDocument
import com.philips.cl.daconnect.device_control.model.internal.NcpStatusCode
import com.philips.cl.daconnect.device_control.model.internal.PortInfoResponse
import com.philips.cl.daconnect.device_control.model.internal.QoS
import com.philips.cl.daconnect.device_control.model.remote.RemoteControlCommand
import com.philips.cl.daconnect.device_control.model.remote.port.Direction
import com.philips.cl.daconnect.device_control.model.remote.port.MessageType
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.philips.cl.daconnect.device_control.model.remote.port.PortCommandName
import com.philips.cl.daconnect.device_control.model.remote.port.PortInfo
import com.philips.cl.daconnect.device_control.model.remote.port.RemotePortCommand
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClient
import com.philips.cl.daconnect.device_control.queue.DaIoTQueue
import com.philips.cl.daconnect.device_control.queue.TaskQueueManager
import com.philips.cl.daconnect.extensions.asSingle
import com.philips.cl.daconnect.extensions.cacheOnSuccess
import com.philips.cl.daconnect.extensions.complete
import com.philips.cl.daconnect.extensions.measureTime
import com.philips.cl.daconnect.extensions.model.RandomDelay
import com.philips.cl.daconnect.extensions.model.Range
import com.philips.cl.daconnect.extensions.retry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.AppLogger
import kotlin.time.DurationUnit
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

/**
 * Two Gson instances are used. gson turns header data back into JSON and parses the port list.
 * gsonWithNumberStrategy parses device payloads, so untyped numbers come out as Long or Double.
 */
@Keep
class DaRemoteControlClient internal constructor(
    private val gson: Gson,
    private val mqttClient: DaMqttClient,
    private val httpClient: OkHttpClient,
    private val fusionConfigurationRef: AtomicReference<FusionConfiguration>,
    private val localEventManager: EventManager<LocalEvent>,
    private val daIotQueueFactory: DaIotQueueFactory = DaIotQueueFactory.create()
) : DaIoTRemoteControlClient {

    /**
     * Holds one queue per device, created lazily by getQueueFor. Every port request and the error
     * stream are handed to it.
     */
    private val datIoTQueueMap = ConcurrentHashMap<RemoteControlInfo, DaIoTQueue>()

    /**
     * With LONG_OR_DOUBLE, a number parsed into an untyped map becomes 5L for 5 and 5.5 for 5.5,
     * instead of Gson's default of Double for every number.
     */
    private val gsonWithNumberStrategy = GsonBuilder()
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .create()

    private val deviceStateMapper = DeviceShadowToStateMapper()

    private val deviceErrorStateMapper = DeviceStateErrorResponseMapper()

    private val ncpHeaderMapper = object : NcpHeaderResponseMapper() {}

    /**
     * Holds one shared state stream per device. An entry stays until dispose, completion or error
     * of any caller's subscription removes it, and the next call then builds a new one.
     */
    private val deviceStateSubscriptionMap =
        ConcurrentHashMap<RemoteControlInfo, Observable<DeviceState>>()

    /**
     * Holds one shared error stream per device, with the same removal rules as
     * deviceStateSubscriptionMap.
     */
    private val deviceErrorSubscriptionMap = ConcurrentHashMap<RemoteControlInfo, Observable<DeviceStateError>>()

    /**
     * Entries are never removed in this code, so each device keeps the first Single that allPorts
     * built for it.
     */
    private val deviceAllPortSingleMap = ConcurrentHashMap<RemoteControlInfo, Single<List<PortInfo>>>()

    override fun observeConnectionState(): Observable<ConnectionState> {
        return mqttClient.observeConnectionState()
    }

    /**
     * Items are either DeviceState or DeviceStateError, so callers must check the type. merge ends
     * the combined stream on the first error from either source.
     */
    override fun observeDevice(device: RemoteControllableDevice): Observable<Any> {
        return Observable.merge(
            observeDeviceState(device),
            observeDeviceError(device)
        )
    }

    /**
     * computeIfAbsent runs at call time, and the doOn handlers are attached to each caller's copy.
     * When any one caller disposes, the map entry is removed even if others still share the
     * source, and the next call publishes a fresh source.
     */
    fun observeDeviceError(device: RemoteControllableDevice): Observable<DeviceStateError> =
        getQueueFor(device.remoteControlInfo).enqueue(
            deviceErrorSubscriptionMap.computeIfAbsent(device.remoteControlInfo) {
                val logger = AppLogger
                logger.with(TAG)
                logger.info("Computing new observable for DeviceError")
                // publish().refCount() opens the MQTT subscription on the first subscriber and
                // closes it when the last one leaves. It replays nothing to late subscribers.
                createDeviceUpdateRejectObservable(device.remoteControlInfo).publish()
                    .refCount()
            }.doOnDispose {
                val logger = AppLogger
                logger.with(TAG)
                logger.info("Disposing this shared subject for DeviceError")
                deviceErrorSubscriptionMap.remove(device.remoteControlInfo)
            }.doOnComplete {
                deviceErrorSubscriptionMap.remove(device.remoteControlInfo)
                val logger = AppLogger
                logger.with(TAG)
                logger.info("doOnComplete on DeviceError observable,  removed shared observable")
            }.doOnError {
                deviceErrorSubscriptionMap.remove(device.remoteControlInfo)
            })

    /**
     * Built the same way as the error stream, but not passed through the device queue.
     */
    override fun observeDeviceState(device: RemoteControllableDevice): Observable<DeviceState> {
        return deviceStateSubscriptionMap.computeIfAbsent(device.remoteControlInfo) {
            val logger = AppLogger
            logger.with(TAG)
            logger.info("Computing new observable for DeviceState")
            createDeviceStateObservable(device.remoteControlInfo).publish()
                .refCount()
        }.doOnSubscribe {
            val logger = AppLogger
            logger.with(TAG)
            logger.info("Subscribing to device state observable")
            // a new observer asks for the current state: once connected and a second later, ignoring the outcome
            awaitConnected().andThen(Completable.timer(1, TimeUnit.SECONDS, schedulers.SchedulerProvider.timeoutScheduler))
                .andThen(mqttClient.executeDeviceControlCommand(com.philips.cl.daconnect.device_control.model.remote.ControlCommand.GetCurrentState(device.remoteControlInfo)))
                .observeOn(schedulers.SchedulerProvider.observeScheduler).subscribe({}, {})
        }.doOnDispose {
            // Removing the entry on dispose means a later call never receives a source that has
            // already been disconnected.
            deviceStateSubscriptionMap.remove(device.remoteControlInfo)
            val logger = AppLogger
            logger.with(TAG)
            logger.info("doOnDispose on device state observable, removed shared observable")
        }.doOnComplete {
            deviceStateSubscriptionMap.remove(device.remoteControlInfo)
            val logger = AppLogger
            logger.with(TAG)
            logger.info("doOnComplete on device state observable,  removed shared observable")
        }.doOnError {
            deviceStateSubscriptionMap.remove(device.remoteControlInfo)
        }
    }

    /**
     * Publishes straight away, with no queue, no connection wait and no timeout.
     */
    override fun publishDeviceCommand(remoteControlCommand: RemoteControlCommand): Completable =
        mqttClient.executeDeviceControlCommand(remoteControlCommand)

    /**
     * The configuration only gates the subscription and its value is ignored. The result is the
     * first state the shared stream emits after subscribing.
     */
    override fun getDeviceState(device: RemoteControllableDevice): Single<DeviceState> {
        return fusionConfigurationRef.asSingle(DaNoConfigurationException())
                .flatMap {
                    observeDeviceState(device).firstOrError()
                }
    }

    /**
     * Stores the lazily built request per device, so repeated calls for one device return the same
     * Single.
     */
    override fun allPorts(device: RemoteControllableDevice): Single<List<PortInfo>> {
        return deviceAllPortSingleMap.computeIfAbsent(device.remoteControlInfo) {
            getAllPorts(device).cacheOnSuccess()
        }
    }

    /**
     * andThen subscribes to the fetch only after the direction check completes. A port that is not
     * READ fails with CLIENT_API_WRONG_PORT_DIRECTION and sends no command.
     */
    override fun getPort(device: RemoteControllableDevice, portInfo: PortInfo): Single<Port> {
        return validatePortDirection(portInfo, Direction.READ).andThen(
            getPort(
                device,
                portInfo.portName
            )
        )
    }

    /**
     * Sends GET_PORT with the port name at AT_LEAST_ONCE and resolves with the first matching
     * response parsed as a Port. The 30-second timeout covers the whole request, busy retries
     * included. On timeout it fails with ResponseTimeoutException.
     */
    fun getPort(device: RemoteControllableDevice, portName: String): Single<Port> {
        return getQueueFor(device.remoteControlInfo).enqueue(
            Single.create<Port> { emitter ->
                val commandObservable = createRetryingNcpCommandObservable(
                    device,
                    RemotePortCommand(
                        MessageType.COMMAND,
                        PortCommandName.GET_PORT,
                        linkedMapOf<String, Any>("portName" to portName),
                        device.remoteControlInfo,
                        QoS.AT_LEAST_ONCE
                    )
                )
                // Completes the request with the first port response of the command
                val portObserver = object : DisposableObserver<String>() {
                    override fun onNext(t: String) {
                        try {
                            // A SingleEmitter ignores anything after its first terminal call, so
                            // later responses on the same stream have no effect.
                            emitter.onSuccess(parseOrThrow(gsonWithNumberStrategy, t, Port::class.java))
                        } catch (e: BadResponseException) {
                            emitter.onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        emitter.onError(e)
                    }

                    // If the command stream ends without an item, the Single stays open until the
                    // timeout fires.
                    override fun onComplete() {
                    }
                }
                // Disposal, including disposal by the timeout, unsubscribes the observer and so
                // releases the MQTT header and command streams.
                emitter.setCancellable { portObserver.dispose() }
                commandObservable.subscribe(portObserver)
            }.subscribeOn(Schedulers.single()).timeout(
                MQTT_REQUEST_TIMEOUT, TimeUnit.SECONDS,
                Single.error(
                    ResponseTimeoutException(
                        "Failed to receive a response message for $MQTT_REQUEST_TIMEOUT seconds, this most likely due to too many concurrent requests or device is not online"
                    )
                )
            ).measureTime("GetPort : $portName")
        )
    }

    /**
     * Reads the port once to get a full starting value, then switches to the live stream built
     * from that Port.
     */
    override fun observePort(device: RemoteControllableDevice, portInfo: PortInfo): Observable<Port> {
        return validatePortDirection(portInfo, Direction.READ).andThen(
            getPort(
                device,
                portInfo.portName
            )
        )
            .flatMapObservable {
                observePort(
                    device,
                    it
                )
            }
            .observeOn(Schedulers.single())
    }

    /**
     * Pushed updates start with the known properties, and doVirtualSubscription adds periodic full
     * re-reads. mergeDelayError holds an error from one source until the other ends. scan overlays
     * each new map on the previous one, so {a=1, b=2} followed by {b=3} gives {a=1, b=3}.
     */
    override fun observePort(device: RemoteControllableDevice, port: Port): Observable<Port> {
        return Observable.mergeDelayError(
            observePortUpdates(device, port.portName)
                .startWithItem(port.properties)
                .map { Port(port.portName, it) },
            doVirtualSubscription(
                device,
                port.portName
            )
        ).scan { previousPort, currentPort ->
            Port(currentPort.portName, previousPort.properties + currentPort.properties)
        }
            .observeOn(Schedulers.single())
            .doOnDispose { logPortDispose(port) }
    }

    /**
     * Rejects ports that are not WRITE with CLIENT_API_WRONG_PORT_DIRECTION before anything is
     * sent.
     */
    override fun setPort(
        device: RemoteControllableDevice,
        portInfo: PortInfo,
        properties: Map<String, Any>
    ): Completable {
        return validatePortDirection(portInfo, Direction.WRITE).andThen(
            setPort(
                device,
                portInfo.portName,
                properties
            )
        )
    }

    /**
     * Sends SET_PORT with the name and properties and completes on the first matching response.
     * Unlike the reads, a timeout fails with java.util.concurrent.TimeoutException rather than
     * ResponseTimeoutException.
     */
    fun setPort(
        device: RemoteControllableDevice,
        portName: String,
        properties: Map<String, Any>
    ): Completable {
        return getQueueFor(device.remoteControlInfo).enqueue(
            Completable.create { emitter ->
                val commandObservable = createRetryingNcpCommandObservable(
                    device,
                    RemotePortCommand(
                        MessageType.COMMAND,
                        PortCommandName.SET_PORT,
                        linkedMapOf<String, Any>("portName" to portName, "properties" to properties),
                        device.remoteControlInfo,
                        QoS.AT_LEAST_ONCE
                    )
                )
                // Uses the Completable observer, which completes on the first item and ignores the
                // response data.
                val headerObserver = createNcpHeaderDisposableObserver(emitter)
                emitter.setCancellable { headerObserver.dispose() }
                commandObservable.subscribe(headerObserver)
            }.subscribeOn(Schedulers.single()).timeout(
                MQTT_REQUEST_TIMEOUT, TimeUnit.SECONDS,
                Completable.error(
                    TimeoutException(
                        "Failed to receive a response message for $MQTT_REQUEST_TIMEOUT seconds, this most likely due to too many concurrent requests or device is not online"
                    )
                )
            ).measureTime("SetPort : $portName")
        )
    }

    /**
     * Parses the response with plain gson into PortInfoResponse objects, then keeps only name and
     * direction for each PortInfo. The timeout applies inside the queued request.
     */
    private fun getAllPorts(device: RemoteControllableDevice): Single<List<PortInfo>> {
        val deviceQueue = getQueueFor(device.remoteControlInfo)
        return deviceQueue.enqueue(Single.create<List<PortInfoResponse>> { emitter ->
            val commandObservable = createRetryingNcpCommandObservable(
                device,
                RemotePortCommand(
                    MessageType.COMMAND,
                    PortCommandName.GET_ALL_PORTS,
                    remoteControlInfo = device.remoteControlInfo,
                    qos = QoS.AT_LEAST_ONCE
                )
            )
            // Completes the request with the port list of the first response
            val portsObserver = object : DisposableObserver<String>() {
                override fun onNext(t: String) {
                    try {
                        // A response without data arrives as "{}". That is a JSON object, not an
                        // array, so Gson throws and the request fails with BadResponseException.
                        emitter.onSuccess(gson.fromJson(t, PortInfoListToken().type))
                    } catch (e: Exception) {
                        emitter.onError(BadResponseException("Could not parse device response", e))
                    }
                }

                override fun onError(e: Throwable) {
                    emitter.onError(e)
                }

                override fun onComplete() {
                }
            }
            emitter.setCancellable { portsObserver.dispose() }
            commandObservable.subscribe(portsObserver)
        }.subscribeOn(Schedulers.single()).timeout(
            MQTT_REQUEST_TIMEOUT, TimeUnit.SECONDS,
            Single.error(
                ResponseTimeoutException(
                    "Failed to receive a response message for $MQTT_REQUEST_TIMEOUT seconds,this most likely due to too many concurrent requests or device is not online",
                )
            )
        )).map { ports -> ports.map { PortInfo(it.portName, it.direction) } }
    }

    /**
     * ConcurrentHashMap.computeIfAbsent is atomic per key, so concurrent callers for one device
     * share a single queue.
     */
    private fun getQueueFor(remoteControlInfo: RemoteControlInfo): DaIoTQueue {
        return datIoTQueueMap.computeIfAbsent(remoteControlInfo) {
            daIotQueueFactory.createQueueFor(remoteControlInfo)
        }
    }

    /**
     * Only state messages pass. scan keeps an accumulated shadow: the first document passes
     * unchanged and each later one is merged into it. Every emission is therefore the whole
     * accumulated shadow mapped to DeviceState. A payload that fails to parse ends the stream with
     * BadResponseException.
     */
    private fun createDeviceStateObservable(remoteControlInfo: RemoteControlInfo): Observable<DeviceState> {
        return mqttClient.observeDevice(remoteControlInfo)
            .filter { it.isState() }
            .map { parseOrThrow(gsonWithNumberStrategy, it.payload, DeviceShadowDocument::class.java) }
            .scan { previous, current -> previous.merge(current) }
            .map { deviceStateMapper.toDomainModel(it) }
            .doOnDispose {
                val logger = AppLogger
                logger.with(TAG)
                logger.info("Disposing this Device state observer")
            }
            .doOnComplete {
                val logger = AppLogger
                logger.with(TAG)
                logger.info("OnComplete this Device state observer")
            }
    }

    /**
     * Unlike the state stream, there is no accumulation. Each error message is parsed and mapped
     * on its own.
     */
    private fun createDeviceUpdateRejectObservable(remoteControlInfo: RemoteControlInfo): Observable<DeviceStateError> {
        return mqttClient.observeDevice(remoteControlInfo)
            .filter { it.isError() }
            .map { parseOrThrow(gsonWithNumberStrategy, it.payload, ErrorResponseDocument::class.java) }
            .map { deviceErrorStateMapper.toDomainModel(it) }
            .doOnDispose {
                val logger = AppLogger
                logger.with(TAG)
                logger.info("Disposing this Device error observer")
            }
    }

    /**
     * Publishing waits for the first CONNECTED state. The result becomes the request side of
     * combineLatest in createRetryingNcpCommandObservable.
     */
    private fun createNcpPortCommandObservable(command: RemotePortCommand) =
        awaitConnected().andThen(mqttClient.executeDevicePortCommand(command))
            .toObservable().observeOn(Schedulers.single())

    /**
     * combineLatest emits only after both sources have produced an item, so a header is passed on
     * once the publish has produced its item. A retry subscribes again to the combined stream
     * built from the same command object, so the correlationId still matches.
     */
    private fun createRetryingNcpCommandObservable(
        device: RemoteControllableDevice,
        command: RemotePortCommand
    ): Observable<String> {
        val scheduler = Schedulers.single()
        return Observable.combineLatest(
            // Only this command's headers are kept: its answer can come before the publish returns,
            // and a later header (the port update it caused) would otherwise displace it unpaired.
            observeNcpHeader(device).filter { header -> header.correlationId == command.correlationId },
            createNcpPortCommandObservable(command)
        ) { header, request -> header to request }
            .filter { (header, _) -> header.correlationId == command.correlationId }
            .map { (header, _) -> header }
            .flatMap { header ->
                // Only a successful request yields data; an error or a busy device fails with
                // the device's status code.
                if (header.requestResult != RequestResult.SUCCESS) {
                    Observable.error(NcpException(header.ncpStatusCode))
                } else {
                    // The data goes on as JSON, an empty object when there is none, so success
                    // still produces an item.
                    Observable.just(gson.toJson(header.data ?: emptyMap<String, Any>()))
                }
            }
            .retry(
                RandomDelay(RANGE, DurationUnit.MILLISECONDS),
                NUMBER_OF_CLIENT_API_BUSY_RETRIES.toInt(),
                { error: Throwable ->
                    (error as? NcpException)?.ncpStatusCode == NcpStatusCode.CLIENT_API_BUSY
                },
                scheduler
            )
            .observeOn(scheduler)
    }

    // Completes the emitter once the command got its response
    private fun createNcpHeaderDisposableObserver(emitter: CompletableEmitter) =
        object : DisposableObserver<String>() {
            // The first response counts as success, whatever data it carries.
            override fun onNext(t: String) {
                emitter.onComplete()
            }

            // A command stream that ends without any response also completes the Completable.
            // Calls after the first one are ignored by the emitter.
            override fun onComplete() {
                emitter.onComplete()
            }

            override fun onError(e: Throwable) {
                emitter.onError(e)
            }
        }

    private fun <T : Any> createNcpHeaderDisposableObserver(
        emitter: SingleEmitter<T>,
        mapper: (String) -> T
    ): DisposableObserver<String> {
        return object : DisposableObserver<String>() {
            override fun onNext(t: String) {
                emitter.onSuccess(mapper(t))
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Drives periodic full reads of the port. It stops when the MQTT client reports a terminal
     * event for the device id, and an error from a read ends it.
     */
    private fun doVirtualSubscription(
        device: RemoteControllableDevice,
        portName: String
    ): Observable<Port> {
        // combineLatest needs an item from both sources, so each source is seeded with a first
        // value to let the stream emit before the first tick or event.
        return Observable.combineLatest(
            Observable.interval(
                DEVICE_NCP_PING_DELAY, DEVICE_NCP_PING_DELAY, TimeUnit.MINUTES,
                Schedulers.computation()
            ).startWithItem(EMPTY_COUNT),
            localEventManager.observeEvents().startWithItem(Empty)
        ) { count, event -> count to event }
            .filter { (count, event) -> count != EMPTY_COUNT || event != Empty }
            .flatMap {
                getPort(device, portName).toObservable()
            }
            .takeUntil(
                mqttClient.observeTerminalEvents(
                    device.remoteControlInfo.deviceId
                )
            )
            .doOnDispose {
                val logger = AppLogger
                logger.with(TAG)
                logger.debug("doVirtualSubscription doOnDispose for port $portName")
            }.doOnComplete {
                val logger = AppLogger
                logger.with(TAG)
                logger.debug("doVirtualSubscription doOnComplete")
            }
    }

    /**
     * Emits every NCP response header for the device without filtering by correlation id. Callers
     * pick out their own header.
     */
    private fun observeNcpHeader(device: RemoteControllableDevice) =
        mqttClient.observeDevice(device.remoteControlInfo)
            .filter { it.isNcpResponse() }
            .map { parseOrThrow(gsonWithNumberStrategy, it.payload, NcpHeaderResponse::class.java) }
            .map { ncpHeaderMapper.toDomainModel(it) }
            .doOnDispose {
                val logger = AppLogger
                logger.with(TAG)
                logger.info("Disposing this Ncp header observer")
            }
            .doOnError { error ->
                val logger = AppLogger
                logger.with(TAG)
                logger.info("Ncp header observer error: ${error.message}")
            }
            .observeOn(Schedulers.single())

    /**
     * Keeps only port-update headers that carry data, then filters them by port name.
     */
    private fun observeNcpPortProperties(
        device: RemoteControllableDevice,
        portName: String
    ): Observable<Map<String, Any>> {
        return mqttClient.observeDevice(device.remoteControlInfo)
            .filter { it.isNcpResponse() }
            .map { parseOrThrow(gsonWithNumberStrategy, it.payload, NcpHeaderResponse::class.java) }
            .map { ncpHeaderMapper.toDomainModel(it) }
            .filter { it.isPortUpdate() }
            .filter { it.hasData() }
            .map { parseOrThrow(gsonWithNumberStrategy, gson.toJson(it.data), Port::class.java) }
            .filter { it.portName == portName }
            .map { it.properties }
            .doOnSubscribe {
                val logger = AppLogger
                logger.with(TAG)
                logger.debug("Subscribing to Ncp port $portName")
            }
            .doOnDispose {
                val logger = AppLogger
                logger.with(TAG)
                logger.info("Disposing this Ncp port observer")
            }.observeOn(Schedulers.single())
    }

    private fun observePortUpdates(
        device: RemoteControllableDevice,
        portName: String
    ): Observable<Map<String, Any>> {
        // Forwards every event of the port-property stream, and disposes the inner subscription
        // when the outer one is cancelled.
        return Observable.create<Map<String, Any>> { emitter ->
            val portProperties = observeNcpPortProperties(device, portName)
            // Forwards the port properties to the created observable
            val portObserver = object : DisposableObserver<Map<String, Any>>() {
                override fun onNext(t: Map<String, Any>) {
                    emitter.onNext(t)
                }

                override fun onError(e: Throwable) {
                    emitter.onError(e)
                }

                override fun onComplete() {
                    emitter.onComplete()
                }
            }
            emitter.setCancellable {
                val logger = AppLogger
                logger.with(TAG)
                logger.debug("observePortUpdates cancelled")
                portObserver.dispose()
            }
            portProperties.subscribe(portObserver)
        }.doOnDispose {
            val logger = AppLogger
            logger.with(TAG)
            logger.debug("Disposing portObserver for $portName")
        }.observeOn(Schedulers.single())
    }

    private fun validatePortDirection(
        portInfo: PortInfo,
        expectedDirection: Direction
    ): Completable {
        // The check runs at subscription time and compares the direction for equality. For
        // example, a READ port passed to setPort fails.
        return Completable.create { emitter ->
            when (portInfo.direction) {
                expectedDirection -> emitter.onComplete()
                else -> emitter.onError(NcpException(NcpStatusCode.CLIENT_API_WRONG_PORT_DIRECTION))
            }
        }
    }

    /**
     * Completes on the first CONNECTED value and skips every other state. While no CONNECTED value
     * arrives it never completes, so callers without a timeout wait indefinitely.
     */
    fun awaitConnected(): Completable {
        return mqttClient.observeConnectionState()
            .filter { it == ConnectionState.CONNECTED }
            .take(1)
            .complete()
    }

    /**
     * Any exception from Gson is rethrown as BadResponseException with the original kept as the
     * cause. Inside Rx operators this becomes an error signal.
     */
    @Throws(BadResponseException::class)
    fun <T> parseOrThrow(parser: Gson, data: String, classOfT: Class<T>): T =
        try {
            parser.fromJson(data, classOfT)
        } catch (e: Exception) {
            throw BadResponseException(
                "Could not parse device response",
                e
            )
        }

    /**
     * By default each device gets a new TaskQueueManager. Passing another implementation to the
     * constructor supplies different queues.
     */
    interface DaIotQueueFactory {
        fun createQueueFor(remoteControlInfo: RemoteControlInfo): DaIoTQueue =
            TaskQueueManager()

        companion object {
            fun create(): DaIotQueueFactory = object : DaIotQueueFactory {}
        }
    }

    companion object {
        @JvmStatic
        fun logPortDispose(port: Port) {
            val logger = AppLogger
            logger.with(TAG)
            logger.debug("Disposing port observer for port ${port.portName}")
        }

        /**
         * Minutes between the periodic re-reads in doVirtualSubscription.
         */
        private const val DEVICE_NCP_PING_DELAY = 14L

        /**
         * Seed for the interval source. The interval itself counts from 0, so this value only
         * marks the initial pair.
         */
        private const val EMPTY_COUNT = -1L

        /**
         * Seconds allowed for each port request, busy retries included.
         */
        private const val MQTT_REQUEST_TIMEOUT = 30L

        /**
         * Converted to Int where it is passed to retry.
         */
        private const val NUMBER_OF_CLIENT_API_BUSY_RETRIES = 3L

        private const val TAG = "MQTT-remote"

        /**
         * Bounds, in milliseconds, of the random delay between busy retries.
         */
        private val RANGE = Range(300L, 1000L)
    }
}
