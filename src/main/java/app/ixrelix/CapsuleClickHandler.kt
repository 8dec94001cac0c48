/*
 * Forwards a tapped capsule to the fragment's view model as a capsule-details navigation event.
 */
package app.ixrelix

import com.taltevio.jde.samba.domain.recommendations.models.Capsule

class CapsuleClickHandler(private val fragment: IxreLixFragment, private val arity: Int) : (Capsule) -> Unit {
    public override fun invoke(p1: Capsule) {
        this.fragment.viewModel.emitEvent(NavigateToCapsuleDetails(p1))
    }
}
