/*
 * Resolves qualified names from a string table and a parent-linked name table, builds and adjusts
 * image request options, and relays encrypted byte results, all in one class whose meaning depends
 * on the untyped slots first and second. Each delegating constructor fixes a tag and fills both
 * slots. Methods cast those slots to the types they need, so calling a method on an instance built
 * for another role throws ClassCastException. getQualifiedName and isLocal both go through
 * parseClassId. The companion functions use only their arguments and no instance state.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk

import net.melsatia.ByteResultCallback
import app.callbacks2.DeviceMacFinder
import image.CachePolicy
import image.DataSource
import image.DataTarget
import image.ErrorResult
import image.MissingDataException
import app.image.ImageRequestUtils
import imageutil.NetworkMonitor
import metadata.NameResolver
import proto.NameKind
import proto.QualifiedNames
import proto.StringTableTypes
import quirk.QuirkRegistry
import secure.SecureSession
import app.layout.Scale
import sizing.Size
import sizing.UndefinedDimension
import java.util.LinkedList

class QualifiedNameResolver : ByteResultCallback, NameResolver {

    /**
     * Untyped slots whose types depend on the constructor used; every method casts them again on
     * each call.
     */
    val second: Any?
    var first: Any?

    // Identifies which role this instance was constructed for; see the constructors.
    val tag: Int

    /**
     * Follows parent links from classId up to -1, prepending each short name so both lists run
     * outermost first. LOCAL names are added as class names and mark the result local. Needs first
     * as StringTableTypes and second as QualifiedNames, and kind must be non-null or the !!
     * throws.
     */
    @Suppress("NAME_SHADOWING")
    fun parseClassId(classId: Int): Triple<List<String>, List<String>, Boolean> {
        var classId = classId
        val packageNames = LinkedList<String>()
        val classNames = LinkedList<String>()
        var isLocal = false
        // The parent chain must end at -1, or this loop never ends.
        while (classId != -1) {
            val qualifiedName = (second as QualifiedNames).qualifiedName[classId]
            val shortName = (first as StringTableTypes).record[qualifiedName.shortName]
            when (qualifiedName.kind!!) {
                NameKind.CLASS -> classNames.addFirst(shortName)
                NameKind.PACKAGE -> packageNames.addFirst(shortName)
                NameKind.LOCAL -> {
                    classNames.addFirst(shortName)
                    isLocal = true
                }
            }
            classId = qualifiedName.parentIndex
        }
        return Triple(packageNames, classNames, isLocal)
    }

    constructor(s: String) : this(
        tag = 8,
        first = QuirkRegistry.instance.get(ExtraSupportedOutputSizeQuirk::class.java),
        second = DeviceMacFinder(s, 3),
    )

    /**
     * The two- and three-value forms pair the ints with evenly spaced stops from 0 to 1, for
     * example 0, 0.5, 1.
     */
    constructor(i: Int, i2: Int) : this(
        tag = 5,
        first = intArrayOf(i, i2),
        second = floatArrayOf(0f, 1f),
    )

    constructor(i: Int, i2: Int, i3: Int) : this(
        tag = 5,
        first = intArrayOf(i, i2, i3),
        second = floatArrayOf(0f, 0.5f, 1f),
    )

    /**
     * Both array sizes come from arrayList, so arrayList2 needs at least as many elements or
     * indexing throws.
     */
    constructor(arrayList: ArrayList<Int>, arrayList2: ArrayList<Float>) : this(
        tag = 5,
        first = IntArray(arrayList.size) { i -> arrayList[i] },
        second = FloatArray(arrayList.size) { i -> arrayList2[i] },
    )

    /**
     * Leaves first null and holds a fresh placeholder object as second.
     */
    constructor() : this(tag = 4, first = null, second = Any())

    /**
     * Builds the instance that onSuccess and onFailure expect: callback in first, session in
     * second.
     */
    constructor(session: SecureSession, callback: ByteResultCallback) : this(
        tag = 0,
        first = callback,
        second = session,
    )

    /**
     * Builds the instance that parseClassId, getQualifiedName, isLocal and getString expect.
     */
    constructor(strings: StringTableTypes, qualifiedNames: QualifiedNames) : this(
        tag = 2,
        first = strings,
        second = qualifiedNames,
    )

    constructor(
        tag: Int,
        first: Any?,
        second: Any?,
    ) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * True if any link in the chain is LOCAL, not only the starting index.
     */
    override fun isLocal(index: Int): Boolean = parseClassId(index).third
    /**
     * Packages are joined with '/', classes with '.', and the two parts with '/'. For the chain
     * Inner → Outer → package foo → package com, this gives com/foo/Outer.Inner; with no packages
     * it gives just Outer.Inner.
     */
    override fun getQualifiedName(index: Int): String {
        val parsedName = parseClassId(index)
        val packages = parsedName.first
        val className = parsedName.second.joinToString(separator = ".")
        return if (packages.isNotEmpty()) {
            "${packages.joinToString(separator = "/")}/$className"
        } else {
            className
        }
    }

    /**
     * Direct string-table lookup with no parent walk; an out-of-range index throws.
     */
    override fun getString(index: Int): String = (first as StringTableTypes).record[index]

    /**
     * Expects second to hold a NetworkMonitor. Connectivity is checked only when the network
     * policy allows reads, and being offline turns network caching off.
     */
    fun setCacheStrategy(options: DataTarget): DataTarget {
        val config = options.config
        var networkPolicy = options.networkCachePolicy
        var changed = false
        if (networkPolicy.readEnabled) {
            val monitor = second as NetworkMonitor
            // Locking the monitor keeps observer registration and the isOnline read together with
            // respect to other threads that lock it.
            val connected = synchronized(monitor) {
                monitor.registerNetworkObserver()
                monitor.isOnline
            }
            if (!connected) {
                networkPolicy = CachePolicy.DISABLED
                changed = true
            }
        }
        // Unchanged options come back as the same object; only the offline case builds a copy,
        // which differs just in its network policy.
        return if (changed) {
                DataTarget(
                    options.context, config, options.colorSpace, options.size,
                    options.scale, options.precise, options.allowRgb565, options.premultipliedAlpha,
                    options.cacheKey, options.headers, options.tags, options.parameters,
                    options.memoryCachePolicy, options.diskCachePolicy, networkPolicy
                )
            } else options
    }

    /**
     * Derives decode options from the request. colorSpace and cacheKey are left null.
     */
    fun createRequestOptions(request: DataSource, size: Size): DataTarget {
        var config = request.bitmapConfig
        // HARDWARE is downgraded to ARGB_8888 whenever isHardwareAllowed rejects it.
        if (config == Bitmap.Config.HARDWARE && !isHardwareAllowed(request, config)) {
            config = Bitmap.Config.ARGB_8888
        }
        val scale: Scale
        // The request's scale is kept only when both dimensions are defined; otherwise FIT is
        // used.
        if (size.width != UndefinedDimension && size.height != UndefinedDimension) {
            scale = request.scale
        } else {
            scale = Scale.FIT
        }
        // RGB_565 is allowed only if the request permits it and the config is not ALPHA_8.
        val supportsAlpha = request.allowRgb565 && config != Bitmap.Config.ALPHA_8
        val precise = ImageRequestUtils.isPrecise(request)
        val tags = request.tags
        val parameters = request.parameters
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy
        val context = request.context
        val premultipliedAlpha = request.premultipliedAlpha
        val headers = request.headers
        val memoryCachePolicy = request.memoryCachePolicy
        return DataTarget(
            context, config, null, size, scale, precise, supportsAlpha,
            premultipliedAlpha, null, headers, tags, parameters, memoryCachePolicy, diskCachePolicy, networkCachePolicy
        )
    }

    /**
     * Deactivates the session before forwarding, so it is already inactive when the callback runs.
     */
    override fun onFailure(e: Exception) {
        (second as SecureSession).active = false
        (first as ByteResultCallback).onFailure(e)
    }

    override fun toString(): String {
        return when (tag) {
            9 -> "AnimationResult(endReason=" + second + ", endState=" + first + ')'
            else -> super.toString()
        }
    }

    /**
     * Decrypts with the session cipher before delivering. A null callback drops the result, and a
     * decrypt exception reaches the caller instead of onFailure.
     */
    override fun onSuccess(data: ByteArray) {
        val decrypted = (second as SecureSession).cipher.decrypt(data)
        val callback = first as ByteResultCallback?
        callback?.onSuccess(decrypted)
    }

    companion object {

        /**
         * Any config other than HARDWARE is always allowed.
         */
        @JvmStatic
        fun isHardwareAllowed(request: DataSource, bitmapConfig: Bitmap.Config?): Boolean {
            if (bitmapConfig != Bitmap.Config.HARDWARE) {
                return true
            }
            if (!request.allowHardware) {
                return false
            }
            val targetSize = request.target
            if (targetSize != null) {
                val isImageView = targetSize.view
                // Only an attached view is rejected for lacking hardware acceleration, since
                // isHardwareAccelerated reports false for a detached view.
                if (isImageView.isAttachedToWindow && !isImageView.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }

        /**
         * For a MissingDataException, the fallback drawable is preferred and the error drawable is
         * used when no fallback resolves. Every other throwable uses only the error drawable.
         */
        @JvmStatic
        fun createErrorResult(request: DataSource, throwable: Throwable): ErrorResult {
            var drawable: Drawable?
            if (throwable is MissingDataException) {
                drawable = ImageRequestUtils.resolveDrawable(
                    request,
                    request.fallbackResId,
                    request.defaults.fallback
                )
                if (drawable == null) {
                    drawable = ImageRequestUtils.resolveDrawable(
                        request,
                        request.errorResId,
                        request.defaults.error
                    )
                }
            } else {
                drawable = ImageRequestUtils.resolveDrawable(
                    request,
                    request.errorResId,
                    request.defaults.error
                )
            }
            // drawable may still be null when no candidate resolves.
            return ErrorResult(drawable, request, throwable)
        }
    }
}
