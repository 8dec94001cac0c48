/*
 * Instances act as several callbacks at once, chosen by `kind`. The profile-installer callbacks
 * turn result codes into log lines, and kind 15 silences them. `readSample` reports a fixed sample
 * result. `createTypeface` builds one font family per list of font files through
 * `createFontFamily`; the first family becomes the base, the rest become fallbacks, and the style
 * comes from the base font nearest the request, ranked by `styleDistance`. The companion also
 * encodes protocol lists and lazily shares one float table through
 * `ScheduleDrinkEvent.cachedFloats`.
 */
package app.modes

import android.content.ContentResolver
import android.content.Context
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.util.Log
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk
import androidx.camera.core.impl.Quirks
import androidx.core.provider.FontsContractCompat
import app.actions.ActionCellItem
import app.appbar.AppBarScope
import app.cells.ActionCellType
import app.media.SampleBuffer
import app.schedule.ScheduleDrinkEvent
import app.scope.CoroutineScopeProvider
import app.tracking.EntryGroup
import app.tracking.NamedEntries
import halley.options.OptionsStore
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import net.jalvovia.ConnectionAvailability
import okhttp3.Protocol
import okio.Buffer

// `kind` selects which of the merged behaviours an instance provides.
class ProfileInstallerCallback(
    val kind: Int
) : ConnectionAvailability, ActionCellType, AppBarScope, ActionCellItem {

    /**
     * Fixes kind at 21 before the body runs, then passes the UseTorchAsFlashQuirk class to
     * `quirks.c`.
     */
    constructor(quirks: Quirks) : this(21) {
        quirks.c(UseTorchAsFlashQuirk::class.java)
    }

    /**
     * Fixes kind at 23.
     */
    constructor() : this(23) {
        ConcurrentHashMap<Any, Any>()
    }

    // The app's members (the kind, the HAL parameter maps, getParamValues and the connection check) are in
    // ProfileInstallerCallback.kt; this file keeps the library-copy roles merged into the class, outside the build.

    companion object {
        // Lazily creates the shared 91-entry table.
        fun sharedFloatArray(): FloatArray {
            // The first caller allocates the array and stores it; later callers get that same
            // instance, so any writes are seen by every user.
            var floats = ScheduleDrinkEvent.cachedFloats
            if (floats == null) {
                floats = FloatArray(91)
                ScheduleDrinkEvent.cachedFloats = floats
            }
            return floats
        }

        /**
         * Drops HTTP_1_0 and keeps the order of the rest, e.g. [HTTP_1_0, HTTP_1_1, H2] gives
         * ["http/1.1", "h2"].
         */
        fun protocolsToStrings(protocols: List<Protocol>): List<String> {
            return protocols.filter { protocol ->
                protocol != Protocol.HTTP_1_0
            }.map { it.toString() }
        }

        // Each protocol name is written as a length byte followed by its UTF-8 bytes.
        fun protocolsToBytes(protocols: List<Protocol>): ByteArray {
            // For example, "h2" is written as the byte 2 followed by 'h' and '2'. The prefix
            // counts chars, which equals the UTF-8 byte count for these ASCII names.
            val buffer = Buffer()
            for (name in protocolsToStrings(protocols)) {
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            // Reading drains the buffer, so the returned bytes are the whole encoded list.
            return buffer.readByteArray()
        }

        fun findBaseFont(fontFamily: FontFamily, i: Int): Font {
            // Bit 0 of i picks weight 700 over 400, and bit 1 picks slant 1 over 0, so i = 3 asks
            // for bold italic.
            val boldFlag = (i and 1) != 0
            val style = FontStyle(
                if (boldFlag) 700 else 400,
                if ((i and 2) != 0) 1 else 0
            )
            // Starts from font 0, and a strict less-than keeps the earliest font on ties; a
            // FontFamily always has at least one font.
            var bestFont = fontFamily.getFont(0)
            var bestScore = styleDistance(style, bestFont.style)
            for (k in 1 until fontFamily.size) {
                val candidate = fontFamily.getFont(k)
                val score = styleDistance(style, candidate.style)
                if (score < bestScore) {
                    bestFont = candidate
                    bestScore = score
                }
            }
            return bestFont
        }

        /**
         * A slant mismatch costs 2, plus whole hundreds of weight: 700 italic against 400 upright
         * scores 2 + 3 = 5, and 450 against 400 adds 0.
         */
        fun styleDistance(base: FontStyle, other: FontStyle): Int {
            val slantScore = if (base.slant == other.slant) 0 else 2
            val weightScore = abs(base.weight - other.weight) / 100
            return slantScore + weightScore
        }

        fun checkDalvik(): Boolean {
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        fun createFontFamily(
            fontFileArray: Array<FontsContractCompat.FontInfo>,
            contentResolver: ContentResolver
        ): FontFamily? {

            // Stays null until a font loads, so a list with no loadable file yields null.
            var builder: FontFamily.Builder? = null
            for (fontFile in fontFileArray) {

                try {
                    // A null descriptor skips the file silently, and `use` closes the descriptor
                    // once the font is built.
                    contentResolver
                        .openFileDescriptor(
                            fontFile.uri,
                            "r",
                            null
                        )?.let { pfd ->

                            pfd.use {

                                val font = Font.Builder(it)
                                    .setWeight(fontFile.weight)
                                    .setSlant(
                                        if (fontFile.isItalic) FontStyle.FONT_SLANT_ITALIC
                                        else FontStyle.FONT_SLANT_UPRIGHT
                                    )
                                    .setTtcIndex(fontFile.ttcIndex)
                                    .build()
                                // Copied into a local val because the captured var cannot be
                                // smart-cast inside the lambda.
                                val current = builder
                                builder =
                                    if (current == null) {
                                        FontFamily.Builder(font)
                                    } else {
                                        current.addFont(font)
                                    }
                            }
                        }

                } catch (e: IOException) {
                    // Only an IOException is absorbed here, and the loop moves on to the next
                    // file; other exceptions reach createTypeface's catch.
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
                }

            }

            return builder?.build()
        }
    }

    override fun readSample(scope: CoroutineScopeProvider, sample: SampleBuffer, flags: Int): Int {
        // Ignores its inputs, always sets flags to 4 and returns -4.
        sample.flags = 4
        return -4
    }


    override fun onInstallResult(code: Int, data: Serializable?) {
        when (kind) {
            15 -> {}
            else -> handleResult(code, data)
        }
    }

    private fun handleResult(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 log at error level, so data must then be a Throwable or null or the cast
        // throws. Any other code logs at debug level, with an empty message if the code is
        // unknown.
        if (
            code == 6 ||
            code == 7 ||
            code == 8
        ) {
            Log.e(
                "ProfileInstaller",
                message,
                data as Throwable?
            )
        } else {
            Log.d(
                "ProfileInstaller",
                message
            )
        }
    }

    private fun clearState() {
    }

    private fun onDiagnosticResult(code: Int, data: Serializable?) {
    }

    fun createTypeface(
        context: Context,
        familyListList: List<Array<FontsContractCompat.FontInfo>>,
        i: Int
    ): Typeface? {

        val contentResolver = context.contentResolver

        try {
            // An empty outer list throws and is caught below as null. A failed first family
            // returns null, while failed later families are just left out of the fallbacks.
            val baseFamily = createFontFamily(familyListList[0], contentResolver) ?: return null
            val builder = Typeface.CustomFallbackBuilder(baseFamily)

            for (index in 1 until familyListList.size) {
                val family = createFontFamily(familyListList.get(index), contentResolver)
                if (family != null) {
                    builder.addCustomFallback(family)
                }

            }
            // The style is the one of the base-family font closest to i, not i itself.
            return builder.setStyle(
                findBaseFont(baseFamily, i).style
            ).build()
        } catch (e: Exception) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
            return null
        }

    }

    override fun onProfileCompressed() {
        when (kind) {
            15 -> {}
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }

    }

    /**
     * Always reports that skip files are supported.
     */
    override fun isSkipFileSupported(): Boolean {
        return true
    }


    /**
     * Always reports 0, whatever the argument.
     */
    override fun getAvailableSpace(i: Long): Int {
        return 0
    }

    override fun onInstallStart() {
    }

}
