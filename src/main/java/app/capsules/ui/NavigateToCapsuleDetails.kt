/*
 * Event carrying the capsule whose details screen should open.
 */
package app.capsules.ui

import com.taltevio.jde.samba.domain.recommendations.models.Capsule

data class NavigateToCapsuleDetails(val capsule: Capsule) : FragmentHandler
