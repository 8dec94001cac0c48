// Outside the build for good: the roles of the grab bag ObserverAdapter that copy library code (CameraX,
// media3's codec adapters, Rx observers, constraint layout, Compose and the device SDK's internals). Its
// app role, the version check of kind 23, stands in ObserverAdapter.kt.
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.Surface
import android.widget.EditText

import androidx.camera.core.impl.k1_2
import androidx.camera.core.impl.l2_2
import androidx.lifecycle.l0_2

import br.h0_2

import coil.memory.MemoryCache.Key

import com.google.protobuf.InvalidProtocolBufferException
import com.taltevio.jde.samba.data.remote.pov.PoVRemoteSource
import com.taltevio.jde.samba.ui.shared.base.BaseActivity
import com.philips.cl.daconnect.core.broadcast.DeviceOnboardedEvent
import com.philips.cl.daconnect.core.broadcast.InBackgroundEvent
import com.philips.cl.daconnect.core.broadcast.InForegroundEvent
import com.philips.cl.daconnect.core.broadcast.LocalEvent
import com.philips.cl.daconnect.core.broadcast.ResourceAcceptedEvent
import com.philips.cl.daconnect.core.broadcast.UserLogoutEvent
import com.philips.cl.daconnect.core.device.RemoteControlInfo
import com.philips.cl.daconnect.core.device.RemoteControllableDevice
import com.philips.cl.daconnect.device_control.model.ConnectionState
import com.philips.cl.daconnect.device_control.model.remote.RemoteControlCommand
import com.philips.cl.daconnect.device_control.model.remote.port.Direction
import com.philips.cl.daconnect.device_control.model.remote.port.PortInfo
import com.philips.cl.daconnect.device_control.model.remote.port.RemotePortCommand
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl
import com.philips.cl.daconnect.device_control.remote.DaIoTRemoteControlClient
import com.philips.cl.daconnect.device_management.DaDeviceClient
import com.philips.cl.daconnect.device_management.model.DeviceEvent
import com.philips.cl.daconnect.device_management.model.Event
import com.philips.cl.daconnect.device_management.model.OnboardingDevice

import da.i0_2

import espressif.NetworkConfig.CmdApplyWifiConfig
import espressif.NetworkConfig.NetworkConfigPayload

import io.reactivex.rxjava3.core.Observer

import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo

import kp.v0_2

import o8.u0_2

import remoteupdate.RemoteUpdateStatus

import screen.ScreenContent
import screen.ScreenHost

import update.UpdateInfo
import update.UpdateStatus

import app.consent3.o0_2
import app.consent3.q0_2

/**
 * One class fills many roles, and the constructor picks the role by setting tag and filling first
 * and second. Each method casts first or second to the type its role needs, so calling a method
 * that doesn't match the constructor's role throws ClassCastException instead of doing nothing.
 */
class ObserverAdapter : ap.o_2, ap.g_2, Observer<Any>, ms.g_2, u5.k_2, u6.i, u6.j_2,
    androidx.camera.core.impl.s_2, g0.c_2, ScreenHost, w9.f_2, xa.a_2 {

    /**
     * Set once by every constructor. Only onFailure(Exception), accept, apply and w branch on it;
     * the other methods depend on the casts of first and second alone.
     */
    @JvmField
    val tag: Int

    /**
     * The role's main object. applyEdits overwrites it with each new result, stopKeepAlive clears
     * it, and x creates it the first time it is needed.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Only tag is set here; first and second stay null until a caller assigns them.
     */
    constructor(tag: Int, marker: Byte) {
        this.tag = tag
    }

    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * The same fields as the three-value constructor, but second comes first in the argument list,
     * so passing the arguments in the wrong order swaps the two fields.
     */
    constructor(second: Any?, tag: Int, first: Any?, dummy: Boolean) {
        this.tag = tag
        this.second = second
        this.first = first
    }

    /**
     * Tag 9 role: the previous-value reference is seeded from the initial state's c and d, so
     * onNext compares its first value against that state and does not forward it unconditionally.
     */
    constructor(initialState: sl.v_2, deviceObserver: Observer<Any>) {
        this.tag = 9
        this.first = deviceObserver
        this.second = AtomicReference(zp.m_2(initialState.c, initialState.d))
    }

    /**
     * Tag 1 role: configureRequest fills the ra.b_2 created here in place, and getConfig returns
     * second, which this constructor leaves null.
     */
    constructor() {
        this.tag = 1
        first = ra.b_2()
        second = null
    }

    constructor(config: i0_2) {
        this.tag = 1
        first = ra.b_2()
        second = config
    }

    /**
     * Tag 19 role: second starts out holding a c0.e_2 built from c0.q_2.CLOSED and no second
     * value.
     */
    constructor(camera: androidx.camera.core.impl.h0_2) {
        this.tag = 19
        first = camera
        second = l0_2().apply { k(c0.e_2(c0.q_2.CLOSED, null)) }
    }

    /**
     * Tag 26 role: second is a w9.d_2 bounded by maxSize and built with this adapter. f, s and z
     * use it, and entries too large for it go to the layout in first.
     */
    constructor(maxSize: Int, layout: androidx.constraintlayout.widget.x_2) {
        this.tag = 26
        first = layout
        second = w9.d_2(maxSize, this)
    }

    constructor(context: Context) {
        this.tag = 0
        first = context
    }

    @Throws(c0.r_2::class)
    constructor(context: Context, attachment: Any?, flags: LinkedHashSet<String>) {
        // Tag 18 role: first maps each string in flags to its own q0_2, and every q0_2 shares the
        // same u6.v_2 in second and the same alternate parameters. If flags is empty, the map
        // stays empty.
        this.tag = 18
        val v = u6.v_2(24)
        first = HashMap<String, Any?>()
        second = v

        // An attachment that is already a w.d_2 is reused. Otherwise e0.d_2.x() runs first, then a
        // new w.d_2 is built from w.f_2 when SDK_INT is 30 or more, or from w.e_2 below that.
        val alternateParameters = if (attachment is w.d_2) {
            attachment
        } else {
            e0.d_2.x()
            w.d_2(
                if (Build.VERSION.SDK_INT >= 30) w.f_2(context, null) else w.e_2(context, null)
            )
        }

        // Entries are created in the set's insertion order, and a set holds no duplicate keys.
        flags.forEach { number ->
            (first as HashMap<String, Any?>)[number] =
                q0_2(context, number, alternateParameters, second as u6.v_2)
        }
    }

    /**
     * Tag 14 role: p calls get on both p_2 holders. The HandlerThread from second drives the
     * callback object, and the one from first goes to k1_2.
     */
    constructor(numProducers: Int) {
        this.tag = 14
        val c = com.google.common.util.concurrent.p_2(numProducers, 2)
        val d = com.google.common.util.concurrent.p_2(numProducers, 3)
        first = c
        second = d
    }

    /**
     * Tag 15 role: when m6.x_2.a is 35 or more and a helper is given, the codec joins the helper's
     * d set only if the helper's controller is null or addMediaCodec returns true. release removes
     * it again under the same version condition.
     */
    constructor(codec: MediaCodec, loudnessHelper: lp.f_2?) {
        this.tag = 15
        this.first = codec
        this.second = loudnessHelper
        if (m6.x_2.a >= 35 && loudnessHelper != null) {
            val controller = loudnessHelper.f as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                m6.k_2.h((loudnessHelper.d as HashSet<Any?>).add(codec))
            }
        }
    }

    constructor(source: o0_2, primaryMap: HashMap<*, *>, secondaryMap: HashMap<*, *>) {
        this.tag = 10
        this.first = source
        this.second = primaryMap
    }

    /**
     * Tag 25 role: the watcher is stored in second and attached to the EditText before the shared
     * editable factory is installed.
     */
    constructor(others: EditText) {
        this.tag = 25
        others.apply {
            first = this
            val watcher = w5.j_2(this)
            second = watcher
            addTextChangedListener(watcher)

            // The second null check inside the lock on w5.b_2.a stops two racing threads from each
            // creating a factory. b is assigned only after the class lookup, so any thread that
            // sees b set also finds that lookup done.
            if (w5.b_2.b == null) {
                synchronized(w5.b_2.a) {
                    if (w5.b_2.b == null) {
                        val factory = w5.b_2()
                        try {
                            // The third argument, false, loads the class without running its
                            // static initialiser. If loading fails, c stays unset, the error is
                            // swallowed, and the factory is still installed.
                            w5.b_2.c = Class.forName(
                                "android.text.DynamicLayout\$ChangeWatcher",
                                false,
                                w5.b_2::class.java.classLoader,
                            )
                        } catch (e: Throwable) {
                            // the watcher class may be missing on this platform
                        }
                        w5.b_2.b = factory
                    }
                }
            }
            setEditableFactory(w5.b_2.b)
        }
    }

    /**
     * Tag 7 role: first is the internal class name used as the key prefix in putMethodSignature,
     * and second is the builder whose d map receives the entries.
     */
    constructor(builder: ka.c_2, className: String) {
        this.tag = 7
        this.second = builder
        this.first = className
    }

    constructor(source: v.s_2) {
        this.tag = 17
        this.second = source
        first = null
    }

    /**
     * Tag 27 prints the trace, calls c on the wa.k_2 in second and reports a Wi-Fi failure to the
     * h0_2 in first. Tag 28 reports a session failure to first. Any other tag passes e unchanged
     * to the wa.n_2 in first.
     */
    override fun onFailure(e: Exception) {
        when (tag) {
            27 -> {
                e.printStackTrace()
                (second as wa.k_2).c()
                (first as h0_2).S(RuntimeException("Failed to send wifi credentials to device"))
            }

            28 -> {
                e.printStackTrace()
                (first as ul.f_2).a(RuntimeException("Failed to create session."))
            }

            else -> {
                (first as wa.n_2).c(e)
            }
        }
    }

    /**
     * Always throws for every tag, wrapping the original throwable as the cause.
     */
    override fun onFailure(e: Throwable) {
        throw IllegalStateException("Future should never fail. Did it get completed by GC?", e)
    }

    override fun A(): CaptureResult {
        return second as TotalCaptureResult
    }

    /**
     * A result without the AF key gives UNKNOWN. Both scan states collapse to SCANNING; for
     * example, PASSIVE_SCAN becomes SCANNING. Any value not listed is logged and also becomes
     * UNKNOWN.
     */
    override fun B(): androidx.camera.core.impl.q_2 {
        val afState = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AF_STATE)
            ?: return androidx.camera.core.impl.q_2.UNKNOWN

        return when (afState) {
            CameraMetadata.CONTROL_AF_STATE_INACTIVE -> androidx.camera.core.impl.q_2.INACTIVE
            CameraMetadata.CONTROL_AF_STATE_PASSIVE_SCAN,
            CameraMetadata.CONTROL_AF_STATE_ACTIVE_SCAN -> androidx.camera.core.impl.q_2.SCANNING
            CameraMetadata.CONTROL_AF_STATE_PASSIVE_FOCUSED -> androidx.camera.core.impl.q_2.PASSIVE_FOCUSED
            CameraMetadata.CONTROL_AF_STATE_PASSIVE_UNFOCUSED -> androidx.camera.core.impl.q_2.PASSIVE_NOT_FOCUSED
            CameraMetadata.CONTROL_AF_STATE_FOCUSED_LOCKED -> androidx.camera.core.impl.q_2.LOCKED_FOCUSED
            CameraMetadata.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED -> androidx.camera.core.impl.q_2.LOCKED_NOT_FOCUSED
            else -> {
                v2.c_2.p("C2CameraCaptureResult", "Undefined af state: $afState")
                androidx.camera.core.impl.q_2.UNKNOWN
            }
        }
    }

    /**
     * first must be a BaseActivity. The ScreenContent built from it and this adapter is wrapped in
     * a c2.b_2 and handed to c.h_2.a together with the activity.
     */
    override fun showContent() {
        val activity = first as BaseActivity
        val content = ScreenContent(activity, this, 1)
        c.h_2.a(activity, c2.b_2(-1838225442, content, true))
    }

    /**
     * Applies the commands in list order to the m8.e_2 buffer in second. Commands that ran before
     * a failing one are not undone. first must already hold an s3.y_2 before the first call, or
     * the cast further down fails.
     */
    fun applyEdits(editCommands: List<*>): s3.y_2 {
        // Records the command being applied, so the error text built by u0_2 can point at the one
        // that threw.
        var curEditCommand: s3.i? = null
        try {
            editCommands.forEach {
                curEditCommand = it as s3.i
                it.a(second as m8.e_2)
            }
        } catch (e: Exception) {
            val buffer = second as m8.e_2
            // The message gives the buffer's length, composition and selection at the moment of
            // failure, then lists every command in the batch, one per line.
            throw RuntimeException(
                buildString {
                    append(
                        "Error while applying EditCommand batch to buffer (length=" +
                                "${(buffer.i as `as`.h_2).n()}, composition=${buffer.d()}, selection=${m3.i0_2.g(f0.g_2.c(buffer.d, buffer.e))}):",
                    )
                    append('\n')
                    editCommands.joinTo(
                        this,
                        separator = "\n",
                        transform = u0_2(9, curEditCommand, this@ObserverAdapter),
                    )
                }, e
            )
        }

        // Snapshot of the buffer's text after every command has been applied.
        val lastEdit = m3.g_2(6, ((second as m8.e_2).i as `as`.h_2).toString(), null)

        val cursorPosition = f0.g_2.c((second as m8.e_2).d, (second as m8.e_2).e)
        val cursorRange = m3.i0_2(cursorPosition)
        // Uses the new cursor range only when m3.i0_2.f of the previous result's b is false.
        // Otherwise it falls back to a value rebuilt from cursorPosition.
        val prevCursorX = if (!m3.i0_2.f((first as s3.y_2).b)) cursorRange else null
        val cursorLoc = prevCursorX?.a ?: f0.g_2.c(m3.i0_2.d(cursorPosition), m3.i0_2.e(cursorPosition))
        val newComposition = (second as m8.e_2).d()

        // The result is stored in first, so the next batch reads it as the previous state.
        return s3.y_2(lastEdit, cursorLoc, newComposition).also {
            first = it
        }
    }

    /**
     * If first holds an lp.f_2, this sets its e flag and then cancels its d future with
     * interruption. first is then cleared, so a second call does nothing.
     */
    fun stopKeepAlive() {
        (first as lp.f_2?)?.run {
            (e as AtomicBoolean).set(true)
            (d as ScheduledFuture<*>).cancel(true)
        }
        first = null
    }

    /**
     * A trace section named after the codec wraps creation. If creation or configuration fails,
     * the bare codec is released when no wrapper was built yet, otherwise the wrapper is released,
     * and the exception is rethrown.
     */
    @Throws(IOException::class)
    override fun p(o0: o0_2): k1_2 {
        val codecName = (o0.c as u6.m_2).a
        var codec: MediaCodec? = null
        var inputSurface: k1_2? = null
        try {
            Trace.beginSection("createCodec:${codecName}")
            codec = MediaCodec.createByCodecName(codecName)
            val callbackThread = u6.d_2(
                codec,
                (second as com.google.common.util.concurrent.p_2).get() as HandlerThread,
            )
            inputSurface = k1_2(
                codec,
                (first as com.google.common.util.concurrent.p_2).get() as HandlerThread,
                callbackThread,
                o0.i_2 as lp.f_2?,
            )
            Trace.endSection()

            // The last argument is 8 only when there is no output surface, the codec info's h flag
            // is set and m6.x_2.a is 35 or more; in every other case it is 0.
            val surface = o0.f as Surface?
            k1_2.a(inputSurface, o0.d as MediaFormat?, surface, o0.g as MediaCrypto?,
                if ((surface == null) && (o0.c as u6.m_2).h && m6.x_2.a >= 35) 8 else 0
            )
            return inputSurface
        } catch (e: Exception) {
            if (inputSurface == null) {
                codec?.release()
            } else {
                inputSurface.release()
            }
            throw e
        }
    }

    /**
     * Runs k on a new rr.o_2 to collect parameter and return types, then builds a key from the
     * class name, a dot, erasedType and the joined types in parentheses. A later call that
     * produces the same key replaces the earlier entry.
     */
    fun putMethodSignature(
        methodName: String,
        funDesc: String,
        k: mq.k_2
    ) {
        val signatures = (second as ka.c_2).d as LinkedHashMap<String, Any?>
        val methodData = rr.o_2(this, methodName, funDesc)
        k.invoke(methodData)

        val parameterTypes = methodData.c.map { (it as zp.m_2).c as String }
        val returnType = methodData.d.c as String
        val erasedType = methodData.a
        val jvmMethodSignature = StringBuilder()
            .append(erasedType)
            .append('(')
            .append(parameterTypes.joinToString(separator = "", transform = sr.s_2.c))
            .append(')')
            .append(
                if (returnType.length > 1) {
                    // Return types longer than one character go through a_2.j with ';' and "L";
                    // single-character return types are appended as they are.
                    com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.j(';', "L", returnType)
                } else {
                    returnType
                }
            )
            .toString()

        val internalName = first as String
        signatures["$internalName.$jvmMethodSignature"] = rr.m_2(
            methodData.d.d as TypeEnhancementInfo?,
            methodData.c.map { (it as zp.m_2).d as TypeEnhancementInfo? },
            methodData.b,
        )
    }

    fun getConfig(b: ra.b_2): Any? {
        return second as i0_2?
    }

    /**
     * Writes the seven values into the same ra.b_2 in first on every call, so earlier values are
     * overwritten. It returns whatever second holds.
     */
    fun configureRequest(
        a: Float,
        b: Float,
        c: Any?,
        d: Any?,
        e: Float,
        f: Float,
        g: Float
    ): Any? {
        val j = (first as ra.b_2).also {
            it.a = a
            it.b = b
            it.c = c
            it.d = d
            it.e = e
            it.f = f
            it.g = g
        }
        return getConfig(j)
    }

    /**
     * The scope name is the plain concatenation of name.b() and collection; for example, "Foo" and
     * "Bar" give "FooBar".
     */
    fun getSyntheticScope(
        name: zr.g_2,
        collection: String,
    ): h0_2 = h0_2(this, sr.r_2(name.b() + collection))

    override fun a(): l2_2 {
        return first as l2_2
    }

    /**
     * Tag 4 handles broadcast events. Logout logs the client out, and background or foreground
     * pauses or resumes it. Onboarding or resource-accepted events reconnect, but only when
     * mqttClient.c() is true or the connection is CONNECTING. Any other event is ignored.
     */
    override fun accept(o: Any?) {
        when (tag) {
            4 -> {
                val event = o as LocalEvent
                val logger = ou.c_2.a
                logger.l("MQTT-client")
                logger.e("MqttClient got event $event")
                val mqttClient = second as org.eclipse.paho.client.mqttv3.g_2
                val client = first as DaMqttClientImpl
                if (event is UserLogoutEvent) {
                    client.logout(mqttClient)
                } else if (event !is DeviceOnboardedEvent && event != ResourceAcceptedEvent) {
                    if (event is InBackgroundEvent) {
                        client.pause()
                    } else if (event is InForegroundEvent) {
                        client.resume()
                    }
                } else if (mqttClient.c() or (client.connectionSubject.k() == ConnectionState.CONNECTING)) {
                    client.disconnect(mqttClient)
                    client.credentialsProvider.invalidateMqttConnectionInfo()
                    logger.l("MQTT-client")
                    logger.k("Disconnected due new user devices might have changed, will reconnect")
                    client.handleReconnect()
                }
            }

            else -> {
                // Every tag other than 4 treats the value as a subscription error: it is logged
                // with the device id from first and passed to c on the kp.i in second.
                val error = o as Throwable
                val logger = ou.c_2.a
                logger.l("MQTT-client")
                logger.b("Failed to subscribe to ${(first as RemoteControlInfo).deviceId} with error $error")
                (second as kp.i).c(error)
            }
        }
    }

    /**
     * Tag 2 wraps the remote command's write in a gp.c_2. Tag 3 turns the port command into a
     * stream with x_2.create. Every other tag is given a list of ports.
     */
    override fun apply(o: Any?): Any? {
        when (tag) {
            2 -> {
                val mqttClient = o as org.eclipse.paho.client.mqttv3.g_2
                val write = androidx.camera.core.impl.u0_2(
                    first as RemoteControlCommand,
                    13,
                    mqttClient,
                    second as DaMqttClientImpl,
                )
                return gp.c_2(write, 0)
            }

            3 -> {
                val mqttClient = o as org.eclipse.paho.client.mqttv3.g_2
                return io.reactivex.rxjava3.core.x_2.create(
                    androidx.camera.core.impl.u0_2(
                        first as RemotePortCommand,
                        14,
                        second as DaMqttClientImpl,
                        mqttClient,
                    )
                )
            }

            else -> {
                val ports = o as List<*>
                val daIoTRemoteControlClient = first as DaIoTRemoteControlClient
                val device = second as RemoteControllableDevice

                // Only READ ports are requested, one getPort call each, joined in the ports' order
                // by x_2.concat. An empty list, or one with no READ ports, gives no requests.
                val readPorts = ports.filter { (it as PortInfo).direction == Direction.READ }
                val requests = readPorts.map { daIoTRemoteControlClient.getPort(device, it as PortInfo) }
                val concatenated = io.reactivex.rxjava3.core.x_2.concat(aq.r_2.E0(requests))
                val source = ip.m_2(concatenated, 4)
                cp.g_2.a(16, "capacityHint")
                return v0_2(source)
            }
        }
    }

    override fun b(bundle: Bundle) {
        (first as MediaCodec).setParameters(bundle)
    }

    /**
     * Offset is always 0. The buffer's i value is passed as the crypto info.
     */
    override fun c(index: Int, buffer: o6.b_2, presentationTimeUs: Long, flags: Int) {
        (first as MediaCodec).queueSecureInputBuffer(index, 0, buffer.i, presentationTimeUs, flags)
    }

    /**
     * Returns -1 when the capture result carries no sensor timestamp.
     */
    override fun d(): Long {
        return (second as TotalCaptureResult).get(CaptureResult.SENSOR_TIMESTAMP) ?: -1L
    }

    override fun e(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (first as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * A bitmap that fits within maxSize is stored. A larger one removes any older entry under the
     * same key and goes to the layout in first instead; for example, with maxSize 1000, a
     * 1200-byte bitmap is not cached here.
     */
    override fun f(key: Key, bitmap: Bitmap, extras: Map<*, *>) {
        val byteCount = a.b_2.B(bitmap)
        val cache = second as w9.d_2
        if (byteCount <= cache.maxSize()) {
            cache.put(key, w9.c_2(bitmap, extras, byteCount))
        } else {
            cache.remove(key)
            (first as androidx.constraintlayout.widget.x_2).l(key, bitmap, extras, byteCount)
        }
    }

    override fun flush() {
        (first as MediaCodec).flush()
    }

    override fun g(index: Int) {
        (first as MediaCodec).releaseOutputBuffer(index, false)
    }

    /**
     * Null until x has created the span holder.
     */
    override fun getResult(): Any? {
        return first as u5.t_2?
    }

    /**
     * Returns null when no Kotlin class is found for classId under metadata version yr.f_2.g.
     * Otherwise it returns the result of components.f.
     */
    override fun h(classId: zr.b_2): ms.f_2? {
        val components = second as sr.g_2
        val metadataVersion = yr.f_2.g
        val kotlinClass = or.d_2.r(first as na.c_2, classId, metadataVersion) ?: return null
        hr.d_2.a(kotlinClass.a).equals(classId)
        return components.f(kotlinClass)
    }

    /**
     * The listener is wrapped in a u6.b_2 built with this adapter before it is registered on the
     * handler.
     */
    override fun i(listener: d7.e_2, handler: Handler) {
        val frameListener = u6.b_2(this, listener, 1)
        (first as MediaCodec).setOnFrameRenderedListener(frameListener, handler)
    }

    override fun j(): MediaFormat {
        return (first as MediaCodec).outputFormat
    }

    override fun k() {
        (first as MediaCodec).detachOutputSurface()
    }

    /**
     * A missing AWB key gives UNKNOWN, and SEARCHING becomes METERING. Any value not listed is
     * logged and becomes UNKNOWN.
     */
    override fun l(): androidx.camera.core.impl.r_2 {
        val awbState = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AWB_STATE)
            ?: return androidx.camera.core.impl.r_2.UNKNOWN

        return when (awbState) {
            CameraMetadata.CONTROL_AWB_STATE_INACTIVE -> androidx.camera.core.impl.r_2.INACTIVE
            CameraMetadata.CONTROL_AWB_STATE_SEARCHING -> androidx.camera.core.impl.r_2.METERING
            CameraMetadata.CONTROL_AWB_STATE_CONVERGED -> androidx.camera.core.impl.r_2.CONVERGED
            CameraMetadata.CONTROL_AWB_STATE_LOCKED -> androidx.camera.core.impl.r_2.LOCKED
            else -> {
                v2.c_2.p("C2CameraCaptureResult", "Undefined awb state: $awbState")
                androidx.camera.core.impl.r_2.UNKNOWN
            }
        }
    }

    override fun m(index: Int, renderTimestampNs: Long) {
        (first as MediaCodec).releaseOutputBuffer(index, renderTimestampNs)
    }

    /**
     * A timeout of 0 returns at once; a negative index means no input buffer was free.
     */
    override fun n(): Int {
        return (first as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * Skips only INFO_OUTPUT_BUFFERS_CHANGED. Every other result, including the other negative
     * info codes, goes back to the caller, and no call waits because the timeout is 0.
     */
    override fun o(info: MediaCodec.BufferInfo): Int {
        while (true) {
            val index = (first as MediaCodec).dequeueOutputBuffer(info, 0)
            if (index != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) return index
        }
    }

    override fun onComplete() {
        (first as Observer<Any>).onComplete()
    }

    override fun onError(e: Throwable) {
        (first as Observer<Any>).onError(e)
    }

    /**
     * Compares the state part c and the error part d against the previous value separately. Each
     * changed part goes out as its own zp.m_2 with the other half null. For example, previous (A,
     * E) and new (B, E) emit only B's b. The reference is updated even when nothing is forwarded.
     */
    override fun onNext(o: Any) {
        val value = o as zp.m_2

        val statePrevious = (second as AtomicReference<zp.m_2>).getAndSet(value)
        val observer = first as Observer<Any>

        if (statePrevious.c == value.c) {
            ou.c_2.a.e("Ignore this state change, same as previous")
        } else {
            observer.onNext(
                zp.m_2((value.c as sl.u_2).b, null)
            )
        }

        if (statePrevious.d == value.d) {
            ou.c_2.a.e("Ignore this error change, same as previous")
        } else {
            observer.onNext(
                zp.m_2(null, (value.d as sl.t_2).b)
            )
        }
    }

    override fun onSubscribe(d: yo.a_2) {
        (first as Observer<Any>).onSubscribe(d)
    }

    /**
     * Ignores the result and releases the Surface first, then the SurfaceTexture.
     */
    override fun onSuccess(t: Any?) {
        (first as Surface).release()
        (second as SurfaceTexture).release()
    }

    override fun q(mode: Int) {
        (first as MediaCodec).setVideoScalingMode(mode)
    }

    /**
     * A missing AE key gives UNKNOWN, and SEARCHING and PRECAPTURE both become SEARCHING. Any
     * value not listed is logged and becomes UNKNOWN.
     */
    override fun r(): androidx.camera.core.impl.p_2 {
        val aeState = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AE_STATE)
            ?: return androidx.camera.core.impl.p_2.UNKNOWN

        return when (aeState) {
            CameraMetadata.CONTROL_AE_STATE_INACTIVE -> androidx.camera.core.impl.p_2.INACTIVE
            CameraMetadata.CONTROL_AE_STATE_SEARCHING,
            CameraMetadata.CONTROL_AE_STATE_PRECAPTURE -> androidx.camera.core.impl.p_2.SEARCHING
            CameraMetadata.CONTROL_AE_STATE_CONVERGED -> androidx.camera.core.impl.p_2.CONVERGED
            CameraMetadata.CONTROL_AE_STATE_LOCKED -> androidx.camera.core.impl.p_2.LOCKED
            CameraMetadata.CONTROL_AE_STATE_FLASH_REQUIRED -> androidx.camera.core.impl.p_2.FLASH_REQUIRED
            else -> {
                v2.c_2.p("C2CameraCaptureResult", "Undefined ae state: $aeState")
                androidx.camera.core.impl.p_2.UNKNOWN
            }
        }
    }

    /**
     * Inside run, this and release() refer to the codec, the innermost receiver, not to this
     * adapter. The finally block makes the loudness removal and the codec release run even when
     * stop throws.
     */
    override fun release() {
        (second as lp.f_2?).let {
            (first as MediaCodec).run {
                try {
                    if (m6.x_2.a in 30..32)
                        stop()
                } finally {
                    if (m6.x_2.a >= 35 && it != null) {
                        it.x(this)
                    }
                    release()
                }
            }
        }
    }

    /**
     * Returns null when the key is not cached.
     */
    override fun s(key: Key): w9.a_2? {
        return ((second as w9.d_2).get(key) as w9.c_2?)?.let {
            w9.a_2(it.a, it.b)
        }
    }

    override fun u(id: Int): ByteBuffer? {
        return (first as MediaCodec).getInputBuffer(id)
    }

    override fun v(surface: Surface) {
        (first as MediaCodec).setOutputSurface(surface)
    }

    /**
     * For tag 27, a response that cannot be parsed leaves the status InvalidSession, which counts
     * as a failure. Only Success emits WIFI_CONFIG_SENT for the onboarding device's id and then
     * sends the apply command to "prov-config". Every other status calls c on the wa.k_2 in
     * second.
     */
    override fun w(response: ByteArray?) {
        when (tag) {
            27 -> {
                val scope = second as wa.k_2

                var pairingResp = wo.c_2.InvalidSession
                try {
                    val protoObject = NetworkConfigPayload.parseFrom(response)
                    pairingResp = protoObject.respSetWifiConfig.status
                } catch (e: InvalidProtocolBufferException) {
                    e.printStackTrace()
                }

                val provisioning = first as h0_2
                if (pairingResp != wo.c_2.Success) {
                    provisioning.S(RuntimeException("Failed to send wifi credentials to device"))
                } else {
                    ou.c_2.a.a("wifiConfigSent")
                    (provisioning.e as DaDeviceClient).deviceEventSubject
                        .onNext(DeviceEvent((provisioning.f as OnboardingDevice).id, Event.WIFI_CONFIG_SENT))
                }

                if (pairingResp == wo.c_2.Success) {
                    val payload = CmdApplyWifiConfig.newBuilder().build()
                    val wifiConfigMsg = NetworkConfigPayload.newBuilder()
                    wifiConfigMsg.e(wo.m_2.TypeCmdApplyWifiConfig)
                    wifiConfigMsg.a(payload)

                    val respBytes = wifiConfigMsg.build().toByteArray()
                    scope.b.n("prov-config", respBytes, md.m_2(scope, 29))
                } else {
                    scope.c()
                }
            }

            28 -> {
                (second as wa.k_2).h()
            }

            else -> {
                // For tags other than 27 and 28, a null response fails the listener in first.
                // Otherwise the bytes and the listener go to m on the c0.c_2 in second.
                val listener = first as wa.n_2
                if (response == null) {
                    listener.c(RuntimeException("Session could not be established"))
                } else {
                    (second as c0.c_2).m(response, listener)
                }
            }
        }
    }

    /**
     * When bit 4 of id.c is set, nothing is marked; for example, c = 6 is skipped and c = 3 is
     * marked. The first call wraps the text, reusing a Spannable or copying into a
     * SpannableString, and later calls reuse first. The method always returns true.
     */
    override fun x(text: CharSequence, start: Int, end: Int, id: u5.r_2): Boolean {
        if ((id.c and 4) > 0) {
            return true
        }

        val spanned =
            (first as u5.t_2?) ?: u5.t_2(text as? Spannable ?: SpannableString(text))
                .also { first = it }

        with(second as o4.r_2) {
            spanned.setSpan(
                u5.s_2(id),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        return true
    }

    override fun y(id: Int): ByteBuffer? {
        return (first as MediaCodec).getOutputBuffer(id)
    }

    /**
     * Level 40 or more empties the cache, and a level from 10 to 19 halves its current size; for
     * example, 600 becomes 300. Any other level leaves the cache unchanged.
     */
    override fun z(level: Int) {
        (second as w9.d_2).run {
            if (level >= 40) {
                evictAll()
                return
            }

            if (level in 10..19) {
                trimToSize(size() / 2)
                return
            }
        }
    }
}
