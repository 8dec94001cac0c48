package app.accountsettings

/**
 * Navigates to the edit-profile screen for a secondary household member.
 *
 * @property memberId The unique identifier of the member whose profile should be edited.
 */
data class NavigateToSecondaryUserEditProfile(val memberId: String) : AccountSettingsEvent
