package com.philips.cl.daconnect.home_management.task_scheduling.models

import androidx.annotation.Keep

/** A day of the week as the cron days-of-week part writes it (0 is Sunday). */
@Keep
enum class DayOfTheWeek(val value: Int) {
    SUNDAY(0),
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6),
}
