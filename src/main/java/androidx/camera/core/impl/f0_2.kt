/*
 * Runs one of many small deferred actions from a single Runnable: c, fixed at construction, picks
 * the branch in run(), and d is the one object that branch casts and acts on. The branches cover
 * camera open checks, lifecycle pause and stop dispatch, media views, one-shot slots and
 * completers, stream closing, a semaphore-guarded read, Compose hover and semantics checks,
 * spherical surface teardown and a content-capture text pass. Branches share no state; each reads
 * and writes only what is reachable from its own d. A d of the wrong type for the chosen c fails
 * with ClassCastException.
 */
package androidx.camera.core.impl

import activity.ReportTask
import activity.RunnableSlot
import android.graphics.SurfaceTexture
import android.os.Trace
import android.view.MotionEvent
import android.view.Surface
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import android.widget.EditText
import androidx.compose.ui.platform.AndroidComposeView
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import app.compose.input.StateHolder
import camera.CameraController
import camera.CameraState
import camera.PendingOpenCheck
import capture.AutofillIds
import capture.CaptureSessions
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.firebase.installations.FirebaseInstallations
import completion.CompletionTracker
import config.ConfigHolder
import contentcapture.ContentCaptureController
import errors.Failures
import imaging.FrameProcessor
import imaging.StateContainer
import imaging.UseCaseHost
import media.PendingWork
import player.VideoOutputListener
import processing.Processor
import semantics.Properties
import streams.StreamUtils
import sync.SyncSession
import sync.SyncTask
import text.StyledText
import app.marker.NodeSnapshot
import app.marker.NodeWithBounds
import app.marker.SemanticsChangeChecker
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.Semaphore
import java.util.zip.ZipInputStream

/**
 * c selects the branch and d is its argument; both are fixed at construction, so an instance
 * performs the same branch every time it runs.
 */
class f0_2(
    @JvmField val d: Any?,
    @JvmField val c: Int,
) : Runnable {
    override fun run() {
        when (c) {
            0 -> {
                val check = d as PendingOpenCheck
                // The state is checked again when the runnable actually runs, so tryOpen(false) is
                // called only if the camera is still PENDING_OPEN at that moment.
                if (check.camera.state == CameraState.PENDING_OPEN) {
                    check.camera.tryOpen(false)
                }
            }

            1 -> {
                val holder = d as ConfigHolder
                val camera = holder.value as CameraController
                // onOpened fires only if the camera is still OPENED when this runs, not when it
                // was posted.
                if (camera.state == CameraState.OPENED) {
                    camera.onOpened()
                }
            }

            2 -> {
                val callback = d as androidx.concurrent.futures.n_2
                callback.cancel(true)
            }

            3 -> {
                val holder = d as androidx.lifecycle.r0_2
                val count = holder.d
                val registry = holder.i
                // When d is zero, e is set and ON_PAUSE goes to the registry; the test below reads
                // e afterwards, so when c is also zero ON_STOP can follow in the same run.
                if (count == 0) {
                    holder.e = true
                    registry.f(androidx.lifecycle.t_2.ON_PAUSE)
                }
                // ON_STOP needs c at zero and e set, whether e was set just above or earlier; f is
                // set only after ON_STOP has been dispatched.
                if (holder.c == 0 && holder.e) {
                    registry.f(androidx.lifecycle.t_2.ON_STOP)
                    holder.f = true
                }
            }

            4 -> {
                val view = d as DefaultTimeBar
                view.d(false)
            }

            5 -> {
                val controller = d as PlayerControlView
                controller.o()
            }

            6 -> {
                val view = d as PlayerView
                view.invalidate()
            }

            7 -> {
                val slot = d as RunnableSlot
                val runnable = slot.runnable
                // The stored runnable runs at most once: the slot is cleared afterwards, so a
                // later run finds null and does nothing. If run() throws, the slot keeps it.
                if (runnable != null) {
                    runnable.run()
                    slot.runnable = null
                }
            }

            8 -> {
                val task = d as ReportTask
                ReportTask.report(task)
            }

            9 -> {
                val tracker = d as CompletionTracker
                val completer = tracker.completer
                // The completer is completed with null and then cleared, so a second run does not
                // complete it again.
                if (completer != null) {
                    completer.a(null)
                    tracker.completer = null
                }
            }

            10 -> {
                val processor = d as FrameProcessor
                // The pending task and result are changed together under processor.lock, so other
                // code holding that lock never sees one cleared without the other.
                synchronized(processor.lock) {
                    processor.pendingTask = null
                    val pending = processor.pendingResult
                    if (pending != null) {
                        // The result is detached before delivery, so it is delivered only once
                        // even if this branch runs again.
                        processor.pendingResult = null
                        processor.deliver(pending)
                    }
                }
            }

            11 -> {
                val host = d as UseCaseHost
                host.refresh()
            }

            12 -> {
                WorkInitializer.b(d as WorkInitializer)
            }

            13 -> {
                CarouselLayoutManager.c(d as CarouselLayoutManager)
            }

            14 -> {
                DateSelector.c(d as EditText)
            }

            15 -> {
                (d as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }

            16 -> {
                FirebaseInstallations.d(d as FirebaseInstallations)
            }

            17 -> {
                val stateHolder = (d as StateContainer).holder
                (stateHolder as StateHolder).javaClass
            }

            18 -> {
                (d as Processor).process()
            }

            19 -> {
                val work = d as PendingWork
                work.pending--
            }

            20 -> {
                StreamUtils.closeQuietly(d as InputStream)
            }

            21 -> {
                StreamUtils.closeZipQuietly(d as ZipInputStream)
            }

            22 -> {
                val session = d as SyncSession
                val lock: Semaphore = session.lock
                val sink = session.sink
                // Nothing is read or delivered while sink is null.
                if (sink != null) {
                    try {
                        // If acquire is interrupted, no permit is taken, so none is released.
                        lock.acquire()
                        try {
                            // The read and the delivery both run while one permit is held, and the
                            // finally returns it even if either throws.
                            sink.deliver(session.source.read())
                        } finally {
                            lock.release()
                        }
                    } catch (ignored: InterruptedException) {
                        // Catching InterruptedException clears the thread's interrupt status, so
                        // it is set again for code further up; no delivery happens in that case.
                        Thread.currentThread().interrupt()
                    }
                }
            }

            23 -> {
                val task = d as SyncTask
                task.start()
            }

            24 -> {
                val view = d as AndroidComposeView
                // The flag is cleared before the checks, so it stays cleared even when the checks
                // below throw.
                view.n1 = false
                // The stored event must be non-null (the !! throws otherwise) and must be a hover
                // exit, or IllegalStateException is thrown before C is called.
                val event: MotionEvent = view.h1!!
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.C(event)
            }

            25 -> {
                val checker = d as SemanticsChangeChecker
                // Each phase gets its own trace section, and the finally blocks keep begin and end
                // paired even when a phase throws.
                Trace.beginSection("measureAndLayout")
                try {
                    checker.view.p(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    checker.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // checkPending is reset only after both phases finish; an exception in either one
                // leaves it true.
                checker.checkPending = false
            }

            26 -> {
                val surfaceView = d as SphericalGLSurfaceView
                // Players are detached from video output only when a Surface exists, and always
                // before that surface is released.
                val surface: Surface? = surfaceView.o
                if (surface != null) {
                    for (listener in surfaceView.c as CopyOnWriteArrayList<VideoOutputListener>) {
                        listener.player.setVideoOutput(null)
                    }
                }

                val surfaceTexture: SurfaceTexture? = surfaceView.j
                if (surfaceTexture != null) {
                    // Texture and surface are released independently, each only if present.
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }

                // Clearing both fields means a second run finds nothing to detach or release.
                surfaceView.j = null
                surfaceView.o = null
            }

            27 -> {
                val future = d as ScheduledFuture<*>
                // cancel(true) lets the scheduled task be interrupted if it is already running.
                future.cancel(true)
            }

            28 -> {
                val completer = d as androidx.concurrent.futures.k_2
                completer.a(null)
            }

            else -> {
                // The else branch takes c of 29 and above and any negative c; it does a
                // content-capture pass only while capture is enabled and otherwise does nothing.
                val handler = d as ContentCaptureController
                if (handler.isCaptureEnabled()) {
                    val composeView = handler.view
                    // Layout is forced first so that the semantics tree read below is current.
                    composeView.p(true)

                    // Both subtree passes run against the last root snapshot before the per-node
                    // walk below.
                    handler.compareSubtree(composeView.semanticsOwner.a(), handler.lastSnapshot)
                    handler.refreshSubtree(composeView.semanticsOwner.a(), handler.lastSnapshot)

                    val currentNodes = handler.currentNodes()
                    val keys = currentNodes.keys
                    val metadata = currentNodes.metadata
                    // lastGroup indexes the final metadata word to visit; with fewer than two
                    // words it is negative and the walk is skipped.
                    val lastGroup = metadata.size - 2
                    val previousNodes = handler.previousNodes

                    // Walks the occupied slots of the hash map: each metadata word holds eight
                    // control bytes, and a byte below 0x80 marks a filled slot.
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // Groups that fail the mask test are skipped whole; inside a group the
                            // per-byte check below still decides each slot.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // slotCount is 8 for every group before lastGroup and 7 for
                                // lastGroup: with lastGroup 2, group 0 gives (0-2).inv() = 1, ushr
                                // 31 = 0, so 8; group 2 gives (0).inv() = -1, ushr 31 = 1, so 7.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        // Slot s of group g maps to key index g*8+s, so group 2,
                                        // slot 3 is index 19.
                                        val id = keys[(group shl 3) + slot]

                                        // The id comes from currentNodes itself, so a missing
                                        // entry there raises "no value for specified key"; a
                                        // missing previous snapshot only marks the node as new.
                                        val snapshot = previousNodes.get(id) as NodeSnapshot?
                                        val withBounds = currentNodes.get(id) as NodeWithBounds?
                                        val semanticsNode = withBounds?.node
                                            ?: Failures.raise("no value for specified key")

                                        val config = semanticsNode.config
                                        val nodeId = semanticsNode.id
                                        val props = config.props

                                        // A new node reports its text unconditionally, while a
                                        // known node reports only when its first text value has
                                        // changed.
                                        if (snapshot == null) {
                                            for (entry in config) {
                                                if (entry.key == Properties.text) {
                                                    val list = props[Properties.text] as List<*>?
                                                    val newText = (list?.firstOrNull() as StyledText?).toString()
                                                    val session = handler.session
                                                    // No notification is sent while there is no session,
                                                    // and a null AutofillId raises "Invalid content
                                                    // capture ID".
                                                    if (session != null) {
                                                        val captureSession: ContentCaptureSession = session.session
                                                        val autofillId: AutofillId = CaptureSessions.newAutofillId(
                                                            captureSession,
                                                            AutofillIds.toAutofillId(session.view),
                                                            nodeId
                                                        ) ?: Failures.raise("Invalid content capture ID")
                                                        CaptureSessions.notifyTextChanged(captureSession, autofillId, newText)
                                                    }
                                                }
                                            }
                                        } else {
                                            for (entry in config) {
                                                if (entry.key == Properties.text) {
                                                    // The comparison looks only at the first StyledText
                                                    // of the old and new lists and uses its equality.
                                                    val oldList = snapshot.config.props[Properties.text] as List<*>?
                                                    val oldText = oldList?.firstOrNull() as StyledText?
                                                    val newList = props[Properties.text] as List<*>?
                                                    val newText = newList?.firstOrNull() as StyledText?
                                                    if (oldText != newText) {
                                                        val finalNewText = newText.toString()
                                                        val session = handler.session
                                                        if (session != null) {
                                                            val captureSession: ContentCaptureSession = session.session
                                                            val autofillId: AutofillId = CaptureSessions.newAutofillId(
                                                                captureSession,
                                                                AutofillIds.toAutofillId(session.view),
                                                                nodeId
                                                            ) ?: Failures.raise("Invalid content capture ID")
                                                            CaptureSessions.notifyTextChanged(captureSession, autofillId, finalNewText)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifting right brings the next control byte into the low
                                    // eight bits tested above.
                                    word = word shr 8
                                }
                                // A group shorter than eight slots is the last one, so the walk
                                // ends after it.
                                if (slotCount != 8) break
                            }
                            if (group == lastGroup) break
                            group++
                        }
                    }

                    // Previous snapshots are cleared and rebuilt from the current nodes, so nodes
                    // that are gone drop out before the next pass.
                    previousNodes.clear()

                    val nodes = handler.currentNodes()
                    val nodeKeys = nodes.keys
                    val nodeValues = nodes.values
                    val nodeMetadata = nodes.metadata
                    val lastNodeGroup = nodeMetadata.size - 2

                    if (lastNodeGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = nodeMetadata[group]
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastNodeGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val id = nodeKeys[index]
                                        val withBounds = nodeValues[index] as NodeWithBounds
                                        // Each id maps to a fresh NodeSnapshot of its node paired
                                        // with the current node map, which the next pass compares
                                        // against.
                                        previousNodes.set(
                                            id,
                                            NodeSnapshot(withBounds.node, handler.currentNodes())
                                        )
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) break
                            }
                            if (group == lastNodeGroup) break
                            group++
                        }
                    }

                    // The root snapshot is refreshed last, after the per-node snapshots, and
                    // treeChanged is cleared only once the whole pass has completed.
                    handler.lastSnapshot = NodeSnapshot(
                        composeView.semanticsOwner.a(),
                        handler.currentNodes()
                    )
                    handler.treeChanged = false
                }
            }
        }
    }
}
