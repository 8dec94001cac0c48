/*
 * Bundles many unrelated callback and helper roles into one class, chosen by an integer type fixed
 * at construction and a target holding whatever the role works on. The roles cover a network cache
 * for loading compositions, a video renderer for frame events, an observer pair that forwards
 * completion and errors, and a window delegate for insets. Others cover a toolbar for menu
 * changes, a view for the soft keyboard, an image plane, key mapping with a fallback, and future
 * completers. Most methods ignore type and cast target straight to the class they need, so an
 * instance only works with its own role's methods; apply and attachCompleter are the ones that
 * branch on type. The companion wraps an accessibility collection item as type 23.
 */
package network

import accessibility.CommandArguments
import accessibility.ViewCommand
import android.content.Context
import android.graphics.Rect
import android.media.Image
import android.os.Build
import android.os.SystemClock
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ViewUtils
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.b0_2
import androidx.core.view.d_2
import androidx.core.view.o1_2
import androidx.core.view.p0_2
import androidx.core.view.p1_2
import androidx.lifecycle.k1_2
import androidx.lifecycle.n1_2
import androidx.viewpager2.widget.ViewPager2
import bg.a_2
import camera.ImageResource
import com.google.firebase.crashlytics.internal.common.h_2
import com.taltevio.jde.samba.data.remote.api.models.responses.RecipesGenericDataResponse
import common.RecipeMetadataMapper
import common.ToolbarBar
import common.WindowDelegate
import compat.Contexts
import composition.CompositionLoader
import composition.CompositionResult
import disposal.DisposableSet
import app.water.DefaultRecipes
import app.water.RecipesGenericData
import fetcher.UrlFetcher
import functions.Transform
import futures.ChainedFuture
import futures.CombinedFuture
import futures.ResultCallback
import graph.NeighborProvider
import graphics.InsetValues
import handles.DisposableHandle
import input.KeyComparison
import io.reactivex.rxjava3.core.c_2
import items.WorkItem
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.util.Arrays
import java.util.Objects
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import keys.KeyCodes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogUtil
import mapping.ClassMapper
import model.ClassModel
import model.PageAccessibilityProvider
import operators.ZipCoordinator
import provider.ModelProvider
import resources.Colors
import rx.ObserverPair
import security.StringCipher
import selection.IndexRecorder
import text.DefaultKeyMapping
import text.KeyCommand
import text.KeyMapping
import text.MappedKeyCodes
import validation.Checks
import video.FrameListener
import video.VideoRenderer
import viewmodel.DefaultExtras

class MultiCallback : d_2, NeighborProvider<Any?>, ResultCallback<Void?>, Transform<Any?, Any?>, FrameListener,
    CallbackToFutureAdapter.Resolver<Any?>, c_2, OnApplyWindowInsetsListener, MenuBuilder.Callback,
    KeyMapping, ViewCommand {

    // Selects which of the combined behaviours this instance provides.
    @JvmField
    val type: Int

    /**
     * Its class depends on the role: for example, an IndexRecorder for type 24, a NetworkCache for
     * type 0, a ModelProvider for type 3, or a copied HashMap for type 29.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores the pair as given with no checks, so target must be what the chosen role's methods
     * cast to.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Type 24 gets a new IndexRecorder and type 28 keeps a null target. Every other type gets a
     * new empty HashSet.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            // 13, the string cipher's keystore, stands in MultiCallback.kt.
            24 -> target = IndexRecorder()
            28 -> {}
            else -> target = HashSet<Any?>()
        }
    }

    /**
     * Copies the map, so later changes to the caller's map do not reach this instance.
     */
    constructor(map: HashMap<*, *>) {
        type = 29
        target = HashMap<Any?, Any?>(map)
    }

    // The two-mapper constructor stands in MultiCallback.kt.

    constructor(cache: NetworkCache, fetcher: UrlFetcher) {
        // Only the cache is kept in target, which is where fromInputStream reads it from.
        type = 0
        target = cache
    }

    /**
     * Wraps the store, factory and extras in a ModelProvider kept in target; nothing is looked up
     * at this point.
     */
    constructor(store: n1_2, factory: k1_2, defaultCreationExtras: DefaultExtras) {
        type = 3
        target = ModelProvider(store, factory, defaultCreationExtras)
    }

    /**
     * Does nothing unless the renderer has a display surface. When it has one and the dispatcher
     * has a handler, h_2 is built from the dispatcher, the surface and the current
     * elapsed-realtime time, then posted to that handler instead of running here. The renderer's
     * flag is set whether or not a handler exists.
     */
    override fun onFirstFrameRendered() {
        val renderer = target as VideoRenderer
        val surface = renderer.displaySurface
        if (surface != null) {
            val dispatcher = renderer.eventDispatcher
            val handler = dispatcher.handler
            if (handler != null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                handler.post(h_2(dispatcher, surface, elapsedRealtime))
            }
            renderer.firstFrameRendered = true
        }
    }

    /**
     * Type 9 casts value to the Class held in target, throwing ClassCastException on a mismatch
     * and letting null through. Every other type treats target as a ZipCoordinator and calls its
     * zipper with value wrapped in a one-element array. A null result throws NullPointerException
     * with the message shown.
     */
    override fun apply(value: Any?): Any? {
        return when (type) {
            9 -> (target as Class<*>).cast(value)
            else -> {
                val result = ((target as ZipCoordinator).zipper as Transform<Any?, Any?>).apply(arrayOf(value))
                Objects.requireNonNull(result, "The zipper returned a null value")
                result
            }
        }
    }

    /**
     * Turns each direct supertype into its original declaration, replaced by the ClassMapper's
     * result whenever that is non-null. Supertypes whose declaration is missing or is not a
     * ClassModel are skipped, so three supertypes with one such case yield two neighbors.
     */
    override fun getNeighbors(current: Any?): Iterable<Any?> {
        val supertypes = (current as ClassModel).typeConstructor().supertypes()
        val result = ArrayList<Any?>()
        for (supertype in supertypes) {
            val original = supertype.typeConstructor().declarationDescriptor()?.originalDescriptor()
            val descriptor = original as? ClassModel
            var mapped: ClassModel? = null
            if (descriptor != null) {
                mapped = (target as ClassMapper).mapClass(descriptor)
                if (mapped == null) {
                    mapped = descriptor
                }
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    /**
     * Modifiers are tested in a fixed order: Shift with Ctrl, then Ctrl, then Shift, then Alt. So
     * Ctrl with Alt uses the Ctrl table, and Shift with Alt uses the Shift table. Example:
     * Ctrl+Shift+Left gives SELECT_LEFT_WORD and Ctrl+Left gives LEFT_WORD. A combination not
     * listed, or a plain key, falls back to the DefaultKeyMapping in target.
     */
    override fun map(event: KeyEvent): KeyCommand? {
        val shiftPressed = event.isShiftPressed
        var command: KeyCommand? = null
        if (shiftPressed && event.isCtrlPressed) {
            val key = KeyCodes.toKey(event.keyCode)
            if (KeyComparison.equal(key, MappedKeyCodes.left)) {
                command = KeyCommand.SELECT_LEFT_WORD
            } else if (KeyComparison.equal(key, MappedKeyCodes.right)) {
                command = KeyCommand.SELECT_RIGHT_WORD
            } else if (KeyComparison.equal(key, MappedKeyCodes.up)) {
                command = KeyCommand.SELECT_PREV_PARAGRAPH
            } else if (KeyComparison.equal(key, MappedKeyCodes.down)) {
                command = KeyCommand.SELECT_NEXT_PARAGRAPH
            }
        } else if (event.isCtrlPressed) {
            val key = KeyCodes.toKey(event.keyCode)
            if (KeyComparison.equal(key, MappedKeyCodes.left)) {
                command = KeyCommand.LEFT_WORD
            } else if (KeyComparison.equal(key, MappedKeyCodes.right)) {
                command = KeyCommand.RIGHT_WORD
            } else if (KeyComparison.equal(key, MappedKeyCodes.up)) {
                command = KeyCommand.PREV_PARAGRAPH
            } else if (KeyComparison.equal(key, MappedKeyCodes.down)) {
                command = KeyCommand.NEXT_PARAGRAPH
            } else if (KeyComparison.equal(key, MappedKeyCodes.letterH)) {
                command = KeyCommand.DELETE_PREV_CHAR
            } else if (KeyComparison.equal(key, MappedKeyCodes.delete)) {
                command = KeyCommand.DELETE_NEXT_WORD
            } else if (KeyComparison.equal(key, MappedKeyCodes.backspace)) {
                command = KeyCommand.DELETE_PREV_WORD
            } else if (KeyComparison.equal(key, MappedKeyCodes.backslash)) {
                command = KeyCommand.DESELECT
            }
        } else if (event.isShiftPressed) {
            val key = KeyCodes.toKey(event.keyCode)
            if (KeyComparison.equal(key, MappedKeyCodes.home)) {
                command = KeyCommand.SELECT_LINE_LEFT
            } else if (KeyComparison.equal(key, MappedKeyCodes.end)) {
                command = KeyCommand.SELECT_LINE_RIGHT
            }
        } else if (event.isAltPressed) {
            val key = KeyCodes.toKey(event.keyCode)
            if (KeyComparison.equal(key, MappedKeyCodes.backspace)) {
                command = KeyCommand.DELETE_FROM_LINE_START
            } else if (KeyComparison.equal(key, MappedKeyCodes.delete)) {
                command = KeyCommand.DELETE_TO_LINE_END
            }
        }
        return command ?: (target as DefaultKeyMapping).map(event)
    }

    /**
     * Only enabled indices are passed to the recorder. Passing false records nothing and removes
     * nothing here.
     */
    fun setItemState(index: Int, enabled: Boolean) {
        val recorder = target as IndexRecorder
        if (enabled) {
            recorder.record(index)
        }
    }

    /**
     * Type 14 gives the completer to a ChainedFuture and every other type gives it to a
     * CombinedFuture. checkState fails if a completer is already attached, so each future accepts
     * one completer. The returned string is the tag the adapter shows when describing the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (type) {
            14 -> {
                val chain = target as ChainedFuture<Any?>
                Checks.checkState(chain.completer == null, "The result can only set once!")
                chain.completer = completer
                return "FutureChain[$chain]"
            }
            else -> {
                val future = target as CombinedFuture<Any?>
                Checks.checkState(future.completer == null, "The result can only set once!")
                future.completer = completer
                return "ListFuture[$this]"
            }
        }
    }

    // getAesKey, encrypt, hmac and decrypt (kind 13, the string cipher) stand in MultiCallback.kt.

    override fun onFrameDropped() {
        // Frames dropped while no display surface is set are not counted. Otherwise
        // updateDroppedCounters receives 0 and 1.
        val renderer = target as VideoRenderer
        if (renderer.displaySurface != null) {
            renderer.updateDroppedCounters(0, 1)
        }
    }

    /**
     * The decoder is chosen from the content type and the URL path before the first ?: zip types
     * or a .lottie path use the zip loader, gzip types or a .tgs path are read through GZIP, and
     * anything else is read as JSON. A null content type counts as JSON. Example: a URL ending
     * anim.tgs?v=2 with type text/plain splits to anim.tgs and takes the gzip path. With a cache
     * key, the stream is first written to a temp cache file, parsed from that file, and the URL is
     * passed on. Without one, the stream is parsed directly with null.
     */
    @Throws(IOException::class)
    fun fromInputStream(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): CompositionResult {
        var mimeType = contentType
        if (mimeType == null) {
            mimeType = "application/json"
        }
        val isZip = mimeType.contains("application/zip")
        val cache = target as NetworkCache
        val extension: FileExtension
        val result: CompositionResult
        if (!isZip && !mimeType.contains("application/x-zip") && !mimeType.contains("application/x-zip-compressed")
            && !Pattern.compile("\\?").split(url)[0].endsWith(".lottie")
        ) {
            if (!mimeType.contains("application/gzip") && !mimeType.contains("application/x-gzip")
                && !Pattern.compile("\\?").split(url)[0].endsWith(".tgs")
            ) {
                LogUtil.debug()
                extension = FileExtension.JSON
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(url, stream, extension)
                    result = CompositionLoader.fromJsonStream(FileInputStream(file.absolutePath), url)
                } else {
                    result = CompositionLoader.fromJsonStream(stream, null)
                }
            } else {
                LogUtil.debug()
                extension = FileExtension.GZIP
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(url, stream, extension)
                    result = CompositionLoader.fromJsonStream(GZIPInputStream(FileInputStream(file)), url)
                } else {
                    result = CompositionLoader.fromJsonStream(GZIPInputStream(stream), null)
                }
            }
        } else {
            LogUtil.debug()
            extension = FileExtension.ZIP
            if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, extension)
                result = CompositionLoader.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = CompositionLoader.fromZipStream(context, ZipInputStream(stream), null)
            }
        }
        // The temp file is renamed only after a parse with a cache key yields a value, so a failed
        // parse leaves the file under its temp name. The new name is the path with ".temp"
        // removed. A failed rename is only logged, and the result is still returned.
        if (cacheKey != null && result.value != null) {
            val fileName = NetworkCache.filenameForUrl(url, extension, true)
            val file = File(cache.getCacheDir(), fileName)
            val newPath = file.absolutePath.replace(".temp", "")
            val newFile = File(newPath)
            val renamed = file.renameTo(newFile)
            newFile.toString()
            LogUtil.debug()
            if (!renamed) {
                LogUtil.warning(
                    "Unable to rename cache file " + file.absolutePath + " to " + newFile.absolutePath + "."
                )
            }
        }
        return result
    }

    /**
     * These three accessors read the Image.Plane in target on each call, so any other target fails
     * with ClassCastException.
     */
    fun getBuffer(): ByteBuffer {
        return (target as Image.Plane).buffer
    }

    fun getPixelStride(): Int {
        return (target as Image.Plane).pixelStride
    }

    fun getRowStride(): Int {
        return (target as Image.Plane).rowStride
    }

    /**
     * Does nothing for a null target. Otherwise the input method manager is asked to hide the
     * keyboard for the view's window token, with no flags.
     */
    fun hide() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // mapRecipesData (the two-mapper form) stands in MultiCallback.kt (in the build).

    suspend fun processOnIo(value: Any?) {
        // Casts value to WorkItem, then suspends while a_2, given this instance and the item, runs
        // on the IO dispatcher. The caller resumes when that block finishes.
        val item = value as WorkItem
        withContext(Dispatchers.IO, a_2(null, this, item) as suspend CoroutineScope.() -> Any?)
    }

    /**
     * Fits the action-mode view's margins to the incoming insets and keeps a status guard view at
     * the top of subDecor sized to the top margin. When the guard exists and overlay mode is off,
     * newTop becomes 0 and the insets passed on are rebuilt with it. Example: if insetRect.top
     * comes back as 63 with the action-mode view shown, its top margin becomes 63, a new guard is
     * made 63 high, and newTop is 0.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        var result = insets
        val top = insets.d()
        val delegate = target as WindowDelegate
        var newTop = insets.d()
        val showStatusGuard: Boolean
        val actionModeView = delegate.actionModeView
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            val marginsChanged: Boolean
            if (actionModeView.isShown) {
                // The two scratch rects are created once, on the first shown pass, and reused on
                // later calls.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = Rect()
                    delegate.tempRect2 = Rect()
                }
                val insetRect = delegate.tempRect1
                val localRect = delegate.tempRect2
                insetRect.set(insets.b(), insets.d(), insets.c(), insets.a())
                ViewUtils.computeFitSystemWindows(delegate.subDecor, insetRect, localRect)
                val newTopMargin = insetRect.top
                val newLeftMargin = insetRect.left
                val newRightMargin = insetRect.right
                val rootInsets = p0_2.a(delegate.subDecor)
                val leftInset = rootInsets?.b() ?: 0
                val rightInset = rootInsets?.c() ?: 0
                // Margins are written, and layoutParams reassigned below, only when one of them
                // changed, which avoids requesting a layout on every inset pass.
                if (layoutParams.topMargin == newTopMargin && layoutParams.leftMargin == newLeftMargin
                    && layoutParams.rightMargin == newRightMargin
                ) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = newTopMargin
                    layoutParams.leftMargin = newLeftMargin
                    layoutParams.rightMargin = newRightMargin
                    marginsChanged = true
                }
                val context = delegate.context
                // A guard is created only when a positive top margin appears and none exists yet.
                // It starts GONE and is added at the top of subDecor, inset by the root's side
                // values. Later passes only resize an existing guard whose height or side margins
                // differ.
                if (newTopMargin > 0 && delegate.statusGuard == null) {
                    val guard = View(context)
                    delegate.statusGuard = guard
                    guard.visibility = View.GONE
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        layoutParams.topMargin,
                        Gravity.TOP or Gravity.LEFT
                    )
                    params.leftMargin = leftInset
                    params.rightMargin = rightInset
                    delegate.subDecor.addView(guard, -1, params)
                } else {
                    val existingGuard = delegate.statusGuard
                    if (existingGuard != null) {
                        val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || guardParams.leftMargin != leftInset
                            || guardParams.rightMargin != rightInset
                        ) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = leftInset
                            guardParams.rightMargin = rightInset
                            existingGuard.layoutParams = guardParams
                        }
                    }
                }
                val currentGuard = delegate.statusGuard
                val hasStatusGuard = currentGuard != null
                // The colour is picked only while the guard is not visible, so it follows the
                // window's light status bar flag at that moment.
                if (currentGuard != null && currentGuard.visibility != View.VISIBLE) {
                    // 0x2000 marks a light status bar.
                    currentGuard.setBackgroundColor(
                        if ((currentGuard.windowSystemUiVisibility and 0x2000) != 0)
                            Contexts.getColor(context, Colors.abc_decor_view_status_guard_light)
                        else
                            Contexts.getColor(context, Colors.abc_decor_view_status_guard)
                    )
                }
                // In overlay action mode the top value is kept. Otherwise a present guard zeroes
                // newTop, which changes the insets built below.
                if (!delegate.overlayActionMode && hasStatusGuard) {
                    newTop = 0
                }
                showStatusGuard = hasStatusGuard
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
                marginsChanged = true
            } else {
                showStatusGuard = false
                marginsChanged = false
            }
            if (marginsChanged) {
                actionModeView.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }
        // Guard visibility is set on every pass, including passes with no usable action-mode view,
        // where the guard becomes GONE.
        val statusGuard = delegate.statusGuard
        if (statusGuard != null) {
            statusGuard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        // New insets are built only when newTop changed, keeping the other three values, with the
        // builder class depending on whether the SDK is at least 30. The result, changed or not,
        // is passed with the view to ViewCompat.g.
        if (top != newTop) {
            val left = insets.b()
            val right = insets.c()
            val bottom = insets.a()
            val builder: o1_2 = if (Build.VERSION.SDK_INT >= 30) {
                p1_2(insets)
            } else {
                o1_2(insets)
            }
            builder.f(InsetValues.of(left, newTop, right, bottom))
            result = builder.b()
        }
        return ViewCompat.g(view, result)
    }

    /**
     * The shared DisposableSet is disposed first and completion is passed downstream after it.
     * onError keeps the same order, passing on the error.
     */
    override fun onComplete() {
        val pair = target as ObserverPair
        (pair.disposables as DisposableSet).dispose()
        (pair.downstream as c_2).onComplete()
    }

    override fun onError(e: Throwable) {
        val pair = target as ObserverPair
        (pair.disposables as DisposableSet).dispose()
        (pair.downstream as c_2).onError(e)
    }

    /**
     * Failure closes the image resource in target. Success does nothing in this role.
     */
    override fun onFailure(t: Throwable) {
        (target as ImageResource).close()
    }

    /**
     * Returning false reports the item as not handled here.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    /**
     * If the overflow menu is showing, the window callback is told that panel 108 closed.
     * Otherwise panel 0 is prepared with the menu, and only if that returns true is panel 108
     * reported opened.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val toolbarBar = target as ToolbarBar
        val overflowMenuShowing = toolbarBar.toolbar.isOverflowMenuShowing()
        val callback = toolbarBar.windowCallback
        if (overflowMenuShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Each subscription handle joins the same set that onComplete and onError dispose.
     */
    override fun onSubscribe(d: DisposableHandle) {
        ((target as ObserverPair).disposables as DisposableSet).add(d)
    }

    override fun onSuccess(result: Void?) {
    }

    /**
     * Takes one less than the passed view's current item and hands it, with true, to the target
     * pager's c, only when the pager's U is true. It reports the action as performed either way.
     * Example: current item 3 gives 2.
     */
    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        val item = (view as ViewPager2).currentItem - 1
        val pager = (target as PageAccessibilityProvider).viewPager as ViewPager2
        if (pager.U) {
            pager.c(item, true)
        }
        return true
    }

    /**
     * A null target returns at once. A target in edit mode or acting as a text editor requests
     * focus and is used itself. Otherwise the focused view in its root is used, falling back to
     * the root's content view. The post happens only if the chosen view has window focus, so a
     * call made before the window gains focus does nothing.
     */
    fun show() {
        val view = target as View? ?: return
        var focusView: View?
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            focusView = view.rootView.findFocus()
        } else {
            view.requestFocus()
            focusView = view
        }
        if (focusView == null) {
            focusView = view.rootView.findViewById<View>(android.R.id.content)
        }
        if (focusView != null && focusView.hasWindowFocus()) {
            focusView.post(b0_2(0, focusView))
        }
    }

    companion object {
        /**
         * Builds a platform CollectionItemInfo from the six arguments and wraps it as the target
         * of a type-23 instance.
         */
        @JvmStatic
        fun obtainCollectionItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            heading: Boolean,
            selected: Boolean
        ): MultiCallback {
            return MultiCallback(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex, rowSpan, columnIndex, columnSpan, heading, selected
                ),
                23
            )
        }
    }
}
