package app.renvanex

/**
 * Scheduling completed successfully.
 *
 * @param scheduledTime ISO date-time string of the scheduled brew moment.
 * @param reminderTime ISO date-time string of the reminder, null if no reminder was set.
 * @param drinkName The name of the drink that was scheduled.
 */
class ScheduleCreatedEvent(
    val scheduledTime: String?,
    val reminderTime: String?,
    val drinkName: String,
) : RenvaNexEvent
