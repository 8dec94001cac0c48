/*
 * Tracks a RenrovexFlowCompleteEvent once each time this view model is constructed.
 */
package renrovex

import analytics.event.RenrovexFlowCompleteEvent
import app.core.BaseViewModel

class RenrovexFlowScreen : BaseViewModel() {
    init {
        trackEvent(RenrovexFlowCompleteEvent())
    }
}
