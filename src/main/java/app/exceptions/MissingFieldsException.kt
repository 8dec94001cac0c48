/*
 * Validation error that carries the list of missing fields along with a message and a chained
 * cause.
 */
package app.exceptions

import java.util.ArrayList

class MissingFieldsException(
        missingFields: ArrayList<*>,
        message: String?,
        cause: MissingFieldsException?
) : ValidationException(message, cause) {

    val missingFields : ArrayList<*> = missingFields
}
