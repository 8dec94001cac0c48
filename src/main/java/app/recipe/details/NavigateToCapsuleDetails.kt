/*
 * Event asking the screen to open the given capsule's details.
 */
package app.recipe.details

import com.taltevio.jde.samba.domain.recommendations.models.Capsule

data class NavigateToCapsuleDetails(val capsule: Capsule)
