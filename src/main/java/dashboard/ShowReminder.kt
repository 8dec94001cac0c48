/*
 * A UI effect carrying only the reminder type to show.
 */
package dashboard

import com.taltevio.jde.samba.domain.reminders.models.ReminderType

data class ShowReminder(val type: ReminderType) : UiEffect
