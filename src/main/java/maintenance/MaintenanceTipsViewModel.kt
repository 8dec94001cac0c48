/*
 * Builds a fixed list of three maintenance tip steps once, at construction. Each step is a text
 * resource with a null second argument, and the list is passed to the base view model wrapped in
 * MaintenanceTipsState.
 */
package maintenance

import com.google.common.collect.ImmutableList
import com.jdecoffee.lorbarista.R
import app.core.BaseViewModel
import guide.GuideStep

internal class MaintenanceTipsViewModel : BaseViewModel() {

    init {
        val maintenanceTips = ImmutableList.of(
            GuideStep(R.string.settings_machine_settings_maintanance_tips_description_1, null),
            GuideStep(R.string.settings_machine_settings_maintanance_tips_description_2, null),
            GuideStep(R.string.settings_machine_settings_maintanance_tips_description_3, null),
        )
        setErrorMessage(MaintenanceTipsState(maintenanceTips))
    }

}
