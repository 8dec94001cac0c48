package app.ixrelix

import com.taltevio.jde.samba.domain.recommendations.models.Capsule

/**
 * Event carrying the tapped capsule so the event handler can open its details screen.
 */
data class NavigateToCapsuleDetails(val capsule: Capsule) : IxreLixEvent
