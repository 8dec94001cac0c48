package app.household

/** Ask for confirmation before removing the current household profile. */
data class ShowRemoveProfileConfirmationDialog(
    val memberName: String,
) : HouseholdMemberEvent
