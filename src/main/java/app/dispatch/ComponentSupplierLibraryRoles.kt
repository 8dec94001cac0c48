// Outside the build for good: the roles of the grab bag ComponentSupplier that copy library code (media3's
// Matroska element reader, Compose's spring animation, CameraX's quirks, the ESP provisioning core's
// transport replies and connect events, Hilt's component builder). The app role, the quiz question mapper
// toSurvey, stands in ComponentSupplier.kt.
package app.dispatch

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.core.impl.t1_2
import androidx.datastore.preferences.protobuf.p1_2
import androidx.media3.datasource.r_2
import androidx.media3.datasource.v_2
import androidx.media3.datasource.z_2

import animation.MotionVector
import animation.SpringCurve
import animation.VectorAnimation
import animation.WrappedVectorAnimation

import appcontext.ContextModule

import bindings.BindingSwitch

import callbacks.PendingResult

import camera.CameraInfoWrapper

import checks.Conditions

import com.taltevio.jde.samba.Hilt_SambaApp
import com.taltevio.jde.samba.data.remote.api.models.resources.SurveySingleResource
import com.taltevio.jde.samba.data.remote.interceptors.InterceptorsModule
import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.device_management.model.DeviceStatus
import com.philips.cl.daconnect.device_management.model.SoftApOnboardingDevice
import com.philips.cl.daconnect.device_management.transport.TransportLayerImpl

import app.navigation.AppComponent

import extract.CryptoParams
import extract.InputReader
import extract.UnseekableMap

import java.io.EOFException
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap

import listeners.OutcomeListener

import logging.Logger

import lookup.KindLookup

import mapping.Mapper

import media.ColorCodes
import media.ParseFailure

import mkv.MkvReader
import mkv.MkvTrack

import modules.CoreModule
import modules.DataModule
import modules.ServiceModule

import providers.ProviderSwitch

import quirks.QuirkRegistry

import ranges.DefaultRanges
import ranges.ProfileRanges

import reactive.CompleteSignal
import reactive.ErrorSignal

import responses.DataReply
import responses.DataResponse
import responses.DataUpdate

import springs.SpringConfig

import support.SupportSwitch

import survey.SelectionType
import survey.Survey
import survey.SurveyItem

import util.Checks
import graphics.util.LongList

/**
 * Holds one payload whose type depends on kind, and each method casts payload to the type it
 * needs, so a method called on an instance built for another kind fails with a ClassCastException;
 * for example apply expects kind 7 with a SoftApOnboardingDevice or another kind with a
 * TransportLayerImpl, the animation methods expect a WrappedVectorAnimation, and the Matroska
 * methods expect an MkvReader whose state carries across calls.
 */
class ComponentSupplier(
    val payload: Any?,
    val kind: Int,
) : ResultListener, Mapper, VectorAnimation, OutcomeListener {

    /**
     * Picks the payload from kind alone: kind 8 looks up the registered ExtraCroppingQuirk, kind
     * 10 builds a KindLookup, and every other kind gets an empty set backed by a WeakHashMap,
     * whose entries disappear once nothing else holds their elements.
     */
    constructor(kind: Int) : this(when (kind) {
        8 -> QuirkRegistry.instance.get(ExtraCroppingQuirk::class.java)
        10 -> KindLookup(18)
        else -> Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    }, kind)

    /**
     * Builds kind 9, whose payload is always a WrappedVectorAnimation: with a MotionVector it
     * wraps a t1_2 made from factor, value and that vector; with null it wraps a SpringConfig
     * whose curve is built from factor and value.
     */
    constructor(factor: Float, value: Float, q: MotionVector?) : this(
        WrappedVectorAnimation(q?.let {
            t1_2(factor, value, it)
        } ?: SpringConfig().apply {
            curve = SpringCurve(factor, value, 0.01f)
        }), 9)

    constructor(id: UUID, candidate: Int, passphrase: ByteArray) : this(id, 11)

    /**
     * The cast throws for any payload that isn't a WrappedVectorAnimation; past it the answer is
     * false on every call.
     */
    override fun isReady(): Boolean {
        payload as WrappedVectorAnimation
        return false
    }

    override fun apply(value: Any): Any {
        // Kind 7 turns a connection event into a completion signal; every other kind reads payload
        // as a transport and maps a device response to its DeviceStatus.
        when (kind) {
            7 -> {
                val event = value as Short
                Logger.instance.log("Got Connection Event $event")
                val completion: io.reactivex.rxjava3.core.a_2
                // Only an event of exactly 1 completes; any other value becomes an ErrorSignal
                // whose CommunicationError names the device and carries DEVICE_CONNECT_FAILED.
                if (event.toInt() == 1) {
                    completion = CompleteSignal.instance
                } else {
                    val message = "Failed to connect to device " + (payload as SoftApOnboardingDevice).name
                    val code = DeviceOnboardingErrorCode.DEVICE_CONNECT_FAILED
                    val error = CommunicationError(message, true, code)
                    completion = ErrorSignal(error, 1)
                }
                return completion
            }
            else -> {
                val response = value as DataResponse
                val isUpdate = response is DataUpdate
                val transport = payload as TransportLayerImpl
                val status: DeviceStatus
                // Updates and replies are converted by the same transport call on their data; any
                // other response type throws before a status is built.
                if (isUpdate) {
                    status = TransportLayerImpl.`access$deviceStatus`(transport, (response as DataUpdate).data)
                } else {
                    if (response !is DataReply) {
                        throw p1_2(13, false)
                    }
                    status = TransportLayerImpl.`access$deviceStatus`(transport, response.data)
                }
                return status
            }
        }
    }

    /**
     * This and the three motion methods below hand their arguments unchanged to the wrapped
     * animation, so they all need the kind 9 payload.
     */
    override fun durationNanos(start: MotionVector, end: MotionVector, velocity: MotionVector): Long {
        return (payload as WrappedVectorAnimation).durationNanos(start, end, velocity)
    }

    /**
     * Both callbacks settle the same PendingResult: an error fails it with the exception and
     * completion completes it with null.
     */
    override fun onError(e: Exception) {
        (payload as PendingResult).onFailure(e)
    }

    override fun onComplete() {
        (payload as PendingResult).complete(null)
    }

    override fun endVelocity(start: MotionVector, end: MotionVector, velocity: MotionVector): MotionVector {
        return (payload as WrappedVectorAnimation).endVelocity(start, end, velocity)
    }

    override fun valueAt(timeNanos: Long, start: MotionVector, end: MotionVector, velocity: MotionVector): MotionVector {
        return (payload as WrappedVectorAnimation).valueAt(timeNanos, start, end, velocity)
    }

    override fun velocityAt(timeNanos: Long, start: MotionVector, end: MotionVector, velocity: MotionVector): MotionVector {
        return (payload as WrappedVectorAnimation).velocityAt(timeNanos, start, end, velocity)
    }

    @Throws(
        androidx.media3.datasource.a_2::class,
        androidx.media3.datasource.d_2::class,
        androidx.media3.datasource.o_2::class,
        r_2::class,
        v_2::class,
        z_2::class,
        ParseFailure::class,
        EOFException::class,
    )
    /**
     * Reads the body of one binary element whose id and size the caller already parsed, writing
     * the result into the MkvReader held as payload; the block ids keep progress in
     * reader.blockState across calls (0 before the header, 1 once the track number is read, 2 once
     * lacing and timing are known), and any id not listed throws.
     */
    fun readElementData(id: Int, size: Int, input: InputReader) {
        val reader = payload as MkvReader
        val ids = reader.tracks
        when (id) {
            // Both block ids share header parsing; they differ only in how the samples are handed
            // on after it.
            161, 163 -> {
                var headerSize = 4
                val scratch = reader.scratch
                // The track number is a varint of at most 8 bytes; its length is kept because
                // every later size sum subtracts it from the element size.
                if (reader.blockState == 0) {
                    val varintReader = reader.varintReader
                    reader.blockTrackNumber = varintReader.readUnsigned(input, false, true, 8).toInt()
                    reader.blockTrackNumberLength = varintReader.lastLength
                    reader.blockDurationUs = -9223372036854775807L
                    reader.blockState = 1
                    // Scratch restarts at zero so the header bytes read next land at indexes 0, 1,
                    // 2 and up, which the index math below relies on.
                    scratch.reset(0)
                }
                // A block whose track number matches no known track is skipped whole in the else
                // branch at the bottom.
                val track = ids.get(reader.blockTrackNumber) as MkvTrack?
                if (track != null) {
                    // Asserts that the track already has an output; a track without one throws
                    // here before any sample is read.
                    track.output!!
                    if (reader.blockState == 1) {
                        reader.readScratch(input, 3)
                        // Bits 1 and 2 of the third header byte give the lacing mode: a flags byte
                        // of 0x06 gives (6 and 6) shr 1 = 3, and 0x02 gives 1.
                        val lacing: Int = (scratch.data[2].toInt() and 6) shr 1
                        if (lacing == 0) {
                            // Without lacing there is a single sample filling the rest of the
                            // element: with size 100 and a one-byte track number it is 100 - 1 - 3
                            // = 96 bytes.
                            reader.blockSampleCount = 1
                            var sizes: IntArray? = reader.blockSampleSizes
                            sizes = sizes ?: IntArray(1)
                            // The sizes array is reused between blocks and only replaced when too
                            // small, growing to at least double its length.
                            if (sizes.size < 1) {
                                sizes = IntArray(Math.max(sizes.size * 2, 1))
                            }
                            reader.blockSampleSizes = sizes
                            sizes[0] = size - reader.blockTrackNumberLength - 3
                        } else {
                            reader.readScratch(input, 4)
                            // The fourth header byte stores the sample count minus one, so 0 means
                            // one sample and 255 means 256.
                            val sampleCount: Int = (scratch.data[3].toInt() and 255) + 1
                            reader.blockSampleCount = sampleCount
                            var sizes: IntArray? = reader.blockSampleSizes
                            sizes = sizes ?: IntArray(sampleCount)
                            if (sizes.size < sampleCount) {
                                sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                            }
                            reader.blockSampleSizes = sizes
                            if (lacing != 2) {
                                if (lacing == 1) {
                                    var sampleIndex = 0
                                    var totalSize = 0
                                    var lastIndex: Int
                                    // Each laced size except the last is a run of bytes added
                                    // together, where a byte of 255 means another byte follows:
                                    // bytes 255 then 10 give 265.
                                    while (true) {
                                        lastIndex = reader.blockSampleCount - 1
                                        if (sampleIndex >= lastIndex) {
                                            break
                                        }
                                        reader.blockSampleSizes[sampleIndex] = 0
                                        while (true) {
                                            val next = headerSize + 1
                                            reader.readScratch(input, next)
                                            val byteValue: Int = scratch.data[headerSize].toInt() and 255
                                            reader.blockSampleSizes[sampleIndex] =
                                                reader.blockSampleSizes[sampleIndex] + byteValue
                                            val sampleSize: Int = reader.blockSampleSizes[sampleIndex]
                                            headerSize = next
                                            if (byteValue != 255) {
                                                totalSize += sampleSize
                                                sampleIndex++
                                                break
                                            }
                                        }
                                    }
                                    // The last sample takes what is left: with size 600, a
                                    // one-byte track number, header bytes up to index 6 and one
                                    // earlier sample of 265, it is 600 - 1 - 6 - 265 = 328.
                                    reader.blockSampleSizes[lastIndex] =
                                        size - reader.blockTrackNumberLength - headerSize - totalSize
                                } else {
                                    if (lacing != 3) {
                                        throw ParseFailure.malformed(
                                            null,
                                            "Unexpected lacing value: $lacing"
                                        )
                                    }
                                    // EBML lacing: each size after the first is a signed varint difference.
                                    var sampleIndex = 0
                                    var totalSize = 0
                                    var lastIndex: Int
                                    while (true) {
                                        lastIndex = reader.blockSampleCount - 1
                                        if (sampleIndex >= lastIndex) {
                                            break
                                        }
                                        reader.blockSampleSizes[sampleIndex] = 0
                                        var position: Int = headerSize + 1
                                        reader.readScratch(input, position)
                                        // A zero first byte has no set bit to mark the varint's
                                        // length, so no size can be read from it.
                                        if (scratch.data[headerSize].toInt() == 0) {
                                            throw ParseFailure.malformed(
                                                null, "No valid varint length mask found"
                                            )
                                        }
                                        var lengthIndex = 0
                                        var sizeValue: Long = 0L
                                        while (true) {
                                            if (lengthIndex >= 8) {
                                                sizeValue = 0L
                                                headerSize = position
                                                break
                                            }
                                            // The position of the first set bit, counted from the
                                            // top, is the number of extra bytes: a first byte with
                                            // its top bit set is a one-byte varint.
                                            val mask: Int = 1 shl (7 - lengthIndex)
                                            if ((scratch.data[headerSize].toInt() and mask) == 0) {
                                                lengthIndex++
                                                continue
                                            }
                                            val end = position + lengthIndex
                                            reader.readScratch(input, end)

                                            // The length marker bit is cleared from the first
                                            // byte, and each extra byte is then shifted in
                                            // big-endian order.
                                            sizeValue = (scratch.data[headerSize].toInt() and 0xFF and mask.inv()).toLong()
                                            while (position < end) {
                                                sizeValue = (sizeValue shl 8) or (scratch.data[position].toLong() and 0xFFL)
                                                position++
                                            }

                                            // Only the first size is read as unsigned; each later
                                            // one is a signed difference stored with a bias of
                                            // 2^(7n+6)-1 for an n-byte extra length, so a one-byte
                                            // 0x81 gives 1 - 63 = -62.
                                            if (sampleIndex > 0) {
                                                sizeValue -= (1L shl (lengthIndex * 7 + 6)) - 1L
                                            }
                                            headerSize = end
                                            break
                                        }

                                        // The decoded value must fit in an Int before it is added
                                        // to the previous sample's size.
                                        if (sizeValue < -2147483648L || sizeValue > 2147483647L) {
                                            throw ParseFailure.malformed(
                                                null,
                                                "EBML lacing sample size out of range."
                                            )
                                        }

                                        var sampleSize = sizeValue.toInt()
                                        val sampleSizes: IntArray = reader.blockSampleSizes
                                        // A difference becomes a size by adding the previous
                                        // sample's size: a first size of 300 and a difference of
                                        // -62 give 238.
                                        if (sampleIndex != 0) {
                                            sampleSize += sampleSizes[sampleIndex - 1]
                                        }
                                        sampleSizes[sampleIndex] = sampleSize
                                        totalSize += sampleSize
                                        sampleIndex++
                                    }
                                    reader.blockSampleSizes[lastIndex] =
                                        size - reader.blockTrackNumberLength - headerSize - totalSize
                                }
                            } else {
                                // Fixed lacing splits the space after the four header bytes
                                // evenly: size 103, a one-byte track number and 2 samples give
                                // (103 - 1 - 4) / 2 = 49 each, with integer division dropping any
                                // remainder.
                                val laceSize: Int =
                                    (size - reader.blockTrackNumberLength) - 4
                                val count: Int = reader.blockSampleCount
                                Arrays.fill(sizes, 0, count, laceSize / count)
                            }
                        }
                        val header: ByteArray = scratch.data
                        // The first two header bytes form a timecode relative to the cluster;
                        // header[0] is not masked, so its sign carries and bytes 0xFF, 0xFE give
                        // -2.
                        val timecode = 255 and header[1].toInt() or (header[0].toInt() shl 8)
                        val clusterTimecode = reader.clusterTimecodeUs
                        reader.blockTimeUs = reader.timecodeToUs(timecode.toLong()) + clusterTimecode
                        // A sample is flagged as a key frame when the track type is 2, or for id
                        // 163 when the top bit of the flags byte is set; the 161 path leaves its
                        // flag as set here.
                        reader.blockFlags =
                            if (track.type == 2 || (id == 163 && (scratch.data[2].toInt() and 128) == 128)) 1 else 0
                        reader.blockState = 2
                        reader.blockSampleIndex = 0
                    }
                    // Id 163 writes and commits each sample in turn, then returns blockState to 0
                    // so the next block starts fresh.
                    if (id == 163) {
                        while (true) {
                            val index = reader.blockSampleIndex
                            if (index >= reader.blockSampleCount) {
                                reader.blockState = 0
                                return
                            }
                            val written = reader.writeSample(input, track, reader.blockSampleSizes[index], false)
                            reader.commitSample(
                                track,
                                reader.blockTimeUs + ((reader.blockSampleIndex * track.sampleDurationNs) / 1000),
                                reader.blockFlags,
                                written,
                                0
                            )
                            reader.blockSampleIndex++
                        }
                    } else {
                        // Id 161 only writes the sample data and stores the written sizes back
                        // into the array, leaving blockState at 2 so that id 165 can still attach
                        // data to this block.
                        while (true) {
                            val index = reader.blockSampleIndex
                            if (index >= reader.blockSampleCount) {
                                return
                            }
                            val sampleSizes = reader.blockSampleSizes
                            sampleSizes[index] = reader.writeSample(input, track, sampleSizes[index], true)
                            reader.blockSampleIndex++
                        }
                    }
                } else {
                    // Skipping the unknown track's block drops everything after the track number
                    // already read, and the state resets for the next block.
                    input.skipFully(size - reader.blockTrackNumberLength)
                    reader.blockState = 0
                    return
                }
            }

            165 -> {
                // Extra block data counts only while a block is at state 2; at other states this
                // element's bytes are neither read nor skipped here.
                if (reader.blockState == 2) {
                    val track2 = ids.get(reader.blockTrackNumber) as MkvTrack?
                    if (reader.blockAdditionalId == 4 && "V_VP9" == track2!!.codecId) {
                        val additionalData = reader.blockAdditionalData
                        additionalData.reset(size)
                        input.readFully(additionalData.data, 0, size, false)
                    } else {
                        input.skipFully(size)
                    }
                }
            }

            16877 -> {
                // This and the track ids below first call requireTrackEntry, so they apply to the
                // track entry now being parsed.
                reader.requireTrackEntry(id)
                val current = reader.currentTrack
                val addIdType = current.blockAddIdType
                // Only the two listed add-id types keep their extra data; any other type has the
                // bytes skipped.
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    input.skipFully(size)
                } else {
                    val extraData = ByteArray(size)
                    current.blockAddIdExtraData = extraData
                    input.readFully(extraData, 0, size, false)
                }
            }

            16981 -> {
                reader.requireTrackEntry(id)
                val bytes = ByteArray(size)
                reader.currentTrack.strippedBytes = bytes
                input.readFully(bytes, 0, size, false)
            }

            // The bytes are read before requireTrackEntry runs, then stored as the current track's
            // CryptoParams.
            18402 -> {
                val timecodeVideo: ByteArray = ByteArray(size)
                input.readFully(timecodeVideo, 0, size, false)
                reader.requireTrackEntry(id)
                reader.currentTrack.encryptionData = CryptoParams(1, timecodeVideo, 0, 0)
            }

            21419 -> {
                val seekIdBuffer = reader.seekIdScratch
                val idBytes: ByteArray = seekIdBuffer.data
                // A SeekID may take 0 to 4 bytes and must fit in the scratch buffer; a larger or
                // negative size throws before anything is read.
                if (size < 0 || size > 4 || size > idBytes.size) {
                    throw ParseFailure.malformed(
                        null, "Invalid SeekID size: $size"
                    )
                }
                // Zero-fill and right-aligned reading make a short ID read as a 4-byte big-endian
                // number: the two bytes 0x12, 0x34 give 0x00001234.
                Arrays.fill(idBytes, 0.toByte())
                input.readFully(idBytes, 4 - size, size, false)

                seekIdBuffer.setPosition(0)

                val refStatus = seekIdBuffer.readUnsignedInt().toInt()

                reader.seekEntryId = refStatus
            }

            25506 -> {
                reader.requireTrackEntry(id)
                val codecPrivate = ByteArray(size)
                reader.currentTrack.codecPrivate = codecPrivate
                input.readFully(codecPrivate, 0, size, false)
            }

            30322 -> {
                reader.requireTrackEntry(id)
                val projectionData = ByteArray(size)
                reader.currentTrack.projectionData = projectionData
                input.readFully(projectionData, 0, size, false)
            }

            else -> throw ParseFailure.malformed(null, "Unexpected id: $id")
        }
    }

    /**
     * Builds a fresh AppComponent from the Hilt_SambaApp held as payload; the modules and switches
     * are created in one order but passed in the constructor's own order, with the context module
     * third, so changing the argument list must follow that constructor.
     */
    fun buildComponent(): AppComponent {
        val contextModule = ContextModule(payload as Hilt_SambaApp, false)
        val coreModule = CoreModule()
        val providers11 = ProviderSwitch(11)
        val providers12 = ProviderSwitch(12)
        val providers13 = ProviderSwitch(13)
        val dataModule = DataModule()
        val providers14 = ProviderSwitch(14)
        val providers15 = ProviderSwitch(15)
        val serviceModule = ServiceModule()
        val interceptorsModule = InterceptorsModule()
        val providers16 = ProviderSwitch(16)
        val supportSwitch = SupportSwitch(8)
        val providers17 = ProviderSwitch(17)
        val providers18 = ProviderSwitch(18)
        val bindingSwitch = BindingSwitch(15)
        return AppComponent(
            coreModule,
            providers11,
            contextModule,
            providers12,
            providers13,
            dataModule,
            providers14,
            providers15,
            serviceModule,
            interceptorsModule,
            providers16,
            supportSwitch,
            providers17,
            providers18,
            bindingSwitch
        )
    }

    @Throws(ParseFailure::class)
    fun setElementValue(id: Int, value: Long) {
        val reader = payload as MkvReader
        when (id) {
            20529 -> {
                if (value != 0L) {
                    throw ParseFailure.malformed(
                        null, "ContentEncodingOrder $value not supported"
                    )
                }
            }
            20530 -> {
                if (value != 1L) {
                    throw ParseFailure.malformed(
                        null, "ContentEncodingScope $value not supported"
                    )
                }
            }
            131 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.type = value.toInt()
            }
            136 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.flagDefault = value == 1L
            }
            // Block duration and the cluster and cue times go through timecodeToUs, so they depend
            // on the timecode scale set under id 2807729.
            155 -> reader.blockDurationUs = reader.timecodeToUs(value)
            159 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.width = value.toInt()
            }
            179 -> {
                reader.requireCues(id)
                reader.cueTimesUs.add(reader.timecodeToUs(value))
            }
            186 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.height = value.toInt()
            }
            215 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.number = value.toInt()
            }
            231 -> reader.clusterTimecodeUs = reader.timecodeToUs(value)
            238 -> reader.blockAdditionalId = value.toInt()
            241 -> {
                // A cue point records only its first cluster position; startElement clears
                // cuePositionSeen at id 187, so each new cue point records one again.
                if (!reader.cuePositionSeen) {
                    reader.requireCues(id)
                    reader.cueClusterPositions.add(value)
                    reader.cuePositionSeen = true
                }
            }
            251 -> reader.blockHasReferenceBlock = true
            16871 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> {
                if (value != 3L) {
                    throw ParseFailure.malformed(
                        null, "ContentCompAlgo $value not supported"
                    )
                }
            }
            17029 -> {
                if (value < 1L || value > 2L) {
                    throw ParseFailure.malformed(
                        null, "DocTypeReadVersion $value not supported"
                    )
                }
            }
            17143 -> {
                if (value != 1L) {
                    throw ParseFailure.malformed(
                        null, "EBMLReadVersion $value not supported"
                    )
                }
            }
            18401 -> {
                if (value != 5L) {
                    throw ParseFailure.malformed(
                        null, "ContentEncAlgo $value not supported"
                    )
                }
            }
            18408 -> {
                if (value != 1L) {
                    throw ParseFailure.malformed(
                        null, "AESSettingsCipherMode $value not supported"
                    )
                }
            }
            // Seek positions are stored relative to the segment, so the segment's content start is
            // added: a segment at 40 and a value of 100 give 140.
            21420 -> reader.seekEntryPosition = value + reader.segmentContentPosition
            21432 -> {
                val mode = value.toInt()
                reader.requireTrackEntry(id)
                // Stream stereo codes are mapped to the track's own ones (1 to 2, 3 to 1, 15 to
                // 3); any other code leaves the -1 set when the track entry started.
                when (mode) {
                    0 -> reader.currentTrack.stereoMode = 0
                    1 -> reader.currentTrack.stereoMode = 2
                    3 -> reader.currentTrack.stereoMode = 1
                    15 -> reader.currentTrack.stereoMode = 3
                }
            }
            21680 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.flagForced = value == 1L
            }
            21938 -> {
                reader.requireTrackEntry(id)
                val current = reader.currentTrack
                current.hasColorInfo = true
                current.bitsPerChannel = value.toInt()
            }
            21998 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.codecDelayNs = value
            }
            22203 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.audioBitDepth = value.toInt()
            }
            30114 -> reader.blockGroupDiscardPaddingNs = value
            30321 -> {
                reader.requireTrackEntry(id)
                // Projection types 0 to 3 are copied as they are; any other value leaves the -1
                // default.
                when (value.toInt()) {
                    0 -> reader.currentTrack.projectionType = 0
                    1 -> reader.currentTrack.projectionType = 1
                    2 -> reader.currentTrack.projectionType = 2
                    3 -> reader.currentTrack.projectionType = 3
                }
            }
            2352003 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.sampleDurationNs = value.toInt()
            }
            2807729 -> reader.timecodeScale = value
            21945 -> {
                reader.requireTrackEntry(id)
                // The two range codes are swapped into the track's numbering (1 to 2, 2 to 1);
                // other values leave -1.
                when (value.toInt()) {
                    1 -> reader.currentTrack.colorRange = 2
                    2 -> reader.currentTrack.colorRange = 1
                }
            }
            21946 -> {
                reader.requireTrackEntry(id)
                val colorTransfer = ColorCodes.toColorTransfer(value.toInt())
                // Codes that ColorCodes doesn't map come back as -1 and leave the track's value
                // unchanged; the transfer id doesn't set hasColorInfo, unlike the space id below.
                if (colorTransfer != -1) {
                    reader.currentTrack.colorTransfer = colorTransfer
                }
            }
            21947 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.hasColorInfo = true
                val colorSpace = ColorCodes.toColorSpace(value.toInt())
                if (colorSpace != -1) {
                    reader.currentTrack.colorSpace = colorSpace
                }
            }
            21948 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
            else -> return
        }
    }

    @Throws(ParseFailure::class)
    fun startElement(contentPosition: Long, contentSize: Long, id: Int) {
        val reader = payload as MkvReader
        Checks.stateNotNull(reader.output)
        when (id) {
            408125543 -> {
                val current: Long = reader.segmentContentPosition
                // Only one segment is accepted; seeing the same segment again at the same content
                // position is allowed and just records it again.
                if (current != -1L && current != contentPosition) {
                    throw ParseFailure.malformed(
                        null, "Multiple Segment elements not supported"
                    )
                }
                reader.segmentContentPosition = contentPosition
                reader.segmentContentSize = contentSize
                return
            }
            524531317 -> {
                // The seek map is sent at most once: when seeking for cues is enabled and their
                // position is known, it sets seekForCues and returns without sending, otherwise it
                // sends an unseekable map with the known duration.
                if (!reader.sentSeekMap) {
                    if (reader.seekForCuesEnabled && reader.cuesContentPosition != -1L) {
                        reader.seekForCues = true
                        return
                    }
                    reader.output.seekMap(UnseekableMap(reader.durationUs))
                    reader.sentSeekMap = true
                }
                return
            }
            // Per-group fields are reset here so a reference or discard padding from the previous
            // group does not carry into this one.
            160 -> {
                reader.blockHasReferenceBlock = false
                reader.blockGroupDiscardPaddingNs = 0L
                return
            }
            174 -> {
                // A new track entry starts from these defaults, and any value the stream doesn't
                // give keeps them: for example a track with no channel count element stays at 1
                // channel, and one without a language stays at eng.
                val track = MkvTrack()
                track.width = -1
                track.height = -1
                track.bitsPerChannel = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0f
                track.projectionPosePitch = 0f
                track.projectionPoseRoll = 0f
                track.projectionData = null
                track.stereoMode = -1
                track.hasColorInfo = false
                track.colorTransfer = -1
                track.colorSpace = -1
                track.colorRange = -1
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1f
                track.primaryRChromaticityY = -1f
                track.primaryGChromaticityX = -1f
                track.primaryGChromaticityY = -1f
                track.primaryBChromaticityX = -1f
                track.primaryBChromaticityY = -1f
                track.whitePointChromaticityX = -1f
                track.whitePointChromaticityY = -1f
                track.maxMasteringLuminance = -1f
                track.minMasteringLuminance = -1f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagDefault = true
                track.language = "eng"
                reader.currentTrack = track
                return
            }
            187 -> {
                reader.cuePositionSeen = false
                return
            }
            20533 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.hasContentEncryption = true
                return
            }
            21968 -> {
                reader.requireTrackEntry(id)
                reader.currentTrack.hasColorInfo = true
                return
            }
            475249515 -> {
                // Each cues element starts new lists, so cue times and cluster positions from an
                // earlier cues element are dropped.
                reader.cueTimesUs = LongList()
                reader.cueClusterPositions = LongList()
                return
            }
            19899 -> {
                // Both seek entry fields start at -1 so that one not present in this entry is
                // still -1 afterwards.
                reader.seekEntryId = -1
                reader.seekEntryPosition = -1L
                return
            }
            else -> return
        }
    }

    companion object {

        /**
         * Tries the camera's dynamic range profiles first and falls back to the shared
         * DefaultRanges.instance, so a non-null value always comes back.
         */
        @JvmStatic
        fun fromCameraCharacteristics(characteristics: CameraInfoWrapper): ComponentSupplier? {
            val sdkInt = Build.VERSION.SDK_INT
            var result: ComponentSupplier? = null

            // The profiles key is only queried on API 33 and above; on older versions, or when the
            // camera reports no profiles, the fallback is used.
            if (sdkInt >= 33) {
                val availableDynamicRangeProfiles = characteristics.get(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES
                ) as DynamicRangeProfiles?

                if (availableDynamicRangeProfiles != null) {
                    Conditions.ensure(
                        sdkInt >= 33,
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher."
                    )
                    // Wraps the profiles in ProfileRanges under kind 2, a new instance on every
                    // call, unlike the shared fallback.
                    result = ComponentSupplier(
                        ProfileRanges(availableDynamicRangeProfiles),
                        kind = 2
                    )
                }
            }

            if (result == null) {
                // If the characteristics don't contain the available dynamic range profiles,
                // fall back to the default ranges.
                result = DefaultRanges.instance
            }

            return result
        }
    }
}
