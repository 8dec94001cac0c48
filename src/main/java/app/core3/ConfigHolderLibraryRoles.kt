/*
 * Collects many unrelated roles in one class: each constructor sets a numeric `kind` and an
 * untyped `target`, and each role method casts `target` to the type it needs. The roles include a
 * SharedPreferences proxy, a counter, a set, a connection pool, a thread pool, a pager command, a
 * metadata visitor, a camera preview surface provider, zoom bounds, an entry reader, a cursor-mode
 * update and a forwarding single-value observer. They share no state except `target`, so a holder
 * works only in the role its constructor prepared. The companion's `protos` parses path-data text
 * into a list of path nodes, using a holder whose `target` is a FloatArray as a growing scratch
 * buffer.
 */
package app.core3

import accessibility.CommandArguments
import accessibility.ViewCommand
import adjust.SelectionAdjustment
import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.util.Rational
import android.view.View
import androidx.camera.core.impl.q0_2
import androidx.camera.core.impl.u0_2
import androidx.camera.view.PreviewView
import androidx.loader.content.g_2
import androidx.viewpager2.widget.ViewPager2
import characteristics.ZoomSource
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import constants.ClassLiteral
import content.ActivityLauncher
import disposal.DisposableHelper
import drinks.DrinkSizeRepository
import app.capsule.coroutines.RemoveFavouriteCoroutine
import header.ArrayCollector
import header.MetadataTarget
import helpers.HelperHolder
import ids.IdSource
import io.reactivex.rxjava3.core.a0_2
import logging.Logger
import metadata.AnnotationVisitor
import metadata.ArrayVisitor
import modes.LayoutMode
import names.FqName
import names.FqType
import observers.StreamStateObserver
import options.ConfigEvent
import path.FloatParsingTables
import path.PathArcAbs
import path.PathArcRel
import path.PathClose
import path.PathCubicRel
import path.PathCurveAbs
import path.PathCurveRel
import path.PathHorizontalAbs
import path.PathHorizontalRel
import path.PathLineAbs
import path.PathLineRel
import path.PathMoveAbs
import path.PathMoveRel
import path.PathQuadAbs
import path.PathQuadRel
import path.PathQuadToAbs
import path.PathSmoothCurveRel
import path.PathSmoothQuadRel
import path.PathVerticalAbs
import path.PathVerticalRel
import pool.ConnectionPool
import prefs.LazyPreferences
import prefs.PreferencesInvocationHandler
import preview.BufferedPreview
import preview.DirectPreview
import preview.PreviewImplementation
import app.brew2.ProductLoader
import ranges.TextRangeUtils
import reader.EntryReader
import response.ResponseHolder
import schemes.UuidHolder
import selection.SelectionManager
import settings.SettingsEvent
import settings.SettingsHolder
import store.EntryKey
import store.EntryStore
import disposables.SubscriptionHandle
import surface.SurfaceProvider
import surface.SurfaceRequest
import targets.TargetHolder
import tasks.TaskRunner
import text.TextFieldValue
import threading.FailureHandler
import threads.ThreadFactoryHolder
import zoom.ZoomHandler
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every role reads `target` through a cast and does no type check, so a holder used in the wrong
 * role fails with ClassCastException. For example, a holder built with a ThreadFactoryHolder (kind
 * 19, a ThreadPoolExecutor) throws if getMaxZoomRatio or getSettings is called on it.
 */
class ConfigHolder : ViewCommand,
    a0_2<Any?>,
    SurfaceProvider,
    AnnotationVisitor,
    ZoomHandler {
    // The app's members (kind, target, the (target, kind) constructor and emit) are in ConfigHolder.kt;
    // this file keeps the library-copy roles that were merged into the class. It stays outside the build.

    constructor(context: Context) {
        // Kind 6 wraps preferences behind a dynamic proxy, so every SharedPreferences call on
        // `target` goes to PreferencesInvocationHandler, which is given the LazyPreferences set up
        // in the next lines.
        kind = 6
        val loader = g_2(context, 2)
        val preferences = LazyPreferences()
        // The LazyPreferences gets a fresh flag that starts false, and gets the loader built
        // above; both are set before the proxy is created, so the handler never sees them unset.
        preferences.initialized = AtomicBoolean(false)
        preferences.loader = loader
        // SharedPreferences proxy backed by the loader
        target = Proxy.newProxyInstance(
            SharedPreferences::class.java.classLoader,
            arrayOf<Class<*>>(SharedPreferences::class.java),
            PreferencesInvocationHandler(preferences)
        ) as SharedPreferences
    }

    /**
     * Kind 28 holds a counter that starts at zero; the IdSource argument is not read here.
     */
    constructor(source: IdSource?) {
        kind = 28
        target = AtomicInteger(0)
    }

    /**
     * The kind is stored as given, and it alone chooses the target: 16 assigns nothing here, 23
     * gives an insertion-ordered LinkedHashSet, and any other value gives a ConnectionPool on
     * TaskRunner.INSTANCE with minutes as its time unit. For example, kind 5 gets a ConnectionPool
     * and not a set.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> {
            }
            23 -> target = LinkedHashSet<Any?>()
            else -> {
                val unit = TimeUnit.MINUTES
                target = ConnectionPool(TaskRunner.INSTANCE, unit)
            }
        }
    }

    /**
     * Kind 19 builds a pool with no core threads and no practical thread limit; idle threads end
     * after 60 seconds. Because a SynchronousQueue stores no tasks, each submitted task goes
     * straight to an idle thread, or else a new thread is started for it.
     */
    constructor(threadFactory: ThreadFactoryHolder) {
        kind = 19
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    /**
     * The lifecycle callbacks and release do nothing in this class.
     */
    override fun onStart() {
    }

    override fun onPause() {
    }

    fun release() {
    }

    /**
     * Moves the pager held by the DrinkSizeRepository target to the page after the one shown by
     * the view passed in, and only when b.U is true. It returns true even when no move is made.
     */
    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        // The view must be a ViewPager2; if it shows page 2, page 3 is requested.
        val i2: Int = (view as ViewPager2).currentItem + 1

        val b = (this.target as DrinkSizeRepository).pager as ViewPager2

        if (b.U) {
            b.c(i2, true)
        }

        return true
    }

    /**
     * Only two names are recorded. "version" is stored only when the value is an IntArray, so a
     * value of another type leaves the earlier version in place. "multifileClassName" is stored as
     * a String, or as null when the value is not a String. Every other name is ignored.
     */
    override fun visitValue(fqName: FqName, any: Any?) {
        val name: String = fqName.asString()
        val metadataTarget = this.target as MetadataTarget
        if ("version" == name) {
            if (any is IntArray) {
                metadataTarget.version = any
            }
        } else if ("multifileClassName" == name) {
            metadataTarget.multifileClassName = any as? String
        }
    }

    /**
     * "data" and "filePartClassNames" get an ArrayCollector in mode 0 and "strings" gets one in
     * mode 1, each bound to this holder. Any other array name gets null.
     */
    override fun visitCollection(fqName: FqName): ArrayVisitor? {
        val name: String = fqName.asString()
        return if ("data" == name || "filePartClassNames" == name) {
            ArrayCollector(this, 0)
        } else if ("strings" == name) {
            ArrayCollector(this, 1)
        } else {
            null
        }
    }

    /**
     * Enum entries, nested annotations and literals are not recorded; visitAnnotation returns null
     * for every nested annotation.
     */
    override fun visitEnumEntry(fqName: FqName, value: ClassLiteral) {
    }

    override fun visitAnnotation(fqType: FqType, fqName: FqName): AnnotationVisitor? {
        return null
    }

    override fun visitLiteral(fqName: FqName, fqType: FqType, fqName2: FqName) {
    }

    /**
     * Surface setup must run on the main thread. On any other thread, the request is posted to the
     * preview view's main executor inside a task built from this holder and the request. On the
     * main thread the steps run in order: store the camera data, store the sensor rect, set the
     * request listener, choose the implementation, register a stream-state observer, hand the
     * request to the implementation, and attach the view `e`.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        if (FailureHandler.isMainThread()) {
            Logger.debug("PreviewView", "Surface requested by Preview.")
            val camera = request.camera
            (this.target as PreviewView).s = camera.n()
            // The sensor rect is written while holding the holder's monitor, so any reader that
            // locks the same holder sees the whole rect.
            val sensorRectHolder = (this.target as PreviewView).p
            val rect = camera.g().b()
            Rational(rect.width(), rect.height())

            synchronized(sensorRectHolder) {
                sensorRectHolder.sensorRect = rect
            }

            // The listener runs on the view's main executor and is built from this holder, the
            // camera and the request.
            request.setListener(
                ActivityLauncher.getMainExecutor((this.target as PreviewView).context),
                u0_2(this, 10, camera, request)
            )

            val previewView2 = this.target as PreviewView
            val implementation = previewView2.d
            val c = previewView2.c

            // The current implementation is kept only when it is a DirectPreview and
            // PreviewView.b(request, c) is false. A null or other implementation is replaced. For
            // example, a view with no implementation yet gets a new DirectPreview when b is false,
            // and a BufferedPreview when b is true.
            if ((implementation !is DirectPreview) || PreviewView.b(request, c)) {
                val previewView3 = this.target as PreviewView
                val newImplementation: PreviewImplementation
                if (PreviewView.b(request, previewView3.c)) {
                    val previewView = this.target as PreviewView
                    // A new BufferedPreview starts attached and with an empty frame reference,
                    // before it is stored as the view's implementation.
                    val bufferedPreview = BufferedPreview(previewView, previewView.f)
                    newImplementation = bufferedPreview
                    bufferedPreview.detached = false
                    bufferedPreview.nextFrame = AtomicReference()
                } else {
                    val previewView = this.target as PreviewView
                    newImplementation = DirectPreview(previewView, previewView.f)
                }
                // The new implementation is stored before the observer is built, so the observer
                // gets the implementation chosen above and not the one it replaced.
                previewView3.d = newImplementation
            }

            val previewView4 = this.target as PreviewView
            // The observer is stored in the view and also registered with the camera on the main
            // executor. The implementation then receives the request together with a callback that
            // carries the same observer and camera.
            val observer = StreamStateObserver(camera.n(), previewView4.i_2, previewView4.d)
            (this.target as PreviewView).j.set(observer)
            camera.e().Y(
                ActivityLauncher.getMainExecutor((this.target as PreviewView).context),
                observer
            )
            (this.target as PreviewView).d.onSurfaceRequested(request, u0_2(this, 11, observer, camera))

            // indexOfChild returns -1 only when `e` is not yet a child. This test stops a repeated
            // surface request from adding the same view twice, which the view framework rejects
            // for a view that already has a parent.
            val previewView5 = this.target as PreviewView
            if (previewView5.indexOfChild(previewView5.e) == -1) {
                (this.target as PreviewView).addView((this.target as PreviewView).e)
            }
        } else {
            // Off the main thread nothing is touched here; all the work above runs later, when the
            // posted task runs on the main thread.
            ActivityLauncher.getMainExecutor((this.target as PreviewView).context)
                .execute(q0_2(26, this, request))
        }
    }

    /**
     * Capture callbacks are ignored.
     */
    override fun onCaptureStarted(builder: ConfigEvent) {
    }

    override fun onCaptureCompleted(result: TotalCaptureResult) {
    }

    /**
     * The digital zoom limit comes from the camera characteristics, and it is clamped so it is
     * never below the minimum of 1.0. A missing value gives 1.0, a value of 0.5 gives 1.0, and 4.0
     * stays 4.0, so the zoom range never inverts.
     */
    override fun getMaxZoomRatio(): Float {
        val maxZoom = (this.target as ZoomSource).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        return if (maxZoom == null) 1.0f else if (maxZoom < 1.0f) 1.0f else maxZoom
    }

    override fun getMinZoomRatio(): Float {
        return 1.0f
    }

    /**
     * Every holder returns the same shared UuidHolder.uuid, whatever its kind.
     */
    fun getDeviceId(): UUID {
        return UuidHolder.uuid
    }

    /**
     * Applying or updating settings does nothing; getHelper always returns null, isEnabledFor
     * returns false for any name, and getPriority is fixed at 1.
     */
    fun applySettings(settingsData: SettingsEvent) {
    }

    /**
     * Under the store's lock, the reader is marked active and the entry is looked up by the
     * reader's key. The reader stays active even when no entry is found. A found entry is wrapped
     * with the code 1; a missing one gives null.
     */
    @Throws(IOException::class)
    fun readEntry(): ResponseHolder? {
        val reader: EntryReader = this.target as EntryReader
        val store = reader.store as EntryStore
        val entry = synchronized(store) {
            reader.setActive(true)
            store.get((reader.key as EntryKey).value)
        }
        return if (entry != null) ResponseHolder(entry, 1) else null
    }

    /**
     * Valid only on a holder whose target is a SettingsHolder.
     */
    fun getSettings(): SettingsHolder {
        return this.target as SettingsHolder
    }

    fun getHelper(): HelperHolder? {
        return null
    }

    fun updateSettings(settingsData: SettingsEvent) {
    }

    fun isEnabledFor(name: String): Boolean {
        return false
    }

    fun getPriority(): Int {
        return 1
    }


    /**
     * Updates the selection through SelectionManager.updateSelection, with the two extra flags
     * fixed to false. It then sets the handle state from the result: Cursor when the resulting
     * range is collapsed, and Selection otherwise.
     */
    fun updateCursorMode(
        value: TextFieldValue,
        pointerId: Long,
        showHandleCrossHair: Boolean,
        direction: SelectionAdjustment
    ) {
        val transformedTextFieldState = SelectionManager.updateSelection(
            this.target as SelectionManager,
            value,
            pointerId,
            showHandleCrossHair,
            false,
            direction,
            false
        )

        val mode: LayoutMode = if (TextRangeUtils.isCollapsed(transformedTextFieldState)) {
            LayoutMode.Cursor
        }

        else {
            LayoutMode.Selection
        }

        (this.target as SelectionManager).setHandleState(mode)
    }

    /**
     * The observer roles forward everything to the downstream of the TargetHolder target: errors
     * and values are passed on unchanged. The subscription is set with DisposableHelper.setOnce on
     * that holder.
     */
    override fun onError(th: Throwable) {
        ((this.target as TargetHolder).downstream as a0_2<*>).onError(th)
    }

    override fun onSubscribe(disposable: SubscriptionHandle) {
        DisposableHelper.setOnce(this.target as TargetHolder, disposable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(any: Any?) {
        ((this.target as TargetHolder).downstream as a0_2<Any?>).onSuccess(any)
    }

    /**
     * protos is static and keeps no state of its own; all scratch data lives in the holder that is
     * passed in.
     */
    companion object {
        /** Parses path data into path nodes, using [holder]'s float array as scratch space. */
        @JvmStatic
        fun protos(holder: ConfigHolder, pathData: String): ArrayList<Any> {
            // Nodes are added in the order their commands appear, and one command letter followed
            // by several number groups gives one node per group.
            val nodes = ArrayList<Any>()
            // Characters at or below ' ' (spaces, tabs, newlines and other control characters) are
            // trimmed from both ends. This lets every later loop stop at `end` instead of reading
            // trailing whitespace.
            var end = pathData.length
            var index = 0
            while (index < end && pathData[index] <= ' ') index++
            while (end > index && pathData[end - 1] <= ' ') end--
            var count = 0
            while (index < end) {
                // Skip to the next command letter; 'e' belongs to an exponent
                var next = index + 1
                var command = pathData[index]
                // Setting bit 0x20 turns an ASCII upper-case letter into lower case, so one range
                // test covers both; for example 'M' (0x4D) becomes 0x6D, which is 'm'.
                var lower = command.code or 0x20
                // The product is positive only when the character is outside 'a'..'z'. So digits,
                // signs, commas and other non-letters before a command are skipped, and so is 'e',
                // which can appear inside numbers such as 1e5.
                while ((lower - 'z'.code) * (lower - 'a'.code) > 0 || lower == 'e'.code) {
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                    next = index + 1
                    command = pathData[index]
                    lower = command.code or 0x20
                }
                // The sentinel moves the index past the end, so the outer loop ends and no node is
                // added.
                if (command == '\u0000') {
                    index = next
                    continue
                }
                // z and Z take no numbers. For them count is not reset, but the close branch reads
                // no values.
                if ((command.code or 0x20) != 'z'.code) {
                    count = 0
                    // Numbers are read until the text ends or a parse returns NaN, which marks
                    // text that is not a number.
                    while (true) {
                        while (next < end && pathData[next] <= ' ') next++
                        // The parsed float sits in the low 32 bits, the index after it in the high 32 bits
                        var packed = 0L
                        // Each early return@parse gives NaN together with the index where parsing
                        // stopped; a successful parse gives the float and the index just past the
                        // number.
                        run parse@{
                            // At the end of the text there is no number, so the result is NaN at
                            // `end`.
                            if (next == end) {
                                packed = (next.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                return@parse
                            }
                            var ch = pathData[next]
                            // Only '-' counts as a sign here. A leading '+' gives no digits, so
                            // the result is NaN at the '+'.
                            val negative = ch == '-'
                            var start = next
                            if (negative) {
                                start = next + 1
                                // A lone '-', or a '-' followed by neither a digit nor '.', gives
                                // NaN with the index just past the '-'.
                                if (start == end) {
                                    packed = (start.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    return@parse
                                }
                                ch = pathData[start]
                                if (ch !in '0'..'9' && ch != '.') {
                                    packed = (start.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    return@parse
                                }
                            }
                            val textLength = pathData.length
                            var sign = 0L
                            var digitEnd = start
                            var mantissa = 0L
                            // Integer digits build the mantissa in base 10; for "12.5" this loop
                            // leaves mantissa 12 with digitEnd on the '.'.
                            while (digitEnd != end) {
                                val digit = ch - '0'
                                if (digit !in 0..9) break
                                mantissa = mantissa * 10L + digit
                                ch = if (++digitEnd < textLength) pathData[digitEnd] else '\u0000'
                            }
                            var digitCount = digitEnd - start
                            val fractionStart: Int
                            var fractionEnd: Int
                            var exponent: Int
                            // Fraction digits are appended to the same mantissa, so "12.5" becomes
                            // mantissa 125.
                            if (digitEnd != end && ch == '.') {
                                fractionStart = digitEnd + 1
                                fractionEnd = fractionStart
                                // Four fraction digits at a time
                                while (end - fractionEnd >= 4) {
                                    // Four UTF-16 characters are packed into one long at 16 bits
                                    // each, with the first character in the lowest bits.
                                    val chunk = pathData[fractionEnd].code.toLong() or
                                        (pathData[fractionEnd + 1].code.toLong() shl 16) or
                                        (pathData[fractionEnd + 2].code.toLong() shl 32) or
                                        (pathData[fractionEnd + 3].code.toLong() shl 48)
                                    val shifted = chunk - 13511005043687472L
                                    val fourDigits = if ((((chunk + 19703549022044230L) or shifted) and 0x7f007f007f007fL.inv()) != 0L) {
                                        -1
                                    } else {
                                        ((shifted * 281475406208040961L) ushr 48).toInt()
                                    }
                                    // A negative block result ends the block loop; the
                                    // digit-by-digit loop below then reads any digits that remain.
                                    if (fourDigits < 0) break
                                    // Each accepted block shifts the mantissa by four places;
                                    // mantissa 1 followed by the block "2345" gives 12345.
                                    mantissa = mantissa * 10000L + fourDigits
                                    fractionEnd += 4
                                }
                                var fractionChar = if (fractionEnd < textLength) pathData[fractionEnd] else '\u0000'
                                while (fractionEnd != end) {
                                    val digit = fractionChar - '0'
                                    if (digit !in 0..9) break
                                    mantissa = mantissa * 10L + digit
                                    fractionChar = if (++fractionEnd < textLength) pathData[fractionEnd] else '\u0000'
                                }
                                // The exponent is minus the number of fraction digits, and those
                                // digits are added to digitCount. For "3.14" this gives mantissa
                                // 314, exponent -2 and digitCount 3.
                                exponent = fractionStart - fractionEnd
                                digitCount -= exponent
                                ch = fractionChar
                            } else {
                                // Without a '.', the number has no fraction digits and the decimal
                                // exponent starts at 0.
                                fractionStart = digitEnd
                                fractionEnd = fractionStart
                                exponent = 0
                            }
                            // No digits on either side of the point, as in "." or "-.", gives NaN
                            // at the index after the fraction part.
                            if (digitCount == 0) {
                                packed = (fractionEnd.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                return@parse
                            }
                            var numberEnd: Int
                            var exponentValue: Int
                            // An 'e' or 'E' adds a signed decimal exponent to the one from the
                            // fraction; for "2e-3" the mantissa is 2 and the exponent is -3.
                            if ((ch.code or 0x20) == 'e'.code) {
                                numberEnd = fractionEnd + 1
                                val signChar = if (numberEnd < textLength) pathData[numberEnd] else '\u0000'
                                val negativeExponent = signChar == '-'
                                if (negativeExponent || signChar == '+') {
                                    numberEnd = fractionEnd + 2
                                }
                                var exponentChar = if (numberEnd < textLength) pathData[numberEnd].code else 0
                                exponentValue = 0
                                while (numberEnd != end) {
                                    // 48 is the code of '0', so exponentChar becomes the digit
                                    // value here.
                                    exponentChar -= 48
                                    if (exponentChar !in 0..9) break
                                    // Digits stop being added once the value reaches 1024. This
                                    // keeps the Int from overflowing on very long exponents, while
                                    // the value stays far outside the float range and is still
                                    // handled by the range checks below.
                                    if (exponentValue < 1024) {
                                        exponentValue = exponentValue * 10 + exponentChar
                                    }
                                    exponentChar = if (++numberEnd < textLength) pathData[numberEnd].code else 0
                                }
                                if (negativeExponent) {
                                    exponentValue = -exponentValue
                                }
                                exponent += exponentValue
                            } else {
                                numberEnd = fractionEnd
                                exponentValue = 0
                            }
                            // More than 19 significant digits: keep only the leading ones
                            var truncated = false
                            // Leading zeros, and the dots among them, are first removed from the
                            // count, so "0.000…" with many digits may no longer count as over 19.
                            if (digitCount > 19) {
                                var zeroChar = pathData[start]
                                var zeroIndex = start
                                while (numberEnd != end && (zeroChar == '0' || zeroChar == '.')) {
                                    if (zeroChar == '0') {
                                        digitCount--
                                    }
                                    zeroChar = if (++zeroIndex < textLength) pathData[zeroIndex] else '\u0000'
                                }
                                // The mantissa is rebuilt from the leading digits until it reaches
                                // 10^18 (compared unsigned), and the exponent is set to cover the
                                // digits that were dropped.
                                if (digitCount > 19) {
                                    var digitChar = pathData[start]
                                    mantissa = 0L
                                    while (start != digitEnd && java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                                        mantissa = mantissa * 10L + (digitChar - '0')
                                        digitChar = if (++start < textLength) pathData[start] else '\u0000'
                                    }
                                    if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                        // When the integer digits alone fill the mantissa, the
                                        // exponent is the number of integer digits dropped plus
                                        // the written exponent; a 25-digit integer keeps 19 digits
                                        // and gets exponent 6.
                                        exponent = digitEnd - start + exponentValue
                                    } else {
                                        // Otherwise fraction digits continue to fill the mantissa,
                                        // and the exponent is minus the fraction digits used, plus
                                        // the written exponent.
                                        var fractionDigit = pathData[fractionStart]
                                        var fractionIndex = fractionStart
                                        while (fractionIndex != fractionEnd &&
                                            java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0
                                        ) {
                                            mantissa = mantissa * 10L + (fractionDigit - '0')
                                            fractionDigit = if (++fractionIndex < textLength) pathData[fractionIndex] else '\u0000'
                                        }
                                        exponent = fractionStart - fractionIndex + exponentValue
                                    }
                                    // A truncated mantissa always skips the exact path below.
                                    truncated = true
                                }
                            }
                            // The exact path applies when the exponent is from -10 to 10 and the
                            // mantissa is at most 2^24, below which every integer is exact as a
                            // float. For "3.14", 314 is divided by powersOfTen[2].
                            if (-10 <= exponent && exponent < 11 && !truncated &&
                                java.lang.Long.compareUnsigned(mantissa, 16777216L) <= 0
                            ) {
                                // Exact in float: scale by a power of ten
                                var result = mantissa.toFloat()
                                val powersOfTen = FloatParsingTables.POWERS_OF_TEN
                                result = if (exponent < 0) {
                                    result / powersOfTen[-exponent]
                                } else {
                                    result * powersOfTen[exponent]
                                }
                                // The sign is applied last. So "-0" takes this path as 0 and
                                // becomes -0.0f.
                                if (negative) {
                                    result = -result
                                }
                                packed = (numberEnd.toLong() shl 32) or (result.toRawBits().toLong() and 0xffffffffL)
                            } else if (mantissa != 0L) {
                                // Exponents outside -126..127 skip the table path and are parsed
                                // by String.toFloat below.
                                if (-126 <= exponent && exponent < 128) {
                                    // Multiplies by a table entry to build the double bits; falls back to
                                    // parseFloat when the rounding is ambiguous or the exponent is out of range
                                    val factor = FloatParsingTables.MANTISSA_TABLE[exponent + 325]
                                    // Shifting out the leading zeros sets the mantissa's top bit,
                                    // so the product below always has the same scale.
                                    val leadingZeros = java.lang.Long.numberOfLeadingZeros(mantissa)
                                    val normalized = mantissa shl leadingZeros
                                    // The 64-by-64-bit multiply is built from 32-bit halves; only
                                    // the upper 64 bits of the 128-bit product are kept.
                                    val normalizedLow = normalized and 0xffffffffL
                                    val normalizedHigh = normalized ushr 32
                                    val factorLow = factor and 0xffffffffL
                                    val factorHigh = factor ushr 32
                                    val middle = factorHigh * normalizedLow
                                    val product = normalizedHigh * factorHigh +
                                        ((normalizedHigh * factorLow + ((normalizedLow * factorLow) ushr 32) + (middle and 0xffffffffL)) ushr 32) +
                                        (middle ushr 32)
                                    val upperBit = (product ushr 63).toInt()
                                    // The product is shifted right by 10 when its top bit is set
                                    // and by 9 otherwise; shift records the difference so the
                                    // exponent stays right.
                                    val upperMantissa = product ushr (upperBit + 9)
                                    var shift = leadingZeros + (upperBit xor 1)
                                    val lowBits = product and 0x1ffL
                                    if (lowBits != 511L && (lowBits != 0L || (3L and upperMantissa) != 1L)) {
                                        // Adding 1 and halving rounds to the nearest value. If
                                        // this carries up to 2^53, the mantissa becomes 2^52 and
                                        // shift drops by one, which raises the exponent by one.
                                        var rounded = (upperMantissa + 1L) ushr 1
                                        if (rounded >= 9007199254740992L) {
                                            shift--
                                            rounded = 4503599627370496L
                                        }
                                        // Clearing bit 52 leaves only the stored fraction bits;
                                        // the leading 1 is implied by the double format.
                                        val fraction = 0x10000000000000L.inv() and rounded
                                        val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - shift
                                        // Only biased exponents from 1 to 2046 form normal
                                        // doubles; any other value is left to String.toFloat.
                                        if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                            val bits = fraction or (biasedExponent shl 52)
                                            // Long.MIN_VALUE has only the sign bit set, so OR-ing
                                            // it in negates the double.
                                            if (negative) {
                                                sign = Long.MIN_VALUE
                                            }
                                            val result = Double.fromBits(bits or sign).toFloat()
                                            packed = (numberEnd.toLong() shl 32) or (result.toRawBits().toLong() and 0xffffffffL)
                                        } else {
                                            // The fallback parses the exact text from `next` to
                                            // numberEnd, including any '-', so its result keeps
                                            // the sign.
                                            val number = pathData.substring(next, numberEnd)
                                            packed = (numberEnd.toLong() shl 32) or (number.toFloat().toRawBits().toLong() and 0xffffffffL)
                                        }
                                    } else {
                                        val number = pathData.substring(next, numberEnd)
                                        packed = (numberEnd.toLong() shl 32) or (number.toFloat().toRawBits().toLong() and 0xffffffffL)
                                    }
                                } else {
                                    val number = pathData.substring(next, numberEnd)
                                    packed = (numberEnd.toLong() shl 32) or (number.toFloat().toRawBits().toLong() and 0xffffffffL)
                                }
                            } else {
                                // A zero mantissa outside the exact path, as in "0e20" or "-0e20",
                                // gives a zero with the written sign.
                                val zero = if (negative) -0.0f else 0.0f
                                packed = (numberEnd.toLong() shl 32) or (zero.toRawBits().toLong() and 0xffffffffL)
                            }
                        }
                        // Parsing resumes where the number ended; a NaN value means nothing was
                        // stored.
                        next = (packed ushr 32).toInt()
                        val value = Float.fromBits((packed and 0xffffffffL).toInt())
                        if (!value.isNaN()) {
                            // holder.target must already be a FloatArray. When it fills, it is
                            // replaced by an array twice as large; for example, a 4-slot array
                            // grows to 8 after the fourth value.
                            val values = holder.target as FloatArray
                            values[count++] = value
                            if (count >= values.size) {
                                val grown = FloatArray(count * 2)
                                holder.target = grown
                                System.arraycopy(values, 0, grown, 0, values.size)
                            }
                        }
                        // Commas between numbers are skipped. The loop stops at the end of the
                        // text, or after a failed parse leaves `next` on the character that is not
                        // a number.
                        while (next < end && pathData[next] == ',') next++
                        if (next >= end || value.isNaN()) break
                    }
                }
                // For z, `next` is one past the letter, so scanning resumes just after it.
                index = next
                // The buffer is read again because the loop may have replaced it with a larger
                // array.
                val values = holder.target as FloatArray
                // Each branch uses the values in fixed-size groups and drops a shorter leftover
                // group; "L 1 2 3" gives one line to (1, 2). Any other letter from a to z, such as
                // 'b', throws IllegalArgumentException.
                when (command) {
                    'z', 'Z' -> nodes.add(PathClose.INSTANCE)
                    'm' -> {
                        val last = count - 2
                        // Fewer than two values gives no node. Otherwise the first pair moves and
                        // each later pair draws a line, so "m 1 2 3 4" gives a move by (1, 2) and
                        // then a line by (3, 4).
                        if (last >= 0) {
                            nodes.add(PathMoveRel(values[0], values[1]))
                            for (i in 2..last step 2) {
                                nodes.add(PathLineRel(values[i], values[i + 1]))
                            }
                        }
                    }
                    'M' -> {
                        val last = count - 2
                        if (last >= 0) {
                            nodes.add(PathMoveAbs(values[0], values[1]))
                            for (i in 2..last step 2) {
                                nodes.add(PathLineAbs(values[i], values[i + 1]))
                            }
                        }
                    }
                    'l' -> {
                        val last = count - 2
                        // With no values, last is negative and the range is empty, so no node is
                        // added.
                        for (i in 0..last step 2) {
                            nodes.add(PathLineRel(values[i], values[i + 1]))
                        }
                    }
                    'L' -> {
                        val last = count - 2
                        for (i in 0..last step 2) {
                            nodes.add(PathLineAbs(values[i], values[i + 1]))
                        }
                    }
                    'h' -> {
                        // Horizontal and vertical commands use one value per node.
                        val last = count - 1
                        for (i in 0..last) {
                            nodes.add(PathHorizontalRel(values[i]))
                        }
                    }
                    'H' -> {
                        val last = count - 1
                        for (i in 0..last) {
                            nodes.add(PathHorizontalAbs(values[i]))
                        }
                    }
                    'v' -> {
                        val last = count - 1
                        for (i in 0..last) {
                            nodes.add(PathVerticalRel(values[i]))
                        }
                    }
                    'V' -> {
                        val last = count - 1
                        for (i in 0..last) {
                            nodes.add(PathVerticalAbs(values[i]))
                        }
                    }
                    'c' -> {
                        // Cubic curve commands use six values per node; with seven values, the
                        // seventh is dropped.
                        val last = count - 6
                        for (i in 0..last step 6) {
                            nodes.add(PathCurveRel(values[i], values[i + 1], values[i + 2], values[i + 3], values[i + 4], values[i + 5]))
                        }
                    }
                    'C' -> {
                        val last = count - 6
                        for (i in 0..last step 6) {
                            nodes.add(PathCurveAbs(values[i], values[i + 1], values[i + 2], values[i + 3], values[i + 4], values[i + 5]))
                        }
                    }
                    's' -> {
                        // Smooth-curve and quadratic commands use four values per node.
                        val last = count - 4
                        for (i in 0..last step 4) {
                            nodes.add(PathSmoothCurveRel(values[i], values[i + 1], values[i + 2], values[i + 3]))
                        }
                    }
                    'S' -> {
                        val last = count - 4
                        for (i in 0..last step 4) {
                            nodes.add(PathCubicRel(values[i], values[i + 1], values[i + 2], values[i + 3]))
                        }
                    }
                    'q' -> {
                        val last = count - 4
                        for (i in 0..last step 4) {
                            nodes.add(PathQuadRel(values[i], values[i + 1], values[i + 2], values[i + 3]))
                        }
                    }
                    'Q' -> {
                        val last = count - 4
                        for (i in 0..last step 4) {
                            nodes.add(PathQuadToAbs(values[i], values[i + 1], values[i + 2], values[i + 3]))
                        }
                    }
                    't' -> {
                        // T and t use two values per node.
                        val last = count - 2
                        for (i in 0..last step 2) {
                            nodes.add(PathSmoothQuadRel(values[i], values[i + 1]))
                        }
                    }
                    'T' -> {
                        val last = count - 2
                        for (i in 0..last step 2) {
                            nodes.add(PathQuadAbs(values[i], values[i + 1]))
                        }
                    }
                    'a' -> {
                        // Arc commands use seven values per node. The fourth and fifth values
                        // become booleans that are true when not 0.0f; Float.compareTo ranks -0.0
                        // below 0.0, so a "-0" flag also counts as true.
                        val last = count - 7
                        for (i in 0..last step 7) {
                            nodes.add(
                                PathArcRel(
                                    values[i], values[i + 1], values[i + 2],
                                    values[i + 3].compareTo(0.0f) != 0,
                                    values[i + 4].compareTo(0.0f) != 0,
                                    values[i + 5], values[i + 6]
                                )
                            )
                        }
                    }
                    'A' -> {
                        val last = count - 7
                        for (i in 0..last step 7) {
                            nodes.add(
                                PathArcAbs(
                                    values[i], values[i + 1], values[i + 2],
                                    values[i + 3].compareTo(0.0f) != 0,
                                    values[i + 4].compareTo(0.0f) != 0,
                                    values[i + 5], values[i + 6]
                                )
                            )
                        }
                    }
                    else -> throw IllegalArgumentException("Unknown command for: $command")
                }
            }
            // Empty or all-whitespace input returns an empty list without touching the buffer.
            return nodes
        }
    }
}
