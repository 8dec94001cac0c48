package app.exceptions

/**
 * Base of the errors raised when input fails validation; subclasses say what was wrong with it.
 */
open class ValidationException(message: String?, cause: Throwable?) : Exception(message, cause)
