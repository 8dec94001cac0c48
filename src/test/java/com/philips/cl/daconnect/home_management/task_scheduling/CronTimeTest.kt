/*
 * Checks how cron strings are built. A LocalDateTime becomes a one-off expression with every field
 * fixed. The recurring builder fills the minute, hour and weekday fields. A builder with no time
 * field set is refused.
 */
package com.philips.cl.daconnect.home_management.task_scheduling

import com.philips.cl.daconnect.extensions.toCronTime
import com.philips.cl.daconnect.home_management.task_scheduling.models.DayOfTheWeek
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.time.LocalDateTime
import java.time.Month

/** The cron strings that scheduled tasks are sent with. */
class CronTimeTest {

    @Test
    fun aDateTimeBecomesAOneOffCron() {
        val cron = LocalDateTime.of(2031, Month.MARCH, 9, 7, 45).toCronTime()
        // As asserted, the field order is minute, hour, day of month, month, a day-of-week
        // wildcard, and then the year cut to its last two digits.
        assertEquals("45 7 9 3 * 31", cron.value)
    }

    @Test
    fun recurringPartsAndDaysOfTheWeek() {
        val cron = CronTime.RecurringBuilder()
            .minute(15, recurring = true)
            .hour(8)
            .dayOfTheWeeks(listOf(DayOfTheWeek.MONDAY, DayOfTheWeek.WEDNESDAY))
            .build()
        assertEquals("*/15 8 * * 1,3 *", cron.value)
    }

    @Test
    fun nothingConfiguredIsRefused() {
        assertThrows(IllegalArgumentException::class.java) {
            CronTime.RecurringBuilder().dayOfTheWeeks(emptyList()).build()
        }
    }
}
