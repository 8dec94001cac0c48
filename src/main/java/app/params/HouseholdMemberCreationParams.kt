package app.params

/** A new household member: the name, and whether analytics consent was given under the consent's short and full text. */
data class HouseholdMemberCreationParams(
    val name: String,
    val analyticsConsent: Boolean,
    val consentShortText: String,
    val consentText: String,
)
