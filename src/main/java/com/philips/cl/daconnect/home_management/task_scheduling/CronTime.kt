package com.philips.cl.daconnect.home_management.task_scheduling

import androidx.annotation.Keep
import com.philips.cl.daconnect.extensions.addPrefix
import com.philips.cl.daconnect.home_management.task_scheduling.models.DayOfTheWeek
import java.time.Month

// Cron time made of six space-separated parts, in this order:
//  minute, hour, day of month, month, days of the week and year.
// Parts that are not configured keep the value "*".
@Keep
@JvmInline
value class CronTime private constructor(val value: String) {
    /**
     * Part positions below are the order of the space-separated fields in value; changing one
     * reorders every built string.
     */
    companion object {
        private const val CRON_TIME_PARTS_SIZE = 6
        private const val INDEX_MINUTE = 0
        private const val INDEX_HOUR = 1
        private const val INDEX_DAY_OF_MONTH = 2
        private const val INDEX_MONTH = 3
        private const val INDEX_DAYS_OF_WEEK = 4
        private const val INDEX_YEAR = 5
    }

    /**
     * Builder class for constructing a cron object
     *
     * Each part is set either to a single value or, when recurring, to a "*&#47;value" step.
     */
    @Keep
    class RecurringBuilder {
        /**
         * Every part starts as "*", so unset parts stay wildcards and build() can detect an
         * unconfigured builder.
         */
        private val cronTimeParts = Array(CRON_TIME_PARTS_SIZE) { "*" }

        private fun createCronTimePart(value: Int, isRecurringValue: Boolean): String {
            val cronTimePartValue = value.toString()
            return if (isRecurringValue) cronTimePartValue.addPrefix("*/") else cronTimePartValue
        }

        /**
         * The minute part of the cron string
         */
        fun minute(minute: Int, recurring: Boolean = false): RecurringBuilder {
            // Calling a setter again overwrites the earlier value for that part.
            cronTimeParts[INDEX_MINUTE] = createCronTimePart(minute, recurring)
            return this
        }

        /**
         * The hour part of the cron string
         */
        fun hour(hour: Int, recurring: Boolean = false): RecurringBuilder {
            cronTimeParts[INDEX_HOUR] = createCronTimePart(hour, recurring)
            return this
        }

        /**
         * The day of month part of the cron string
         */
        fun dayOfMonth(dayOfMonth: Int, recurring: Boolean = false): RecurringBuilder {
            cronTimeParts[INDEX_DAY_OF_MONTH] = createCronTimePart(dayOfMonth, recurring)
            return this
        }

        /**
         * The month part of the cron string
         */
        fun month(month: Month, recurring: Boolean = false): RecurringBuilder {
            // Uses the java.time month number, so Month.MARCH is written as "3".
            cronTimeParts[INDEX_MONTH] = createCronTimePart(month.value, recurring)
            return this
        }

        /**
         * The year part of the cron string
         */
        fun year(year: Int, recurring: Boolean = false): RecurringBuilder {
            cronTimeParts[INDEX_YEAR] = createCronTimePart(year, recurring)
            return this
        }

        /**
         * The days of the week part of the cron string
         */
        fun dayOfTheWeeks(days: List<DayOfTheWeek>): RecurringBuilder {
            // An empty list resets the part to "*"; otherwise values are joined with commas, e.g.
            // two days give "1,3". Duplicates are kept as given.
            val newValue: String =
                if (days.isEmpty()) "*"
                else days.map { it.value }.toList().joinToString(",")
            cronTimeParts[INDEX_DAYS_OF_WEEK] = newValue
            return this
        }

        /**
         * Builds the cron pattern from the configured parts
         */
        @Throws(IllegalArgumentException::class)
        fun build(): CronTime {
            // Check that at least one part is configured
            if (cronTimeParts.all { it == "*" })
                // Thrown when every part is still "*", e.g. a new builder or one whose only call
                // was dayOfTheWeeks with an empty list. Otherwise minute(30).hour(8) builds "30 8
                // * * * *".
                throw IllegalArgumentException("No values were configured.")

            // Return the cron string
            return CronTime(cronTimeParts.joinToString(" "))
        }
    }
}
