/*
 * Routes every overload into one private write, which joins the message and any throwable's stack
 * trace into one text and prints it through Log.println. The tag comes from a per-thread slot that
 * setTag fills and each write empties, so a setTag must come right before the call it should
 * label. The overloads differ only in priority: log, d and debug print at DEBUG (d with a
 * throwable too), info and logInfo at INFO, warn at WARN, and the other throwable forms at ERROR.
 */
package logging

import android.util.Log

/**
 * The app's logger, written to Android's log. A tag set with [setTag] (or [tag] / [with]) applies to
 * the next message written on the same thread only; messages without one use [DEFAULT_TAG].
 * [writer], [logger], [instance], [shared] and [log] are the names its callers reach it by.
 */
object AppLogger {
    const val DEFAULT_TAG = "AppLogger"

    /**
     * Held per thread, so a tag set on one thread never labels a message written on another.
     */
    private val nextTag = ThreadLocal<String?>()

    @JvmField val writer: AppLogger = this
    @JvmField val logger: AppLogger = this
    @JvmField val instance: AppLogger = this
    @JvmField val shared: AppLogger = this
    @JvmField val log: AppLogger = this

    @JvmStatic
    fun setTag(tag: String) = nextTag.set(tag)

    @JvmStatic
    fun tag(tag: String) = setTag(tag)

    @JvmStatic
    fun with(tag: String) = setTag(tag)

    /**
     * Reads and clears in one step, so a tag set once labels only one message; with none pending
     * the default is used.
     */
    private fun takeTag(): String = (nextTag.get() ?: DEFAULT_TAG).also { nextTag.remove() }

    private fun write(priority: Int, message: String?, throwable: Throwable? = null) {
        // With message "Timeout" and a throwable, the text is "Timeout", a newline, then the stack
        // trace; a null or empty message gives the trace alone, and no throwable with a null
        // message prints an empty text.
        val text = when {
            throwable == null -> message.orEmpty()
            message.isNullOrEmpty() -> Log.getStackTraceString(throwable)
            else -> message + "\n" + Log.getStackTraceString(throwable)
        }
        Log.println(priority, takeTag(), text)
    }

    @JvmStatic fun log(message: String) = write(Log.DEBUG, message)
    @JvmStatic fun log(throwable: Throwable) = write(Log.ERROR, null, throwable)
    @JvmStatic fun log(throwable: Throwable, message: String) = write(Log.ERROR, message, throwable)

    @JvmStatic fun d(message: String) = write(Log.DEBUG, message)
    @JvmStatic fun d(throwable: Throwable, message: String) = write(Log.DEBUG, message, throwable)
    @JvmStatic fun debug(message: String) = write(Log.DEBUG, message)

    @JvmStatic fun info(message: String) = write(Log.INFO, message)
    @JvmStatic fun logInfo(message: String) = write(Log.INFO, message)

    @JvmStatic fun warn(message: String) = write(Log.WARN, message)

    @JvmStatic fun e(message: String) = write(Log.ERROR, message)
    @JvmStatic fun e(throwable: Throwable) = write(Log.ERROR, null, throwable)
    @JvmStatic fun error(message: String) = write(Log.ERROR, message)
    @JvmStatic fun error(throwable: Throwable) = write(Log.ERROR, null, throwable)
    @JvmStatic fun error(throwable: Throwable, message: String) = write(Log.ERROR, message, throwable)
    @JvmStatic fun logError(message: String) = write(Log.ERROR, message)
    @JvmStatic fun logError(throwable: Throwable) = write(Log.ERROR, null, throwable)
    @JvmStatic fun logError(message: String, throwable: Throwable) = write(Log.ERROR, message, throwable)
    @JvmStatic fun logThrowable(throwable: Throwable, message: String) = write(Log.ERROR, message, throwable)
}
