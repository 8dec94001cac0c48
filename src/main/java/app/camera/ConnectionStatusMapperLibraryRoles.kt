// Outside the build for good: the roles of the grab bag ConnectionStatusMapper that copy library code
// (CameraX's camcorder profiles, camera characteristics and codec set-up, Compose's text editing and
// traversal). Its app roles (the quiz's statement and completion requests, the machine's main state and
// the connection status) stand in ConnectionStatusMapper.kt.
package app.camera

import android.hardware.camera2.CameraCharacteristics
import android.media.CamcorderProfile
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.view.Surface
import androidx.camera.core.impl.CameraImplConfig
import app.consent3.CameraController
import app.consent3.UserRepository
import app.device3.ConnectionState2
import app.device3.MachineStatus
import app.link.Link
import app.media.ObserverAdapter
import cameraimpl.ImplConfigReader
import camerainfo.CameraCharacteristicsProvider
import codec.CodecCallback
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyCompletionEventRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyItemLink
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyItemResponseStatementRequestData
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyResponseStatementRequest
import com.taltevio.jde.samba.data.remote.iot.models.ConnectionStatus
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import executors.CameraExecutor
import executors.CameraScheduler
import expansion.IterableExpander
import graphics.util.Platform
import inputs.EditorConnection
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import lambdas.CharacteristicsTask
import lazyinit.LazyInit
import mapping.ResponseMapper
import quiz.params.QuestionResponseStatementParams
import quiz.params.QuizCompletionEventParams
import spans.SymbolSpan
import traversal.TraversalNode
import traversalfns.TraversalFunctions

/**
 * Which member does what depends on kind: the copy constructor fixes it at 2 and the camera
 * constructor at 23, while the companion's helpers ignore it.
 */
class ConnectionStatusMapper : AuthSourceHolder, ResponseMapper, IterableExpander {
    // selects which behaviour the shared methods follow
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The copy takes kind 2 whatever the kind of source is; nothing else is read from source.
     */
    constructor(source: ConnectionStatusMapper) {
        kind = 2
    }

    constructor(
        controller: CameraController,
        characteristics: CameraCharacteristicsProvider,
        implConfig: CameraImplConfig,
        executor: CameraExecutor,
        scheduler: CameraScheduler
    ) {
        kind = 23
        // The supported hardware level is read as a nullable Int because the characteristic may be
        // missing, and the null case is skipped.
        val level = characteristics.get(
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL
        ) as Int?

        if (level != null) {
            level.toInt()
        }
        ImplConfigReader(implConfig)
        LazyInit.create(CharacteristicsTask(characteristics, 6))
    }

    fun getCamcorderProfile(
        cameraId: Int,
        quality: Int
    ): CamcorderProfile {
        return when (kind) {
            22 -> CamcorderProfile.get(cameraId, quality)
            else -> CamcorderProfile.get(cameraId, quality)
        }
    }

    /**
     * Asks the platform whether this camera has a camcorder profile at this quality.
     */
    fun hasCamcorderProfile(cameraId: Int, quality: Int): Boolean {
        return when (kind) {
            22 -> CamcorderProfile.hasProfile(cameraId, quality)
            else -> CamcorderProfile.hasProfile(cameraId, quality)
        }
    }

    override fun expandToIterable(o: Any): Iterable<*> {
        // The argument must be a TraversalNode, or the cast throws ClassCastException; the expand
        // function's result is handed back as an Iterable.
        return TraversalFunctions.expand.invoke(o as TraversalNode) as Iterable<*>
    }

    companion object {
        @JvmField
        var instance: ConnectionStatusMapper? = null

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: UserRepository): MediaCodec {
            // The codec name comes from config.module, which must be a GuestAuthClient; the trace
            // section carries that name, so each codec's creation time shows apart in system
            // traces.
            val codecName = (config.module as GuestAuthClient).name
            Trace.beginSection("createCodec:$codecName")
            // Creation by exact name throws IOException when the codec can't be made, and it
            // passes to the caller.
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        fun deleteSpannedText(
            inputConnection: EditorConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // False means nothing was deleted: the text is missing or a length is negative.
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }

            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)

            // Selection offsets of -1 mean the editable has no selection or cursor.
            if (selectionStart == -1 || selectionEnd == -1) {
                return false
            }

            // Only a collapsed cursor is handled; a range selection returns false.
            if (selectionStart != selectionEnd) {
                return false
            }

            val start: Int
            val end: Int
            // In code points each surrogate pair counts as one step. In chars the range is only
            // clamped: cursor 5, before 2, after 1 gives 3..6, and cursor 1, before 4 gives a
            // start of 0.
            if (inCodePoints) {
                selectionStart = getOffsetBefore(editable, selectionStart, beforeLength)
                selectionEnd = getOffsetAfter(editable, selectionEnd, afterLength)

                if (selectionStart == -1 || selectionEnd == -1) {
                    return false
                }
                start = selectionStart
                end = selectionEnd
            } else {
                start = max(selectionStart - beforeLength, 0)
                end = min(selectionEnd + afterLength, editable.length)
            }

            // Deletion happens only if at least one SymbolSpan touches the range; plain text
            // returns false and stays as it is.
            val spans: Array<SymbolSpan>? = editable.getSpans(start, end, SymbolSpan::class.java)
            if (spans == null || spans.isEmpty()) {
                return false
            }

            var deleteStart = start
            var deleteEnd = end
            // Stretch out the deletion range to cover any intersecting span.
            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                // A span over 2..8 meeting a range 3..6 widens the deletion to 2..8, so a symbol
                // is never cut in half.
                deleteStart = min(spanStart, deleteStart)
                deleteEnd = max(spanEnd, deleteEnd)
            }
            // The stretched range is clamped again to the text bounds before deleting.
            deleteStart = max(deleteStart, 0)
            deleteEnd = min(deleteEnd, editable.length)
            // The delete sits inside one batch edit, so the editor gets it as a single change.
            inputConnection.beginBatchEdit()
            editable.delete(deleteStart, deleteEnd)
            inputConnection.endBatchEdit()
            return true
        }

        // Moves back by the given number of code points; -1 on a broken surrogate pair or bad input.
        private fun getOffsetBefore(text: CharSequence, offset: Int, count: Int): Int {
            var index = offset
            var remaining = max(count, 0)
            if (index < 0 || text.length < index || remaining < 0) {
                return -1
            }
            var waitingHighSurrogate = false
            while (true) {
                if (remaining == 0) {
                    return index
                }
                // Walking backwards, a low surrogate is seen first and counts only once its high
                // surrogate is found. In "a😀" from offset 3 with count 1, index 2 is low, index 1
                // is high, and the result is 1.
                index--
                if (index < 0) {
                    // Reaching the start gives 0, or -1 if a low surrogate is still waiting for
                    // its high half.
                    return if (waitingHighSurrogate) -1 else 0
                }
                val ch = text[index]
                if (waitingHighSurrogate) {
                    if (!Character.isHighSurrogate(ch)) {
                        return -1
                    }
                    waitingHighSurrogate = false
                    remaining--
                    continue
                }
                if (!Character.isSurrogate(ch)) {
                    remaining--
                    continue
                }
                // A high surrogate met before any low one has no low partner after it, so the pair
                // is broken.
                if (Character.isHighSurrogate(ch)) {
                    return -1
                }
                waitingHighSurrogate = true
            }
        }

        // Moves forward by the given number of code points; -1 on a broken surrogate pair or bad input.
        private fun getOffsetAfter(text: CharSequence, offset: Int, count: Int): Int {
            var index = offset
            var remaining = max(count, 0)
            val length = text.length
            if (index < 0 || length < index || remaining < 0) {
                return -1
            }
            var waitingLowSurrogate = false
            // Walking forward, a high surrogate must be followed by a low one. In "😀b" from offset
            // 0 with count 1, the index moves past both halves and the result is 2.
            while (true) {
                if (remaining == 0) {
                    return index
                }
                // Reaching the end gives the text length, or -1 if a high surrogate is left
                // without its low half.
                if (index >= length) {
                    return if (waitingLowSurrogate) -1 else length
                }
                val ch = text[index]
                if (waitingLowSurrogate) {
                    if (!Character.isLowSurrogate(ch)) {
                        return -1
                    }
                    remaining--
                    index++
                    waitingLowSurrogate = false
                    continue
                }
                if (!Character.isSurrogate(ch)) {
                    remaining--
                    index++
                    continue
                }
                // A low surrogate with no high one before it is a broken pair.
                if (Character.isLowSurrogate(ch)) {
                    return -1
                }
                index++
                waitingLowSurrogate = true
            }
        }
    }

    @Throws(IOException::class)
    override fun configureAndStart(config: UserRepository): CodecSession {
        var codec: MediaCodec? = null

        try {
            codec = createCodec(config)
            Trace.beginSection("configureCodec")
            // The surface, the format in config.lock and the crypto in config.pending may each be
            // null; their casts fail on a value of another type.
            val surface = config.surfaceSize as Surface?
            // 8 configures the codec with a detached surface
            val flags = if (surface == null &&
                (config.module as GuestAuthClient).supportsDetachedSurface &&
                Platform.sdkInt >= 35
            ) {
                8
            } else {
                // Any case that misses one of the three conditions configures with no flags.
                0
            }
            codec.configure(config.lock as MediaFormat?, surface, config.pending as MediaCrypto?, flags)
            Trace.endSection()

            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()

            return ObserverAdapter(codec, config.provider as CodecCallback)
        } catch (e: IOException) {
            // On failure the codec, if it was created, is released before the exception is
            // rethrown, so a half-set-up codec is not left holding resources.
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }
}
