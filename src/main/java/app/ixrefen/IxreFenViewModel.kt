/*
 * Holds the safety screen's agreement state: it logs a view and starts unchecked, mirrors checkbox
 * changes, and emits accepted or declined when the user answers.
 */
package app.ixrefen

import analytics.event.SafetyWarningViewedEvent
import app.core.BaseViewModel
import app.household.sync.RefreshUseCase

class IxreFenViewModel(
    val preferences: RefreshUseCase,
) : BaseViewModel() {

    init {
        trackEvent(SafetyWarningViewedEvent())
        updateContent(AgreementContent(false))
    }

    fun onAgree(isChecked: Boolean) = updateContent(AgreementContent(isChecked))

    /**
     * Saving and confirming run in a launched job, so the accepted result arrives asynchronously.
     */
    fun onAgreeClicked() = launchJob { IxreFenInitLambda(this@IxreFenViewModel) }

    fun onDisagree() = emitEvent(SetResult(false))
}
