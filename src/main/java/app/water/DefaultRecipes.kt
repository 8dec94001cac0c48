/*
 * Holds one recipe string for each of the ristretto, espresso and lungo defaults.
 */
package app.water

internal data class DefaultRecipes(
    val ristretto: String,
    val espresso: String,
    val lungo: String,
)
