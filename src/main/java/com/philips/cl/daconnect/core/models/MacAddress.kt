/*
 * Holds a MAC string without checking it. macRegex matches six hex pairs separated by colons or
 * hyphens.
 */
package com.philips.cl.daconnect.core.models

import androidx.annotation.Keep

/**
 * @suppress
 */
@Keep
@JvmInline
value class MacAddress(val value: String) {

	companion object {

		@JvmField
		val macRegex = Regex("([0-9a-fA-F]{2}[:-]){5}[0-9a-fA-F]{2}")
	}

}
