package app.visibility

import app.descriptors.PrivateToThisVisibility
import app.descriptors.PrivateVisibility
import app.descriptors.ProtectedVisibility
import app.descriptors.Visibility

class PackageVisibility(
        name: String, isPublicAPI: Boolean
) : Visibility(name, isPublicAPI) {

    /**
     * Only this instance counts as equal. It ranks above private and private-to-this, and below
     * every other visibility, including local.
     */
    override fun relation(visibility: Visibility): Int? {
        if (this === visibility) return 0
        return if (visibility === PrivateVisibility || visibility === PrivateToThisVisibility) 1 else -1
    }

    override fun internalDisplayName(): String = "public/*package*/"

    override fun normalize(): Visibility = ProtectedVisibility

    companion object {
        @JvmField
        val PACKAGE = PackageVisibility("package", false)
    }
}
