/*
 * Routes callbacks and helper calls for several unrelated features through one class: an integer
 * kind, fixed at construction, decides how the untyped target is cast and used. The byte callbacks
 * feed Wi-Fi scan pages and device-info responses into a ProvisionManager or ProvisionTask, and
 * send results for any other kind on to a DrinkSizeRepository's callback. The image helpers read
 * the memory cache and build cache keys from a RealImageLoader target. Pointer tracking keeps a
 * LongSparseArray target that persists between calls. Each method casts target without checking,
 * so it must only be called on an instance built with the matching target type.
 */
package app.flow6

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.net.wifi.SupplicantState
import android.util.Base64
import android.util.Log
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.core.impl.ImageLoadTask
import androidx.camera.core.impl.Quirks
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AndroidComposeView
import animation.CurveSegment
import animation.IndexedSource
import animation.SourceItem
import brew.DrinkSizeRepository
import cameracompat.CameraDeviceCallback
import coil.memory.MemoryCache
import collection.LongSparseArray
import com.espressif.provisioning.WiFiAccessPoint
import com.google.protobuf.InvalidProtocolBufferException
import com.taltevio.jde.samba.data.remote.api.models.responses.HouseholdMembersListResponse
import com.taltevio.jde.samba.data.remote.iot.models.ScheduleDrinkRequest
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.philips.cl.daconnect.iot.model.TaskConfiguration
import espressif.NetworkScan.NetworkScanPayload
import events.EventBus
import app.image.ImageRequestUtils
import input.PointerInputChange
import input.PointerPreviousState
import java.nio.charset.StandardCharsets
import java.time.LocalDateTime
import java.util.Objects
import app.cache.key.CacheKeyFactory
import kotlin.math.abs
import net.melsatia.ByteResultCallback
import loader.RealImageLoader
import app.imageloader.ResourceHandle
import app.cache.BitmapValue
import org.eclipse.paho.client.mqttv3.SizeMath
import org.json.JSONException
import org.json.JSONObject
import pointer.PointerEvent
import app.dispatch.ErrorCodeEvent
import app.dispatch.ProvisionManager
import app.dispatch.ProvisionTask
import app.dispatch.QualifiedNameResolver
import quirk.QuirkRegistry
import request.DataTarget
import request.ImageRequest
import request.Parameters
import request.SuccessResult
import app.device4.LayoutRes
import app.brew2.DeviceCommandHandler
import app.layout.PixelSize
import app.layout.Scale
import app.layout.Size2
import source.CacheSource
import units.Dimension

/**
 * Shared callback and helper object whose behaviour is selected by [kind].
 */
class TaskDispatcher : ByteResultCallback, IndexedSource {
    /**
     * Untyped payload whose real type depends on kind, for example a ProvisionManager,
     * ProvisionTask, RealImageLoader, BrewCommandConverter or LongSparseArray of previous pointer
     * states; every method casts it directly.
     */
    @JvmField
    var target: Any? = null

    /**
     * Selects the behaviour: 4 and 5 pick the provisioning branches of onSuccess and onFailure,
     * and any other value falls through to the DrinkSizeRepository branch.
     */
    @JvmField
    val kind: Int

    /**
     * Ignores index and returns target itself, so the instance acts as a source with one item and
     * target must be a SourceItem.
     */
    override fun get(index: Int): SourceItem {
        return this.target as SourceItem
    }

    /**
     * The branch is chosen by kind alone, and each branch casts target to the type that kind
     * expects.
     */
    override fun onFailure(exception: Exception?) {
        val kind = this.kind
        if (kind == 4) {
            exception!!.printStackTrace()
            // Scan failures reach the app only through wifiScanCallback; if none is registered,
            // the failure is logged and then dropped.
            val wifiScanCallback = (this.target as ProvisionManager).wifiScanCallback
            if (wifiScanCallback != null) {
                wifiScanCallback.onWiFiScanFailed(RuntimeException("Failed to get Wi-Fi Networks."))
                return
            }
            return
        } else if (kind == 5) {
            exception!!.printStackTrace()
            val provisionTask = this.target as ProvisionTask
            // Removing the pending requestTask first ensures only one retry is queued. In state 3
            // the delayedRequestTask runs after 1000 ms; otherwise requestTask runs again after
            // 100 ms.
            if (provisionTask.manager.state == 3) {
                provisionTask.manager.handler.removeCallbacks(provisionTask.manager.requestTask)
                provisionTask.manager.handler.postDelayed(provisionTask.manager.delayedRequestTask,
                    1000L
                )
                return
            }
            provisionTask.manager.handler.removeCallbacks(provisionTask.manager.requestTask)
            provisionTask.manager.handler.postDelayed(provisionTask.manager.requestTask, 100L)
            return
        } else {
            ((this.target as DrinkSizeRepository).pointerEvent as PointerEvent).isActive = false
            ((this.target as DrinkSizeRepository).callback as ByteResultCallback).onFailure(exception)
            return
        }
    }

    /**
     * Handles one response: a scan-result page for kind 4, device info for kind 5, and a plain
     * forward otherwise.
     */
    override fun onSuccess(bytes: ByteArray) {
        val kind = this.kind
        if (kind == 4) {
            Log.d(ProvisionManager.TAG, "Successfully got SSID list")
            val provisionManager = this.target as ProvisionManager
            try {
                // A malformed page is reported as a scan failure. Neither the next page nor
                // finishWifiScan follows.
                val resultPayload = NetworkScanPayload.parseFrom(bytes)
                val respScanWifiResult = resultPayload.respScanWifiResult
                Log.d(ProvisionManager.TAG, "Response count : " + respScanWifiResult.entriesCount)
                // Entries are merged into accessPoints, which lives on the manager and so carries
                // over between pages. A repeated SSID keeps the higher RSSI, for example an
                // existing -70 with a new -60 becomes -60, and it keeps its first-seen security
                // value.
                for (i in 0 until respScanWifiResult.entriesCount) {
                    Log.d(ProvisionManager.TAG,
                        "SSID : " + respScanWifiResult.getEntries(i).ssid.toStringUtf8())
                    val rssi = respScanWifiResult.getEntries(i).rssi
                    val ssidValue = respScanWifiResult.getEntries(i).ssid.toStringUtf8()
                    var flag = false
                    for (j in 0 until provisionManager.accessPoints.size) {
                        if (ssidValue == provisionManager.accessPoints[j].wifiName) {
                            if (provisionManager.accessPoints[j].rssi < rssi) {
                                provisionManager.accessPoints[j].rssi = rssi
                            }
                            flag = true
                            break
                        }
                    }
                    if (!flag) {
                        val wiFiAccessPoint = WiFiAccessPoint()
                        wiFiAccessPoint.wifiName = ssidValue
                        wiFiAccessPoint.rssi = respScanWifiResult.getEntries(i).rssi
                        wiFiAccessPoint.security = respScanWifiResult.getEntries(i).authValue
                        provisionManager.accessPoints.add(wiFiAccessPoint)
                    }
                    Log.d(ProvisionManager.TAG,
                        "Size of  list : " + provisionManager.accessPoints.size)
                }
                // Progress moves forward by 4 per page. Another page is requested while totalCount
                // exceeds progress; otherwise the scan ends with finishWifiScan.
                provisionManager.progress += 4
                if ((provisionManager.totalCount - provisionManager.progress)!!.compareTo(0) > 0) {
                    provisionManager.requestNextPage()
                    return
                }
                Log.e(ProvisionManager.TAG, "Wi-Fi LIST Completed")
                provisionManager.finishWifiScan()
                return
            } catch (e: InvalidProtocolBufferException) {
                onFailure(e)
                return
            }
        } else if (kind == 5) {
            val value = String(bytes, StandardCharsets.UTF_8)
            Log.d(ProvisionManager.TAG, "Value : $value")
            val provisionTask2 = this.target as ProvisionTask
            val manager = provisionTask2.manager
            val manager2 = provisionTask2.manager
            // The raw text is stored, and the capabilities list is replaced before parsing, so a
            // parse failure leaves an empty list rather than stale entries.
            manager.responseText = value
            manager.capabilities = ArrayList()
            try {
                // Expects JSON shaped as {"prov": {"ver": ..., "cap": [...]}}. A missing key or a
                // wrong type raises JSONException, which is only logged, so the capabilities read
                // before the error remain.
                val jsonObject = JSONObject(value).getJSONObject("prov")
                Log.d(ProvisionManager.TAG, "Device Version : " + jsonObject.getString("ver"))
                val jSONArray = jsonObject.getJSONArray("cap")
                for (i2 in 0 until jSONArray.length()) {
                    val string = jSONArray.getString(i2)
                    manager2.capabilities.add(string)
                }
                Log.d(ProvisionManager.TAG, "Capabilities : " + manager2.capabilities)
            } catch (e2: JSONException) {
                e2.printStackTrace()
                Log.d(ProvisionManager.TAG, "Capabilities JSON not available.")
            }
            val connectionInfo = manager2.wifiManager.connectionInfo
            var str: String? = null
            // The SSID is read only when the supplicant has completed association, with the quotes
            // Android puts around SSIDs removed.
            if (connectionInfo.supplicantState === SupplicantState.COMPLETED) {
                str = connectionInfo.ssid.replace("\"", "")
            }
            Log.d(ProvisionManager.TAG, "Returning ssid : " + str)
            // Cancelling the timeout task means the pending timeout will not run for this
            // response; the outcome is then broadcast on the EventBus.
            manager2.handler.removeCallbacks(manager2.timeoutTask)
            EventBus.getDefault().post(ErrorCodeEvent(1.toShort()))
            return
        } else {
            ((this.target as DrinkSizeRepository).callback as ByteResultCallback?)?.onSuccess(bytes)
            return
        }
    }

    /**
     * Kind 3 marks an image-loader helper; the resolver argument is not stored.
     */
    constructor(loader: RealImageLoader, resolver: QualifiedNameResolver) {
        this.target = loader
        this.kind = 3
    }

    /**
     * Kind 14 holds the curve segments that buildCurveSegments builds from the three arrays.
     */
    constructor(xValues: IntArray, yValues: FloatArray, cpoints: Array<FloatArray>) : this(
        buildCurveSegments(xValues, yValues, cpoints),
        14
    ) {
    }
    constructor(quirks: Quirks) : this(
        quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java),
        13
    ) {
    }
     constructor(cameraCaptureSession: CameraCaptureSession) : this(
         DeviceCommandHandler(cameraCaptureSession, null),
         1
     ) {
     }
     constructor(cameraDevice: CameraDevice) : this(
         CameraDeviceCallback(Objects.requireNonNull(cameraDevice), null),
         2
     ) {
     }
     constructor(params: Parameters) : this(params.map.toMutableMap(), 11) {
     }
     /**
      * Kind equals i: 12 holds the SmallDisplaySizeQuirk lookup, 18 an empty HashSet, and any
      * other value an empty pointer-state map, which is the target buildComposeLayout expects.
      */
     constructor(i: Int) : this(
         when (i) {
             12 -> QuirkRegistry.quirks.get(SmallDisplaySizeQuirk::class.java)
             18 -> HashSet<Any>()
             else -> LongSparseArray<PointerPreviousState>(null)
         },
         i
     ) {
     }
     /**
      * Primary constructor that every other constructor delegates to or copies.
      */
     constructor(target: Any?, kind: Int) {
         this.target = target
         this.kind = kind
     }

    companion object {
        /**
         * Wraps a cached bitmap as a memory-cache SuccessResult. The disk cache key and the
         * sampled flag come from the value's extras, and sampled defaults to false. The
         * placeholder flag is set only when a task exists and reports a cached placeholder.
         */
        @JvmStatic
        fun createMemoryResult(
            task: ImageLoadTask?,
            request: ImageRequest,
            key: MemoryCache.Key,
            value: BitmapValue
        ): SuccessResult {
            val extras = value.extras
            return SuccessResult(
                BitmapDrawable(request.context.resources,  value.bitmap),
                request, CacheSource.MEMORY_CACHE,
                key,
                 extras["coil#disk_cache_key"] as? String,
                 extras["coil#is_sampled"] as? Boolean
                    ?: false, task != null && task.isPlaceholderCached)
        }
    }

    /** Return the in-memory cached [BitmapValue] for [key] if it exists and is valid for [request]. */
    fun findCachedResult(
        request: ImageRequest,
        key: MemoryCache.Key,
        size: Size2,
        resultScale: Scale
    ): BitmapValue? {
        // A request whose policy forbids memory-cache reads never gets a hit.
        if (!request.memoryCachePolicy.readEnabled) return null

        val memoryCache = (target as RealImageLoader).memoryCache.value
        var found: BitmapValue? = null
        if (memoryCache != null) {
            // The strong cache is tried first; the weak cache is searched only on a miss.
            found = memoryCache.strongCache.get(key)
            if (found == null) {
                // Fall back to the weakly referenced bitmaps.
                val weakCache = memoryCache.weakCache
                // The weak cache is shared, so it is locked while its list is read and its counter
                // changed.
                synchronized(weakCache) {
                    val entries = weakCache.cache[key]
                    if (entries != null) {
                        // Weak entries may have been collected. The first entry whose bitmap is
                        // still alive wins, and cleared ones are skipped.
                        for (i in 0 until entries.size) {
                            val entry = entries[i]
                            val bitmap = entry.bitmap.get()
                            val candidate = if (bitmap != null) BitmapValue(bitmap, entry.extras) else null
                            if (candidate != null) {
                                found = candidate
                                break
                            }
                        }
                        // Counts lookups that found an entry list; once the count before the
                        // increment reaches 10, cleared references are purged.
                        if (weakCache.operationCount++ >= 10) {
                            weakCache.cleanUp()
                        }
                    }
                }
            }
        }
        val value = found ?: return null

        // A bitmap with no reported config is checked as ARGB_8888.
        val isHardwareConfig = QualifiedNameResolver.isHardwareAllowed(
            request,
             value.bitmap.getConfig() ?: Bitmap.Config.ARGB_8888
        )

        val isSampled =
            value.extras["coil#is_sampled"] as? Boolean ?: false
        // A hit is returned only if its config is allowed for the request and its dimensions fit
        // the requested size; otherwise the caller treats it as a miss.
        return if (isHardwareConfig && isValid(
                request,
                key,
                size,
                 value.bitmap.getWidth(),  value.bitmap.getHeight(),
                isSampled, resultScale
            )
        ) {
            value
        } else {
            null
        }
    }

    /**
     * Decides whether a cached bitmap of cachedWidth x cachedHeight can serve size under
     * resultScale.
     */
    private fun isValid(
        request: ImageRequest,
        key: MemoryCache.Key,
        size: Size2,
        cachedWidth: Int,
        cachedHeight: Int,
        isSampled: Boolean,
        resultScale: Scale
    ): Boolean {
        // An original-size request accepts only unsampled bitmaps, because a sampled one is
        // smaller than the source.
        if (size == Size2.ORIGINAL) return !isSampled

        val sizeKey: String? = key.extras["coil#transformation_size"]
        // Transformed results are valid only for the exact size they were made for, matched by the
        // size's string form.
        if (sizeKey != null) return sizeKey == size.toString()

        // A dimension that is not a pixel size becomes Int.MAX_VALUE, so that side is treated as
        // unbounded.
        val requestedWidth: Int = (size.width as? PixelSize)?.px ?: Int.MAX_VALUE
        val requestedHeight: Int = (size.height as? PixelSize)?.px ?: Int.MAX_VALUE

        val multiplier = SizeMath.computeMultiplier(
            cachedWidth,
            cachedHeight,
            requestedWidth,
            requestedHeight,
            resultScale
        )
        val shouldScaleUp = ImageRequestUtils.isPrecise(request)

        // Precise requests scale down at most, using a multiplier capped at 1, and accept a match
        // on either side within 1 px. For example, a cached 200x100 bitmap with a requested
        // 100x100 and a multiplier of 0.5 gives 100 for the width, which matches.
        if (shouldScaleUp) {
            val coerced = multiplier.coerceAtMost(1.0)
            if (abs(requestedWidth - cachedWidth * coerced) <= 1.0 ||
                abs(requestedHeight - coerced * cachedHeight) <= 1.0
            ) {
                return true
            }
        } else {
            // Inexact requests need both sides to be unbounded or within 1 px of the cached size.
            val width = requestedWidth == Int.MIN_VALUE || requestedWidth == Int.MAX_VALUE ||
                    abs(requestedWidth - cachedWidth) <= 1
            val height = requestedHeight == Int.MIN_VALUE || requestedHeight == Int.MAX_VALUE ||
                    abs(requestedHeight - cachedHeight) <= 1
            if (width && height) return true
        }

        // Rejects any scaling for inexact requests, and any upscaling of a sampled bitmap, since
        // that would show it blurred.
        return !(multiplier != 1.0 && !shouldScaleUp || multiplier > 1.0 && isSampled)
    }

    /**
     * A null payload or member list gives an empty list. A member missing its id, name or country
     * throws IllegalStateException through error(), and missing analytics consent counts as false.
     */
    suspend fun toHouseholdMembers(from: HouseholdMembersListResponse): List<HouseholdMember> {
        return (from.payload
            ?: return listOf()).householdMembersList?.let {
                val householdMembers = it.map { hhMember ->
                    HouseholdMember(
                        id = hhMember.id ?: error("Expected non-null value"),
                        name = hhMember.name ?: error("Expected non-null value"),
                        country = hhMember.country ?: error("Expected non-null value"),
                        isAnalyticsEnabled = hhMember.analytics?.isConsentGiven ?: false
                    )
                }
                householdMembers
            } ?: listOf()
    }

    suspend fun buildScheduleRequest(layoutRes: LayoutRes): ScheduleDrinkRequest {
        // The layout's holder must be the BrewRecipe, its target the weekday string and its config
        // the LocalDateTime.
        val drinkSize = (layoutRes.holder as BrewRecipe)
        val brewCommand = (target as BrewCommandConverter).toBrewCommand(drinkSize)
        // The recipe bytes are Base64-encoded on one line with no padding.
        val encodedRecipe = Base64.encodeToString(
            brewCommand.recipe.toByteArray(),
            Base64.NO_WRAP or Base64.NO_PADDING
        )
        val weekdaySelected = layoutRes.target as String
        val scheduleTime = Dimension.formatTimestampPattern(layoutRes.config as LocalDateTime)
        val taskConfiguration = TaskConfiguration(true, false, true)
        return ScheduleDrinkRequest(
            recipe = encodedRecipe,
            scheduleTime = scheduleTime,
            taskConfiguration = taskConfiguration,
            weekdaySelected = weekdaySelected
        )
    }

    /**
     * Returns null when no registered keyer produces a key, so the caller skips the memory cache.
     */
    fun computeCacheKey(
        request: ImageRequest,
        data: Any,
        options: DataTarget,
        components: ResourceHandle
    ): MemoryCache.Key? {
        val keyers = (target as RealImageLoader).components.keyers
        val size = keyers.size
        var i = 0
        var original: String? = null
        // Keyers are tried in registration order. The first whose class accepts the data's runtime
        // class and returns a non-null key wins, and later keyers are not consulted.
        while (i < size) {
            val entry = keyers[i]
            if (entry.second.isAssignableFrom(data.javaClass)) {
                @Suppress("UNCHECKED_CAST")
                val keyFactory = entry.first as CacheKeyFactory<Any>
                original = keyFactory.key(data, options)
                if (original != null) break
            }
            i++
        }

        if (original == null) return null

        val parameters = request.parameters.map
        // Only parameters that declare a memory cache key become extras. For example, {"a" -> key
        // "x", "b" -> no key} gives {"a": "x"}.
        val extras: Map<String, String> = if (parameters.isEmpty()) {
            emptyMap()
        } else {
            val collected = LinkedHashMap<String, String>()
            val iterator = parameters.entries.iterator()
            while (iterator.hasNext()) {
                // Each parameter that has a memory cache key adds it to the extras.
                val entry = iterator.next()
                entry.value!!.memoryCacheKey?.let { collected[entry.key] = it }
            }
            collected
        }

        // With no extras, the key carries an empty map, so keys that differ only in parameters
        // without cache keys are equal.
        return if (extras.isEmpty()) {
            MemoryCache.Key(original, emptyMap())
        } else {
            MemoryCache.Key(original, extras.toMutableMap())
        }
    }

    /**
     * Builds a PointerEvent in which each change carries both its current state and the state
     * stored for that pointer id by the previous call, so calls must follow the order in which
     * events arrive.
     */
    fun buildComposeLayout(pointerData: QualifiedNameResolver, view: AndroidComposeView): PointerEvent {
        val pointers = pointerData.first
        val size: Int = pointers.size
        val changes = LongSparseArray<PointerInputChange>(size)
        repeat(size) { i ->
            val event = pointers[i]
            val id = event.id
            @Suppress("UNCHECKED_CAST")
            val previousData = target as LongSparseArray<PointerPreviousState>
            val previous = previousData.get(id)
            val previousTime: Long
            val previousPosition: Offset
            val previousDown: Boolean
            // A pointer seen for the first time uses its own time and position as its previous
            // values and counts as not down before.
            if (previous == null) {
                previousTime = event.uptime
                previousPosition = event.position
                previousDown = false
            } else {
                // Stored positions are in screen coordinates, so they are converted to local ones
                // against the view now, which keeps them right if the view has moved.
                previousPosition = view.screenToLocal(previous.positionOnScreen)
                previousTime = previous.uptime
                previousDown = previous.down
            }
            changes.put(
                event.id,
                PointerInputChange(
                    event.id,
                    event.uptime,
                    event.position,
                    event.down,
                    event.pressure,
                    previousTime,
                    previousPosition,
                    previousDown,
                    event.type,
                    event.historical,
                    event.scrollDelta,
                    event.originalEventPosition
                )
            )
            // Remember pressed pointers so the next event can report their previous state.
            if (event.down) {
                // Only pressed pointers are kept; a lifted pointer is removed so a later pointer
                // reusing its id starts fresh.
                previousData.put(
                    event.id,
                    PointerPreviousState(event.uptime, event.positionOnScreen, event.down)
                )
            } else {
                previousData.remove(event.id)
            }
        }
        return PointerEvent(9, changes, pointerData)
    }

}

/**
 * Builds one array of CurveSegment per interval between adjacent y values. Segment i reads
 * cpoints[i] and cpoints[i + 1], so cpoints needs at least as many rows as yValues, and a single y
 * value gives an empty result.
 */
private fun buildCurveSegments(xValues: IntArray, yValues: FloatArray, cpoints: Array<FloatArray>): Array<Array<CurveSegment>>{
    val segmentCount = yValues.size - 1
    val segments = ArrayList<Array<CurveSegment>>(segmentCount)

    // rOn and rOff carry over from one segment to the next; a code outside 0-5 reuses the previous
    // values.
    var rOn = 1
    var rOff = 1

    for (i in 0 until segmentCount) {
        when (xValues[i]) {
            0 -> rOn = 3
            1 -> { rOff = 1; rOn = 1 }
            2 -> { rOff = 2; rOn = 2 }
            // Code 3 switches rOff between 1 and 2 each time it appears and sets rOn to match.
            // Starting from 1, the first 3 gives 2 and 2, and the next gives 1 and 1.
            3 -> { rOff = if (rOff == 1) 2 else 1; rOn = rOff }
            4 -> rOn = 4
            5 -> rOn = 5
        }

        // Control points are read as (x, y) pairs, and each pair in row i makes a segment with the
        // same pair in row i + 1.
        val numPoints = cpoints[i].size / 2
        val subPointsSize = numPoints + (cpoints[i].size % 2)
        val subPoints = Array(subPointsSize) { j ->
            val k = j * 2

            CurveSegment(yValues[i], yValues[i + 1], cpoints[i][k], rOn, cpoints[i][k + 1], cpoints[i + 1][k], cpoints[i + 1][k + 1])
        }

        segments.add(subPoints)
    }

    return segments.toTypedArray()
}
