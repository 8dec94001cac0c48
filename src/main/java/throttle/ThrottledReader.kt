/*
 * Reads a body's decoded frames while holding a semaphore permit, so concurrent reads are capped
 * by its permit count.
 */
package throttle

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import target.DataTarget

class ThrottledReader(
    private val body: BodySource,
    private val dispatcher: DataTarget,
    private val semaphore: Semaphore,
    private val job: AuthSourceHolder,
) {
    suspend fun readThrottled() = semaphore.withPermit {
        // runInterruptible lets cancellation interrupt the blocking read.
        runInterruptible {
            // An inactive job yields null without reading; otherwise the body and its source are
            // closed after the read.
            if (!job.isActive) return@runInterruptible null
            body.use { it.source().use { it.readDecodedFrames() } }
        }
    }
}
