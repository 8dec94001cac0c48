/*
 * Value type holding a success flag, an id and an optional message.
 */
package app.parcel

data class HouseholdMemberCreationResult(val success: Boolean, val id: String, val message: String?)
