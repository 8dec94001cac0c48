/*
 * Event that carries the chosen capsule for opening its details screen.
 */
package app.recommendations

import com.taltevio.jde.samba.domain.recommendations.models.Capsule

data class NavigateToCapsuleDetails(val capsule: Capsule) : ShopEvent
