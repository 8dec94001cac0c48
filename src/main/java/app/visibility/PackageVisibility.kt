/*
 * Visibility for package-only access; it displays as public with a package note and normalizes to
 * protected.
 */
package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

class PackageVisibility(
        name: String, isPublicAPI: Boolean
) : Visibility(name, isPublicAPI) {

    override fun compareTo(visibility: Visibility): Int? {
        if (this === visibility) return 0
        // Ranks above only Private and PrivateToThis and below any other visibility; it is equal
        // only to itself.
        return if (visibility === Visibilities.Private.INSTANCE || visibility === Visibilities.PrivateToThis.INSTANCE) 1 else -1
    }

    override fun getInternalDisplayName(): String = "public/*package*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE

    companion object {
        @JvmField
        val PACKAGE = PackageVisibility("package", false)
    }
}
