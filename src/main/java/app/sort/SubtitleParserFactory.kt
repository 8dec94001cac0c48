/*
 * Implements several unrelated interfaces in one class, with the constructor's kind picking how
 * most methods behave. With kind 18 it acts as a subtitle parser factory: e reports support for
 * eight MIME types, a ranks each of them as 1 or 2, and b builds a parser for it, while other
 * kinds support no format. apply checks array sizes that also depend on kind, and toString names
 * kind 29. The companion's binarySearch uses no instance state and finds an exact dotted name
 * among sorted, newline-terminated lines of bytes.
 */
package app.sort

import java.nio.charset.StandardCharsets

// One class serving several roles, chosen by kind
class PreviousFragmentWrapper(val kind: Int) : a8.i, androidx.customview.widget.c_2, androidx.customview.widget.d_2, c8.i,
    ap.o_2<Any?, Any?>, ap.p_2<Any?>, ap.g_2<Any?> {

    /**
     * The source argument is discarded; only kind is kept.
     */
    constructor(source: Any?, kind: Int) : this(kind)

    /**
     * For kind 18, dvbsubs, pgs, mp4-vtt and tx3g give 2 and the other four types give 1; every
     * other kind returns 1 for any format.
     */
    override fun a(format: androidx.media3.common.b_2): Int {
        when (kind) {
            18 -> {
                val mimeType = format.n
                if (mimeType != null) {
                    when (mimeType) {
                        "application/dvbsubs", "application/pgs", "application/x-mp4-vtt", "application/x-quicktime-tx3g" -> return 2
                        "text/vtt", "text/x-ssa", "application/x-subrip", "application/ttml+xml" -> return 1
                    }
                }
                // A null MIME type also reaches this throw, with "null" in the message.
                throw IllegalArgumentException("Unsupported MIME type: " + mimeType)
            }
            else -> return 1
        }
    }

    override fun accept(o: Any?) {}

    override fun apply(o: Any?): Any? {
        // Kinds 22 through 26 expect arrays of 4 through 8 elements and any other kind expects 9;
        // a wrong size throws IllegalArgumentException naming the size received.
        when (kind) {
            22 -> {
                val values = o as Array<*>
                if (values.size != 4) {
                    throw IllegalArgumentException("Array of size 4 expected but got " + values.size)
                }
                throw NullPointerException()
            }
            23 -> {
                val values = o as Array<*>
                if (values.size != 5) {
                    throw IllegalArgumentException("Array of size 5 expected but got " + values.size)
                }
                throw NullPointerException()
            }
            24 -> {
                val values = o as Array<*>
                if (values.size != 6) {
                    throw IllegalArgumentException("Array of size 6 expected but got " + values.size)
                }
                throw NullPointerException()
            }
            25 -> {
                val values = o as Array<*>
                if (values.size != 7) {
                    throw IllegalArgumentException("Array of size 7 expected but got " + values.size)
                }
                throw NullPointerException()
            }
            26 -> {
                val values = o as Array<*>
                if (values.size != 8) {
                    throw IllegalArgumentException("Array of size 8 expected but got " + values.size)
                }
                throw NullPointerException()
            }
            else -> {
                val values = o as Array<*>
                if (values.size != 9) {
                    throw IllegalArgumentException("Array of size 9 expected but got " + values.size)
                }
                throw NullPointerException()
            }
        }
    }

    /**
     * Accepts exactly the MIME types that e reports; the dvbsubs, tx3g and ssa parsers receive
     * format.q, and the others are built without it.
     */
    override fun b(format: androidx.media3.common.b_2): c8.k_2 {
        when (kind) {
            18 -> {
                val mimeType = format.n
                if (mimeType != null) {
                    val initializationData = format.q
                    when (mimeType) {
                        "application/dvbsubs" -> return e8.h_2(initializationData)
                        "application/pgs" -> return br.h0_2(5)
                        "application/x-mp4-vtt" -> return f7.a0_2(1)
                        "text/vtt" -> return f7.v_2(12)
                        "application/x-quicktime-tx3g" -> return j8.a_2(initializationData)
                        "text/x-ssa" -> return g8.a_2(initializationData)
                        "application/x-subrip" -> return h8.a_2()
                        "application/ttml+xml" -> return i8.f_2()
                    }
                }
                throw IllegalArgumentException("Unsupported MIME type: " + mimeType)
            }
            else -> throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
        }
    }

    override fun c(): f7.e0_2 {
        return f7.u_2(-9223372036854775807L)
    }

    override fun d(l: Long) {}

    /**
     * True only for kind 18 and the eight types that a and b handle, so checking this first avoids
     * the exceptions those methods throw.
     */
    override fun e(format: androidx.media3.common.b_2): Boolean {
        when (kind) {
            18 -> {
                val mimeType = format.n
                return mimeType == "text/x-ssa" || mimeType == "text/vtt" ||
                    mimeType == "application/x-mp4-vtt" || mimeType == "application/x-subrip" ||
                    mimeType == "application/x-quicktime-tx3g" || mimeType == "application/pgs" ||
                    mimeType == "application/dvbsubs" || mimeType == "application/ttml+xml"
            }
            else -> return false
        }
    }

    /**
     * Maps 7 to 6 and any other value to 3.
     */
    fun mapMode(value: Int): Int {
        return if (value == 7) 6 else 3
    }

    override fun i(input: f7.l_2): Long {
        return -1L
    }

    override fun test(o: Any?): Boolean {
        throw NullPointerException()
    }

    override fun toString(): String {
        return when (kind) {
            29 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Binary search over newline-separated rules in [bytes] for the line equal to
         * [labels] joined with dots, starting at [labelIndex]. Returns that line or null.
         */
        @JvmStatic
        fun binarySearch(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // low and high bound a byte range; each round examines the line holding the midpoint
            // and keeps only the bytes before or after it. Lines must be sorted by unsigned byte
            // value and each must end with a newline, because the forward scan below reads until
            // it finds one.
            var low = 0
            var high = bytes.size
            while (low < high) {
                // step back to the newline preceding the middle
                var lineBreak = (low + high) / 2
                // If the midpoint lies in the first line, this stops at -1 so start becomes 0; if
                // the midpoint is itself a newline, the line after it is examined.
                while (lineBreak > -1 && bytes[lineBreak] != 10.toByte()) {
                    lineBreak--
                }
                val start = lineBreak + 1
                var offset = 1
                var end: Int
                // offset starts at 1, so the line's first byte is never taken as its terminator.
                while (true) {
                    end = start + offset
                    if (bytes[end] == 10.toByte()) {
                        break
                    }
                    offset++
                }
                val lineLength = end - start

                var currentLabel = labelIndex
                var expectDot = false
                var byteInLabel = 0
                var byteInLine = 0
                var compareResult: Int
                // Compares the key built from labels starting at labelIndex, with a dot between
                // labels, against the line as unsigned bytes, stopping at the first difference, at
                // the line's end, or at the end of the last label.
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = 46
                        expectDot = false
                    } else {
                        labelByte = labels[currentLabel][byteInLabel].toInt() and 0xff
                    }
                    val lineByte = bytes[start + byteInLine].toInt() and 0xff
                    compareResult = labelByte - lineByte
                    if (compareResult != 0) {
                        break
                    }
                    byteInLine++
                    byteInLabel++
                    if (byteInLine == lineLength) {
                        break
                    }
                    if (labels[currentLabel].size != byteInLabel) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = true
                    // Set to -1 because the dot round also increments byteInLabel, which brings it
                    // to 0 for the next label's first byte.
                    byteInLabel = -1
                }

                // A positive difference means the key sorts after this line, so the search resumes
                // past its newline; a negative one falls through and drops the upper part.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = end + 1
                        continue
                    }
                    // The bytes match so far, so the remaining label bytes (dots not counted) are
                    // weighed against the remaining line bytes. Example: labels ab and c form the
                    // key ab.c; the line ab leaves 1 label byte against 0, so the key is longer
                    // and the search moves on, while the line ab.c leaves 0 and 0 and is returned.
                    val lineBytesLeft = lineLength - byteInLine
                    var labelBytesLeft = labels[currentLabel].size - byteInLabel
                    for (i in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[i].size
                    }
                    if (labelBytesLeft >= lineBytesLeft) {
                        if (labelBytesLeft <= lineBytesLeft) {
                            return String(bytes, start, lineLength, StandardCharsets.UTF_8)
                        }
                        low = end + 1
                        continue
                    }
                }
                // The key sorts before this line or is a proper prefix of it, so only bytes before
                // its preceding newline remain; -1 ends the loop.
                high = lineBreak
            }
            return null
        }
    }
}
