/*
 * Carries the immutable list of guide steps that the view model builds.
 */
package app.fennonix

import com.google.common.collect.ImmutableList
import guide.GuideStep

data class FennoNixState(
    val fennoNixStepsList: ImmutableList<GuideStep>
)
