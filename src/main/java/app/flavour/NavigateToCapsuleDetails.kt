/*
 * An event carrying the capsule whose details activity the observer opens.
 */
package app.flavour

import com.taltevio.jde.samba.domain.recommendations.models.Capsule

data class NavigateToCapsuleDetails(
    val capsule: Capsule,
) : FlavourProfileEvent
