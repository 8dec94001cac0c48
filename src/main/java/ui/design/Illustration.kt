package ui.design

import com.jdecoffee.lorbarista.R

/**
 * Holds an illustration's optional content description; the drawable resource is fixed.
 */
internal data class Illustration(
    @get:JvmName(name = "getContentDescription") val contentDescription: String?
) {
    /**
     * Drawable resource of the illustration.
     */
    private val illustrationResource = R.drawable.illustration_connectivity_instructions_initial

    /**
     * The fixed resource is part of the hash, so two instances with equal descriptions hash the
     * same. Example: a null description hashes to resource * 31.
     */
    override fun hashCode(): Int =
        Integer.hashCode(illustrationResource) * 31 + (contentDescription?.hashCode() ?: 0)

    override fun toString(): String =
        "Illustration(illustrationResource=" + illustrationResource +
            ", contentDescription=" + contentDescription + ")"
}
