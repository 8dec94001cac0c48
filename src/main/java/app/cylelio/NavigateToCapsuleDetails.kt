/*
 * CyleLioAction data carrying a single capsule to navigate with.
 */
package app.cylelio

import com.taltevio.jde.samba.domain.recommendations.models.Capsule

data class NavigateToCapsuleDetails(
    val capsule: Capsule
) : CyleLioAction
