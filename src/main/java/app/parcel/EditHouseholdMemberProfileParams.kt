/*
 * Immutable value type pairing a member id with a new name.
 */
package app.parcel

data class EditHouseholdMemberProfileParams(val memberId: String, val newName: String);
