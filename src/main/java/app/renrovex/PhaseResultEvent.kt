/*
 * Carries a phase result as a RenrovexEvent; the observer navigates with it.
 */
package app.renrovex

import app.cyrivik.RenrovexEvent
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResult

class PhaseResultEvent(
    val result: RenrovexPhaseResult,
) : RenrovexEvent
