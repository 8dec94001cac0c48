/*
 * Implements many callback interfaces in one class: the constructor-set kind picks a branch in the
 * shared overrides (apply, toString, onSuccess, onFailure), and target holds the object that each
 * method casts to its own expected type. A constructor fixes kind and target together, and most
 * methods then read target. A call whose cast doesn't match the stored target throws
 * ClassCastException. Results go back through target: visit writes into the reader held there, the
 * provisioning replies call into the device's callbacks, and the converters build their output
 * from the encoder or mapper it holds.
 */
package app.brew2

import accessibility.AccessibilityViewCommand
import accessibility.CommandArguments

import android.hardware.camera2.CameraCaptureSession
import android.util.Base64
import android.util.Log
import android.util.SparseArray
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import audio.AudioRenderer
import audio.DispatchRunnable

import binary.AnnotationArgumentVisitor
import binary.AnnotationArrayArgumentVisitor

import app.device3.BrewCommand

import com.google.protobuf.InvalidProtocolBufferException
import com.taltevio.jde.samba.data.remote.api.models.resources.SpaceResource
import com.taltevio.jde.samba.data.remote.iot.models.BrewCoffeeRequest
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.philips.cl.daconnect.authentication.models.MqttConnectionInfo
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl
import com.philips.cl.daconnect.device_control.mqtt.DaMqttMessage
import com.philips.cl.daconnect.device_management.DaDeviceClient
import com.philips.cl.daconnect.device_management.model.DeviceEvent
import com.philips.cl.daconnect.device_management.model.Event
import com.philips.cl.daconnect.device_management.model.OnboardingDevice

import completable.ActionCompletable

import components.DrawState

import constants.ClassLiteralValue

import core.Sizes

import descriptors.PackageFragmentProvider
import descriptors.PackageFragments
import descriptors.SourceElement

import deserialization.ClassData
import deserialization.ClassDataFinder

import deserialized.DeserializedPackageFragment

import espressif.NetworkConfig
import espressif.NetworkScan

import fragments.JavaPackageFragment

import functions.Consumer
import functions.Function
import functions.Predicate

import geometry.OffsetMath
import geometry.SizeMath

import graphics.ColorSource
import graphics.ColorValue

import hal.HalResource

import halley.Halley

import header.ArrayArgumentCollector
import header.ClassHeaderReader
import header.HeaderKind

import java.util.LinkedList

import logging.Logger

import mapping.SpaceMapper

import media.MediaLog

import messaging.MessageHandler

import names.ClassId
import names.Name

import network.NetworkResult

import nodes.NodeLocals

import okhttp.RequestBody

import org.joda.time.format.DateTimeFormat

import pipeline.ResultMapper

import provisioning.ProvisioningDevice
import provisioning.ScanStatusRequest

import responses.ResponseListener

import retrofit2.Converter

import ripple.ContentLocals
import ripple.RippleColors
import ripple.RippleConfiguration
import ripple.RippleLocals
import ripple.RippleNode

import serializers.HalSerializer

import shared.SharedFunctions

import app.config.Space
import space.SpaceConfig

import status.SessionStatus

import tasks.TaskAction

import template.PlaceholderPart
import template.Template
import template.TemplatePart

import values.Holder

/**
 * One class serves many unrelated roles; kind selects the branch taken by the shared overrides,
 * and target holds the object each role casts to, so a handler built for one role must only be
 * called through that role's methods.
 * The roles of DeviceCommandHandler set aside, outside the build: copies of library code (Compose's
 * ripple colour and draw transform, kotlin-reflect's class-data finder and header visitor, drawerlayout's
 * close command, media3's audio-sink error, Retrofit's HAL body converter of the halley library, the
 * URI template recorder, CameraX's session, the ESP provisioning core's Wi-Fi replies) and the device
 * SDK's compiled lambda bodies (the SDK's own Kotlin lambdas run). toSpace and toBrewRequest stand in
 * their fullest form in SyncRepository.mapWellKnownResponse and CoffeeMachineRepository.encodeBrewRequest.
 * The app's roles (kind, target, the buy-machine link) are DeviceCommandHandler.kt.
 */
class DeviceCommandHandler : ClassDataFinder,
    Function<Any, Any>,
    ColorSource,
    Consumer<Any>,
    SourceElement,
    AccessibilityViewCommand,
    AnnotationArgumentVisitor,
    Predicate<Any>,
    Converter<Any, Any>,
    ResponseListener {

    /**
     * Set once by a constructor; apply, toString, onSuccess and onFailure switch on it, and a
     * value they don't list falls to their else branch. For example, onSuccess reads a
     * ScanStatusRequest for kind 28 and a ProvisioningDevice for any other kind.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and nullable; each method casts it to the one type it needs, so a null or mismatched
     * target makes that cast throw.
     */
    @JvmField
    var target: Any? = null

    // The (kind, flag) and (target, kind) constructors stand in DeviceCommandHandler.kt.

    constructor(halley: Halley) {
        // convert reads target as Halley to reach its json encoder.
        kind = 25
        target = halley
    }

    /**
     * Kind 17 is the one toString case, which prints this fragment with the keys of its
     * binaryClasses.
     */
    constructor(packageFragment: JavaPackageFragment) {
        kind = 17
        target = packageFragment
    }

    /**
     * Only kind 24 gets a SparseArray with initial capacity 10 as target; every other kind gets a
     * fresh Any, which any method that casts target to its own type would reject.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            24 -> SparseArray<Any>(10)
            else -> Any()
        }
    }

    /**
     * Keeps the capture session as target under kind 26.
     */
    constructor(session: CameraCaptureSession, extra: SharedFunctions) {
        kind = 26
        target = session
    }

    /**
     * Resolves the colour in up to three steps: the node's own colour, then the provided
     * configuration's colour if that is specified, then the current content colour. Example: a
     * node colour of 16 and a configuration colour of 16 both fall through to the content colour.
     */
    override fun color(): Long {
        val node = target as RippleNode
        var color = (node.colorHolder.value as RippleColors).color
        // 16 is the packed value of an unspecified colour
        if (color == 16L) {
            // The configuration local may be absent; then the content colour is used directly.
            val configuration = NodeLocals.currentValueOf(node, RippleLocals.configuration) as RippleConfiguration?
            if (configuration != null) {
                color = configuration.color
                if (color != 16L) {
                    return color
                }
            }
            color = (NodeLocals.currentValueOf(node, ContentLocals.contentColor) as ColorValue).value
        }
        return color
    }

    /**
     * Kind 3 wraps the network result in a ResultMapper that also holds this handler. Kind 11
     * returns a completable whose action holds the MQTT client from target and the connection
     * info. Any other kind treats the input as a port property map and returns a new Port.
     */
    override fun apply(t: Any): Any {
        when (kind) {
            3 -> {
                val result = t as NetworkResult
                return ResultMapper(this, result)
            }

            11 -> {
                val connectionInfo = t as MqttConnectionInfo
                val action = TaskAction(21, target as DaMqttClientImpl, connectionInfo)
                return ActionCompletable(action, 1)
            }

            else -> {
                val portMap = t as Map<String, String>
                // The port name comes from the Port held in target; only the properties are
                // replaced.
                return Port((target as Port).portName, portMap)
            }
        }
    }

    /**
     * Returns false only for a DISCONNECTED event whose id equals the id of the onboarding device
     * in target. Another device's event, or any other event of this device, gives true.
     */
    override fun test(t: Any): Boolean {
        val evt = t as DeviceEvent
        Logger.tree.debug("skipWhile event -> $evt")
        return evt.id != (target as OnboardingDevice).id || evt.event != Event.DISCONNECTED
    }

    /**
     * Passes each MQTT message unchanged to the handler held in target.
     */
    override fun accept(t: Any) {
        val daMqttMessage = t as DaMqttMessage
        (target as MessageHandler).handle(daMqttMessage)
    }

    override fun visitEnd() {
    }

    /**
     * Returning null declines nested annotation arguments, so only top-level values reach visit
     * and visitArray.
     */
    override fun visitAnnotation(classId: ClassId, name: Name): AnnotationArgumentVisitor? {
        return null
    }

    override fun visitEnum(name: Name, enumClassId: ClassId?, enumEntryName: Name) {
    }

    /**
     * Only the d1 and d2 arrays are collected, each by an ArrayArgumentCollector given this
     * handler and 0 or 1. Any other array name returns null and is skipped.
     */
    override fun visitArray(name: Name): AnnotationArrayArgumentVisitor? {
        return when (name.asString()) {
            "d1" -> ArrayArgumentCollector(this, 0)
            "d2" -> ArrayArgumentCollector(this, 1)
            else -> null
        }
    }

    /**
     * Walks the package fragments that the provider in target yields for the class's package and
     * returns the first class data found by a deserialized fragment. Other fragment types are
     * passed over; null means no fragment had the class.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        for (fragment in PackageFragments.collect(target as PackageFragmentProvider, classId.packageFqName)) {
            if (fragment is DeserializedPackageFragment) {
                val classData = fragment.classDataFinder.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    /**
     * Kind 17 prints the fragment, then ": ", then its binary class keys; every other kind uses
     * the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            17 -> {
                val fragment = target as JavaPackageFragment
                val sb = StringBuilder()
                sb.append(fragment.toString())
                sb.append(": ")
                sb.append(fragment.binaryClasses.keys)
                sb.toString()
            }

            else -> super.toString()
        }
    }

    override fun visitClassLiteral(name: Name, value: ClassLiteralValue?) {
    }

    /**
     * Copies header fields, named by short keys, into the reader held in target. A value of the
     * wrong type for its key is ignored, as is an empty xs string, so the field keeps any earlier
     * value.
     */
    override fun visit(name: Name, value: Any?) {
        val header = target as ClassHeaderReader
        when (name.asString()) {
            "k" -> {
                if (value is Int) {
                    header.headerKind = HeaderKind.getById(value)
                }
            }

            "mv" -> {
                if (value is IntArray) {
                    header.metadataVersion = value
                }
            }

            "xs" -> {
                if (value is String) {
                    val str = value
                    if (str.isNotEmpty()) {
                        header.extraString = str
                    }
                }
            }

            "xi" -> {
                if (value is Int) {
                    header.extraInt = value
                }
            }

            "pn" -> if (value is String && value.isNotEmpty()) {
                // the package name is not recorded
            }
        }
    }

    /**
     * Kind 28 parses a scan status reply; if the scan has finished, it records the result count
     * and asks for the results. A parse failure there is reported to the scan listener as a
     * failure. Every other kind parses a reply to applying the Wi-Fi config.
     */
    override fun onSuccess(bytes: ByteArray) {
        when (kind) {
            28 -> {
                val device = (target as ScanStatusRequest).device
                val tag = ProvisioningDevice.TAG
                Log.d(tag, "Process Wi-Fi scan status command response")
                try {
                    val payload = NetworkScan.NetworkScanPayload.parseFrom(bytes).respScanWifiStatus
                    val finished = payload.scanFinished
                    Log.d(tag, "scanFinished : $finished")
                    // An unfinished scan leaves the device untouched and reports nothing.
                    if (finished) {
                        device.scanResultCount = payload.resultCount
                        device.fetchScanResults()
                    }
                } catch (exception: InvalidProtocolBufferException) {
                    exception.printStackTrace()
                    val listener = device.scanListener
                    if (listener != null) {
                        listener.onScanFailed(RuntimeException("Failed to get Wi-Fi status."))
                    }
                }
            }

            else -> {
                val device = target as ProvisioningDevice
                // Starts as InvalidSession so that a reply which fails to parse takes the failure
                // branch below.
                var sessionStatus = SessionStatus.InvalidSession
                try {
                    sessionStatus = NetworkConfig.NetworkConfigPayload.parseFrom(bytes)
                        .respApplyWifiConfig
                        .status
                } catch (exception: InvalidProtocolBufferException) {
                    exception.printStackTrace()
                }
                // On success, the device event subject receives WIFI_CONFIG_APPLIED for the
                // onboarding device's id before polling starts. Without a provisionCallback that
                // event is skipped, but polling still runs.
                if (sessionStatus == SessionStatus.Success) {
                    val action = device.provisionCallback
                    if (action != null) {
                        Logger.tree.debug("wifiConfigApplied")
                        (action.deviceClient as DaDeviceClient).deviceEventSubject.onNext(
                            DeviceEvent(
                                (action.onboardingDevice as OnboardingDevice).id,
                                Event.WIFI_CONFIG_APPLIED
                            )
                        )
                    }
                    // Blocks the calling thread for 2000 ms before polling the provisioning
                    // status; an interrupt only prints its trace, and polling goes ahead.
                    try {
                        Thread.sleep(2000L)
                    } catch (exception2: InterruptedException) {
                        exception2.printStackTrace()
                    }
                    ProvisioningDevice.pollProvisioningStatus(device)
                } else {
                    // Any other status, including a parse failure, first cleans up the device and
                    // then reports the failure to the callback if one is set.
                    device.cleanUp()
                    val action = device.provisionCallback
                    if (action != null) {
                        action.onProvisionFailed(RuntimeException("Failed to apply wifi credentials"))
                    }
                }
            }
        }
    }

    /**
     * Serialises the HAL resource with the json encoder of the Halley in target, using a
     * HalSerializer for the resource's runtime class. It wraps the resulting text in a request
     * body of media type application/vnd.hal+json.
     */
    override fun convert(value: Any): Any? {
        val bodyFactory = RequestBody.Companion
        val resource = value as HalResource
        val json = (target as Halley).json
        val classReference = resource::class
        val encoded = json.encodeToString(HalSerializer(classReference, null), resource)
        val mediaType = SharedFunctions.toMediaType("application/vnd.hal+json")
        return bodyFactory.create(encoded, mediaType)
    }

    /**
     * Closes the given drawer, animated, only if it is open and its lock mode isn't 2. Returns
     * true just when it closed the drawer.
     */
    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        val drawerLayout = target as DrawerLayout
        var showedDrawer = false
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            showedDrawer = true
            drawerLayout.closeDrawer(view, true)
        }
        return showedDrawer
    }

    /**
     * Builds a Template from the parts list in target: placeholders are the PlaceholderPart
     * entries in list order, and pattern joins every part's text(). Example: parts whose texts are
     * "a/" and "{x}" give the pattern "a/{x}".
     */
    fun toRecord(): Template {
        val classes = target as LinkedList<TemplatePart>
        val recorder = Template()
        recorder.dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        recorder.values = LinkedHashMap()
        recorder.parts = classes
        recorder.placeholders = LinkedList()
        for (parserBean in classes) {
            if (parserBean is PlaceholderPart) {
                recorder.placeholders.add(parserBean)
            }
        }
        val sb = StringBuilder()
        for (parserBean2 in recorder.parts) {
            sb.append((parserBean2 as TemplatePart).text())
        }
        recorder.pattern = sb.toString()
        return recorder
    }

    /**
     * Copies six fields straight from the resource and gets the config from the SpaceMapper in
     * target; the cast throws if the mapper returns anything but a SpaceConfig.
     */
    suspend fun toSpace(resource: SpaceResource): Space {
        val spaceId = resource.spaceId
        val unitSystem = resource.unitSystem
        val electricSystem = resource.electricSystem
        val deviceRegion = resource.deviceRegion
        val backendBaseUrl = resource.backendBaseUrl
        val identityProvider = resource.identityProvider
        val config = (target as SpaceMapper).mapConfig(resource) as SpaceConfig
        return Space(spaceId, unitSystem, electricSystem, deviceRegion, backendBaseUrl, identityProvider, config)
    }

    /**
     * Converts the holder's recipe to a brew command through the converter in target, then sends
     * the command's id with its message bytes encoded as Base64.
     */
    suspend fun toBrewRequest(holder: Holder): BrewCoffeeRequest {
        val recipe = holder.content as BrewRecipe
        val command = (target as BrewCommandConverter).convert(recipe) as BrewCommand
        val id = command.id
        val encoded = Base64.encodeToString(command.message.toByteArray(), 3)
        return BrewCoffeeRequest(id, encoded)
    }

    /**
     * Logs the error, then posts a DispatchRunnable carrying the error and 6 to the event
     * dispatcher's handler; with no handler, nothing is dispatched after the log.
     */
    fun onAudioSinkError(e: Exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (target as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(DispatchRunnable(dispatcher, e, 6))
        }
    }

    /**
     * Kind 28 reports the failed scan command to the scan listener, if one is set. Every other
     * kind cleans up the provisioning device and reports the apply failure, just as onSuccess does
     * for a non-success status.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            28 -> {
                e.printStackTrace()
                val error = (target as ScanStatusRequest).device.scanListener
                if (error != null) {
                    error.onScanFailed(RuntimeException("Failed to send Wi-Fi scan command."))
                }
            }

            else -> {
                e.printStackTrace()
                val applyTask = target as ProvisioningDevice
                applyTask.cleanUp()
                val thing = applyTask.provisionCallback
                if (thing != null) {
                    thing.onProvisionFailed(RuntimeException("Failed to apply wifi credentials"))
                }
            }
        }
    }

    /**
     * Applies the offset to the draw state's current transform, so it composes with any transform
     * already set.
     */
    fun moveTo(x: Float, y: Float) {
        val state = target as DrawState
        state.transform().translate(x, y)
    }

    /**
     * Scales by (dx, dy) about the pivot packed in pivotPoint: it moves the pivot to the origin,
     * scales, then moves back, so the pivot stays fixed. Example: with pivot x 10 and factor 2, x
     * 10 stays at 10 and x 20 maps to 30.
     */
    fun translateBy(dx: Float, dy: Float, pivotPoint: Long) {
        val matrix = (target as DrawState).transform()
        val pX = OffsetMath.x(pivotPoint)
        val pY = OffsetMath.y(pivotPoint)
        matrix.translate(pX, pY)
        matrix.scale(dx, dy)
        matrix.translate(-pX, -pY)
    }

    /**
     * Shrinks the drawing area by the four insets and shifts the origin by (left, top). Example:
     * size 100x50 with left 10, top 5, right 20, bottom 5 gives 70x40 and a shift of (10, 5).
     */
    fun adjustSize(left: Float, top: Float, right: Float, bottom: Float) {
        val drawer = target as DrawState
        val matrix = drawer.transform()
        val width = SizeMath.width(drawer.size()) - (right + left)
        val height = SizeMath.height(drawer.size()) - (bottom + top)
        val newSize = Sizes.pack(width, height)
        // A negative or NaN side throws here, before the size or the transform is changed.
        if (!(SizeMath.width(newSize) >= 0.0f) || !(SizeMath.height(newSize) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        drawer.setSize(newSize)
        matrix.translate(left, top)
    }
}
