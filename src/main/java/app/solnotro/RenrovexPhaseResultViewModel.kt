/*
 * Holds the phase result for the result screen, which must be assigned before it is first read.
 */
package app.solnotro

import app.core.BaseViewModel
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResult

class RenrovexPhaseResultViewModel : BaseViewModel() {

    lateinit var renrovexPhaseResult: RenrovexPhaseResult
}
