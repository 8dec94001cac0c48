/*
 * An IOException whose message must be non-null; @Keep stops code shrinking from removing it.
 */
package com.philips.cl.daconnect.authentication.models

import androidx.annotation.Keep
import java.io.IOException

@Keep
class DaFederateUserException(override val message: String) : IOException(message)
