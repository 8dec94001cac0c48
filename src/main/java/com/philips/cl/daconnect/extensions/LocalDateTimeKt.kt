/*
 * Converts a date-time to a CronTime fixed at its minute, hour, day and month, with the year cut
 * to two digits, so 2031 becomes 31.
 */
package com.philips.cl.daconnect.extensions

import com.philips.cl.daconnect.home_management.task_scheduling.CronTime
import java.time.LocalDateTime

fun LocalDateTime.toCronTime(): CronTime =
    CronTime.RecurringBuilder()
        .minute(minute)
        .hour(hour)
        .dayOfMonth(dayOfMonth)
        .month(month)
        .year(year % 100)
        .build()
