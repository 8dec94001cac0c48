/*
 * Adapts one class to several unrelated roles, chosen by which constructor built the instance:
 * activity and fragment content setup, building and dispatching to nested child nodes, pointer
 * input dispatch, corrected camera output sizes, connectivity tracking, and send results for a
 * byte payload. Each constructor stores its inputs in the same three untyped fields, and each
 * method casts those fields back to the types its own constructor put there. The activity and
 * fragment paths install a view and then launch a state-observing coroutine on the matching
 * lifecycle. The connectivity path registers a callback during construction, and shutdown removes
 * it.
 */
package app.device4

import android.hardware.camera2.params.StreamConfigurationMap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.lifecycle.lifecycleScope

import app.core.BaseFragment
import base.ScreenConfig

import net.melsatia.ByteResultCallback

import com.taltevio.jde.samba.ui.shared.base.BaseActivity

import extensions.launchWithLifecycle

import fragmentdelegate.FragmentViewDelegate
import fragmentdelegate.ObserveFragmentStateCoroutine

import iot.IotRequest
import iot.IotResponseCallback
import iot.IotResultListener

import java.util.Arrays
import java.util.Collections

class LayoutRes : ActivityContentDelegate, ByteResultCallback, FragmentViewDelegate, x9.e_2 {

    /**
     * Together with target and config, the meaning of this field depends on the constructor, so
     * calling a method meant for another constructor's instance fails with a ClassCastException at
     * its first cast; being a val, only a constructor sets it.
     */
    @JvmField
    val holder: Any?

    @JvmField
    var target: Any? = null

    /**
     * A var because dispatchPointerInput rewrites it with a new dispatch state after each call.
     */
    @JvmField
    var config: Any? = null

    /**
     * Stores the three values as given, with no checks.
     */
    constructor(target: Any?, config: Any?, holder: Any?) {

        this.target = target
        this.config = config
        this.holder = holder

    }

    constructor(
        activity: BaseActivity,
        viewBindingFactory: (LayoutInflater) -> f9.a_2,
        config: ScreenConfig?
    ) {
        target = activity
        this.config = config
        // The binding factory runs on the first getBinding call, not here; NONE mode takes no lock
        // on that first access.
        holder = lazy(LazyThreadSafetyMode.NONE) { viewBindingFactory(activity.layoutInflater) }
    }

    constructor(fragment: BaseFragment, layoutId: Int?, config: ScreenConfig?) {
        target = fragment
        holder = layoutId
        this.config = config
    }

    constructor(root: d3.t_2?) {
        target = root
        // config becomes the root and holder the structure prepared below; addPointerNodes and
        // dispatchEvent read both back, and dispatchEvent also passes target on.
        config = g1.g_2(1)
        val pointerNodes = w0.s_2()
        pointerNodes.a = w0.e0_2.a
        pointerNodes.b = w0.k_2.a
        pointerNodes.c = x0.a_2.c
        pointerNodes.c(w0.e0_2.f(10))
        holder = pointerNodes
    }

    constructor(detector: x2.v_2?) {
        holder = detector
        // Dispatch state starts as Unknown; target stays null until assigned, and
        // dispatchPointerInput throws while it is null.
        config = x2.t_2.Unknown
    }

    constructor(map: StreamConfigurationMap?, corrector: wa.m_2?) {
        // holder is the per-format cache used by getOutputSizes, target wraps the map, and config
        // keeps the corrector whose d and e fields are read later.
        holder = HashMap<Int, Array<Size>?>()
        HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        target = md.m_2(map, 27)
        config = corrector
    }

    constructor(connectivityManager: ConnectivityManager, callbacks: ca.i?) {
        target = connectivityManager
        config = callbacks
        // The object built here is kept in holder because shutdown must unregister the same
        // instance that is registered below.
        holder = wa.g_2(this, 1)
        // Only networks with the internet capability are requested.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            holder as ConnectivityManager.NetworkCallback
        )
    }

    constructor(request: IotRequest?, payload: ByteArray?, listener: IotResultListener?) {
        // The payload bytes stay in target until onSuccess sends them; config keeps the listener
        // used for responses.
        holder = request
        target = payload
        config = listener
    }

    override fun setupContent() {

        // getBinding runs the lazy factory on first use, so the binding is created here from the
        // activity's inflater before the view is set.
        val root = getBinding().root
        val identity = target as BaseActivity
        identity.setContentView(root)

        // Collection runs in the activity's lifecycleScope, so its lifetime follows the activity
        // lifecycle rather than this object.
        launchWithLifecycle(identity, identity.lifecycleScope, identity.lifecycle) {
            ObserveStateCoroutine(identity, this@LayoutRes).invokeSuspend()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // holder carries the layout id stored by the fragment constructor.
        val kBinding = holder as Int
        // Un id di layout pari a 0 significa nessuna view da inflare
        val layoutId: Int? = if (kBinding == 0) null else kBinding
        // attachToRoot is false, so container only supplies layout parameters and the returned
        // view is attached by the fragment machinery.
        val innerView: View? = if (layoutId != null) inflater.inflate(layoutId, container, false) else null

        val fragment = target as BaseFragment
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // The view lifecycle owner is used instead of the fragment's own lifecycle, so the
        // observer is scoped to the created view.
        launchWithLifecycle(fragment, viewLifecycleOwner.lifecycleScope, fragment.viewLifecycleOwner.lifecycle) {
            ObserveFragmentStateCoroutine(fragment, this@LayoutRes).invokeSuspend()
        }

        return innerView

    }

    /**
     * Returns true as soon as any network has the internet capability; returns false when there
     * are no networks or every one lacks it or has null capabilities.
     */
    override fun b(): Boolean {
        val connectivityManager = target as ConnectivityManager
        val allNetworks = connectivityManager.allNetworks
        var isOnline = false
        for (network in allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ) {
                isOnline = true
                break
            }
        }
        return isOnline
    }

    fun addPointerNodes(afterCounter: Long, afterBytesWritten: List<*>, flush: Boolean) {

        // config is the root and holder the structure set up by the pointer-node constructor; both
        // casts fail on other instances.
        val root = config as g1.g_2
        val pointerNodes = holder as w0.s_2

        // Svuota la mappa mantenendo la capacità
        pointerNodes.e = 0
        // When a is not the shared initial value, it is passed to aq.n_2.Y and then one byte is
        // forced to 0xFF at the position given by d: for d = 7, index is 0 and the shift is (7 and
        // 7) shl 3 = 56, so byte 7 of word 0 becomes 0xFF and the other bytes stay as Y left them.
        val metadata = pointerNodes.a
        if (metadata !== w0.e0_2.a) {
            aq.n_2.Y(metadata)
            val clearedMetadata = pointerNodes.a
            val capacity = pointerNodes.d
            val index = capacity shr 3
            val current = clearedMetadata[index]
            val sentinel = 255L shl ((capacity and 7) shl 3)
            clearedMetadata[index] = (current and sentinel.inv()) or sentinel
        }
        // c is cleared over d entries, and f is recomputed from d minus e, which is now 0.
        aq.n_2.X(pointerNodes.c, null, 0, pointerNodes.d)
        pointerNodes.f = w0.e0_2.c(pointerNodes.d) - pointerNodes.e

        // Walks afterBytesWritten from its first element, descending one level per element: while
        // each node matches a child of the current parent that child is reused, and after the
        // first miss every remaining element gets a new child, since matchingExisting never
        // becomes true again.
        val size = afterBytesWritten.size
        var parent: g1.g_2 = root
        var matchingExisting = true
        for (i in 0 until size) {
            val node = afterBytesWritten[i] as f2.n_2
            if (matchingExisting) {
                // Cerca tra i figli del nodo corrente uno che avvolga lo stesso nodo
                val children = parent.a
                val count = children.e
                var found: Any? = null
                if (count > 0) {
                    val items = children.c
                    var j = 0
                    do {
                        val candidate = items[j]
                        if ((candidate as x2.g_2).b == node) {
                            found = candidate
                            break
                        }
                        j++
                    } while (j < count)
                }
                val existing = found as x2.g_2?
                if (existing != null) {
                    // A reused child is marked through h, receives afterCounter, and is added to
                    // the group stored under afterCounter, which is created when the lookup
                    // returns null.
                    existing.h = true
                    existing.c.b(afterCounter)
                    var entry = pointerNodes.b(afterCounter)
                    if (entry == null) {
                        val group = w0.w_2()
                        entry = group
                        pointerNodes.d(afterCounter, group)
                    }
                    (entry as w0.w_2).a(existing)
                    parent = existing
                    continue
                }
                matchingExisting = false
            }
            // A new child joins both the group for afterCounter and its parent's children, then
            // becomes the parent for the next element. Example: for [A, B, C] where only A exists
            // under the root, A is reused, B is created under A, and C under B without any search.
            val child = x2.g_2(node)
            child.c.b(afterCounter)
            var entry = pointerNodes.b(afterCounter)
            if (entry == null) {
                val group = w0.w_2()
                entry = group
                pointerNodes.d(afterCounter, group)
            }
            (entry as w0.w_2).a(child)
            parent.a.b(child)
            parent = child
        }

        // Only when flush is set is every group recorded in holder passed, with its key, to each
        // direct child of the root through g.
        if (flush) {
            // Scorre gli slot occupati della mappa e li propaga ai figli della radice
            val keys = pointerNodes.b
            val values = pointerNodes.c
            val slots = pointerNodes.a
            // Words are visited from index 0 to size minus 2; the last word of the array is never
            // read.
            val lastIndex = slots.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = slots[i]
                    // The constant has 0x80 in every byte; the word is skipped when every byte has
                    // its top bit set and its lowest bit clear, so no byte in it can pass the
                    // check below.
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // count is 8 for every word before lastIndex and 7 at lastIndex: at i =
                        // lastIndex, (0).inv() is -1 and -1 ushr 31 is 1, while for i below
                        // lastIndex the difference is negative, its inverse non-negative, and the
                        // shift gives 0.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // A byte below 128 marks slot i * 8 + j as filled; slot is shifted
                            // right 8 bits after each byte so the next byte sits lowest.
                            if ((slot and 0xffL) < 128L) {
                                val index = (i shl 3) + j
                                val key = keys[index]
                                val group = values[index] as w0.w_2
                                val children = root.a
                                val childCount = children.e
                                if (childCount > 0) {
                                    val items = children.c
                                    var k = 0
                                    do {
                                        (items[k] as x2.g_2).g(key, group)
                                        k++
                                    } while (k < childCount)
                                }
                            }
                            slot = slot shr 8
                        }
                        // A count other than 8 occurs only at lastIndex, so this ends the scan
                        // there.
                        if (count != 8) {
                            return
                        }
                    }
                    if (i == lastIndex) {
                        return
                    }
                    i++
                }
            }
        }
    }

    fun dispatchEvent(internalEvent: c0.c_2, dispatchingView: Boolean): Boolean {

        val root = config as g1.g_2
        // Root a decides first whether the event is processed at all; when it returns false, no
        // child sees the event and root b is not called.
        val changed = root.a(internalEvent.e as w0.l_2?, target as d3.t_2?, internalEvent, dispatchingView)
        if (!changed) {
            return false
        }

        val children = root.a
        var dispatched = false
        val count = children.e
        if (count > 0) {
            val items = children.c
            var i = 0
            do {
                // The child call comes before ||, so every child runs even after an earlier one
                // returned true; the f pass covers all children before the e pass starts, and root
                // b runs last.
                dispatched = (items[i] as x2.g_2).f(internalEvent, dispatchingView) || dispatched
                i++
            } while (i < count)
        }

        var handled = false
        val finalCount = children.e
        if (finalCount > 0) {
            val items = children.c
            var i = 0
            do {
                handled = (items[i] as x2.g_2).e(internalEvent) || handled
                i++
            } while (i < finalCount)
        }

        root.b(internalEvent)
        // True when any child reported true in either pass.
        return handled || dispatched

    }

    /**
     * Any change whose b returns true selects the second path; the first path leaves config
     * unchanged, while the second always ends with config set to NotDispatching.
     */
    fun dispatchPointerInput(eventPointerData: x2.h_2) {
        val changes = eventPointerData.a as List<*>
        val size = changes.size
        val detector = holder as x2.v_2

        var consumed = false
        for (i in 0 until size) {
            if ((changes[i] as x2.q_2).b()) {
                consumed = true
                break
            }
        }

        if (!consumed) {
            // A null target throws IllegalStateException with this message, so target must be set
            // before dispatch.
            val coordinates = target as b3.r_2? ?: throw IllegalStateException("layoutCoordinates not set")
            x2.o_2.i(eventPointerData, coordinates.H(0L), o8.u0_2(16, this, detector), false)
            // Only while Dispatching does every change get a() and the event's d flag become the
            // inverse of detector c.
            if (config as x2.t_2? == x2.t_2.Dispatching) {
                val changeCount = changes.size
                for (i in 0 until changeCount) {
                    (changes[i] as x2.q_2).a()
                }
                val internalEvent = eventPointerData.b
                if (internalEvent != null) {
                    internalEvent.d = !detector.c
                }
            }
            return
        }

        // On this path the call is made only when Dispatching, with a different handler built from
        // detector and true as the last argument.
        if (config as x2.t_2? == x2.t_2.Dispatching) {
            val coordinates = target as b3.r_2? ?: throw IllegalStateException("layoutCoordinates not set")
            x2.o_2.i(eventPointerData, coordinates.H(0L), x2.u_2(detector, 0), true)
        }
        config = x2.t_2.NotDispatching
    }

    /**
     * Reading value runs the factory once and returns the same binding afterwards; this works only
     * on instances built by the activity constructor.
     */
    fun getBinding(): f9.a_2 {
        return (holder as Lazy<*>).value as f9.a_2
    }

    fun getOutputSizes(format: Int): Array<Size>? {

        val cache = holder as HashMap<Int, Array<Size>?>

        // A cached array is returned as a clone so callers cannot change the cached copy; a stored
        // null would come back as null.
        if (cache.containsKey(format)) {
            return if (cache[format] == null) null else (cache[format] as Array<Size>).clone()
        }

        // The map is read from the d field of the wrapper built by the camera constructor.
        val outputSizes = ((target as md.m_2).d as StreamConfigurationMap).getOutputSizes(format)

        // Only a non-empty result is corrected and cached; a null or empty result is logged and
        // returned as is, uncached, so the next call queries the map again.
        if (outputSizes != null && outputSizes.size != 0) {

            val corrector = config as wa.m_2
            val listOfSizes = ArrayList<Size>(Arrays.asList(*outputSizes))

            // Extra sizes are added only when corrector d is present, and then only for format 34
            // on one brand and model match; every other case yields an empty array and adds
            // nothing.
            if ((corrector.d as ExtraSupportedOutputSizeQuirk?) != null) {
                val extraSizes: Array<Size> =
                    if (format == 34 &&
                        "motorola".equals(Build.BRAND, ignoreCase = true) &&
                        "moto e5 play".equals(Build.MODEL, ignoreCase = true)
                    ) {
                        arrayOf(Size(1440, 1080), Size(960, 720))
                    } else {
                        arrayOf()
                    }
                if (extraSizes.isNotEmpty()) {
                    listOfSizes.addAll(Arrays.asList(*extraSizes))
                }
            }

            val camera = corrector.e as bm.j_2
            val excludedSizes: List<Size>
            // When the quirk lookup returns null nothing is excluded; otherwise the list depends
            // on Build.BRAND and Build.DEVICE, then on the camera id from camera d and on format,
            // and a matched device with a non-matching camera or format also yields an empty list.
            if ((y.a_2.a.d(ExcludedSupportedSizesQuirk::class.java) as ExcludedSupportedSizesQuirk?) == null) {
                excludedSizes = ArrayList()
            } else {
                // Dimensioni da escludere per dispositivo e fotocamera
                val cameraId = camera.d
                val brand = Build.BRAND
                if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizes = ArrayList<Size>()
                    if (cameraId == "0" && format == 256) {
                        sizes.add(Size(4160, 3120))
                        sizes.add(Size(4000, 3000))
                    }
                    excludedSizes = sizes
                } else if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6T".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizes = ArrayList<Size>()
                    if (cameraId == "0" && format == 256) {
                        sizes.add(Size(4160, 3120))
                        sizes.add(Size(4000, 3000))
                    }
                    excludedSizes = sizes
                } else if ("HUAWEI".equals(brand, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizes = ArrayList<Size>()
                    if (cameraId == "0" && (format == 34 || format == 35)) {
                        sizes.add(Size(720, 720))
                        sizes.add(Size(400, 400))
                    }
                    excludedSizes = sizes
                } else if ("SAMSUNG".equals(brand, ignoreCase = true) && "ON7XELTE".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizes = ArrayList<Size>()
                    if (cameraId == "0") {
                        if (format != 34) {
                            if (format == 35) {
                                sizes.add(Size(4128, 2322))
                                sizes.add(Size(3088, 3088))
                                sizes.add(Size(3264, 2448))
                                sizes.add(Size(3264, 1836))
                                sizes.add(Size(2048, 1536))
                                sizes.add(Size(2048, 1152))
                                sizes.add(Size(1920, 1080))
                            }
                        } else {
                            sizes.add(Size(4128, 3096))
                            sizes.add(Size(4128, 2322))
                            sizes.add(Size(3088, 3088))
                            sizes.add(Size(3264, 2448))
                            sizes.add(Size(3264, 1836))
                            sizes.add(Size(2048, 1536))
                            sizes.add(Size(2048, 1152))
                            sizes.add(Size(1920, 1080))
                        }
                    } else if (cameraId == "1" && (format == 34 || format == 35)) {
                        sizes.add(Size(3264, 2448))
                        sizes.add(Size(3264, 1836))
                        sizes.add(Size(2448, 2448))
                        sizes.add(Size(1920, 1920))
                        sizes.add(Size(2048, 1536))
                        sizes.add(Size(2048, 1152))
                        sizes.add(Size(1920, 1080))
                    }
                    excludedSizes = sizes
                } else if ("SAMSUNG".equals(brand, ignoreCase = true) && "J7XELTE".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizes = ArrayList<Size>()
                    if (cameraId == "0") {
                        if (format != 34) {
                            if (format == 35) {
                                sizes.add(Size(2048, 1536))
                                sizes.add(Size(2048, 1152))
                                sizes.add(Size(1920, 1080))
                            }
                        } else {
                            sizes.add(Size(4128, 3096))
                            sizes.add(Size(4128, 2322))
                            sizes.add(Size(3088, 3088))
                            sizes.add(Size(3264, 2448))
                            sizes.add(Size(3264, 1836))
                            sizes.add(Size(2048, 1536))
                            sizes.add(Size(2048, 1152))
                            sizes.add(Size(1920, 1080))
                        }
                    } else if (cameraId == "1" && (format == 34 || format == 35)) {
                        sizes.add(Size(2576, 1932))
                        sizes.add(Size(2560, 1440))
                        sizes.add(Size(1920, 1920))
                        sizes.add(Size(2048, 1536))
                        sizes.add(Size(2048, 1152))
                        sizes.add(Size(1920, 1080))
                    }
                    excludedSizes = sizes
                } else if (!"REDMI".equals(brand, ignoreCase = true) || !"joyeuse".equals(Build.DEVICE, ignoreCase = true)) {
                    v2.c_2.S(
                        "ExcludedSupportedSizesQuirk",
                        "Cannot retrieve list of supported sizes to exclude on this device."
                    )
                    excludedSizes = Collections.emptyList()
                } else {
                    val sizes = ArrayList<Size>()
                    if (cameraId == "0" && format == 256) {
                        sizes.add(Size(9280, 6944))
                    }
                    excludedSizes = sizes
                }
            }

            // removeAll drops every size equal to an excluded one, since Size equality compares
            // width and height.
            if (!excludedSizes.isEmpty()) {
                listOfSizes.removeAll(excludedSizes)
            }
            // An empty result is only logged; it is still cached and returned as an empty array.
            if (listOfSizes.isEmpty()) {
                v2.c_2.S("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.")
            }

            // The array is cached and a clone is returned, so later edits by the caller do not
            // reach the cache.
            val correctedSizes = listOfSizes.toTypedArray()
            cache.put(format, correctedSizes)
            return correctedSizes.clone()
        }

        v2.c_2.S("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format $format")
        return outputSizes

    }

    /**
     * Prints the trace, then forwards to the listener held by the request, not the one in config;
     * a null listener means the failure is only printed.
     */
    override fun onFailure(exception: Exception) {

        exception.printStackTrace()

        val listener = (holder as IotRequest).listener
        if (listener != null) {
            listener.onFailure(exception)
        }

    }

    /**
     * Unregisters the same callback object registered by the connectivity constructor, so it works
     * only on such an instance.
     */
    override fun shutdown() {

        val connectivityManager = target as ConnectivityManager
        val networkCallback = holder as wa.g_2

        connectivityManager.unregisterNetworkCallback(networkCallback)

    }

    /**
     * Builds a response callback around the config listener, which may be null, and sends the
     * payload bytes from target through the request's transport under a fixed service name.
     */
    override fun onSuccess(bytesWritten: ByteArray) {

        val listener = config as IotResultListener?
        val transport = (holder as IotRequest).transport
        val responseCallback = IotResponseCallback(listener)
        transport.n("da-iot-service", target as ByteArray?, responseCallback)

    }

    companion object {

        /**
         * Recomputes whether any network is online, treating the changed network according to
         * available. Example: for networks X and Y, with X lost (available false) and Y reporting
         * internet, the loop passes X and finds Y, so the result is true.
         */
        @JvmStatic
        fun onNetworkAvailabilityChanged(id: LayoutRes, network: Network?, available: Boolean) {

            val allNetworks = (id.target as ConnectivityManager).allNetworks
            var anyNetworkOnline = false

            for (candidate in allNetworks) {
                // La rete che ha cambiato stato usa il valore ricevuto, le altre le capacità attuali
                val hasInternet = if (candidate == network) {
                    available
                } else {
                    val networkCapabilities = (id.target as ConnectivityManager).getNetworkCapabilities(candidate)
                    networkCapabilities != null &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (hasInternet) {
                    anyNetworkOnline = true
                    break
                }
            }

            // Under the callbacks lock the result is stored in g when c holds a value; otherwise b
            // is called instead and the result is not stored.
            val callbacks = id.config as ca.i
            synchronized(callbacks) {
                if (callbacks.c.get() != null) {
                    callbacks.g = anyNetworkOnline
                } else {
                    callbacks.b()
                }
            }
        }
    }
}
