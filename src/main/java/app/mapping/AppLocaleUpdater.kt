package app.mapping

/**
 * Maps one value of the backend's answers to the app's model, e.g. a category resource to its
 * category, or a slug to a drink size.
 */
fun interface AppLocaleUpdater<in From, out To> {
    suspend fun map(from: From): To
}
