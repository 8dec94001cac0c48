/*
 * IOException raised when an API call is made before configuration is set through configure().
 */
package com.philips.cl.daconnect.core.error

import androidx.annotation.Keep
import java.io.IOException

@Keep
class DaNoConfigurationException : IOException("No configuration was set. Make sure it is set before making any API calls by calling .configure()")
