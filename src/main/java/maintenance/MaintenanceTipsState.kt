/*
 * Immutable snapshot of the ordered guide steps shown as maintenance tips.
 */
package maintenance

import com.google.common.collect.ImmutableList
import guide.GuideStep

internal data class MaintenanceTipsState(
    val maintenanceTips: ImmutableList<GuideStep>,
)
