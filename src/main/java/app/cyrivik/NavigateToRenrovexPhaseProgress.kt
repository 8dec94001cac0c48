/*
 * Event that EventDispatcher kind 0 turns into opening RenrovexPhaseProgressActivity for phase.
 */
package app.cyrivik

import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase

data class NavigateToRenrovexPhaseProgress(
	val phase: RenrovexPhase,
) : RenrovexEvent
