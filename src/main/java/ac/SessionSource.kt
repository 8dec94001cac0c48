package ac

/**
 * Where the session's stored values (tokens, user ids, language and country codes) are read.
 */
interface SessionSource {
    fun getStringValue(key: String): String?
}
