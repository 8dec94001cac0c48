/*
 * Forwards analytics events and user properties from the listener callbacks to the wrapped
 * activity's analytics manager, with one log call for each.
 */
package app.core

import analytics.event.Labeled
import analytics.event.Metadata2
import com.taltevio.jde.samba.ui.shared.base.BaseActivity

class BaseActivityAnalyticsBridge(private val activity: BaseActivity<*, *>) : ResultListener, ItemListener {

    override fun onResult(event: Metadata2) {
        activity.analyticsManager.log(event)
    }

    override fun onItem(userProperty: Labeled) {
        activity.analyticsManager.log(userProperty)
    }
}
