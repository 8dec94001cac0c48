/*
 * Parameters for deleting a drink's notification; the task id is optional.
 */
package notification

data class DeleteNotificationParams(val drinkName: String, val taskScheduledId: String?)
