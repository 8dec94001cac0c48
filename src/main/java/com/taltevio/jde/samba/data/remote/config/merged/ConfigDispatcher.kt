/*
 * Routes calls from several library callback interfaces through one object whose classId, fixed at
 * construction, picks the behaviour: HTTP log lines, Media3 extractor choice, sRGB encoding,
 * camera surface setup, Unit consumption and failure reporting. The methods share no state beyond
 * classId and can be called in any order.
 */
package com.taltevio.jde.samba.data.remote.config

import android.graphics.SurfaceTexture
import android.view.Surface

import camera.SurfaceRequest
import camera.SurfaceRequestListener

import androidx.media3.extractor.text.SubtitleParser

import com.google.android.gms.tasks.OnFailureListener
import com.google.common.collect.ImmutableList
import com.philips.cl.daconnect.DaIotConnect

import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory

import java.lang.reflect.Constructor

import androidx.media3.extractor.amr.AmrExtractor
import androidx.media3.extractor.flv.FlvExtractor
import androidx.media3.extractor.mkv.MatroskaExtractor

import androidx.media3.extractor.ts.Ac3Extractor
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.media3.extractor.ts.AdtsExtractor
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory
import androidx.media3.extractor.ts.PsExtractor
import androidx.media3.extractor.ts.TsExtractor

import androidx.media3.extractor.wav.WavExtractor

import androidx.media3.common.util.TimestampAdjuster

import app.core.Callback
import app.core.Consumer

import app.ui2.PreferenceStore

import okhttp3.logging.HttpLoggingInterceptor
import color.TransferFunction
import surface.SurfaceReleaser
import log.Logs

import kotlin.math.pow

// One class serving several single-method interfaces; classId selects which behaviour applies.
class ConfigDispatcher(@JvmField val classId: Int) : OnFailureListener, HttpLoggingInterceptor.Logger, Consumer, Callback, ExtractorsFactory, SurfaceRequestListener, TransferFunction {

    override fun log(message: String) {
        // Only classId 1 sends the message to DaIotConnect; every other id tags it "HTTP" and
        // writes it through Logs.forest.
        when (this.classId) {
            1 -> DaIotConnect.logHttpMessage(message)
            else -> {
                val logger = Logs.forest
                logger.tag("HTTP")
                logger.log(message)
            }
        }
    }

    /**
     * Each branch returns a one-element array, so the factory offers one container format; ids
     * without a branch, such as 1 or 4, get WavExtractor.
     */
    override fun createExtractors(): Array<Extractor> = when (classId) {
        7 -> arrayOf(AmrExtractor())
        17 -> arrayOf(FlvExtractor())
        18 -> arrayOf(MatroskaExtractor())
        19 -> arrayOf(Ac3Extractor())
        20 -> arrayOf(Ac4Extractor())
        21 -> arrayOf(AdtsExtractor())
        22 -> arrayOf(PsExtractor())
        // Subtitle parsing is unsupported, timestamps start from an adjuster at 0 and the payload
        // reader factory gets an empty format list.
        23 -> arrayOf(
            TsExtractor(
                1,
                0,
                SubtitleParser.Factory.UNSUPPORTED,
                TimestampAdjuster(0L),
                DefaultTsPayloadReaderFactory(
                    0,
                    ImmutableList.of()
                ),
                TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES
            )
        )

        else -> arrayOf(WavExtractor())
    }

    // sRGB encoding of a linear value, keeping the sign of the input.
    override fun linearToSrgb(value: Double): Double {
        // The curve is applied to the magnitude and copySign restores the sign, so -0.5 maps to
        // the negative of 0.5's result.
        var v = value
        if (v < 0.0) {
            v = -v
        }
        val divisor: Double
        // This branch computes 1.055·v^(1/2.4) − 0.055, for example 0.5 → (0.7492 − 0.0521) /
        // 0.9479 ≈ 0.7354.
        if (v >= 0.0031308049535603718) {
            v = v.pow(0.4166666666666667) - 0.05213270142180095
            divisor = 0.9478672985781991
        } else {
            // Small values are scaled linearly by 12.92, for example 0.001 → 0.01292.
            divisor = 0.07739938080495357
        }
        return Math.copySign(v / divisor, value)
    }

    override fun renderFrame(frame: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)
        // The buffer size follows the requested resolution; the SurfaceReleaser receives both the
        // surface and its texture.
        surfaceTexture.setDefaultBufferSize(frame.resolution.width, frame.resolution.height)
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        frame.provideSurface(surface, PreferenceStore.getSharedInstance(), SurfaceReleaser(0, surface, surfaceTexture))
    }

    /**
     * Every branch, including else, only casts the argument to Unit, so a non-Unit value throws
     * ClassCastException whatever the classId.
     */
    override fun invoke(it: Any) {
        when (this.classId) {
            3 -> {
                val unit = it as Unit
            }

            6 -> {
                val unit = it as Unit
            }
            9 -> {
                val unit = it as Unit
            }
            10 -> {
                val unit = it as Unit
            }
            11 -> {
                val unit = it as Unit
            }
            12 -> {
                val unit = it as Unit
            }
            13 -> {
                val unit = it as Unit
            }
            14 -> {
                val unit = it as Unit
            }
            15 -> {
                val unit = it as Unit
            }
            16 -> {
                val unit = it as Unit
            }
            27 -> {
                val unit = it as Unit
            }
            else -> {
                val unit = it as Unit
            }
        }

    }

    /**
     * Classes are looked up by name at run time, and Class.forName throws if one is not on the
     * classpath, which nothing here catches.
     */
    fun createExtractorConstructor(): Constructor<*>? = when (classId) {
        4 -> {
            // Id 4 returns FlacExtractor's int-argument constructor only when the static
            // isAvailable, called with a null receiver, returns true; otherwise null.
            if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) {
                Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java).getConstructor(Int::class.javaPrimitiveType)
            } else {
                null
            }
        }
        else -> {
            // Every id other than 4 returns MidiExtractor's no-argument constructor.
            Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java).getConstructor()
        }
    }

    /**
     * Forwards the exception to FirebaseRemoteConfig.reportFetchFailure for every classId.
     */
    override fun onFailure(exception: Exception) {
        FirebaseRemoteConfig.reportFetchFailure(exception)
    }
}
