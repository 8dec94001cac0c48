/*
 * Bundles many unrelated small callbacks into one class: each instance stores a kind code and
 * three captured values, and each interface method casts those values to the types its own job
 * needs. It then either does the work inline or hands the values to a static helper. Camera work
 * covers opening a capture session from resolved surfaces, linking completers to futures, renderer
 * setup, capture-result waits, clearing a preview stream observer and pushing transformation info
 * into a preview view. Messaging work covers per-device subjects, MQTT command publishing and
 * onboarding, while the task continuations forward to library helpers. Instances share no state; a
 * caller must only build each one with the kind and argument order that the called method expects,
 * or a cast fails with ClassCastException.
 */
package androidx.camera.core.impl

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.InputConfiguration
import android.os.Build
import android.util.ArrayMap
import android.util.Size
import android.view.Surface
import androidx.camera.view.PreviewView
import camera2.CaptureSession
import camera2.CombinedStateCallback
import camera2.SessionOpenerCallback
import camera2.SessionState
import camera2.SessionStateCallback
import camera2config.Camera2Config
import cameracore.OutputSurfaceSpec
import cameracore.SurfaceRequest
import cameracore.TransformationInfo
import cameracore.TransformationInfoListener
import callbacks.DeviceErrorHandler
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.credentials_provider.ConfigurationAccess
import com.philips.cl.daconnect.core.device.RemoteControlInfo
import com.philips.cl.daconnect.core.error.DaNoConfigurationException
import com.philips.cl.daconnect.device_control.model.ConnectionState
import com.philips.cl.daconnect.device_control.model.CorrelationId
import com.philips.cl.daconnect.device_control.model.internal.QoS
import com.philips.cl.daconnect.device_control.model.internal.TopicSubscribe
import com.philips.cl.daconnect.device_control.model.remote.RemoteControlCommand
import com.philips.cl.daconnect.device_control.model.remote.port.RemotePortCommand
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl
import com.philips.cl.daconnect.device_management.DaDeviceClient
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.extensions.generateId
import com.philips.cl.daconnect.extensions.getOrThrow
import compat.InputConfigurationHolder
import compat.InputConfigurationHolderApi31
import compat.InputConfigurationWrapper
import compat.OutputConfig
import compat.SessionConfigurationWrapper
import completable.CompletionEmitter
import concurrency.ExecutorProvider
import configs.ValueHolder
import corelog.CameraLogger
import effects.DualSurfaceProcessor
import executors.SerialExecutor
import functions.Functions
import futures.AsyncFunction
import futures.CallbackListener
import futures.FailedFuture
import handlers.EmitterForwarder
import logging.Log
import mqttcallbacks.TopicUnsubscriber
import observable.DeviceEmitter
import observers.LambdaObserver
import onboarding.OnboardingParams
import previewview.CaptureResultCallback
import previewview.PreviewTransformation
import previewview.StreamState
import previewview.TextureViewImplementation
import processing.DefaultSurfaceProcessor
import random.RandomSource
import rendering.RendererInitTask
import requests.CaptureRequestFactory
import single.ResultEmitter
import streamstate.PreviewStreamStateObserver
import subjects.EventSubject
import surfaceprovider.SurfaceProviderCallbacks
import text.Strings
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared callback whose behaviour is selected by [kind]; [first], [second] and [third]
 * hold the values captured for that behaviour.
 */
@Suppress("UNCHECKED_CAST")
class u0_2 : androidx.concurrent.futures.l_2<Any?>, SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?>, OnSuccessListener<Any?>, TransformationInfoListener,
    io.reactivex.rxjava3.core.p_2<Any?>, io.reactivex.rxjava3.core.d_2,
    io.reactivex.rxjava3.core.b0_2<Any?>, AsyncFunction<Any?, Any?> {

    /**
     * Selects the branch in e, f and then; apply, d, execute, h, onSuccess, subscribe and
     * detachStreamStateObserver ignore it and always read the three values the same way.
     */
    @JvmField
    val kind: Int

    /**
     * Captured values are read by position and their types differ per method, so first is a
     * CaptureSession in apply but a DaMqttClientImpl in d; a wrong type shows up only as a
     * ClassCastException at the cast.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(future: androidx.concurrent.futures.n_2<*>, executor: SerialExecutor, list: List<*>) {
        // Fixes kind 0, the branch of e that links the given future to a completer on the given
        // serial executor.
        kind = 0
        first = future
        second = executor
        third = list
    }

    /**
     * The parameter order puts first before kind, so u0_2(x, 13, y, z) sets kind to 13 and first
     * to x.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Clears the preview view's active stream observer only if it still is the observer held in
     * second, then releases that observer's pending work.
     */
    fun detachStreamStateObserver() {
        val activeObserver = ((first as SurfaceProviderCallbacks).owner as PreviewView).j
        var observer: PreviewStreamStateObserver
        // Compare-and-set loop: a successful swap to null marks the observer IDLE and ends the
        // loop; a failed swap retries only while the reference still holds that same observer, so
        // if another observer was installed meanwhile the loop exits and leaves it in place.
        do {
            observer = second as PreviewStreamStateObserver
            if (activeObserver.compareAndSet(observer, null)) {
                observer.updateStreamState(StreamState.IDLE)
                break
            }
        } while (activeObserver.get() === observer)
        // The pending future is cancelled without interrupting, and the field is cleared, whether
        // or not the swap above succeeded.
        val pending: Future<*>? = observer.pendingFuture
        if (pending != null) {
            pending.cancel(false)
            observer.pendingFuture = null
        }
        (third as b0_2).e().h(observer)
    }

    /**
     * Input is the list of resolved surfaces, paired by index with session.deferrableSurfaces, so
     * both lists must be in the same order. Everything runs under session.lock, so the state check
     * and the move to OPENING cannot interleave with another caller.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        val session = first as CaptureSession
        val sessionConfig = second as e2_2
        val device = third as CameraDevice
        val surfaces = input as List<*>
        val lock: Any = session.lock
        val future: ListenableFuture<Any?>
        synchronized(lock) {
            // Dispatch on the state ordinal: 2 builds and opens the session; 0, 1 and 4 fail with
            // IllegalStateException; any other value fails with CancellationException. No failure
            // is thrown; each is returned as a failed future.
            val ordinal = session.state.ordinal
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal == 2) {
                    // The surface map is rebuilt from scratch; for example, deferrable surfaces
                    // [A, B] with input [s1, s2] give {A→s1, B→s2}, and an input longer than
                    // deferrableSurfaces fails at get(i).
                    session.configuredSurfaces.clear()
                    for (i in surfaces.indices) {
                        session.configuredSurfaces.put(session.deferrableSurfaces.get(i) as t0_2, surfaces.get(i) as Surface)
                    }
                    // The state changes before the opener is called, so a second apply on the same
                    // session sees OPENING and is rejected.
                    session.state = SessionState.OPENING
                    CameraLogger.debug("CaptureSession", "Opening capture session.")
                    val stateCallback = session.stateCallback
                    val sessionStateCallbacks = sessionConfig.d
                    // The session's own state callback and a combination of the config's callbacks
                    // are merged into one callback, which the opener receives below.
                    val callbacks = Arrays.asList(
                        *arrayOf<SessionStateCallback>(stateCallback, CombinedStateCallback(sessionStateCallbacks, 1))
                    )
                    val combinedCallback = CombinedStateCallback(callbacks, 2)
                    val baseOption = Camera2Config.BASE_OPTION
                    val repeatingConfig = sessionConfig.g
                    val repeatingOptions = repeatingConfig.b
                    val camera2Config: ValueHolder = Camera2Config(repeatingOptions, 7)
                    val surfaceSet: MutableSet<Any?> = HashSet()
                    j1_2.l()
                    val captureCallbacks = ArrayList<Any?>()
                    l1_2.a()
                    surfaceSet.addAll(repeatingConfig.a)
                    // The repeating config's surfaces, callbacks and tags are gathered into new
                    // local collections; the template type read here is the one the
                    // session-parameter request below is built with.
                    val mutableOptions = j1_2.t(repeatingConfig.b)
                    val templateType = repeatingConfig.c
                    captureCallbacks.addAll(repeatingConfig.d)
                    val useRepeatingSurface = repeatingConfig.e
                    val tagMap = ArrayMap<String, Any?>()
                    val tagBundle = repeatingConfig.f
                    for (key in tagBundle.a.keys) {
                        tagMap.put(key, tagBundle.a.get(key))
                    }
                    val mutableTags: l2_2 = l1_2(tagMap)
                    var matchedOutputs: Map<*, *> = HashMap<Any?, Any?>()
                    // Existing output configurations are matched only when reuse is enabled and
                    // the device runs API level 35 or later; otherwise the map stays empty and
                    // every output gets a new configuration.
                    if (session.reuseOutputConfigs && Build.VERSION.SDK_INT >= 35) {
                        matchedOutputs = CaptureSession.matchOutputConfigs(
                            CaptureSession.groupOutputs(sessionConfig.a), session.configuredSurfaces
                        )
                    }
                    val outputConfigs = ArrayList<OutputConfig>()
                    val stringOption = Camera2Config.STRING_OPTION
                    // The string option is read once from the repeating options, with null as the
                    // default, and is passed to every output configuration created in the loop.
                    val optionValue = (camera2Config.value as o0_2).h(stringOption, null) as String?
                    for (outputConfig in sessionConfig.a as ArrayList<f_2>) {
                        var config: OutputConfig?
                        if (session.reuseOutputConfigs && Build.VERSION.SDK_INT >= 35) {
                            config = matchedOutputs.get(outputConfig) as OutputConfig?
                        } else {
                            config = null
                        }
                        // Per-output long settings are applied only to configurations created
                        // here; a reused match is added unchanged.
                        if (config == null) {
                            config = session.createOutputConfig(outputConfig, session.configuredSurfaces, optionValue)
                            if (session.outputLongSettings.containsKey(outputConfig.a)) {
                                val longValue = session.outputLongSettings.get(outputConfig.a) as Long
                                config.impl.setOutputValue(longValue)
                            }
                        }
                        outputConfigs.add(config)
                    }
                    val configurations = CaptureSession.toOutputConfigurations(outputConfigs)
                    val opener = session.opener
                    opener.stateCallback = combinedCallback
                    val openerCallback = SessionOpenerCallback(opener, 1)
                    val executor = opener.executor
                    val sessionConfiguration = SessionConfigurationWrapper(configurations, executor, openerCallback)
                    // The input configuration is attached only when the value checked here equals
                    // 5 and the session config holds one; the holder type depends on whether the
                    // device runs API 31 or later.
                    if (sessionConfig.g.c == 5) {
                        val inputConfiguration: InputConfiguration? = sessionConfig.h
                        if (inputConfiguration != null) {
                            val inputWrapper: InputConfigurationWrapper?
                            if (inputConfiguration == null) {
                                inputWrapper = null
                            } else if (Build.VERSION.SDK_INT >= 31) {
                                val holder = InputConfigurationHolderApi31(inputConfiguration)
                                inputWrapper = InputConfigurationWrapper(holder)
                            } else {
                                val holder = InputConfigurationHolder(inputConfiguration)
                                inputWrapper = InputConfigurationWrapper(holder)
                            }
                            val configurationImpl = sessionConfiguration.impl
                            val rawInput = inputWrapper!!.holder.inputConfiguration
                            configurationImpl.configuration.setInputConfiguration(rawInput)
                        }
                    }
                    // Session parameters come from a capture request built from the repeating
                    // config; a null request leaves them unset, and a CameraAccessException
                    // becomes a failed future instead of escaping apply.
                    try {
                        val defaultOption = m0_2.h
                        val surfaceList = ArrayList<Any?>(surfaceSet)
                        val optionsBundle = o1_2.i(mutableOptions)
                        val callbackList = ArrayList<Any?>(captureCallbacks)
                        val emptyTags = l2_2.b
                        val tagCopy = ArrayMap<String, Any?>()
                        for (key in mutableTags.a.keys) {
                            tagCopy.put(key, mutableTags.a.get(key))
                        }
                        val tagBundleCopy = l2_2(tagCopy)
                        val request: CaptureRequest? = CaptureRequestFactory.create(
                            m0_2(surfaceList, optionsBundle, templateType, callbackList, useRepeatingSurface, tagBundleCopy, null),
                            device,
                            session.requestOptions
                        )
                        if (request != null) {
                            sessionConfiguration.impl.configuration.setSessionParameters(request)
                        }
                    } catch (e: CameraAccessException) {
                        return FailedFuture<Any?>(e, 1)
                    }
                    // On success the result is the opener's future, returned while the lock is
                    // still held.
                    return session.opener.openCaptureSession(device, sessionConfiguration, session.deferrableSurfaces) as ListenableFuture<Any?>
                }
                // Reached only for ordinals other than 0, 1 and 2; ordinal 4 skips this and falls
                // through to the IllegalStateException below.
                if (ordinal != 4) {
                    val message = "openCaptureSession() not execute in state: " + session.state
                    val error = CancellationException(message)
                    return FailedFuture<Any?>(error, 1)
                }
            }
            val message = "openCaptureSession() should not be possible in state: " + session.state
            val error = IllegalStateException(message)
            future = FailedFuture<Any?>(error, 1)
        }
        return future
    }

    /**
     * Creates one event subject per device, records it under that device in the client's map and
     * relays its events to the emitter; errors go through a handler that knows the device, and
     * completion does nothing.
     */
    override fun d(emitter: DeviceEmitter) {
        val log = Log.tree
        log.tag("MQTT-client")
        log.log("Create new device subscription")
        val subject = EventSubject()
        val mqttClient = first as DaMqttClientImpl
        val subjectMap = mqttClient.deviceSubjectMap
        val device = second as RemoteControlInfo
        subjectMap.put(device, subject)
        val onNext = EmitterForwarder(emitter, 12)
        val onError = DeviceErrorHandler(5, device, emitter)
        val onComplete = Functions.EMPTY_ACTION
        subject.subscribe(LambdaObserver(onNext, onError, onComplete))
        // A fusion configuration is required here; the topics come from its tenant and the
        // device's thing name.
        val configuration = ConfigurationAccess.require(mqttClient.fusionConfigurationRef) as FusionConfiguration
        val tenant = configuration.tenant
        val thingName = device.thingName
        val topics = TopicSubscribe.createTopics(tenant, thingName)
        val client = third as org.eclipse.paho.client.mqttv3.g_2
        // The cancellable is registered before binding, so disposing the emitter unsubscribes the
        // same topics computed above.
        emitter.setCancellable(TopicUnsubscriber(mqttClient, device, client, topics))
        val deviceThingName = device.thingName
        mqttClient.bindSubjectToDeviceTopics(deviceThingName, subject, client)
    }

    /**
     * The returned string is only the completer's debug label; the value itself arrives later
     * through the listeners or tasks that each branch sets up.
     */
    override fun e(completer: androidx.concurrent.futures.k_2<Any?>): Any? {
        when (kind) {
            0 -> {
                val future = first as androidx.concurrent.futures.n_2<*>
                // The listener built from future is attached to the completer's own future only
                // when it has one, and the future's outcome reaches the completer through a
                // listener that runs on the same serial executor.
                val cancelListener = f0_2(future, 2)
                val executor = second as SerialExecutor
                val completerFuture = completer.c
                if (completerFuture != null) {
                    completerFuture.addListener(cancelListener, executor)
                }
                val holder = ValueHolder(completer, 2)
                future.addListener(CallbackListener(0, future, holder), executor)
                return "surfaceList[" + third as List<*> + "]"
            }
            // Kinds 7 and 8 differ only in the processor type and the last RendererInitTask
            // argument, 2 versus 3; both queue the task through runSafely with the same second
            // argument.
            7 -> {
                val processor = first as DefaultSurfaceProcessor
                processor.runSafely(
                    RendererInitTask(processor, second as OutputSurfaceSpec, third as Map<*, *>, completer, 2),
                    com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(2)
                )
                return "Init GlRenderer"
            }
            8 -> {
                val processor = first as DualSurfaceProcessor
                processor.runSafely(
                    RendererInitTask(processor, second as OutputSurfaceSpec, third as Map<*, *>, completer, 3),
                    com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(2)
                )
                return "Init GlRenderer"
            }
            else -> {
                // Every other kind lands here: the capture-result callback is added to the list in
                // third before it is registered, and it runs on the direct executor.
                val cameraControl = second as z_2
                val callback = CaptureResultCallback(completer, cameraControl)
                (third as ArrayList<Any?>).add(callback)
                cameraControl.f(ExecutorProvider.directExecutor(), callback)
                return "waitForCaptureResult"
            }
        }
    }

    /**
     * Delegates to the scheduler's static helper with the captured transport context and event,
     * and returns whatever that helper returns.
     */
    override fun execute(): Any? {
        val transportContext = second as TransportContext
        val event = third as EventInternal
        return DefaultScheduler.a(first as DefaultScheduler, transportContext, event)
    }

    /**
     * Kind 13 publishes a device command; every other kind runs device onboarding, which is handed
     * the emitter to complete.
     */
    override fun f(emitter: CompletionEmitter) {
        when (kind) {
            13 -> {
                val client = second as org.eclipse.paho.client.mqttv3.g_2
                val mqttClient = third as DaMqttClientImpl
                val command = first as RemoteControlCommand
                val data = command.data
                // The command data is sent as UTF-8 bytes.
                val bytes = data.toByteArray(Charsets.UTF_8)
                val message = org.eclipse.paho.client.mqttv3.k_2(bytes)
                val ordinal = command.qoS.ordinal
                // These two checks sit outside the try block, so their exceptions leave f directly
                // instead of reaching emitter.onError; the QoS ordinal must be 0, 1 or 2, so an
                // ordinal of 3 throws IllegalArgumentException.
                if (!message.a) {
                    throw IllegalStateException()
                }
                if (ordinal < 0 || ordinal > 2) {
                    throw IllegalArgumentException()
                }
                message.c = ordinal
                // The publish is logged with its message id only after client.d returns, and
                // onComplete follows. The narrower MQTT exception is caught first, so its log text
                // differs from the general one.
                try {
                    client.d(command.shadowTopic, message)
                    val shadowTopic = command.shadowTopic
                    val qoS: QoS = command.qoS
                    val messageId = message.f
                    mqttClient.logMqttPublishing(shadowTopic, qoS, command.data, messageId)
                    emitter.onComplete()
                } catch (e: org.eclipse.paho.client.mqttv3.m_2) {
                    val log = Log.tree
                    log.tag("MQTT-client")
                    log.logError(e, Strings.concat("publishDeviceCommand MqttPersistenceException ", e.message))
                    emitter.onError(e)
                } catch (e: Exception) {
                    val log = Log.tree
                    log.tag("MQTT-client")
                    log.logError(e, Strings.concat("publishDeviceCommand Exception ", e.message))
                    emitter.onError(e)
                }
            }
            else -> {
                val params = third as OnboardingParams
                DaDeviceClient.onboardDevice(first as DaDeviceClient, second as OnboardingDevice, params, emitter)
            }
        }
    }

    /**
     * Copies the new transformation info, the request's resolution and a front-camera flag into
     * the preview view's transformation, sets the view flag, then calls a() so the view acts on
     * the updated values.
     */
    override fun h(info: TransformationInfo) {
        val callbacks = first as SurfaceProviderCallbacks
        CameraLogger.debug("PreviewView", "Preview transformation info updated. $info")
        val isFrontCamera: Boolean
        // isFrontCamera is true exactly when the value read here is 0.
        if ((second as b0_2).n().d() == 0) {
            isFrontCamera = true
        } else {
            isFrontCamera = false
        }
        val previewView = callbacks.owner as PreviewView
        val transformation: PreviewTransformation = previewView.f
        val resolution: Size = (third as SurfaceRequest).resolution
        CameraLogger.debug("PreviewTransform", "Transformation info set: $info $resolution $isFrontCamera")
        transformation.cropRect = info.cropRect
        transformation.rotationDegrees = info.rotationDegrees
        val targetRotation = info.targetRotation
        transformation.targetRotation = targetRotation
        transformation.resolution = resolution
        transformation.isFrontCamera = isFrontCamera
        transformation.hasCameraTransform = info.hasCameraTransform
        transformation.sensorTransform = info.sensorTransform
        // With a target rotation of -1 the flag is always true. Otherwise it is true only when the
        // current implementation is set and is not a TextureViewImplementation.
        if (targetRotation != -1) {
            val implementation = previewView.d
            if (implementation == null || implementation is TextureViewImplementation) {
                previewView.g = false
            } else {
                previewView.g = true
            }
        } else {
            previewView.g = true
        }
        previewView.a()
    }

    /**
     * Forwards the successful config container, together with the captured handler, task and
     * subscriber, to the handler's static helper.
     */
    override fun onSuccess(result: Any?) {
        val subscriber = third as RolloutsStateSubscriber
        val container = result as ConfigContainer
        RolloutsStateSubscriptionsHandler.a(
            first as RolloutsStateSubscriptionsHandler,
            second as Task<ConfigContainer>,
            subscriber,
            container
        )
    }

    /**
     * Publishes a port command and reports its correlation id through the emitter; unlike f, every
     * failure here is caught and passed to onError, including a missing configuration and the
     * message checks.
     */
    override fun subscribe(emitter: io.reactivex.rxjava3.core.z_2<Any?>) {
        val command = first as RemotePortCommand
        val mqttClient = second as DaMqttClientImpl
        val client = third as org.eclipse.paho.client.mqttv3.g_2
        // A fresh correlation id is generated before the try and stored on the command together
        // with the request time, so the JSON payload built next carries both.
        val correlationId = CorrelationId(generateId(RandomSource.DEFAULT))
        try {
            val currentTimeMillis = System.currentTimeMillis()
            command.correlationId = correlationId
            command.setRequestTime()
            val payload = command.toJson(mqttClient.gson)
            // The topic is the tenant's string followed by the command's publish topic, so tenant
            // "t1" and "/cmd" give "t1/cmd"; getOrThrow raises DaNoConfigurationException when no
            // configuration is set, and the catch below reports it.
            val topic = mqttClient.fusionConfigurationRef
                .getOrThrow(DaNoConfigurationException()).tenant.toString() + command.topicPublish
            val log = Log.tree
            log.tag("MQTT-client")
            val startText = "TIME TRACKING START - Trying to publish Ncp Command " + command.commandName
            val timeText = "at " + DaMqttClientImpl.formatter.format(command.requestTime.value)
            val dataText = "with cid $correlationId and data " + command.data
            val logMessage = startText + timeText + dataText
            log.log(logMessage)
            val bytes = payload.toByteArray(Charsets.UTF_8)
            val message = org.eclipse.paho.client.mqttv3.k_2(bytes)
            val ordinal = command.qos.ordinal
            if (!message.a) {
                throw IllegalStateException()
            }
            if (ordinal < 0 || ordinal > 2) {
                throw IllegalArgumentException()
            }
            message.c = ordinal
            client.d(topic, message)
            // After a successful publish the connection state is set to CONNECTED and the emitter
            // succeeds before the publish is logged, so logging does not delay the result.
            mqttClient.publishAndSetConnectionState(ConnectionState.CONNECTED)
            (emitter as ResultEmitter).onSuccess(correlationId)
            mqttClient.logMqttPublishing(topic, command.qos, payload, message.f)
            // The elapsed time counts from before the payload was built, so it includes
            // serialization, logging and the publish call.
            val elapsed = System.currentTimeMillis() - currentTimeMillis
            log.tag("MQTT-client")
            log.log("TIME TRACKING END - Publish Ncp Command with cid $correlationId took $elapsed ms")
        } catch (e: Exception) {
            val log = Log.tree
            log.tag("MQTT-client")
            log.logError(e, Strings.concat("publishDeviceCommand Exception ", e.message))
            (emitter as ResultEmitter).onError(e)
        }
    }

    /**
     * Kind 3 forwards to the Crashlytics task helper with the cancel flag and token source; kind 4
     * goes to the remote-config helper; every other kind goes to the realtime HTTP client helper.
     * The last two pass both captured tasks along with the finished one.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            3 -> {
                val cancelled = second as AtomicBoolean
                val tokenSource = third as CancellationTokenSource
                return CrashlyticsTasks.a(first as TaskCompletionSource<Any?>, cancelled, tokenSource, task)
            }
            4 -> {
                val firstTask = second as Task<Any?>
                val secondTask = third as Task<Any?>
                return FirebaseRemoteConfig.h(first as FirebaseRemoteConfig, firstTask, secondTask, task)
            }
            else -> {
                val firstTask = second as Task<Any?>
                val secondTask = third as Task<Any?>
                return ConfigRealtimeHttpClient.b(first as ConfigRealtimeHttpClient, firstTask, secondTask, task)
            }
        }
    }
}
