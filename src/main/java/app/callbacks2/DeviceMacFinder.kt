/*
 * Matches devices and text against one MAC address. x compares a slice of text with it and, on a
 * match, updates the flags on dest and returns false. apply_2 returns an Optional of the first
 * Device whose MAC equals it, ignoring case.
 */
package app.callbacks2

import android.text.TextUtils

import ap.o_2

import com.philips.cl.daconnect.core.device.Device

import u5.k_2
import u5.r_2

class DeviceMacFinder (val macAddress: String?, val kind: Int) : k_2, o_2 {
    override fun x(csq: CharSequence?, start: Int, end: Int, dest: r_2?): Boolean {
        // csq must not be null, and a null macAddress never matches, because the slice is never
        // null.
        if (TextUtils.equals(csq!!.subSequence(start, end), macAddress)) {
            // keeps the two lowest flag bits and sets bit 4 on the matched span
            dest!!.c = 3 and dest!!.c or 4
            return false
        } else {
            return true
        }
    }

    override fun apply_2(input: Any): Any {
        return (input as List<Device>).stream().filter { device: Device -> device.macAddress.equals(macAddress, true) }.findFirst()
    }

    override fun getResult(): Any? {
        return this
    }

    override fun toString(): String {
        return when (kind) {
            1 -> macAddress.toString()
            else -> super.toString()
        }
    }
}
