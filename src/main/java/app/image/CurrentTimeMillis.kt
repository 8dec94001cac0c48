/*
 * Supplies the current wall-clock time in milliseconds as a no-argument function.
 */
package app.image

object CurrentTimeMillis : Function0<Long> {
    override fun invoke() = System.currentTimeMillis()
}
