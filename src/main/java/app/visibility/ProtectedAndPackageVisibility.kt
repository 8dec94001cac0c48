/*
 * Public-API visibility that combines protected and package access and normalizes to protected.
 */
package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

class ProtectedAndPackageVisibility(
        name: String, isPublicAPI: Boolean
) : Visibility(name, isPublicAPI) {

    override fun compareTo(visibility: Visibility): Int? {
        // Uses equals here, while PackageVisibility uses an identity check.
        if (this == visibility) return 0
        // Local cannot be compared with this visibility, so the result is null rather than an
        // ordering.
        if (visibility === Visibilities.Local.INSTANCE) return null
        // Otherwise it ranks above Private and PrivateToThis and below everything else.
        return if (visibility === Visibilities.Private.INSTANCE || visibility === Visibilities.PrivateToThis.INSTANCE) 1 else -1
    }

    override fun getInternalDisplayName(): String = "protected/*protected and package*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE

    companion object {
        @JvmField
        val PROTECTED_AND_PACKAGE = ProtectedAndPackageVisibility("protected_and_package", true)
    }
}
