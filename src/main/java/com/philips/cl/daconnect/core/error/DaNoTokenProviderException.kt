/*
 * IOException signalling that API calls were made with no token provider set.
 */
package com.philips.cl.daconnect.core.error

import androidx.annotation.Keep
import java.io.IOException

@Keep
class DaNoTokenProviderException : IOException("No token provider set. Make sure it is set before making any API calls")
