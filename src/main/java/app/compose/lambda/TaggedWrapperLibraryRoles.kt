/*
 * Routes calls for many unrelated roles through one object: kind selects the role, and target
 * holds the object that each method casts and delegates to. The constructors fix the pair:
 * Resources as kind 5 for naming media tracks, a view or insets controller as kind 4, clip data as
 * kind 3, an options object as kind 9, no target for kind 15, and an empty Stack for any other
 * integer kind. onSuccess, onFailure and apply_2 branch on kind; the other methods cast target
 * directly. A method called on a wrapper of the wrong role therefore fails at the cast.
 */
package app.compose.lambda

import android.content.ClipData
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import androidx.media3.common.b_2
import androidx.media3.ui.o0_2
import com.google.common.util.concurrent.ListenableFuture
import com.philips.cl.daconnect.extensions.toCompletable
import com.philips.cl.daconnect.notification.DaNotificationClient
import security.crypto.CipherHelper
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Stack
import java.util.UUID
import java.util.concurrent.TimeoutException
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec

/**
 * Adapter whose behaviour is selected by [kind]; [target] holds the wrapped object for that kind.
 * The library-code roles of TaggedWrapper, set aside outside the build; its app role (kind 18) is TaggedWrapper.kt.
 */
open class TaggedWrapper(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : g0.c_2, androidx.core.view.g_2,
    androidx.media3.ui.y0_2, androidx.camera.core.impl.u1_2,
    ap.o_2,
    ap.p_2, CipherHelper,
    g0.a_2,
    io.reactivex.rxjava3.core.a0_2, androidx.appcompat.view.menu.z_2 {

    // The two-string constructor (kind 18) stands in TaggedWrapper.kt.

    constructor(r: Resources) : this(r, 5)

    /**
     * From API 30 the controller is built with the view stored in its field e; earlier releases
     * use na.e_2 instead. Either way the kind is 4.
     */
    constructor(view: View) : this(null as Any?, 4) {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = androidx.core.view.e0_2(view, 2)
            controller.e = view
            target = controller
        } else {
            target = na.e_2(view, 2)
        }
    }

    /**
     * This uses the same controller type with no view, keeping the given controller in field f.
     */
    constructor(insetsController: WindowInsetsController) : this(null as Any?, 4) {
        val controller = androidx.core.view.e0_2(null, 2)
        controller.f = insetsController
        target = controller
    }

    /**
     * This constructor supplies its own target per kind, so the primary constructor receives null
     * first.
     */
    constructor(kind: Int) : this(null as Any?, kind) {
        when (kind) {
            // A missing option is reported by c as IllegalArgumentException, which is caught so
            // that it reads as null.
            9 -> {
                val options = androidx.camera.core.impl.j1_2.l()
                target = options
                val targetClassOption = h0.j_2.l0
                var targetName: Any? = null
                var targetClass: Any? = null
                try {
                    targetClass = options.c(targetClassOption)
                } catch (e: IllegalArgumentException) {
                }
                // A target class already set to anything other than c0.u_2 is rejected. An unset
                // one is then filled in with c0.u_2.
                val configuredClass = targetClass as Class<*>?
                if (configuredClass != null && configuredClass != c0.u_2::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for $this: $configuredClass")
                }
                val mutableConfig = target as androidx.camera.core.impl.j1_2
                mutableConfig.v(h0.j_2.l0, c0.u_2::class.java)
                try {
                    targetName = mutableConfig.c(h0.j_2.j0)
                } catch (e: IllegalArgumentException) {
                }
                // With no name configured, a unique one is generated, e.g. the canonical name,
                // "-", and a random UUID.
                if (targetName == null) {
                    val name = c0.u_2::class.java.canonicalName + "-" + UUID.randomUUID()
                    mutableConfig.v(h0.j_2.j0, name)
                }
            }

            // Kind 15 leaves target null, so every method that casts target fails for it.
            15 -> {
            }

            else -> target = Stack<Any>()
        }
    }

    /**
     * Kind 3: the builder made from the clip and source is what setFlags, l, setExtras and build
     * cast target to.
     */
    constructor(data: ClipData, source: Int) : this(androidx.core.view.f_2.g(data, source), 3)

    private fun ignore(t: Throwable?) {
    }

    override fun A(format: b_2): String {
        var trackType = j6.w_2.g(format.n)
        val channelCount = format.C
        val height = format.v
        val width = format.u
        // The lookup result -1 means undecided. The first codec whose MIME type passes k makes it
        // 2; otherwise the first passing h makes it 1. Otherwise a set width or height gives 2,
        // channelCount and format.D both -1 stay -1, and anything else is 1. For example, no
        // matching codec with width 1920 gives 2.
        if (trackType == -1) {
            var audioMimeType: String? = null
            val codecs = format.k
            var videoMimeType: String? = null
            if (codecs != null) {
                for (codec in m6.x_2.P(codecs)) {
                    val mimeType = j6.w_2.c(codec)
                    if (mimeType != null && j6.w_2.k(mimeType)) {
                        videoMimeType = mimeType
                        break
                    }
                }
            }
            // 2 is a video track, 1 an audio track
            if (videoMimeType == null) {
                if (codecs != null) {
                    for (codec in m6.x_2.P(codecs)) {
                        val mimeType = j6.w_2.c(codec)
                        if (mimeType != null && j6.w_2.h(mimeType)) {
                            audioMimeType = mimeType
                            break
                        }
                    }
                }
                trackType = if (audioMimeType == null) {
                    if (width != -1 || height != -1) {
                        2
                    } else if (channelCount == -1 && format.D == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                trackType = 2
            }
        }

        val resources = this.target as Resources
        val bitrate = format.j
        // Video names join role, resolution and bitrate. The bitrate is divided by 1,000,000, e.g.
        // 2500000 becomes 2.5f.
        val trackName = if (trackType == 2) {
            joinNonEmpty(
                getRoleLabel(format), if (width != -1 && height != -1) {
                    resources.getString(o0_2.exo_track_resolution, width, height)
                } else "", if (bitrate != -1) {
                    resources.getString(
                        o0_2.exo_track_bitrate, bitrate / 1000000f
                    )
                } else ""
            )
        } else if (trackType == 1) {
            joinNonEmpty(
                getLanguageName(format), if (channelCount != -1 && channelCount >= 1) {
                    // Channel counts of 6 or 7 share the 5.1 label and 8 gives 7.1. Every other
                    // count of 3 or more gets the generic surround label.
                    when (channelCount) {
                        1 -> {
                            resources.getString(o0_2.exo_track_mono)
                        }

                        2 -> {
                            resources.getString(o0_2.exo_track_stereo)
                        }

                        6, 7 -> {
                            resources.getString(o0_2.exo_track_surround_5_point_1)
                        }

                        8 -> {
                            resources.getString(o0_2.exo_track_surround_7_point_1)
                        }

                        else -> {
                            resources.getString(o0_2.exo_track_surround)
                        }
                    }
                } else "", if (bitrate != -1) {
                    resources.getString(
                        o0_2.exo_track_bitrate, bitrate / 1000000f
                    )
                } else ""
            )
        } else {
            getLanguageName(format)
        }
        val language: String? = format.d
        // If no part produced text, the raw language code is shown, or the unknown label when that
        // code is null or blank.
        return if (trackName.isNotEmpty()) trackName
        else if (language == null || language.trim { it <= ' ' }.isEmpty()) resources.getString(o0_2.exo_track_unknown)
        else resources.getString(o0_2.exo_track_unknown_name, language)
    }

    /**
     * Joins the non-empty items, combining each pair with the `exo_item_list` resource format.
     */
    fun joinNonEmpty(vararg items: String): String {
        // Items fold left, so three non-empty items a, b, c become list(list(a, b), c). A single
        // item is returned as is, and no non-empty items give "".
        var text = ""
        for (item in items) {
            if (item.length > 0) {
                text =
                    if (TextUtils.isEmpty(text)) item else (target as Resources).getString(o0_2.exo_item_list, text, item)
            }
        }
        return text
    }

    /**
     * Returns a string describing the language and role of `format`, falling back to its label,
     * or an empty string if no useful description exists.
     */
    fun getLanguageName(format: b_2): String {
        val language: String? = format.d
        // The code "und" counts as no language.
        var languageName = if (!TextUtils.isEmpty(language) && "und" != language) {
            val languageTag = Locale.forLanguageTag(language!!)
            val displayLocale: Locale = if (m6.x_2.a >= 24) {
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            val displayName: String = languageTag.getDisplayName(displayLocale)
            if (TextUtils.isEmpty(displayName)) {
                ""
            } else {
                try {
                    // Only the first code point is uppercased, in the display locale, so a French
                    // display name "anglais" becomes "Anglais" and surrogate pairs stay intact.
                    val leadingLetterIndex = displayName.offsetByCodePoints( /* index= */0,  /* codePointOffset= */1)
                    displayName.substring( /* startIndex= */0,  /* endIndex= */leadingLetterIndex)
                        .uppercase(displayLocale) + displayName.substring(leadingLetterIndex)
                } catch (e: IndexOutOfBoundsException) {
                    // This should never happen because `displayName` is not empty here.
                    displayName
                }
            }
        } else {
            ""
        }
        // Append the role label to the language name.
        var label = joinNonEmpty(languageName, getRoleLabel(format))
        // The format's own label is used only when neither language nor role yields text.
        if (TextUtils.isEmpty(label)) {
            // Fall back to the format's own label.
            val formatLabel: String? = format.b
            label = if (!TextUtils.isEmpty(formatLabel)) formatLabel!! else ""
        }
        return label
    }

    /**
     * Returns a string describing the role of `format`, or an empty string if no useful
     * description exists.
     */
    fun getRoleLabel(format: b_2): String {
        // Each set bit adds its label in a fixed order. For example, f = 0xA gives the alternate
        // label joined with the commentary label. Either bit of 0x440 adds closed captions once.
        var label: String = if ((format.f and 2) != 0) (target as Resources).getString(o0_2.exo_track_role_alternate) else ""
        if ((format.f and 4) != 0) {
            label = joinNonEmpty(label, (target as Resources).getString(o0_2.exo_track_role_supplementary))
        }
        if ((format.f and 8) != 0) {
            label = joinNonEmpty(label, (target as Resources).getString(o0_2.exo_track_role_commentary))
        }
        if ((format.f and 0x440) != 0) {
            label = joinNonEmpty(label, (target as Resources).getString(o0_2.exo_track_role_closed_captions))
        }
        return label
    }

    /**
     * setFlags, l and setExtras all require target to be a ContentInfo.Builder.
     */
    override fun setFlags(flags: Int) {
        androidx.core.view.f_2.t(target as ContentInfo.Builder, flags)
    }

    override fun l(linkUri: Uri) {
        androidx.core.view.f_2.u(target as ContentInfo.Builder, linkUri)
    }

    override fun setExtras(extras: Bundle) {
        androidx.core.view.f_2.v(target as ContentInfo.Builder, extras)
    }

    /**
     * The built platform ContentInfo is wrapped twice before it is returned.
     */
    override fun build(): androidx.core.view.j_2 = androidx.core.view.j_2(na.c_2((target as ContentInfo.Builder).build()))

    // encrypt/decrypt, the app's kind-18 string cipher, stand in TaggedWrapper.kt (in the build).

    override fun onCloseMenu(subMenu: androidx.appcompat.view.menu.o_2, allMenusAreClosing: Boolean) {
        (target as h.f0_2).r(subMenu)
    }

    /**
     * This returns true whether or not a window callback is set; the callback is only notified
     * when present.
     */
    override fun onOpenSubMenu(subMenu: androidx.appcompat.view.menu.o_2): Boolean {
        (target as h.f0_2).B.callback?.onMenuOpened(108, subMenu)
        return true
    }

    override fun onSubscribe(disposable: yo.a_2) {
        (target as io.reactivex.rxjava3.core.c_2).onSubscribe(disposable)
    }

    override fun onError(e: Throwable) {
        (target as io.reactivex.rxjava3.core.c_2).onError(e)
    }

    override fun j(): androidx.camera.core.impl.o0_2 = target as androidx.camera.core.impl.o0_2

    override fun apply(p1: Any?): ListenableFuture<*> = g0.h_2.c((target as p.a_2).apply_2(p1))

    /**
     * Kind 2 copies the list into a new ArrayList before passing it on. Kind 10 only casts the
     * result, so a non-Void value throws. Kind 11 runs target. Every other kind completes target
     * as an observer.
     */
    override fun onSuccess(p1: Any?) {
        when (kind) {
            2 -> {
                val list = p1 as List<*>
                (target as androidx.concurrent.futures.k_2).a(ArrayList(list))
            }

            10 -> {
                p1 as Void?
            }

            11 -> {
                p1 as Void?
                (target as l0.e_2).run()
            }

            else -> (target as io.reactivex.rxjava3.core.c_2).onComplete()
        }
    }

    /**
     * For kind 2, a timeout is reported as an error, while any other failure completes with an
     * empty list. Kind 10 closes target. Other kinds ignore the failure.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            2 -> {
                if (t is TimeoutException)
                    (target as androidx.concurrent.futures.k_2).b(t)
                else
                    (target as androidx.concurrent.futures.k_2).a(Collections.emptyList<Any>())
            }

            10 -> {
                (target as c0.k0_2).close()
            }

            else -> {
            }
        }
    }

    /**
     * isInstance returns false for null, so the test rejects null values.
     */
    override fun test(p1: Any?): Boolean = (target as Class<*>).isInstance(p1)

    /**
     * A nested class is resolved through its declaring class, recursively to any depth. A
     * top-level class is looked up in the package fragment of its parent name.
     */
    fun resolveClassDescriptor(javaClass: hr.o_2): br.f_2? {
        val fqName: zr.c_2? = javaClass.c()
        var descriptor: br.f_2? = null
        if (fqName != null && qr.f_2.SOURCE == null) return null

        val outerClassJavaClass = javaClass.a.declaringClass
        val outerClass: hr.o_2? = if (outerClassJavaClass != null) {
            hr.o_2(outerClassJavaClass)
        } else {
            null
        }
        // If the outer class cannot be resolved, the safe calls give null, and so does a member
        // that is not a br.f_2.
        if (outerClass != null) {
            val outerClassDescriptor: br.f_2? = resolveClassDescriptor(outerClass)
            val innerScope: js.q_2? = outerClassDescriptor?.h0()
            val innerClass: br.i? = innerScope?.d(javaClass.e(), jr.d_2.FROM_JAVA_LOADER)

            return innerClass as? br.f_2
        }

        // A top-level class without a name cannot be looked up.
        if (fqName == null) return null

        val parentFqName: zr.c_2 = fqName.e()
        // If no fragment is found, descriptor stays null.
        val fragment = aq.r_2.d0((target as nr.d_2).a(parentFqName)) as or.s_2?

        if (fragment != null) {
            descriptor = fragment.A.d.v(javaClass.e(), javaClass)
        }

        return descriptor
    }

    /**
     * Kind 12 needs a two-element array, passed on as key and value. Every other kind treats
     * target as the notification client and p1 as the request.
     */
    override fun apply_2(p1: Any?): Any? = when (kind) {
        12 -> {
            val args = p1 as Array<*>
            // For example, a three-element array fails with "Array of size 2 expected but got 3".
            require(args.size == 2) { "Array of size 2 expected but got " + args.size }
            val key: Any? = args[0]
            val value: Any? = args[1]
            (target as ap.c_2).apply(key, value)
        }

        else -> {
            // The client's HTTP call is turned into a completable using the client's own gson.
            val notificationRequest = p1 as ot.p0_2
            val client = target as DaNotificationClient
            client.httpClient
                .a(notificationRequest)
                .toCompletable(client.gson)
                .e(vp.e_2.c)
        }
    }

    /**
     * Pushes a rope piece onto the balancing stack, recursing into non-leaf pieces and merging
     * smaller pieces on top of the stack so that depths stay balanced.
     */
    fun pushRope(rope: `as`.e_2) {
        // Leaf pieces go onto the stack, possibly merged; other pieces are split into their two
        // halves.
        if (rope.i()) {
            val length = rope.size()
            val depths = `as`.e0_2.o
            // A miss returns minus the insertion point minus one. The two steps turn that into
            // insertion point minus one, e.g. -5 becomes -4 and then 3. So depthIndex names the
            // last entry not above length.
            var depthIndex = Arrays.binarySearch(depths, length)
            if (depthIndex < 0) {
                depthIndex++
                depthIndex = -depthIndex - 1
            }
            // The next entry up is the bound that the stack top is compared against.
            val depth = depths[depthIndex + 1]
            val stack = target as Stack<`as`.e_2>
            // If the stack top is smaller than that bound, the pieces are merged instead of
            // pushed.
            if (!stack.isEmpty() && stack.peek().size() < depth) {
                val depth1 = depths[depthIndex]
                var left: `as`.e_2 = stack.pop()
                // Stack pieces below the lower bound are concatenated onto left, the deeper piece
                // on the left, keeping their order.
                while (!stack.isEmpty() && stack.peek().size() < depth1) {
                    left = `as`.e0_2(stack.pop(), left)
                }
                var acc = `as`.e0_2(left, rope)
                // After each merge the bound is recomputed from acc.d. Merging stops once the
                // stack top is at least the next entry.
                while (!stack.isEmpty()) {
                    val accDepths = `as`.e0_2.o
                    var accIndex = Arrays.binarySearch(accDepths, acc.d)
                    if (accIndex < 0) {
                        accIndex++
                        accIndex = -accIndex - 1
                    }
                    // This uses the entry above acc's own position, as depth does for the leaf.
                    accIndex++
                    val accDepth = accDepths[accIndex]
                    if (stack.peek().size() >= accDepth) {
                        break
                    }
                    acc = `as`.e0_2(stack.pop(), acc)
                }
                stack.push(acc)
                return
            }
            // When the stack is empty or its top is already large enough, the leaf is pushed
            // unmerged.
            stack.push(rope)
        } else {
            // Only e0_2 can be split; any other non-leaf type throws rather than being lost.
            if (rope !is `as`.e0_2) {
                val typeName = rope::class.java.toString()
                throw IllegalArgumentException(
                    ToStringHelper.appendTwoStrings(
                        StringBuilder(typeName.length + 49),
                        "Has a new type of ByteString been created? Found ",
                        typeName
                    )
                )
            }
            // The halves are visited e first, then f, so pieces reach the stack in left-to-right
            // order.
            pushRope(rope.e)
            pushRope(rope.f)
        }
    }

    /**
     * This and writeFloat2 require target to be a Parcel.
     */
    fun writeByte2(v: Byte) {
        (target as Parcel).writeByte(v)
    }

    fun writeFloat2(v: Float) {
        (target as Parcel).writeFloat(v)
    }

    /**
     * Writes the unit type as a byte (0, 1 or 2), followed by the value when the type is not 0.
     */
    fun writeCompressedLong(l: Long) {
        // The unit from d4.m_2.b is compared with 0, 1 shl 32 and 1 shl 33 to give 0, 1 or 2.
        val dLong = d4.m_2.b(l)
        var unitType = 0
        if (!d4.n_2.a(dLong, 0L)) {
            if (d4.n_2.a(dLong, (1L shl 32))) {
                unitType = 1
            } else if (d4.n_2.a(dLong, (1L shl 33))) {
                unitType = 2
            }
        }
        writeByte2(unitType.toByte())

        // The float from d4.m_2.c follows the type byte only when the unit is not 0, so a reader
        // must check that byte first.
        val num: Long = d4.m_2.b(l)
        if (!d4.n_2.a(num, 0L)) {
            val value: Float = d4.m_2.c(l)
            writeFloat2(value)
        }
    }
}
