package app.config

/** What the session keeps of an appliance-cloud login: the platform token and the profile it is for. */
data class PhilipsLoginResult(
    val token: String,
    val profileId: String,
)
