/*
 * A single shared exception object for a null device provisional configuration.
 */
package com.philips.cl.daconnect.uikit.data.model.exceptions

object DeviceProvisionalConfigurationIsNullException : Exception()
