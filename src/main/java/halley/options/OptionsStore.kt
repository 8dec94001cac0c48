/*
 * Process-wide map from tag to HalleyOptions. put builds a new map each time, so a repeated tag
 * replaces the earlier entry.
 */
package halley.options

object OptionsStore {
    private var options: Map<String, HalleyOptions> = mapOf()

    fun get(tag: String): HalleyOptions? = options[tag]

    fun put(tag: String, halleyOptions: HalleyOptions) {
        options = options + (tag to halleyOptions)
    }
}
