/*
 * Supplies one part of RenrovexPhaseStepsActivity's view-model setup on each call: kind 0 gives
 * the factory, 1 the store, and any other value the creation extras.
 */
package app.cyrivik

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps.RenrovexPhaseStepsActivity

class ActivityViewModelSource(
	private val activity: RenrovexPhaseStepsActivity,
	private val kind: Int,
) : () -> Any {
	override fun invoke(): Any = when (kind) {
		0 -> activity.defaultViewModelProviderFactory
		1 -> activity.viewModelStore
		else -> activity.defaultViewModelCreationExtras
	}
}
