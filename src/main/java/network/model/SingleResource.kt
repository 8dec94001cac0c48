/*
 * Describes one named link with its URL, a templated flag and optional BrewRecipeRepository
 * options.
 */
package network.model

import app.suspend.BrewRecipeRepository

data class SingleResource(
    val name: String,
    val url: String,
    val templated: Boolean,
    val options: BrewRecipeRepository?
) {
    override fun toString(): String =
        "Single(name=$name, url=$url, templated=$templated, options=$options)"
}
