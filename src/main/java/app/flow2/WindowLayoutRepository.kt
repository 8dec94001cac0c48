/*
 * Holds the window info tracker and executor for watching window layouts, with mutable job and
 * layoutState slots.
 */
package app.flow2

import androidx.window.layout.WindowInfoTracker
import app.net.http.NotificationScheduler
import kotlinx.coroutines.Job
import java.util.concurrent.Executor

class WindowLayoutRepository(
    tracker: WindowInfoTracker,
    executor: Executor,
) {

    val tracker: WindowInfoTracker = tracker
    val executor: Executor = executor

    var job: Job? = null

    var layoutState: NotificationScheduler? = null
}
