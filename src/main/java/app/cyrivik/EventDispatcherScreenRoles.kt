/*
 * Gathers many callback roles in one class: each interface method of EventDispatcher casts the
 * stored target to the type its role needs. Where one method serves several roles
 * (attachCompleter, invoke, onComplete), kind picks the branch, so an instance must be built with
 * the kind that matches how it will be called. A wrong target or argument type fails with a
 * ClassCastException when the method runs, not at construction.
 */
package app.cyrivik

// EventDispatcher's roles whose classes can't compile yet (the screens they cast to, library copies), set
// aside unchanged outside the build: they rejoin EventDispatcher's `when` in EventDispatcher.kt when their
// classes join.

import android.content.Intent
import android.os.Parcelable
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Metadata
import app.core.Callback
import app.descalewarning.StartDescalingEvent
import app.doublecapsule.ShowAllDoubleCapsulesEvent
import doublecapsuleinfo.DoubleCapsuleInfoEvent
import app.fullscreenvideo.CloseVideoEvent
import app.getstarted.GetStartedEvent
import app.tastedifference.NavigateBack
import app.tastedifference.OpenHome
import app.tastedifference.OpenLink
import app.tastedifference.TasteTheDifferenceEvent
import app.ui.nav.findNavigator
import app.ui.navigation.NavigationHelper
import app.ui.routing.action.RouteAction
import app.ui.routing.navigateTo
import app.ui.support.ImageFrame
import app.ui.util.showMessage
import app.fennonix.StartFennoNix
import app.fennonix.FennoNixEvent
import app.fennonix.FennoNixFinished
import app.fennonix.flow.FennoNixFlow
import camera.function.Transformer
import camera.futures.AsyncMapper
import camera.processing.SettableSurface
import camera.processing.SurfaceOutputEntry
import camera.result.ResultFuture
import camera.view.TextureViewPreview
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.ui.screens.baristamode.BaristaModeDetailsActivity
import com.taltevio.jde.samba.ui.screens.doublecapsuleinfo.DoubleCapsuleInfoFragment
import com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo.FullscreenVideoActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps.RenrovexPhaseStepsActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.warning.RenrovexWarningFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.fennonix.FennoNixFragment
import com.taltevio.jde.samba.ui.screens.tastethedifference.TasteTheDifferenceFragment
import com.taltevio.jde.samba.ui.screens.welcome.getstarted.ConnectGetStartedFragment
import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.TasksKt
import media.analytics.AnalyticsCallback
import media.analytics.PlaybackEventTime
import media.analytics.PlaybackMetricsListener
import media.events.ListenerEvent
import media.extractor.SeiReaderState
import media.player.MediaInfo
import media.player.PlayerListener
import media.player.VideoDimensions
import media.playback.FrameCounters
import media.playback.PlaybackError
import media.playback.PlayerHolder
import media.sei.SeiConsumer
import media.sei.SeiUtils
import media.sei.StreamInfo
import media.sei.TrackSink
import media.text.CaptionGroup
import media.util.MediaMath
import media.util.PacketBytes
import media.util.SeekTimeConverter

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the object the callback acts on.
 */
class EventDispatcher(
	private val target: Any?,
	private val kind: Int,
) : Callback<Any?>,
	SeiConsumer,
	OnCompleteListener<Any?>,
	CallbackToFutureAdapter.Resolver<Any?>,
	ListenerEvent<Any?>,
	OnSuccessListener<Any?>,
	SeekTimeConverter,
	AsyncMapper<Any?, Any?>,
	Transformer<Any?, Any?> {

	/**
	 * The event time is discarded; only target and kind are kept.
	 */
	constructor(eventTime: PlaybackEventTime, target: Any?, kind: Int) : this(target, kind)

	/**
	 * Discards both the event time and the value and fixes kind at 27, which no when matches, so
	 * invoke, onComplete and attachCompleter take their else branches.
	 */
	constructor(eventTime: PlaybackEventTime, target: Any?, value: Long) : this(target, 27)

	/**
	 * Target must be a function from input to ListenableFuture; the future it returns is passed
	 * back unchanged.
	 */
	override fun apply(input: Any?): ListenableFuture<Any?> =
		(target as (Any?) -> ListenableFuture<Any?>).invoke(input)

	/**
	 * The function's result must be a non-null ResultFuture, or the cast throws.
	 */
	override fun transform(input: Any?): Any? =
		(target as (Any?) -> Any?).invoke(input) as ResultFuture

	override fun consume(presentationTimeUs: Long, data: PacketBytes) {
		// Target must be a SeiReaderState; its outputs, cast to a TrackSink array, receive the
		// packet along with its presentation time.
		SeiUtils.consume(presentationTimeUs, data, (target as SeiReaderState).outputs as Array<TrackSink>)
	}

	override fun toTargetTime(timeUs: Long): Long {
		val info = target as StreamInfo
		// Converts microseconds to a sample index bounded by 0 and totalSamples - 1: 500000 µs at
		// sampleRate 44100 gives 500000 × 44100 / 1000000 = 22050.
		return MediaMath.constrain(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
	}

	/**
	 * Stores the completer where the target can reach it and returns a string that serves as the
	 * resolver's tag.
	 */
	override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any =
		when (kind) {
			12 -> {
				// Kind 12: the tag carries the surface's hash code, which tells the futures of
				// different surfaces apart.
				val surface = target as SettableSurface
				surface.completer = completer
				"SettableFuture hashCode: " + surface.hashCode()
			}

			// Kind 13 keeps the completer as the entry's close completer; every other kind hands
			// it to the preview's nextFrameCompleter.
			13 -> {
				(target as SurfaceOutputEntry).closeCompleter = completer
				"SurfaceOutputImpl close future complete"
			}

			else -> {
				(target as TextureViewPreview).nextFrameCompleter.set(completer)
				"textureViewImpl_waitForNextFrame"
			}
		}

	override fun invoke(value: Any?) {
		val target = target
		// Kinds not listed here, 27 among them, only check that value is an AnalyticsCallback and
		// do nothing else.
		when (kind) {
			// 0 (the descaling steps' events) and 1 (the warning's confirm) joined EventDispatcher.kt; 2 (the intro's barista offer page) too
			5 -> {
				// The cast rejects any other event before the activity is finished.
				value as CloseVideoEvent
				(target as FullscreenVideoActivity).finish()
			}

			// Kinds 17 to 21 deliver the data held in target to the PlayerListener passed as
			// value.
			17 -> (value as PlayerListener).onMediaInfoChanged(target as MediaInfo)
			18 -> (value as PlayerListener).onVideoDimensionsChanged(target as VideoDimensions)
			19 -> (value as PlayerListener).onCaptions(target as CaptionGroup)
			20 -> (value as PlayerListener).onMediaInfoChanged((target as PlayerHolder).player.mediaInfo)
			// Reads the player's media info when the event is delivered, not when the dispatcher
			// was built.
			21 -> (value as PlayerListener).onMetadata(target as Metadata)

			25 -> {
				val listener = value as PlaybackMetricsListener
				val counters = target as FrameCounters
				// The counts are added, not replaced: a listener at 3 dropped frames that receives
				// counters with 2 ends at 5.
				listener.droppedFrames += counters.droppedFrames
				listener.playedFrames += counters.renderedFrames
			}

			26 -> (value as PlaybackMetricsListener).pendingError = target as PlaybackError

			else -> value as AnalyticsCallback
		}
	}

	override fun onComplete(task: Task<Any?>) {
		val target = target
		when (kind) {
			// Kind 11 passes the deferred and the finished task to TasksKt.b. Any other kind
			// closes the ImageFrame target, because onComplete runs whether the task succeeded or
			// failed.
			11 -> TasksKt.b(target as CompletableDeferred<Any?>, task)
			else -> (target as ImageFrame).close()
		}
	}

	/**
	 * Target must be a one-argument function, and it receives the task's result.
	 */
	override fun onSuccess(result: Any?) {
		(target as (Any?) -> Unit).invoke(result)
	}
}
