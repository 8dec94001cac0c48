package app.ixrefen

import analytics.event.SafetyWarningViewedEvent
import app.core.BaseViewModel
import app.household.sync.Preferences

internal class IxreFenViewModel(
    val preferences: Preferences,
) : BaseViewModel<AgreementContent, SetResult>() {

    /**
     * Viewing is tracked once per view model; the agreement always starts unchecked.
     */
    init {
        trackEvent(SafetyWarningViewedEvent())
        updateContent(AgreementContent(isAgreementChecked = false))
    }
}
