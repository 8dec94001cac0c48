/*
 * Lists the two time-zone notations: IANA zone names and POSIX strings.
 */
package com.philips.cl.daconnect.core

enum class TimeZoneFormat {
    IANA, POSIX,
}
