/*
 * Pairs a request URL with its response body text, which may be null.
 */
package network.model

data class RelationshipResponse(
    val requestUrl: String,
    val responseBody: String?
) {
    override fun toString(): String =
        "RelationshipResponseHolder(requestUrl=$requestUrl, responseBody=$responseBody)"
}
