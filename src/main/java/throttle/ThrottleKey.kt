/*
 * Every ThrottleKey equals every other and shares one hash, so all instances map to one entry.
 */
package throttle

import kotlinx.coroutines.sync.Semaphore

class ThrottleKey(concurrency: Int, val dispatcher: AuthSourceHolder) {
    val semaphore = Semaphore(concurrency)

    override fun equals(other: Any?) = other is ThrottleKey

    override fun hashCode(): Int = ThrottleKey::class.java.hashCode()
}
