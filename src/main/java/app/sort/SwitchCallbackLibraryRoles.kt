/*
 * Serves as one callback class for many library interfaces. Each method casts [first] and [second]
 * to the types its [kind] expects, so an instance is only valid for the interface and kind it was
 * built with. The largest method, onPlayerEvents, turns one batch of player events into
 * playback-metrics reports. It runs session bookkeeping per event flag, then records the DRM type,
 * a pending error, track and format changes, the network type and the playback state, each
 * reported only when it differs from the reporter's stored value. The remaining methods create
 * camera futures and track candidate lists, start an MQTT connection, a BLE scan or BLE
 * provisioning, and forward Firebase tasks and datatransport work to static helpers.
 */
package app.sort

// SwitchCallback's roles that copy library code (media3's analytics, track selection and Matroska/FLAC
// helpers, CameraX's futures and surface processing, gms Tasks, Firebase Remote Config's fetch handlers,
// datatransport, RxJava emitters, the BLE provisioning scan), set aside unchanged outside the build: the
// libraries' own classes serve. The built SwitchCallback.kt holds kind 15 of the fragment-result listener.

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanSettings
import android.graphics.Point
import android.media.DeniedByServerException
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.media.metrics.PlaybackMetrics
import android.os.Bundle
import android.os.SystemClock
import android.system.ErrnoException
import android.system.OsConstants
import android.util.Log
import android.util.SparseArray
import android.view.Surface

import actions.RetryableAction
import adapters.InitStep

import androidx.camera.core.impl.b1_2
import androidx.camera.core.impl.c1_2
import androidx.camera.core.impl.d1_2
import androidx.camera.core.impl.l0_2
import androidx.camera.core.impl.r0_2
import androidx.camera.core.impl.t0_2
import androidx.fragment.app.q1_2
import androidx.media3.common.DrmInitData

import bleconfig.ScanFilterConfig
import blescan.BleProvisioner
import blescan.FilteredScanCallback
import blescan.ScanCancellation
import bletransport.BleTransport
import bundles.BundleReader

import callbacks.KindedPair
import callbacks.SubscriptionEmitter

import camera.CameraCaptureSource
import camera.CameraFrameInfo
import camera.CameraFrameInfoListener
import camera.CameraInitTask
import camera.CameraRuntime
import camera.SurfaceProviderRequest

import cameraprovider.CameraProviderHolder
import camerastate.StateSnapshot
import capture.CaptureSessionController
import capture.SyncCaptureSession
import codes.ErrorCodePair

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode.ScanQrCodeActivity
import com.taltevio.jde.samba.ui.screens.landing.LandingActivity
import com.philips.cl.daconnect.authentication.models.MqttConnectionInfo
import com.philips.cl.daconnect.core.device.RemoteControllableDevice
import com.philips.cl.daconnect.device_control.model.ConnectionState
import com.philips.cl.daconnect.device_control.model.remote.port.Direction
import com.philips.cl.daconnect.device_control.model.remote.port.PortInfo
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl
import com.philips.cl.daconnect.device_control.remote.DaRemoteControlClient
import com.philips.cl.daconnect.device_management.DaDeviceClient
import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.notification.DaNotificationClient
import com.philips.cl.daconnect.notification.model.RegisterNotificationInfo

import completion.CompletionEmitter
import dialogs.ErrorDialogs
import errorflow.ErrorHandlingScreen
import errorflow.ErrorState
import errorflow.RetryJob
import errortext.ErrorTexts
import events.EventHub
import executors.CameraExecutors

import futures.AsyncTransform
import futures.CallbackListener
import futures.ChainedFuture
import futures.FutureHelpers
import futures.ImmediateFuture

import glutil.GlChecks
import glutil.InputFormat
import handlers.CompletionRelay

import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

import landingflow.ClientCodeJob
import logging.CameraLog
import logs.Logs

import mediaanalytics.EventTimeInfo
import mediaanalytics.MetricsBuilders
import mediaanalytics.PlaybackEventDispatcher
import mediaanalytics.PlaybackEventListener
import mediaanalytics.PlaybackMetricsReporter
import mediaanalytics.StateEventBuilders
import mediaanalytics.TrackedSession
import mediaaudio.AudioInitFailure
import mediaaudio.AudioWriteFailure
import mediacodec.DecoderFailure
import mediacodec.DecoderInitFailure
import mediacommon.ContentParseException
import mediacommon.DrmSchemeIds
import mediacommon.FormatGroup
import mediacommon.PlayerApi
import mediacommon.PlayerEvents
import mediacommon.TrackGroupInfo
import mediadrm.DrmLicenseException
import mediadrm.DrmSessionFailure
import mediadrm.DrmSetupException
import mediaplayer.PlayerImpl
import mediasource.LoadedTrackData
import mediautil.EventsCallback
import mediautil.ListenerEvent
import mediautil.MediaUtils
import mediautil.NetworkTypeMonitor

import preview.TextureViewController
import provisioning.DeviceConnectionEvent
import app.dispatch.ProvisionManager
import app.dispatch.SecurityType
import app.dispatch.TransportType
import qrscan.ScanFailedEvent
import app.qrlogin.ScanQrCodeViewModel
import scanning.BleScanSource
import streams.FlowEmitter
import surfaceprocessing.SurfaceProcessorHost
import text.StringJoin
import wrappers.AsyncStepAdapter

/**
 * Shared callback object; [kind] selects which behaviour an interface method runs,
 * [first] and [second] are the captured values.
 */
class SwitchCallback(val kind: Int, val first: Any?, val second: Any?):

    TrackInfoFactory,
    androidx.concurrent.futures.l_2,
b1_2,
SynchronizationGuard.CriticalSection<Any?>,
Continuation<Any?, Any?>,
io.reactivex.rxjava3.core.b0_2,
CameraFrameInfoListener,

    OnFailureListener,

    q1_2,
EventsCallback,
ListenerEvent,
io.reactivex.rxjava3.core.p_2,
io.reactivex.rxjava3.core.d_2,

    AsyncTransform

{

// [first] is the dispatcher that holds event times by flag, and [second] is the player. The event
// time of each flag in this batch is copied into eventTimesByFlag first, so the later steps read
// times only for flags present in the batch. SparseArray.get returns null for a flag that is
// absent, and the cast on that null would throw.
override fun onPlayerEvents(listener: Any?, events: PlayerEvents) {
    val collector = first as PlaybackEventDispatcher
    val player = second as PlayerApi
    val eventListener = listener as PlaybackEventListener
    val eventTimes = collector.eventTimes
    val eventTimesByFlag = SparseArray<EventTimeInfo>(events.flags.size())
    for (index in 0 until events.flags.size()) {
        val flag = events.eventAt(index)
        val eventTime = eventTimes.get(flag) as EventTimeInfo
        eventTimesByFlag.append(flag, eventTime)
    }
    val reporter = eventListener as PlaybackMetricsReporter
    // An empty batch skips all of the work below, so no session update, metric or state event is
    // produced.
    if (events.flags.size() != 0) {
        for (index in 0 until events.flags.size()) {
            val flag = events.eventAt(index)
            val eventTime = eventTimesByFlag.get(flag) as EventTimeInfo
            // Flag 0 is handled under the tracker's lock. The new timeline is stored, and every
            // session is dropped unless it resolves from the previous timeline to the new one and
            // is not yet finished at this event time. A dropped session that was created reports
            // its end to the listener, and if it was the current session it is cleared first.
            if (flag == 0) {
                val tracker = reporter.sessionTracker
                synchronized(tracker) {
                    val previousTimeline = tracker.currentTimeline
                    tracker.currentTimeline = eventTime.timeline
                    val iterator = tracker.sessions.values.iterator()
                    while (iterator.hasNext()) {
                        val session = iterator.next() as TrackedSession
                        if (session.tryResolveTimeline(previousTimeline, tracker.currentTimeline) && !session.isFinishedAt(eventTime)) {
                            continue
                        }
                        iterator.remove()
                        if (session.isCreated) {
                            if (session.id == tracker.currentSessionId) {
                                tracker.clearCurrentSession(session)
                            }
                            tracker.listener.onSessionFinished(eventTime, session.id)
                        }
                    }
                    // After pruning, the current session is recomputed from the event time, so it
                    // never points at a session removed above.
                    tracker.updateCurrentSession(eventTime)
                }
            } else if (flag == 11) {
                val tracker = reporter.sessionTracker
                val discontinuityReason = reporter.lastDiscontinuityReason
                synchronized(tracker) {
                    val autoTransition = discontinuityReason == 0
                    val iterator = tracker.sessions.values.iterator()
                    while (iterator.hasNext()) {
                        val session = iterator.next() as TrackedSession
                        if (session.isFinishedAt(eventTime)) {
                            iterator.remove()
                            if (session.isCreated) {
                                val isCurrent = session.id == tracker.currentSessionId
                                if (autoTransition && isCurrent) {
                                    val wasActive = session.wasActive
                                }
                                if (isCurrent) {
                                    tracker.clearCurrentSession(session)
                                }
                                tracker.listener.onSessionFinished(eventTime, session.id)
                            }
                        }
                    }
                    tracker.updateCurrentSession(eventTime)
                }
            } else {
                // Every other flag only updates the sessions from its event time; no session is
                // removed.
                reporter.sessionTracker.updateSessions(eventTime)
            }
        }
        // One timestamp is taken for the whole batch, so every event reported below carries the
        // same time since the reporter started.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The timeline and period are applied only while a metrics builder exists.
        if (events.flags.get(0)) {
            val eventTime = eventTimesByFlag.get(0) as EventTimeInfo
            if (reporter.metricsBuilder != null) {
                reporter.updateTimeline(eventTime.timeline, eventTime.periodId)
            }
        }
        // The labelled break stops the search at the first selected track whose format has DRM
        // init data, across all groups. A track that is selected but has no DRM data does not stop
        // it.
        if (events.flags.get(2) && reporter.metricsBuilder != null) {
            // First DRM data of any selected track decides the reported DRM type.
            val groups = (player as PlayerImpl).getCurrentTracks().groups.iterator()
            var drmData: DrmInitData? = null
            search@ while (groups.hasNext()) {
                val trackGroup = groups.next() as TrackGroupInfo
                for (trackIndex in 0 until trackGroup.length) {
                    if (trackGroup.selected[trackIndex]) {
                        drmData = trackGroup.group.formats[trackIndex].r
                        if (drmData != null) {
                            break@search
                        }
                    }
                }
            }
            if (drmData != null) {
                val builder = reporter.metricsBuilder as PlaybackMetrics.Builder
                // drmType starts at 1 and becomes 3, 2 or 6 at the first scheme, in order, whose
                // UUID matches the Widevine, PlayReady or ClearKey constant. For example, schemes
                // [ClearKey, Widevine] give 6, because ClearKey comes first. If no scheme matches,
                // the value stays 1.
                var drmType = 1
                var schemeIndex = 0
                while (schemeIndex < drmData.f) {
                    val uuid = drmData.c[schemeIndex].d
                    if (uuid == DrmSchemeIds.WIDEVINE_UUID) {
                        drmType = 3
                        break
                    } else if (uuid == DrmSchemeIds.PLAYREADY_UUID) {
                        drmType = 2
                        break
                    } else if (uuid == DrmSchemeIds.CLEARKEY_UUID) {
                        drmType = 6
                        break
                    }
                    schemeIndex++
                }
                MetricsBuilders.setDrmType(builder, drmType)
            }
        }
        // The counter rises once per batch that contains flag 1011.
        if (events.flags.get(1011)) {
            reporter.flaggedEventCount++
        }
        // A pending error is handled once. It is mapped, reported and then cleared below, so the
        // next batch does not report it again.
        val playerError = reporter.pendingPlayerError
        if (playerError != null) {
            val loadStageFlag = reporter.loadStage == 4
            val errorCode = playerError.errorCode
            // Map the player error to the error and sub-error codes of the error event.
            val codes: ErrorCodePair
            // Player error code 1001 maps to (20, 0) whatever its cause. Every other code is
            // mapped from its cause, and the cause must not be null because of the !! below.
            if (errorCode == 1001) {
                codes = ErrorCodePair(20, 0)
            } else {
                val isRendererError = playerError.failureType == 1
                val rendererSupport = playerError.rendererSupport
                val cause = playerError.cause!!
                // 27 is the fallback for DRM-related codes. A category of 6002 to 6005 from
                // errorCodeCategory replaces it with 24, 28, 25 or 26; any other category keeps
                // 27. This mapping is used for MediaDrmStateException and for
                // MediaCodec.CryptoException.
                var drmErrorCode = 27
                // An IOException cause is first split by its datasource class. t_2 gives code 5
                // with its own f as the sub-code. s_2 or a ContentParseException gives 10 when the
                // load stage is 4, and 11 otherwise.
                if (cause is IOException) {
                    if (cause is androidx.media3.datasource.t_2) {
                        codes = ErrorCodePair(5, cause.f)
                    } else if (cause !is androidx.media3.datasource.s_2 && cause !is ContentParseException) {
                        val isHttpFailure = cause is androidx.media3.datasource.r_2
                        // A cause that is neither r_2 nor z_2 is checked in this order: error code
                        // 1002 gives 21, then a DRM session failure by its own cause, then o_2
                        // wrapping a FileNotFoundException, and anything else gives 9.
                        if (!isHttpFailure && cause !is androidx.media3.datasource.z_2) {
                            if (errorCode == 1002) {
                                codes = ErrorCodePair(21, 0)
                            } else if (cause is DrmSessionFailure) {
                                val drmCause = cause.cause!!
                                if (drmCause is MediaDrm.MediaDrmStateException) {
                                    // The sub-code is the number parsed from the DRM exception's
                                    // diagnostic info, so the event carries both the category code
                                    // and the raw value.
                                    val diagnostic = MediaUtils.parseDiagnosticCode(drmCause.diagnosticInfo)
                                    when (MediaUtils.errorCodeCategory(diagnostic)) {
                                        6002 -> drmErrorCode = 24
                                        6003 -> drmErrorCode = 28
                                        6004 -> drmErrorCode = 25
                                        6005 -> drmErrorCode = 26
                                    }
                                    codes = ErrorCodePair(drmErrorCode, diagnostic)
                                } else if (MediaUtils.SDK_LEVEL >= 23 && drmCause is MediaDrmResetException) {
                                    codes = ErrorCodePair(27, 0)
                                } else if (drmCause is NotProvisionedException) {
                                    codes = ErrorCodePair(24, 0)
                                } else if (drmCause is DeniedByServerException) {
                                    codes = ErrorCodePair(29, 0)
                                } else if (drmCause is DrmLicenseException) {
                                    codes = ErrorCodePair(23, 0)
                                } else if (drmCause is DrmSetupException) {
                                    codes = ErrorCodePair(28, 0)
                                } else {
                                    codes = ErrorCodePair(30, 0)
                                }
                            } else if (cause is androidx.media3.datasource.o_2 && cause.cause is FileNotFoundException) {
                                val fileCause = cause.cause!!
                                val osCause = fileCause.cause
                                // A file error whose OS cause is EACCES gives 32; any other
                                // missing-file cause gives 31.
                                if (osCause is ErrnoException && osCause.errno == OsConstants.EACCES) {
                                    codes = ErrorCodePair(32, 0)
                                } else {
                                    codes = ErrorCodePair(31, 0)
                                }
                            } else {
                                codes = ErrorCodePair(9, 0)
                            }
                        } else if (NetworkTypeMonitor.get(reporter.context).currentType() == 1) {
                            codes = ErrorCodePair(3, 0)
                        } else {
                            val networkCause = cause.cause
                            if (networkCause is UnknownHostException) {
                                codes = ErrorCodePair(6, 0)
                            } else if (networkCause is SocketTimeoutException) {
                                codes = ErrorCodePair(7, 0)
                            } else if (isHttpFailure && (cause as androidx.media3.datasource.r_2).e == 1) {
                                codes = ErrorCodePair(4, 0)
                            } else {
                                codes = ErrorCodePair(8, 0)
                            }
                        }
                    } else {
                        codes = ErrorCodePair(if (loadStageFlag) 10 else 11, 0)
                    }
                } else if (isRendererError && (rendererSupport == 0 || rendererSupport == 1)) {
                    codes = ErrorCodePair(35, 0)
                } else if (isRendererError && rendererSupport == 3) {
                    codes = ErrorCodePair(15, 0)
                } else if (isRendererError && rendererSupport == 2) {
                    codes = ErrorCodePair(23, 0)
                } else if (cause is DecoderInitFailure) {
                    val diagnostic = MediaUtils.parseDiagnosticCode(cause.diagnosticInfo)
                    codes = ErrorCodePair(13, diagnostic)
                } else if (cause is DecoderFailure) {
                    codes = ErrorCodePair(14, cause.errorCode)
                } else if (cause is OutOfMemoryError) {
                    // Out-of-memory shares code 14 with decoder failures but always has sub-code
                    // 0.
                    codes = ErrorCodePair(14, 0)
                } else if (cause is AudioInitFailure) {
                    codes = ErrorCodePair(17, cause.errorCode)
                } else if (cause is AudioWriteFailure) {
                    codes = ErrorCodePair(18, cause.errorCode)
                } else if (cause is MediaCodec.CryptoException) {
                    val cryptoErrorCode = cause.errorCode
                    when (MediaUtils.errorCodeCategory(cryptoErrorCode)) {
                        6002 -> drmErrorCode = 24
                        6003 -> drmErrorCode = 28
                        6004 -> drmErrorCode = 25
                        6005 -> drmErrorCode = 26
                    }
                    codes = ErrorCodePair(drmErrorCode, cryptoErrorCode)
                } else {
                    codes = ErrorCodePair(22, 0)
                }
            }
            reporter.playbackSession.reportPlaybackErrorEvent(
                MetricsBuilders.newErrorEventBuilder().setTimeSinceCreatedMillis(elapsedRealtime - reporter.startTimeMs)
                    .setErrorCode(codes.errorCode).setSubErrorCode(codes.subErrorCode).setException(playerError).build()
            )
            // Marking the metrics dirty together with the error report keeps them in step with the
            // state changes reported later in this batch.
            reporter.metricsDirty = true
            reporter.pendingPlayerError = null
        }
        // When tracks change, each of video, audio and text that is no longer among the current
        // tracks has its stored format cleared. The change is reported with a null format, using 1
        // for video, 0 for audio and 2 for text. If no track of any of the three types is present,
        // nothing is cleared.
        if (events.flags.get(2)) {
            val tracks = (player as PlayerImpl).getCurrentTracks()
            val hasVideo = tracks.containsType(2)
            val hasAudio = tracks.containsType(1)
            val hasText = tracks.containsType(3)
            if (hasVideo || hasAudio || hasText) {
                if (!hasVideo) {
                    val current = reporter.videoFormat
                    val sdkLevel = MediaUtils.SDK_LEVEL
                    if (!Objects.equals(current, null)) {
                        val wasUnset = if (reporter.videoFormat == null) 1 else 0
                        reporter.videoFormat = null
                        reporter.reportTrackChange(1, elapsedRealtime, null, wasUnset)
                    }
                }
                if (!hasAudio) {
                    val current = reporter.audioFormat
                    val sdkLevel = MediaUtils.SDK_LEVEL
                    if (!Objects.equals(current, null)) {
                        val wasUnset = if (reporter.audioFormat == null) 1 else 0
                        reporter.audioFormat = null
                        reporter.reportTrackChange(0, elapsedRealtime, null, wasUnset)
                    }
                }
                if (!hasText) {
                    val current = reporter.textFormat
                    val sdkLevel = MediaUtils.SDK_LEVEL
                    if (!Objects.equals(current, null)) {
                        val wasUnset = if (reporter.textFormat == null) 1 else 0
                        reporter.textFormat = null
                        reporter.reportTrackChange(2, elapsedRealtime, null, wasUnset)
                    }
                }
            }
        }
        // A pending format set by invoke is reported once canReportFormat accepts it. A format
        // equal to the stored one is not reported again, but the pending value is still cleared. A
        // video format whose v is -1 stays pending for a later batch.
        if (reporter.canReportFormat(reporter.pendingVideoFormat)) {
            val format = reporter.pendingVideoFormat.first as androidx.media3.common.b_2
            if (format.v != -1) {
                val current = reporter.videoFormat
                val sdkLevel = MediaUtils.SDK_LEVEL
                if (!Objects.equals(current, format)) {
                    val wasUnset = if (reporter.videoFormat == null) 1 else 0
                    reporter.videoFormat = format
                    reporter.reportTrackChange(1, elapsedRealtime, format, wasUnset)
                }
                reporter.pendingVideoFormat = null
            }
        }
        if (reporter.canReportFormat(reporter.pendingAudioFormat)) {
            val format = reporter.pendingAudioFormat.first as androidx.media3.common.b_2
            val current = reporter.audioFormat
            val sdkLevel = MediaUtils.SDK_LEVEL
            if (!Objects.equals(current, format)) {
                val wasUnset = if (reporter.audioFormat == null) 1 else 0
                reporter.audioFormat = format
                reporter.reportTrackChange(0, elapsedRealtime, format, wasUnset)
            }
            reporter.pendingAudioFormat = null
        }
        if (reporter.canReportFormat(reporter.pendingTextFormat)) {
            val format = reporter.pendingTextFormat.first as androidx.media3.common.b_2
            val current = reporter.textFormat
            val sdkLevel = MediaUtils.SDK_LEVEL
            if (!Objects.equals(current, format)) {
                val wasUnset = if (reporter.textFormat == null) 1 else 0
                reporter.textFormat = format
                reporter.reportTrackChange(2, elapsedRealtime, format, wasUnset)
            }
            reporter.pendingTextFormat = null
        }
        // Maps the monitor's network type to the value reported. For example, 1 becomes 9, 7
        // becomes 3, and any unlisted value such as 6 becomes 1.
        val networkType = when (NetworkTypeMonitor.get(reporter.context).currentType()) {
            0 -> 0
            1 -> 9
            2 -> 2
            3 -> 4
            4 -> 5
            5 -> 6
            7 -> 3
            9 -> 8
            10 -> 7
            else -> 1
        }
        // Only a change is reported, so repeated batches on the same network send one network
        // event.
        if (networkType != reporter.networkType) {
            reporter.networkType = networkType
            reporter.playbackSession.reportNetworkEvent(
                MetricsBuilders.newNetworkEventBuilder().setNetworkType(networkType)
                    .setTimeSinceCreatedMillis(elapsedRealtime - reporter.startTimeMs).build()
            )
        }
        val playerImpl = player as PlayerImpl
        // A pending seek is cleared as soon as the player's state is anything other than 2.
        if (playerImpl.getPlaybackState() != 2) {
            reporter.seekPending = false
        }
        playerImpl.verifyThread()
        // The error flag clears whenever the player has no error, and it is set only when an error
        // exists and flag 10 is in this batch. Otherwise it keeps its previous value.
        if (playerImpl.playbackInfo.playbackError == null) {
            reporter.hasPlayerError = false
        } else if (events.flags.get(10)) {
            reporter.hasPlayerError = true
        }
        // The reported state is derived in priority order: a pending seek gives 5, then an error
        // gives 13, then player state 4 gives 11. Player state 2 gives 2 if the last reported
        // state was 0, 2 or 12. Otherwise it gives 7 when not set to play, 6 when playing without
        // suppression, and 10 when suppressed. Player state 3 gives 4, 9 or 3 in the same way.
        // Player state 1 gives 12 once a state has been reported. Any other case keeps the last
        // state.
        val playbackState = playerImpl.getPlaybackState()
        var newState = 10
        if (reporter.seekPending) {
            newState = 5
        } else if (reporter.hasPlayerError) {
            newState = 13
        } else if (playbackState == 4) {
            newState = 11
        } else if (playbackState == 2) {
            val lastState = reporter.playbackState
            if (lastState != 0 && lastState != 2 && lastState != 12) {
                if (!playerImpl.getPlayWhenReady()) {
                    newState = 7
                } else {
                    playerImpl.verifyThread()
                    if (playerImpl.playbackInfo.suppressionReason == 0) {
                        newState = 6
                    }
                }
            } else {
                newState = 2
            }
        } else if (playbackState != 3) {
            if (playbackState == 1 && reporter.playbackState != 0) {
                newState = 12
            } else {
                newState = reporter.playbackState
            }
        } else if (!playerImpl.getPlayWhenReady()) {
            newState = 4
        } else {
            playerImpl.verifyThread()
            if (playerImpl.playbackInfo.suppressionReason != 0) {
                newState = 9
            } else {
                newState = 3
            }
        }
        // A new state is reported only when it differs from the stored one, and the metrics are
        // marked dirty at the same time.
        if (reporter.playbackState != newState) {
            reporter.playbackState = newState
            reporter.metricsDirty = true
            reporter.playbackSession.reportPlaybackStateEvent(
                StateEventBuilders.newStateEventBuilder().setState(reporter.playbackState)
                    .setTimeSinceCreatedMillis(elapsedRealtime - reporter.startTimeMs).build()
            )
        }
        // Flag 1028 ends every session under the tracker's lock. The current session is cleared
        // first, then every session is removed, and each created one reports its end if a listener
        // is set, so the map is empty afterwards.
        if (events.flags.get(1028)) {
            val tracker = reporter.sessionTracker
            val eventTime = eventTimesByFlag.get(1028) as EventTimeInfo
            synchronized(tracker) {
                val currentId = tracker.currentSessionId
                if (currentId != null) {
                    val session = tracker.sessions.get(currentId) as TrackedSession
                    tracker.clearCurrentSession(session)
                }
                val iterator = tracker.sessions.values.iterator()
                while (iterator.hasNext()) {
                    val session = iterator.next() as TrackedSession
                    iterator.remove()
                    if (session.isCreated) {
                        val sessionListener = tracker.listener
                        if (sessionListener != null) {
                            sessionListener.onSessionFinished(eventTime, session.id)
                        }
                    }
                }
            }
        }
    }
}


// Kind 25 prepares the controller's release, calls a() on the object in second, and returns the
// controller's release future. Every other kind checks the surfaces returned by getSurface. An
// empty list fails with IllegalArgumentException; a list with any null fails with r0_2 naming the
// surface at the first null; otherwise the results are wrapped in an immediate successful future.
override fun apply(input: Any?): ListenableFuture<*> {
    return when(kind){
        25 -> {
            val controller = first as CaptureSessionController
            controller.prepareRelease()
            (second as d1_2).a()
            controller.releaseFuture()
        }
        else -> {
            val results = input as List<*>
            val session = first as SyncCaptureSession
            CameraLog.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + results)
            var future: ImmediateFuture
            if (results.isEmpty()) {
                val e: Throwable = IllegalArgumentException("Unable to open capture session without surfaces")
                future = ImmediateFuture(e,1)
            } else if (results.contains(null)) {
                val indexOf = results.indexOf(null)
                // second is indexed in parallel with results. For example, results [s1, null] make
                // the failure name second[1].
                val surface = (second as ArrayList<*>)[indexOf] as t0_2
                val e: Throwable = r0_2("Surface closed", surface)
                future = ImmediateFuture(e,1)
            } else {
                future = FutureHelpers.immediate(results)
            }
            future
        }
    }
}


// Kind 0 builds video candidates under a viewport limit, where mixedSupport is read from second at
// groupIndex. When both maximum viewport sides are set, maxPixels becomes the smallest pixel count
// among tracks that reach 98% of the viewport fitted to their aspect ratio on both sides.
override fun selectVideoTracks(groupIndex: Int, group: FormatGroup, supports: IntArray): ImmutableList<*> {
    when(kind){
        0 -> {
            val mixedSupport = (second as IntArray)[groupIndex]
            val parameters = first as SelectorParameters
            val maxWidth = parameters.maxViewportWidth
            var maxPixels: Int
            // Int.MAX_VALUE in either viewport side means no limit, so every track counts as
            // within the viewport.
            if (maxWidth != 2147483647 && parameters.maxViewportHeight != 2147483647) {
                maxPixels = Int.MAX_VALUE
                val maxHeight = parameters.maxViewportHeight
                for (trackIndex in 0 until group.length) {
                    val format = group.formats[trackIndex]
                    val width = format.u
                    if (width > 0) {
                        val height = format.v
                        if (height > 0) {
                            val viewportWidth: Int
                            val viewportHeight: Int
                            // When the orientation may change and the track's orientation differs
                            // from the viewport's, the viewport sides are swapped before fitting.
                            if (parameters.viewportOrientationMayChange && (width > height) != (maxWidth > maxHeight)) {
                                viewportWidth = maxHeight
                                viewportHeight = maxWidth
                            } else {
                                viewportWidth = maxWidth
                                viewportHeight = maxHeight
                            }
                            // For example, a viewport of 1920x1080 and a 1280x720 track give equal
                            // products of 1,382,400, so the fitted point is (1920, 1080). 1280 is
                            // below 98% of 1920 (1881), so the track sets no limit. A 1920x1080
                            // track reaches both 1881 and 1058, so it sets maxPixels to 2,073,600.
                            val scaledByHeight = width * viewportHeight
                            val scaledByWidth = height * viewportWidth
                            var point = Point()
                            if (scaledByHeight >= scaledByWidth) {
                                point.x = viewportWidth
                                point.y = MediaUtils.ceilDivide(scaledByWidth, width)
                            } else {
                                point.x = MediaUtils.ceilDivide(scaledByHeight, height)
                                point.y = viewportHeight
                            }
                            val pixelCount = format.u * height
                            if (format.u >= (point.x.toFloat() * 0.98f).toInt()
                                && height >= (point.y.toFloat() * 0.98f).toInt()
                                && pixelCount < maxPixels
                            ) {
                                maxPixels = pixelCount
                            }
                        }
                    }
                }
            } else {
                maxPixels = Int.MAX_VALUE
            }
            val builder = ImmutableList.builder<Any?>()
            var trackIndex = 0
            while (trackIndex < group.length) {
                val pixelCount = group.formats[trackIndex].b()
                // Under a limit, a track whose pixel count is unknown (-1) is marked outside the
                // viewport, as is one above maxPixels.
                val withinViewport = maxPixels == Int.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels)
                val support = supports[trackIndex]
                builder.add(VideoTrackCandidate(groupIndex, group, trackIndex, parameters, support, mixedSupport, withinViewport))
                ++trackIndex
            }
            return builder.build()
        }
        else ->  {
            // Every other kind builds one LanguageTrackCandidate per track, with first as the
            // parameters and second as its string.
            val builder2 = ImmutableList.builder<Any?>()
            for (trackIndex in 0 until group.length) {
                val support = supports[trackIndex]
                builder2.add(LanguageTrackCandidate(groupIndex, group, trackIndex, first as SelectorParameters, support, second as String))
            }
            return builder2.build()
        }
    }

}


// Kind 21 connects the MQTT client. If it is already connected, it publishes CONNECTED and emits
// the client. If it is not connected and the state is not already CONNECTING, it publishes
// CONNECTING, connects with options built from second, and then publishes CONNECTED and emits, or
// publishes DISCONNECTED and fails the emitter. If a connect is already in progress, this call
// emits nothing.
override fun d(emitter: FlowEmitter) {
    when (kind) {
        21 -> {
            val logger = Logs.tree
            logger.tag("MQTT-client")
            logger.debug("mqtt is connected ? : " + (first as DaMqttClientImpl).getMqttClient().c())
            logger.tag("MQTT-client")
            logger.debug(StringJoin.withPrefix((first as DaMqttClientImpl).connectionSubject.k(),"connectionState  : "))
            if (!(first as DaMqttClientImpl).getMqttClient().c()) {
                val state = ConnectionState.CONNECTING
                // The identity check against CONNECTING keeps a second subscriber from starting
                // another connect while one is running.
                if ((first as DaMqttClientImpl).connectionSubject.k() !== state) {
                    val timeMillis = System.currentTimeMillis()
                    (first as DaMqttClientImpl).publishAndSetConnectionState(state)
                    val options = (first as DaMqttClientImpl).createMqttConnectOptions(
                        (second as MqttConnectionInfo)
                    )
                    logger.tag("MQTT-client")
                    logger.debug("Using connection options " + options)
                    try {
                        val mqttClient = (first as DaMqttClientImpl).getMqttClient()
                        // CONNECTED is published only after the connect call and the token step
                        // return without throwing. Any throwable from them goes to the catch.
                        val token = mqttClient.c.b(options, null)
                        token.a.c(mqttClient.d)
                        (first as DaMqttClientImpl).publishAndSetConnectionState(ConnectionState.CONNECTED)
                        logger.tag("MQTT-client")
                        logger.debug("mqttClientObservable:emitting mqttClient")
                        emitter.emit((first  as DaMqttClientImpl).getMqttClient())
                    } catch (ex: Throwable) {
                        logger.tag("MQTT-client")
                        logger.error(ex, StringJoin.concat("Failed to connect to MQTT ", ex.message))
                        (first as DaMqttClientImpl).publishAndSetConnectionState(ConnectionState.DISCONNECTED)
                        emitter.fail(ex)
                    }
                    // The elapsed time is logged after both success and failure.
                    val elapsed = System.currentTimeMillis() - timeMillis
                    logger.tag("MQTT-client")
                    logger.debug("Trying connect to MQTT took: $elapsed ms")
                }
            } else {
                (first as DaMqttClientImpl).publishAndSetConnectionState(ConnectionState.CONNECTED)
                logger.tag("MQTT-client")
                logger.debug("mqttClientObservable:emitting mqttClient")
                emitter.emit((first as DaMqttClientImpl).getMqttClient())
            }
        }
        else -> {
            // Every other kind starts a BLE scan. Results go to the list in second and to the
            // emitter through FilteredScanCallback.
            val manager = (first as BleScanSource).context.getSystemService("bluetooth") as BluetoothManager
            val scanner = manager.adapter.bluetoothLeScanner
            val callback =
                FilteredScanCallback(
                    second as MutableList<Any>,
                    emitter
                )
            scanner.startScan(ScanFilterConfig.FILTERS, ScanSettings.Builder().setScanMode(2).setCallbackType(1).build() as ScanSettings?, callback)
            // Binding the cancellable stops the scan when the emitter is disposed, so the scan
            // does not outlive its subscriber.
            emitter.setCancellable(ScanCancellation(manager, scanner, callback))
        }
    }

}

// The value passed in is ignored. Kind 4 hands first, as l0_2, to the observer in second; every
// other kind hands first as a StateSnapshot.
override fun c(value: c1_2) {
    when(kind){
        4 -> (second as b1_2).c(first as l0_2)
        else -> (second as b1_2).c(first as StateSnapshot)
    }

}

// The completer is attached to work that will complete it later, and the returned string labels
// the future. Kind 3 queues camera initialisation on the runtime's executor with the start time.
// Kind 5 stores the completer for later completion. Kind 17 chains the init step and completes
// through a listener. Kind 20 provides the surface. Every other kind relays a Deferred's
// completion and returns second as the label.
override fun e(completer: androidx.concurrent.futures.k_2): Any? {
    when (kind) {
        3 -> {
            val runtime = first as CameraRuntime
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val activity = second as ScanQrCodeActivity
            val executor = runtime.executor
            executor.execute(CameraInitTask(runtime, activity, executor, 1, completer, elapsedRealtime))
            return "CameraX initInternal"
        }
        5 -> {
            val request = first as SurfaceProviderRequest
            (second as AtomicReference<Any?>).set(completer)
            return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
        }
        17 -> {
            val holder = first as CameraProviderHolder
            val runtime = second as CameraRuntime
            // Under the holder's lock, the init step is chained after an already completed null
            // future on a direct executor. The listener pairs the completer with the runtime so
            // that the completer finishes when initialisation does.
            synchronized(holder.lock) {
                val chain = ChainedFuture.from(ImmediateFuture.NULL_FUTURE)
                val step = InitStep(runtime, 5)
                val adapter = AsyncStepAdapter(step, 23)
                val executor = CameraExecutors.direct()
                val initFuture = FutureHelpers.transformAsync(chain, adapter, executor)
                val listener = KindedPair(20, completer, runtime)
                val listenerExecutor = CameraExecutors.direct()
                initFuture.addListener(CallbackListener(0, initFuture, listener), listenerExecutor)
            }
            return "ProcessCameraProvider-initializeCameraX"
        }
        20 -> {
            val controller = first as TextureViewController
            CameraLog.debug("TextureViewImpl", "Surface set on Preview.")
            val request = controller.surfaceRequest
            val executor = CameraExecutors.direct()
            val consumer = androidx.window.layout.z_2(completer, 3)
            val surface = second as Surface
            request.provideSurface(surface, executor, consumer)
            return "provideSurface[request=" + controller.surfaceRequest + " surface=" + surface + "]"
        }
        else -> {
            val job: Job = first as Deferred<*>
            job.invokeOnCompletion(CompletionRelay(15, completer, job))
            return second
        }
    }
}


// YUV is chosen only when the camera supports it and the frame prefers it; otherwise the default
// format is used. The renderer must be initialised and running on its GL thread, and the format is
// applied again only when it changes.
override fun onFrameInfo(info: CameraFrameInfo) {
        val host = first as SurfaceProcessorHost
        var format = InputFormat.DEFAULT
        if ((second as SurfaceProviderRequest).camera.supportsYuv() && info.prefersYuv) {
            format = InputFormat.YUV
        }
        val renderer = host.renderer
        GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
        GlChecks.checkThread(renderer.glThread as Thread?)
        if (renderer.inputFormat as InputFormat !== format) {
            renderer.inputFormat = format
            renderer.applyInputFormat(renderer.activeTarget)
        }

    }

// Records a loaded track's format as pending, paired with its session id, for onPlayerEvents to
// report. An event without a period id is ignored. Track types 0 and 2 set the video format, 1
// sets audio and 3 sets text; any other type is dropped.
override fun invoke(listener: Any?) {
    val reporter = listener as PlaybackEventListener as PlaybackMetricsReporter
    val eventTime = first as EventTimeInfo
    val periodId = eventTime.periodId
    if (periodId != null) {
        val loadData = second as LoadedTrackData
        val format = loadData.format
        val timeline = eventTime.timeline
        val sessionId = reporter.sessionTracker.getSessionId(timeline, periodId)
        val pending = KindedPair(22, format, sessionId)

        val type = loadData.trackType
        if (type != 0) {
            if (type == 1) {
                reporter.pendingAudioFormat = pending
                return
            }
            if (type != 2) {
                if (type != 3) {
                    return
                }
                reporter.pendingTextFormat = pending
                return
            }
        }
        reporter.pendingVideoFormat = pending

    }
}

// Kind 8 passes the fetch handler and a Date, kind 9 passes the handler and a parameter map, and
// every other kind passes the realtime client and the task in second, each with the finished task.
override fun then(task: Task<Any?>): Any? = when(kind) {

    8 -> ConfigFetchHandler.c(first as ConfigFetchHandler, second as Date, task)
    9 -> {
        val handler = first as ConfigFetchHandler
        val paramMap = second as HashMap<*, *>
        ConfigFetchHandler.d(handler, paramMap, task)
        }
    else -> {
        ConfigRealtimeHttpClient.a(
            first as ConfigRealtimeHttpClient,
            second as Task<*>,
            task
        )

    }

}


// Kind 6 passes an iterable to Uploader.e; every other kind passes a HashMap to Uploader.h.
override fun execute(): Any? {
    return when(kind){
        6 -> Uploader.e((first as Uploader), (second as Iterable<*>))
        else -> Uploader.h((first as Uploader), (second as HashMap<*, *>))


    }
}


// The capture source is closed before the view model hears of the failure. Reading the lazy value
// creates the view model if it does not exist yet.
override fun onFailure(e: Exception) {
    val screenId = ScanQrCodeActivity.SCREEN_ID
    (first as CameraCaptureSource).close()
    ((second as ScanQrCodeActivity).viewModelLazy.value as ScanQrCodeViewModel).onEvent(ScanFailedEvent())

}

// Kind 23 subscribes a device, kind 12 registers notifications, and every other kind starts
// onboarding. The emitter must be a SubscriptionEmitter.
override fun subscribe(
    emitter: io.reactivex.rxjava3.core.z_2
) {
    when(kind){

        23 -> {
            DaRemoteControlClient.subscribeDevice(first as RemoteControllableDevice, second as DaRemoteControlClient, emitter as SubscriptionEmitter)
        }
        12 -> {
            DaNotificationClient.registerNotifications(first as DaNotificationClient, second as RegisterNotificationInfo, emitter as SubscriptionEmitter)
        }
        else -> {
            DaDeviceClient.startOnboarding(first as DaDeviceClient, second as OnboardingDevice, emitter as SubscriptionEmitter)

        }

    }
}

// Kind 22 subscribes a port. Every other kind opens a BLE provisioning session and, if a manager
// exists, sets the device on it. A BleTransport then records the device and service UUID and
// starts a GATT connect with autoConnect false. Any other transport is logged and an event with
// code 2 is posted.
override fun f(emitter: CompletionEmitter) {
    when(kind){
        22 -> DaRemoteControlClient.subscribePort(first as PortInfo, second as Direction, emitter)
        else -> {
            val transport = TransportType.TRANSPORT_BLE
            val security = SecurityType.SECURITY_1
            (first as BleProvisioner).provisioning.createSession(transport, security)
            val espManager = (first as BleProvisioner).provisioning.manager
            if (espManager != null) {

                val onboardingDevice = second as BleOnboardingDevice
                espManager.bluetoothDevice = onboardingDevice.bluetoothDevice
                val logger = Logs.tree
                logger.info(StringJoin.concat("Connecting to device ", onboardingDevice.bluetoothDevice.address))
                val bluetoothDevice = onboardingDevice.bluetoothDevice
                val serviceUuid = onboardingDevice.parcelUuid.toString()
                val transportMgr = espManager.transport
                if (transportMgr is BleTransport) {
                    val deviceName = bluetoothDevice.name
                    val bleTransport = transportMgr
                    val device = bluetoothDevice
                    val uuid = UUID.fromString(serviceUuid)
                    bleTransport.device = device
                    bleTransport.serviceUuid = uuid.toString()
                    val bluetoothGatt = bleTransport.device.connectGatt(bleTransport.context, false, bleTransport.gattCallback,2)
                    bleTransport.gatt = bluetoothGatt
                } else {
                    Log.e(ProvisionManager.TAG, "Trying to connect device with wrong transport.")
                    EventHub.getInstance().post(DeviceConnectionEvent(2.toShort()))
                }
            }
            // The emitter completes after the connect call starts, not after the GATT callback. It
            // also completes when there is no manager or the transport is wrong.
            emitter.complete()

        }
    }
}

}
