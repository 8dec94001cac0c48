/*
 * Builds a login frontdoor link string whose retURL carries the given URL plus language, country,
 * a deep-link path and, when present, a share path, with the access token appended as the sid
 * parameter.
 */
package app.navigation2

object LoreUrlBuilder : Any() {
    @JvmStatic
    fun buildFrontdoorUrl(
        url: String,
        redirectUrl: String,
        language: String,
        country: String,
        jdeAccessToken: String,
        updatedSharePath: String?
    ): String {
        // The inner query is written pre-encoded (%3F for ?, %26 for &) so it stays inside retURL,
        // while &sid is a parameter of the outer link; a null updatedSharePath just drops the hm
        // part, and no value is escaped.
        return if (updatedSharePath != null) {
            "https://login.brand.example/secur/frontdoor.jsp?retURL=$url" +
                    "%3F" +
                    "language=$language" +
                    "%26" +
                    "country=$country" +
                    "%26" +
                    "deeplinkurl=https://deeplinks.vendor.example/$redirectUrl" +
                    "%26" +
                    "hm=$updatedSharePath" +
                    "&sid=$jdeAccessToken"
        } else {
            "https://login.brand.example/secur/frontdoor.jsp?retURL=$url" +
                    "%3F" +
                    "language=$language" +
                    "%26" +
                    "country=$country" +
                    "%26" +
                    "deeplinkurl=https://deeplinks.vendor.example/$redirectUrl" +
                    "&sid=$jdeAccessToken"
        }
    }

    /** The same frontdoor link in the form the shop's coffee-reorder link builds it (region: the language, profile id: the country). */
    fun build(callbackUri: String, operation: String, region: String, profileId: String, accessToken: String, sharePath: String?): String =
        buildFrontdoorUrl(callbackUri, operation, region, profileId, accessToken, sharePath)
}
