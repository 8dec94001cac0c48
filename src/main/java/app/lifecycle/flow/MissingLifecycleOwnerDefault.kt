/*
 * Default factory for the lifecycle-owner composition local, which always throws
 * IllegalStateException when invoked.
 */
package app.lifecycle.flow

object MissingLifecycleOwnerDefault : Function0<Nothing> {
    override fun invoke(): Nothing {
        error("CompositionLocal LocalLifecycleOwner not present")
    }

}
