package app.visibility

import app.descriptors.LocalVisibility
import app.descriptors.PrivateToThisVisibility
import app.descriptors.PrivateVisibility
import app.descriptors.ProtectedVisibility
import app.descriptors.Visibility

class ProtectedAndPackageVisibility(
        name: String, isPublicAPI: Boolean
) : Visibility(name, isPublicAPI) {

    /**
     * Unlike the package variant, local visibility cannot be compared and yields null. Private
     * kinds rank below this one, and all others rank above.
     */
    override fun relation(visibility: Visibility): Int? {
        if (this == visibility) return 0
        if (visibility === LocalVisibility) return null
        return if (visibility === PrivateVisibility || visibility === PrivateToThisVisibility) 1 else -1
    }

    override fun internalDisplayName(): String = "protected/*protected and package*/"

    override fun normalize(): Visibility = ProtectedVisibility

    companion object {
        @JvmField
        val PROTECTED_AND_PACKAGE = ProtectedAndPackageVisibility("protected_and_package", true)
    }
}
