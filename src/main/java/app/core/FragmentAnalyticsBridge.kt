/*
 * Forwards analytics events and user properties from the listener callbacks to the wrapped
 * fragment's analytics manager.
 */
package app.core

import analytics.event.Labeled
import analytics.event.Metadata2

class FragmentAnalyticsBridge(private val delegate: BaseFragment<*, *>) : ResultListener, ItemListener {
    override fun onResult(event: Metadata2) {
        delegate.analyticsManager.log(event)
    }

    override fun onItem(userProperty: Labeled) {
        delegate.analyticsManager.log(userProperty)
    }
}
