package app.logging

import timber.log.Timber

/**
 * A Timber tree for sinks that have no use for the tag: subclasses get the priority, the message and
 * the throwable only.
 */
abstract class LogTree : Timber.Tree() {

    protected abstract fun log(priority: Int, message: String, throwable: Throwable?)

    final override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        log(priority, message, t)
    }
}
